/*
 * Carries the same lesson download fields together with a count, as a plain value holder. Unlike
 * LessonDownloadDb, it has no Room annotations, so it is not a table of its own. Its setters never
 * call notifyPropertyChanged, so bound views do not refresh when a value changes after binding.
 * The count is a long here and is set only through the constructor or setCount.
 */
package com.quatetix.eyyakanabud.model.db.entity;

import androidx.databinding.BaseObservable;

public class LessonDownloadWithCount extends BaseObservable {

    private int lessonId;
    private int topicId ;
    private String path ;
    private String  post_ParentTitle;
    private String post_title;
    private String  urlDownload;
    /**
     * Unlike LessonDownloadDb.count, this value is filled by the constructor rather than left at
     * 0.
     */
    private long count;
    private String type;

    /**
     * The argument order differs from LessonDownloadDb: parent title comes before path, and
     * count and type come last. Callers that switch between the two classes must reorder.
     */
    public LessonDownloadWithCount(int lessonId, int topicId, String post_title, String post_ParentTitle, String path, String urlDownload, long count, String type) {
        this.lessonId = lessonId;
        this.topicId = topicId;
        this.post_title = post_title;
        this.post_ParentTitle = post_ParentTitle;
        this.path = path;
        this.urlDownload = urlDownload;
        this.count = count;
        this.type=type;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getPost_ParentTitle() {
        return post_ParentTitle;
    }

    public void setPost_ParentTitle(String post_ParentTitle) {
        this.post_ParentTitle = post_ParentTitle;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrlDownload() {
        return urlDownload;
    }

    public void setUrlDownload(String urlDownload) {
        this.urlDownload = urlDownload;
    }

    public long getCount() {
        return count;
    }

    /**
     * Takes a long directly, unlike LessonDownloadDb.setCount, which takes an int.
     */
    public void setCount(long count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
