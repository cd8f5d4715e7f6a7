package com.quatetix.eyyakanabud.model.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the lesson endpoints (lessons of a topic, search by text, search by page).
 */
public class LessonModel extends ApiResponse<List<LessonModel.Content>> {

    /**
     * A new empty lesson for the caller to fill; it is not added to the list.
     */
    public Content newContent() {
        return new Content();
    }

    /**
     * Serializable because it is passed to LessonActivity as an Intent extra.
     */
    public static class Content implements Serializable {

        @SerializedName("lesson_id")
        private String lessonId;

        @SerializedName("topic_id")
        private String topicId;

        @SerializedName("post_title")
        private String postTitle;

        // Absolute media URL; may be empty or point at a non-media file.
        @SerializedName("url")
        private String url;

        @SerializedName("course_title")
        private String course_title;

        @SerializedName("topic_title")
        private String topic_title;

        public String getLessonId() {
            return lessonId;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public void setPostTitle(String postTitle) {
            this.postTitle = postTitle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCourse_title() {
            return course_title;
        }

        public String getTopic_title() {
            return topic_title;
        }
    }
}
