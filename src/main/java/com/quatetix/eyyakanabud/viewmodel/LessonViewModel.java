/*
 * Records a lesson download in the local database through the Repository, and reads stored
 * download rows back by lesson id and type. Each recorded download writes two rows. The first is
 * for the downloaded type and holds its file path. One second later comes a companion row for the
 * other media type, with path "0". Both rows share the lesson id, topic id, titles and download
 * URL.
 */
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
     * Both id strings are parsed with Integer.parseInt before anything is inserted, so a
     * non-numeric lesson or topic id throws NumberFormatException and no row is written.
     */
    public void addLessonToDataBase(LessonModel.Content inputLessonModel, String typeFileDownload, String pathPhisical,String parentName,String urlDownloadOteherType) {
        Log.i("StoreInGallery",pathPhisical);
        LessonDownloadDb lessonDownloadDb = new LessonDownloadDb();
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
           LessonDownloadDb companion = new LessonDownloadDb();
           companion.setLessonId(Integer.parseInt(inputLessonModel.getLessonId()));
           companion.setTopicId(Integer.parseInt(inputLessonModel.getTopicId()));
           companion.setPost_title(inputLessonModel.getPostTitle());
           companion.setPost_ParentTitle(parentName);
           // Only the exact string "mp4" gets an "mp3" companion. Any other type, including "mp3",
           // gets an "mp4" companion.
           if(typeFileDownload.equals("mp4")){
               companion.setType("mp3");
           }else {
               companion.setType("mp4");
           }
           // The companion gets the same urlDownloadOteherType value as the main row.
           companion.setUrlDownload(urlDownloadOteherType); 

           companion.setPath("0");
           companion.setPost_ParentTitle(parentName);

           // new Handler() binds to the calling thread's Looper, so this method must be called on
           // a thread that has one, such as the main thread. The companion insert is then
           // requested on that thread one second after the main row's insert.
           new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                   repository.insertLessonDownlaod(companion);
               }
           },1000);

    }
    public LiveData<List<LessonDownloadDb>> getLessonDownloadById(String inputLessonId,String type) {
        return repository.getLessonDownloadById(inputLessonId,type);
    }

}
