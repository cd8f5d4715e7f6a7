/*
 * Maps one page of a course's topics. Unlike the other models, its content is a single object, not
 * a list: it holds the page's Datum list and the URL of the next page. Paging can stop once
 * getNextPageUrl returns null.
 */
package com.quatetix.eyyakanabud.model.api.topicList;

import com.google.gson.annotations.SerializedName;
import com.quatetix.eyyakanabud.model.api.ApiResponse;

import java.util.List;

/**
 * Body of POST /api/T_V/topices: one page of a course's topics.
 */
public class TopicModel extends ApiResponse<TopicModel.Content> {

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

        /**
         * One topic on the page. Gson fills its three fields by key, and there are no setters.
         */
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
