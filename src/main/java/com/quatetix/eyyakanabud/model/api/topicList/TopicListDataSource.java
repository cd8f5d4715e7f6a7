/*
 * Feeds pages of topic data for one course from the remote topics endpoint into the Paging
 * library, keyed by page number. loadInitial, loadBefore and loadAfter all call getDataForInitLoad
 * and pass their own name as a string, which the response handler uses to choose which page keys
 * to compute. The result goes back through the callBackData adapter to the matching Paging
 * callback. While a request is running the progress bar is shown and the retry view hidden. A
 * transport failure swaps them and shows a toast, and HTTP error codes are mostly logged.
 */
package com.quatetix.eyyakanabud.model.api.topicList;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PageKeyedDataSource;

import com.quatetix.eyyakanabud.services.RetrofitInstance;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicListDataSource extends PageKeyedDataSource<Integer, TopicModel.Content.Datum> {

    public int PAGE_SIZE = 20;
    /**
     * Paging starts here: loadInitial always requests this page, and a page number of 1 or less
     * gets no previous key.
     */
    private int FIRST_PAGE = 1;
    /**
     * Static, so every constructor call replaces the context for all instances; it is used only to
     * show toasts.
     */
    private static Context context;
    private String course_id;
    private String Search;
    ProgressBar progressBar;
    ConstraintLayout btnTryAgain;


    /**
     * Every visibility change on progressBar and btnTryAgain sits in a try block that only logs,
     * so a null or detached view does not stop a load.
     */
    public TopicListDataSource(String course_id, String search, Context context, ProgressBar progressBar, ConstraintLayout btnTryAgain) {
        Search = search;
        this.context = context;
        this.course_id = course_id;
        this.progressBar = progressBar;
        this.btnTryAgain = btnTryAgain;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, TopicModel.Content.Datum> callback) {
        // params is not read, so the requested initial size does not change the page asked for.
        getDataForInitLoad("loadInitial", FIRST_PAGE, new callBackData() {
            @Override
            public void onResult(List<TopicModel.Content.Datum> contents, Integer previousKey, Integer nextKey) {
                callback.onResult(contents, previousKey, nextKey);
            }
        });

    }

    @Override
    public void loadBefore(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, TopicModel.Content.Datum> callback) {
        // params.key here is a previous key issued earlier, so it is page minus one of a loaded
        // page and at least 1.
        getDataForInitLoad("loadBefore", params.key, new callBackData() {
            @Override
            public void onResult(List<TopicModel.Content.Datum> contents, Integer previousKey, Integer nextKey) {
                // Only previousKey is passed on; the before branch of the handler always supplies
                // null as nextKey.
                callback.onResult(contents, previousKey);

            }
        });

    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, TopicModel.Content.Datum> callback) {

        getDataForInitLoad("loadAfter", params.key, new callBackData() {
            @Override
            public void onResult(List<TopicModel.Content.Datum> contents, Integer previousKey, Integer nextKey) {

                // Only nextKey is passed on; the after branch of the handler reports null as its
                // previous key.
                callback.onResult(contents, nextKey);
            }
        });

    }

    /**
     * Starts one asynchronous request for page and reports through data. nameMethode must equal
     * "loadInitial" or "loadAfter" to get those key rules, and any other string follows the
     * loadBefore rules. On a successful response, data is called once and only when the page list
     * is non-null. Error codes other than 406, and transport failures, never call it.
     */
    public void getDataForInitLoad(String nameMethode, Integer page, callBackData data) {
        Log.i("mytag", "page= " + page);
        try {
            progressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {

            Log.i("mytag", "996699  ->  " + e.getMessage());

        }
        try {
            btnTryAgain.setVisibility(View.INVISIBLE);
        } catch (Exception e) {

            Log.i("mytag", "7878  ->  " + e.getMessage());

        }
        RetrofitInstance.getServies().getTopices(course_id, page).enqueue(new Callback<TopicModel>() {
            @Override
            public void onResponse(Call<TopicModel> call, Response<TopicModel> response) {
                Log.i("Api", "code: " + response.code() + " f");

                // Any HTTP response, success or error, hides both views; only onFailure shows the
                // retry view.
                try {
                    progressBar.setVisibility(View.INVISIBLE);
                    btnTryAgain.setVisibility(View.INVISIBLE);
                } catch (Exception e) {

                    Log.i("mytag", "gggghg    ->    " + e.getMessage());

                }
                if (response.isSuccessful()) {

                    if (nameMethode.equals("loadInitial")) {
                        // With FIRST_PAGE 1, the key is 2 when the server reports a next page URL;
                        // null tells Paging there is nothing after this page.
                        Integer nextKey = response.body().getContent().getNextPageUrl() != null ? FIRST_PAGE + 1 : null;

                        if (response.body().getContent().getData() != null) {
                            data.onResult(response.body().getContent().getData(), null, nextKey);
                        }
                    } else if (nameMethode.equals("loadAfter")) {

                        if (response.body().getContent().getData() != null) {
                            // For example, page 3 with a next URL yields key 4; a missing URL
                            // yields null, and loadAfter is then not requested again.
                            Integer nextKey = response.body().getContent().getNextPageUrl() != null ? page + 1 : null;

                            data.onResult(response.body().getContent().getData(), null, nextKey);
                            Log.i("api", response.body().getContent().getData().size() + "Size next");

                        }
                    } else {
                        // Page 2 gives previous key 1, while page 1 gives null, which ends
                        // backward paging.
                        Integer previousKey = page > 1 ? page - 1 : null;
                        if (response.body().getContent().getData() != null) {

                            data.onResult(response.body().getContent().getData(), previousKey, null);
                            Log.i("api", response.body().getContent().getData().size() + "Size preview");

                        }
                    }
                    Log.i("mytag", new Gson().toJson(response.body()));
                    if (response.body().getContent().getData() != null) {
                        Log.i("api", response.body().getContent().getData().size() + "Size 0");
                    }

                } else {
                    // If reading or parsing the error body throws, the empty model stays and the
                    // failure is only logged.
                    TopicModel eroModel = new TopicModel();

                    try {
                        eroModel = new Gson().fromJson(response.errorBody().string(), TopicModel.class);
                        eroModel.setStatusCode("" + response.code());


                    } catch (Exception e) {
                        e.printStackTrace();

                        Log.i("mytag", "1  ->  " + e.getMessage());
                    }
                    // The branches act on the status code alone. 401 shows a login toast, 400 and
                    // 403 are logged, 422 does nothing, and any other code logs its error body.
                    // None of these delivers a result.
                    if (response.code() == 400) {
                        Log.i("api", response.code() + "--code--");

                    } else if (response.code() == 401) {
                        Toast.makeText(context, "لطفا دوباره لاگین شوید", Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 422) {


                    } else if (response.code() == 406) {
                        Log.i("api", "token is update");
                        // A 406 sends the identical request for the same page again and relays
                        // whatever it delivers to the original callback; each further 406 repeats
                        // this.
                        getDataForInitLoad(nameMethode, page, new callBackData() {
                            @Override
                            public void onResult(List<TopicModel.Content.Datum> contents, Integer previousKey, Integer nextKey) {
                                data.onResult(contents, previousKey, nextKey);
                            }
                        });


                    } else if (response.code() == 403) {
                        Log.i("api", response.code() + "--code--");
                        try {
                            Log.i("api", response.errorBody().string() + "--errorBody--");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Log.i("api", response.code() + "--code--");
                        try {
                            Log.i("api", response.errorBody().string() + "--errorBody--");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }


            }

            @Override
            public void onFailure(Call<TopicModel> call, Throwable t) {
                // Runs when no HTTP response arrived at all; the user sees a toast and the retry
                // view replaces the progress bar, and no result is delivered.
                Toast.makeText(context, "مشکلی در برقراری ارتباط وجود دارد", Toast.LENGTH_SHORT).show();
                try {
                    progressBar.setVisibility(View.INVISIBLE);
                    btnTryAgain.setVisibility(View.VISIBLE);

                } catch (Exception e) {

                    Log.i("mytag", "2  ->  " + e.getMessage());

                }
            }
        });


    }

    /**
     * One shape for all three loads, so the shared handler can serve them; each load method adapts
     * it by dropping the key its Paging callback does not accept.
     */
    public interface callBackData {
        void onResult(List<TopicModel.Content.Datum> contents, Integer previousKey, Integer nextKey);

    }

}
