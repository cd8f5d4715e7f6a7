/*
 * Declares the HTTP calls to the course API for Retrofit to implement. Form-encoded POSTs send
 * their fields in the request body. Most calls return an RxJava Observable of Response, which lets
 * callers see the HTTP status. Because each path starts with "/", it resolves against the host
 * root of the base URL.
 */
package com.quatetix.eyyakanabud.services;

import com.quatetix.eyyakanabud.model.api.CourseModel;
import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.model.api.NotificationModel;
import com.quatetix.eyyakanabud.model.api.topicList.TopicModel;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DataServies {

    /**
     * A Call that the caller runs with execute or enqueue. It hits the same endpoint and fields as
     * getTopicesByPage.
     */
    @POST("/api/T_V/topices")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Call<TopicModel> getTopices(@Field("course_id") String course_id,
                                @Field("page")Integer page);

    @GET("/api/T_V/notifications")
    @Headers({"Accept: application/json"})
    Observable<Response<NotificationModel>> getNotifications();

    /**
     * The Response wrapper still emits for error status codes. Only network or parsing failures
     * reach onError.
     */
    @POST("/api/T_V/topices")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Observable<Response<TopicModel>> getTopicesByPage(@Field("course_id") String course_id,
                                @Field("page")Integer page);

    @POST("/api/T_V/lessons")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Observable<Response<LessonModel>> getLessons(@Field("topic_id") int Id);

    @GET("/api/T_V/courses")
    @Headers({"Accept: application/json"})
    Observable<Response<CourseModel>> getCourses();

    @POST("/api/T_V/getLessonsBySearchText")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Observable<Response<LessonModel>> getLessonsBySearchText(@Field("search") String serachText,
                                                             @Field("course_id") String course_id);

    /**
     * The page number is sent as a String, unlike the Integer page used by the topic calls.
     */
    @POST("/api/T_V/getLessonsByPage")
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    Observable<Response<LessonModel>> getLessonsBySearchPage(@Field("page") String pageValue);

    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

}
