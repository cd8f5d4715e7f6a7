package com.quatetix.eyyakanabud.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.quatetix.eyyakanabud.model.Repository;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadDb;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadWithCount;

import java.util.List;

/**
 * Each instance builds its own Repository from the application context, so it holds no Activity
 * reference.
 */
public class DownloadViewModel extends AndroidViewModel {
    Repository repository;
    Application application;
    public DownloadViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        repository = new Repository(application);
    }


    public LiveData<PagedList<LessonDownloadWithCount>> getLessonsPaginate() {
        return repository.getLessonsPaginate();
    }
    public LiveData<List<LessonDownloadWithCount>> getPath(int lessonId, String type) {
        return repository.getPath(lessonId, type);
    }
    public LiveData<List<LessonDownloadWithCount>> getEpisodeDownloadAll() {
        return repository.getEpisodeDownloadAll();
    }
    /**
     * The lookup uses the lesson id alone, so every row for that lesson is removed, whatever the
     * given entry's type or path. Only the first emission is used: the observer then removes
     * itself, so a later download of the same lesson stays. An empty list deletes nothing.
     */
    public void deleteEpisodeDownlaod(LessonDownloadWithCount episodeDownloadToDelete, LifecycleOwner lifecycleOwner) {
        // Delete every stored entry (all types) of this lesson
        LiveData<List<LessonDownloadDb>> rows = repository.getLessonByIdWithoutType(episodeDownloadToDelete.getLessonId());
        rows.observe(lifecycleOwner, new Observer<List<LessonDownloadDb>>() {
                    @Override
                    public void onChanged(List<LessonDownloadDb> lessonDownloadDbs) {
                        rows.removeObserver(this);
                        for (int i=0;i<lessonDownloadDbs.size();i++){
                            repository.deleteEpisodeDownlaod(lessonDownloadDbs.get(i));

                        }


                    }
                });
    }
}
