/*
 * Builds a new TopicListDataSource from the stored course id, search text, context and views
 * whenever the Paging library asks for a source. Each new source is also published through a
 * LiveData so other code can observe the current one. The views passed in are shared by every
 * source this factory creates.
 */
package com.quatetix.eyyakanabud.model.api.topicList;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public class TopicListDataSourceFactory extends DataSource.Factory {
    private Context context;
    private String search = "";
    private String course_id = "";
    /**
     * Empty until create first runs, then holds the most recently posted source.
     */
    private MutableLiveData<PageKeyedDataSource<Integer, TopicModel.Content.Datum>> dataSourceMutableLiveData = new MutableLiveData<>();
    ProgressBar progressBar;
    ConstraintLayout btnTryAgain;

    public TopicListDataSourceFactory(String course_id, String search, Context context, ProgressBar progressBar, ConstraintLayout btnTryAgain) {
        this.search = search;
        this.course_id = course_id;
        this.context = context;
        this.progressBar = progressBar;
        this.btnTryAgain=btnTryAgain;
    }

    @NonNull
    @Override
    public DataSource<Integer, TopicModel.Content.Datum> create() {
        TopicListDataSource serviceDataSource = new TopicListDataSource(course_id, search, context, progressBar, btnTryAgain);
        // postValue lets create run off the main thread, but the value lands later on the main
        // thread, and if two sources are posted before it does, observers see only the last.
        dataSourceMutableLiveData.postValue(serviceDataSource);
        return serviceDataSource;
    }

    public MutableLiveData<PageKeyedDataSource<Integer, TopicModel.Content.Datum>> getDataSourceMutableLiveData() {
        return dataSourceMutableLiveData;
    }
}
