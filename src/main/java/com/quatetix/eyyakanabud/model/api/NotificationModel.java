package com.quatetix.eyyakanabud.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of GET /api/T_V/notifications. statusCode is not on the wire: the repository sets it from
 * the HTTP code, or to "0000" when no request was made.
 */
public class NotificationModel {

    private transient String statusCode;

    @SerializedName("content")
    private List<Content> content;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public List<Content> getContent() {
        return content;
    }

    public static class Content {

        @SerializedName("title")
        private String title;

        @SerializedName("description")
        private String description;

        // Gregorian, "yyyy-MM-dd HH:mm:ss".
        @SerializedName("date")
        private String date;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }
    }
}
