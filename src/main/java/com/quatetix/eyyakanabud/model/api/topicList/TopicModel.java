package com.quatetix.eyyakanabud.model.api.topicList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of POST /api/T_V/topices: one page of a course's topics. statusCode is not on the wire:
 * the repository sets it from the HTTP code, or to "0000" when no request was made.
 */
public class TopicModel {

    private transient String statusCode;

    @SerializedName("content")
    private Content content;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public Content getContent() {
        return content;
    }

    public static class Content {

        // Null on the last page.
        @SerializedName("next_page_url")
        private String nextPageUrl;

        @SerializedName("data")
        private List<Datum> data;

        public String getNextPageUrl() {
            return nextPageUrl;
        }

        public List<Datum> getData() {
            return data;
        }

        public static class Datum {

            // The id lessons are requested by.
            @SerializedName("topic_id")
            private String topicId;

            @SerializedName("post_title")
            private String postTitle;

            @SerializedName("post_content")
            private String postContent;

            public String getTopicId() {
                return topicId;
            }

            public String getPostTitle() {
                return postTitle;
            }

            public String getPostContent() {
                return postContent;
            }
        }
    }
}
