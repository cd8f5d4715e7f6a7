/*
 * Exposes the course list from the Repository to the UI as LiveData. The Context given to
 * setContext is passed on to the Repository's course request, so setContext should be called
 * before getCourses.
 */
package com.quatetix.eyyakanabud.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quatetix.eyyakanabud.model.Repository;
import com.quatetix.eyyakanabud.model.api.CourseModel;

public class HomeViewModel extends AndroidViewModel {
    Repository repository;
    Context context;
    Application application;
    public HomeViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        repository = new Repository(application);
    }
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns the LiveData the Repository builds; if setContext was never called, the Repository
     * receives null as the context.
     */
    public LiveData<CourseModel> getCourses() {
        return repository.getCoursesApi(context);
    }
}
