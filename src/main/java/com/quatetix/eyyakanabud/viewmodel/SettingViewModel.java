/*
 * Lets the settings screen remove every stored download through the Repository and then confirm it
 * to the user with a short toast.
 */
package com.quatetix.eyyakanabud.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.quatetix.eyyakanabud.model.Repository;

public class SettingViewModel extends AndroidViewModel {
    Repository repository;
    Context context;
    Application application;
    public SettingViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        repository = new Repository(application);
    }
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The toast is shown as soon as the Repository call returns. It uses the application context
     * rather than a screen's context.
     */
    public void deleteAllDownlaoded() {
        repository.deleteAllDownlaoded();
        Toast.makeText(application,"حذف با موفقیت انجام شد.",Toast.LENGTH_SHORT).show();

    }

}
