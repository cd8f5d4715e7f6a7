/*
 * Holds the state for the topic screen: a paged topic list built by init, plus thin pass-throughs
 * to Repository for topics, lessons and lesson search. The context has to be set with setContext
 * before init or any query, because init and every Repository call read it from a field. Each init
 * call builds a new data source factory and a new LiveData of PagedList. Callers therefore have to
 * call getItemPagedList again after init to see the new list.
 */
package com.quatetix.eyyakanabud.view;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.quatetix.eyyakanabud.model.Repository;
import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.model.api.topicList.TopicListDataSourceFactory;
import com.quatetix.eyyakanabud.model.api.topicList.TopicModel;

public class TopicViewModel extends AndroidViewModel  {

    Application application;

    /**
     * Read only by getTopic; the paged list built by init takes its course id as a string
     * parameter instead.
     */
    int courseId=0;

    Repository repository;

    public TopicViewModel(Application application) {
        super(application);
        this.application=application;

        repository=new Repository(application);
    }


    LiveData<PageKeyedDataSource<Integer,TopicModel.Content.Datum>> liveDataSource;
    LiveData<PagedList<TopicModel.Content.Datum>> itemPagedList;

    ProgressBar progressBar;
    ConstraintLayout btnTryAgain;

    public  void init(String courseId,String search,ProgressBar progressBar,ConstraintLayout btnTryAgain){
        TopicListDataSourceFactory topicListDataSourceFactory=new TopicListDataSourceFactory(courseId, search,context,progressBar,btnTryAgain);
        liveDataSource=topicListDataSourceFactory.getDataSourceMutableLiveData();

        // Pages hold 20 items each. With placeholders turned off, the list contains only the items
        // loaded so far and grows as further pages arrive.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(20)
                .build();

        // The built LiveData asks the factory for data sources and loads pages as the bound
        // adapter reads further into the list.
        itemPagedList = new LivePagedListBuilder<>(topicListDataSourceFactory, config).build();

        Log.i("api","click search");

        this.progressBar=progressBar;
        this.btnTryAgain=btnTryAgain;
    }


    public LiveData<PagedList<TopicModel.Content.Datum>> getItemPagedList() {
        return itemPagedList;
    }

    public void setCourseId(int id){
        courseId=id;
    }

    /**
     * Set from the fragment's context and read by init and by every repository call, so it must be
     * set before any of them runs.
     */
    Context context;
    public void setContext(Context context){
        this.context=context;
    }

    /**
     * Uses the stored courseId, so setCourseId should be called before this.
     */
    public LiveData<TopicModel> getTopic(int page){
        return repository.getTopicApi(context,courseId,page);
    }

    public LiveData<LessonModel> getLessons(String tipicId){
        return repository.getLesoonsApi(context,tipicId);
    }

    public LiveData<LessonModel> getLesoonsBySearchPageApi(String page){
        return repository.getLesoonsBySearchPageApi(context,page);
    }

    public LiveData<LessonModel> getLesoonsBySearchTextApi(String text,String course_id){
        return repository.getLesoonsBySearchTextApi(context,text,course_id);
    }
}
