/*
 * Maps the notification-list body. getContent returns one Content per notification, and Gson fills
 * title, description and date from the keys with the same names.
 */
package com.quatetix.eyyakanabud.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of GET /api/T_V/notifications.
 */
public class NotificationModel extends ApiResponse<List<NotificationModel.Content>> {

    /**
     * There are no setters, so only Gson writes these fields.
     */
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
