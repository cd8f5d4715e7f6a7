/*
 * Describes one downloaded lesson file as a Room table row and as an observable object for data
 * binding. Room builds rows through the no-argument constructor and the setters. Each setter
 * except setCount tells bound views which property changed. The count value is never stored in the
 * table.
 */
package com.quatetix.eyyakanabud.model.db.entity;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * The key is the pair of lessonId and type, so one lesson can have one row for each type. Saving a
 * row with the same pair again clashes with the existing row.
 */
@Entity(primaryKeys = {"lessonId", "type"})
public class LessonDownloadDb extends BaseObservable {

    // Room skips this field, so count is never saved and is 0 on every row Room loads.
    @Ignore
    private long count;

    private int lessonId;

    private int topicId ;

    private String path ;

    private String post_title;

    private String post_ParentTitle;

    private String urlDownload;

    // Non-null because type is part of the primary key.
    @NonNull
    private String type;


    /**
     * count is not set here, so it stays 0 until setCount is called.
     */
    @Ignore
    public LessonDownloadDb(int lessonId, int topicId, String post_title,
                            String path, String type, String post_ParentTitle,
                            String urlDownload) {
        this.lessonId = lessonId;
        this.topicId = topicId;
        this.post_title = post_title;
        this.path = path;
        this.type=type;
        this.urlDownload=urlDownload;
        this.post_ParentTitle=post_ParentTitle;
    }

    // Room uses this constructor, because the other one is marked @Ignore.
    public LessonDownloadDb() {
    }

    public long getCount() {
        return count;
    }

    // Takes an int, which widens into the long field. Unlike the other setters, it does not notify
    // observers.
    public void setCount(int count) {
        this.count = count;
    }

    @Bindable
    public String getUrlDownload() {
        return urlDownload;
    }

    public void setUrlDownload(String urlDownload) {
        this.urlDownload = urlDownload;
        // Each setter sends its own fixed numeric id, so only views bound to this property
        // refresh.
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getPost_ParentTitle() {
        return post_ParentTitle;
    }

    public void setPost_ParentTitle(String post_ParentTitle) {
        this.post_ParentTitle = post_ParentTitle;
        notifyPropertyChanged(3);
    }

    @Bindable
    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
        notifyPropertyChanged(5);
    }


    @Bindable
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        notifyPropertyChanged(2);
    }




    @Bindable
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(6);
    }

    @Bindable
    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
        notifyPropertyChanged(1);
    }




    @Bindable
    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
        notifyPropertyChanged(4);
    }


    @Override
    public String toString() {
        // Lists and adapters that call toString show the lesson title, and get null if no title
        // was set.
        return  post_title;
    }
}
