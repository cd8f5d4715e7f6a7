package com.quatetix.eyyakanabud.services;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the single Retrofit client of the app. It is built on the first getServies call, so
 * BASE_URL must be set before that.
 */
public class RetrofitInstance {

    // The course API server; by default the stand-in on this machine.
    public static String BASE_URL = "http://localhost:8089/";

    private static DataServies dataServies;

    public static synchronized DataServies getServies() {
        if (dataServies == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Call callbacks run on the main thread, as Retrofit does by itself only on Dalvik.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            dataServies = retrofit.create(DataServies.class);
        }
        return dataServies;
    }
}
