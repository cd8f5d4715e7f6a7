/*
 * Maps the course-list body with Gson. getContent returns a list with one Content per course, and
 * each Content is filled from the snake_case keys named in its @SerializedName annotations.
 */
package com.quatetix.eyyakanabud.model.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of GET /api/T_V/courses.
 */
public class CourseModel extends ApiResponse<List<CourseModel.Content>> {

    /**
     * Read-only: Gson sets the private fields by reflection, so there are no setters. A key
     * missing from the JSON leaves courseId at 0 and the string fields at null.
     */
    public static class Content {

        @SerializedName("course_id")
        private int courseId;

        @SerializedName("post_title")
        private String postTitle;

        @SerializedName("post_content")
        private String post_content;

        @SerializedName("post_teacher")
        private String post_teacher;

        // Two colors joined by "-", e.g. "#a1a2b7-#585a81".
        @SerializedName("post_bg")
        private String post_bg;

        public int getCourseId() {
            return courseId;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public String getPost_content() {
            return post_content;
        }

        public String getPost_teacher() {
            return post_teacher;
        }

        public String getPost_bg() {
            return post_bg;
        }
    }
}
