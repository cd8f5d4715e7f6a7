/*
 * Exposes the notification list from the Repository to the UI as LiveData. The Context stored by
 * setContext is the one handed to the Repository's notification request, so setContext should be
 * called before getNotificationsApi.
 */
package com.quatetix.eyyakanabud.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quatetix.eyyakanabud.model.Repository;
import com.quatetix.eyyakanabud.model.api.NotificationModel;

public class NotificationViewModel extends AndroidViewModel {
    Repository repository;
    Context context;
    Application application;

    public NotificationViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        repository = new Repository(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * If setContext was never called, the Repository receives null as the context.
     */
    public LiveData<NotificationModel> getNotificationsApi() {
        return repository.getNotificationsApi(context);
    }

}
