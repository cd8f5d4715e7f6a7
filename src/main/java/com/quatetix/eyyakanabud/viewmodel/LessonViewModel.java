package com.quatetix.eyyakanabud.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quatetix.eyyakanabud.model.Repository;
import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadDb;
import com.google.gson.Gson;

import java.util.List;

public class LessonViewModel extends AndroidViewModel {
    Repository repository;
    Application application;
    public LessonViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        repository = new Repository(application);
    }

    /**
     * Writes two rows per lesson: the downloaded file under typeFileDownload with its real path,
     * and a companion for the other media type. Both rows keep urlDownloadOteherType.
     */
    public void addLessonToDataBase(LessonModel.Content inputLessonModel, String typeFileDownload, String pathPhisical,String parentName,String urlDownloadOteherType) {
        Log.i("StoreInGallery",pathPhisical);
        LessonDownloadDb lessonDownloadDb = new LessonDownloadDb();
        // parseInt throws NumberFormatException on a null or non-numeric id, before any row is
        // inserted.
        lessonDownloadDb.setLessonId(Integer.parseInt(inputLessonModel.getLessonId()));
        lessonDownloadDb.setTopicId(Integer.parseInt(inputLessonModel.getTopicId()));
        lessonDownloadDb.setPost_title(inputLessonModel.getPostTitle());
        lessonDownloadDb.setType(typeFileDownload);
        lessonDownloadDb.setPath(pathPhisical);
        lessonDownloadDb.setPost_ParentTitle(parentName);
        lessonDownloadDb.setUrlDownload(urlDownloadOteherType);
        Log.i("StoreInGallery",new Gson().toJson(lessonDownloadDb));
        repository.insertLessonDownlaod(lessonDownloadDb);


           // Companion entry for the other media type, stored with path "0"
           LessonDownloadDb lessonDownloadDb1 = new LessonDownloadDb();
           lessonDownloadDb1.setLessonId(Integer.parseInt(inputLessonModel.getLessonId()));
           lessonDownloadDb1.setTopicId(Integer.parseInt(inputLessonModel.getTopicId()));
           lessonDownloadDb1.setPost_title(inputLessonModel.getPostTitle());
           lessonDownloadDb1.setPost_ParentTitle(parentName);
           // Any type other than "mp4", even an unknown one, gets an "mp4" companion. A null type
           // throws here, after the first row was already inserted.
           if(typeFileDownload.equals("mp4")){
               lessonDownloadDb1.setType("mp3");
           }else {
               lessonDownloadDb1.setType("mp4");
           }
           lessonDownloadDb1.setUrlDownload(urlDownloadOteherType); 

           lessonDownloadDb1.setPath("0");
           lessonDownloadDb1.setPost_ParentTitle(parentName);
           Gson gson = new Gson();
           gson.toJson(lessonDownloadDb1);

           // new Handler() binds to the calling thread's Looper, so this must run on a thread that
           // has one, such as the main thread. The companion is inserted 1000 ms after the first
           // row.
           new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                   repository.insertLessonDownlaod(lessonDownloadDb1);
               }
           },1000);

    }
    public LiveData<List<LessonDownloadDb>> getLessonDownloadById(String inputLessonId,String type) {
        return repository.getLessonDownloadById(inputLessonId,type);
    }

}
