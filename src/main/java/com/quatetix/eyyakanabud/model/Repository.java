/*
 * Reads and writes the lesson-download table and fetches remote lists for the screens. Database
 * queries come straight from the DAO as LiveData or a paged list, while deletes and writes go
 * through the shared single-thread executor. The five API methods follow one pattern: show a
 * loading dialog, run the Retrofit call on the io scheduler, and fill a fresh MutableLiveData on
 * the main thread with the body, the parsed error body, or a placeholder with status "0000". Every
 * subscription is added to compositeDisposable, so clear() disposes all calls still pending. API
 * methods and dialogLoading touch views and call setValue, so they must run on the main thread
 * with a context that can show a Dialog.
 */
package com.quatetix.eyyakanabud.model;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.model.api.CourseModel;
import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.model.api.NotificationModel;
import com.quatetix.eyyakanabud.model.api.topicList.TopicModel;
import com.quatetix.eyyakanabud.model.db.EyyakanabudDataBase;
import com.quatetix.eyyakanabud.model.db.dao.LessonDownloadDAO;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadDb;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadWithCount;
import com.quatetix.eyyakanabud.services.DataServies;
import com.quatetix.eyyakanabud.services.RetrofitInstance;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Response;

/**
 * Single access point for the download table and the remote API. Database writes run one at a
 * time on a background executor, while API results are delivered through LiveData on the main
 * thread.
 */
public class Repository {
    /**
     * Held for system services, toasts and deleteFile, so they do not depend on a screen's context
     * that may already be gone.
     */
    private Application application;
    private LessonDownloadDAO lessonDownloadDAO;
    /**
     * Shared by every API call made through this instance; clear() is the only place it is
     * emptied.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    // One worker thread, shared by every Repository, for the database writes.
    private static final Executor dbExecutor = Executors.newSingleThreadExecutor();

    /**
     * Built from the Application so the DAO comes from the app-wide database instance, not from
     * one screen.
     */
    public Repository(Application application) {
        this.application = application;
        // The DAO comes from the database singleton. Its LiveData queries run off the main thread
        // on their own; direct reads and writes are moved to dbExecutor below, because Room rejects
        // them on the main thread.
        lessonDownloadDAO = EyyakanabudDataBase.getInstance(application).getEpisodeDownloadDao();
    }

    /**
     * lessonId arrives as text and is parsed before the query, so "12" becomes 12. A null or
     * non-numeric id throws NumberFormatException in the caller, before the DAO is reached.
     */
    public LiveData<List<LessonDownloadDb>> getLessonDownloadById(String lessonId, String type) {
        return lessonDownloadDAO.getLessonById(Integer.parseInt(lessonId), type);
    }

    /**
     * Matches on lesson id alone, so the list can hold rows of several types for the same lesson.
     */
    public LiveData<List<LessonDownloadDb>> getLessonByIdWithoutType(int lessonId) {
        return lessonDownloadDAO.getLessonByIdWithoutType(lessonId);
    }


    /**
     * With page size, initial load and prefetch distance all 10, the first load fetches 10 rows,
     * and the next page is requested when scrolling comes within 10 items of the loaded end.
     * Placeholders are on, so the list size is the full row count and rows not yet loaded read as
     * null; adapters must accept null items.
     */
    public LiveData<PagedList<LessonDownloadWithCount>> getLessonsPaginate() {
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(10)
                .setInitialLoadSizeHint(10)
                .setPrefetchDistance(10)
                .setEnablePlaceholders(true)
                .build();
        // Raw types are used here, so the factory must produce LessonDownloadWithCount rows for
        // the returned PagedList type to hold.
        DataSource.Factory factory = lessonDownloadDAO.getLessonsPaginate();
        LivePagedListBuilder livePagedListBuilder = new LivePagedListBuilder(factory, config);
        // Each call builds a new LiveData and a new paging chain, so callers should keep the
        // returned object rather than call this again on every observe.
        LiveData<PagedList<LessonDownloadWithCount>> listLiveData = livePagedListBuilder.build();
        return listLiveData;
    }

    /**
     * Unpaged counterpart of getLessonsPaginate over the same row type, loaded in one go.
     */
    public LiveData<List<LessonDownloadWithCount>> getEpisodeDownloadAll() {
        return lessonDownloadDAO.getAll();
    }

    /**
     * Queries by both id and type, unlike getLessonByIdWithoutType.
     */
    public LiveData<List<LessonDownloadWithCount>> getPath(int lessonId, String type) {
        return lessonDownloadDAO.getPath(lessonId, type);
    }

    /**
     * Removes the downloaded file and then its row, both on dbExecutor, so it runs after earlier
     * queued inserts and updates for the same lesson.
     */
    public void deleteEpisodeDownlaod(LessonDownloadDb lessonDownloadDb) {
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String filePath = lessonDownloadDb.getPath()
                            .replace("file:///storage/emulated/0", Environment.getExternalStorageDirectory().getAbsolutePath());
                    File file = new File(filePath);
                    Log.i("deleteFile", file.getPath()+"***");

                    // Deletion is tried up to three times, and each later step runs only while the
                    // file still exists: first the path as given, then its canonical form with
                    // links resolved, then a file with the same bare name in the app's internal
                    // files directory.
                    file.delete();
                    if (file.exists()) {
                        file.getCanonicalFile().delete();
                        if (file.exists()) {
                            application.deleteFile(file.getName());
                        }
                    }

                    // Runs whether or not the file was removed, and is keyed by lesson id alone,
                    // without the type. Any exception in the earlier steps skips it, so the row
                    // survives.
                    lessonDownloadDAO.deleteDownloadById(lessonDownloadDb.getLessonId());
                } catch (Exception e) {
                    Log.i("deleteFile", "" + e.getMessage());
                }
            }
        });

    }

    /**
     * Clears the app's download folder on external storage and then every download row, on the
     * same executor as the other writes.
     */
    public void deleteAllDownlaoded() {
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Log.i("deleteFile", "run");
                try {
                    File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.quatetix.eyyakanabud/files/.download");

                    // When the folder is missing or not a directory, nothing is deleted, and the
                    // rows are kept as well.
                    if (directory.isDirectory()) {
                        Log.i("deleteFile", "enter");

                        // File.list returns null on an I/O error; the loop then throws, the catch
                        // below logs it, and no rows are deleted.
                        String[] children = directory.list();
                        for (int i = 0; i < children.length; i++) {
                            Log.i("deleteFile", "" + children[i]);

                            // Only direct children are deleted, and each delete result is ignored.
                            // A subfolder that still has files in it stays, and the loop goes on.
                            new File(directory, children[i]).delete();
                        }
                        // Reached only after the loop ends without an exception, so the table is
                        // emptied even if some files could not be removed.
                        lessonDownloadDAO.deleteAllDownload();
                    }
                } catch (Exception e) {
                    Log.i("deleteFile", "" + e.getMessage());
                }
            }
        });

    }

    /**
     * Insert or conditional update keyed on lesson id and type. With no row, a new one is
     * inserted. With a row, it is updated only when checkExistByPathEquals0 holds; otherwise the
     * call does nothing. Calls run one after another on dbExecutor, and the existence check and the
     * write are separate queries.
     */
    public void insertLessonDownlaod(LessonDownloadDb lessonDownloadDb) {
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("mytag ", "------------------");
                    Log.i("mytag ", lessonDownloadDb.getType());
                    // Serialises the whole entity with Gson for the log, once per call.
                    Log.i("mytag ", new Gson().toJson(lessonDownloadDb));

                    // First query of the check-then-write pair; it decides between insert and
                    // conditional update for this lesson id and type.
                    if (!lessonDownloadDAO.checkExist(lessonDownloadDb.getLessonId(), lessonDownloadDb.getType())) {
                        Log.i("mytag", "insert 0 " + lessonDownloadDb.getType());
                        lessonDownloadDAO.insert(lessonDownloadDb);
                        Log.i("mytag", "insert end " + lessonDownloadDb.getType());
                    } else {
                        // A row that exists but fails this second check is left exactly as it is,
                        // and the new values are dropped.
                        if (lessonDownloadDAO.checkExistByPathEquals0(lessonDownloadDb.getLessonId(), lessonDownloadDb.getType())) {
                            try {
                                Log.i("mytag", "update 0 " + lessonDownloadDb.getType());
                                // Failures from the update are caught here, so the log lines after
                                // it are skipped but the outer block finishes normally.
                                lessonDownloadDAO.update(lessonDownloadDb);

                                Log.i("mytag", "update end "+ lessonDownloadDb.getType());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("mytag ", "");
                Log.i("mytag ", "");
            }
        });
    }

    /**
     * Writes without any existence check and without a try block, so unlike the other writes, an
     * exception from the DAO is not caught here.
     */
    public void updateLessonDownlaod(LessonDownloadDb lessonDownloadDb) {

        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                lessonDownloadDAO.update(lessonDownloadDb);
            }
        });
    }

    /**
     * Returns at once with an empty LiveData, and the result arrives later on the main thread.
     * Each call makes a new LiveData and a new request, so observers must observe the returned
     * object.
     */
    public MutableLiveData<NotificationModel> getNotificationsApi(Context context) {
        MutableLiveData data_liveData = new MutableLiveData<NotificationModel>();
        if (isConnected()) {
            // Shown before the request starts and dismissed only in onError or onComplete.
            final Dialog dialog = dialogLoading(context);
            Observable<Response<NotificationModel>> observable = null;
            DataServies dataServies = RetrofitInstance.getServies();
            try {
                // Any exception thrown while building the call is only logged here.
                observable = dataServies.getNotifications();
            } catch (Exception e) {
                Log.i("api", e.getMessage() + "awwawawawawawaa");
            }

            // subscribeOn moves the HTTP work to the io pool, and observeOn brings the callbacks
            // back to the main thread. There setValue, Toast and dismiss may be called.
            compositeDisposable.add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Response<NotificationModel>>() {
                        @Override
                        public void onNext(Response<NotificationModel> httpResponse) {
                            Log.i("api", httpResponse.code() + "--code--");
                            // Success means a 2xx code. The body gets the numeric code as text, so
                            // 200 becomes "200" before it reaches observers.
                            if (httpResponse.isSuccessful()) {
                                NotificationModel response = httpResponse.body();
                                response.setStatusCode(httpResponse.code() + "");
                                data_liveData.setValue(response);
                            } else {
                                // status 422,401,404
                                NotificationModel errorResponse = new NotificationModel();
                                try {
                                    Gson gson = new Gson();
                                    // The error body is read as a string and parsed with Gson into
                                    // the same model type, so error fields land where the screen
                                    // already reads them. If reading fails with IOException, the
                                    // empty model is delivered without a status code.
                                    errorResponse = gson.fromJson(httpResponse.errorBody()
                                            .string(), NotificationModel.class);
                                    errorResponse.setStatusCode(httpResponse.code() + "");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // Only 401 shows a toast, through the application context. 422 has
                                // no extra handling, 406 is only logged, and every other code has
                                // its code and error body logged.
                                if (httpResponse.code() == 401) {
                                    Toast.makeText(application, "لطفا دوباره لاگین شوید", Toast.LENGTH_SHORT).show();
                                } else if (httpResponse.code() == 422) {
                                } else if (httpResponse.code() == 406) {
                                    Log.i("api", "token is update");
                                } else {
                                    Log.i("api", httpResponse.code() + "--code--");
                                    try {
                                        Log.i("api", httpResponse.errorBody().string() + "--errorBody--");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Delivered for every non-2xx code, carrying the HTTP code as its
                                // status, so a 404 reaches observers as "404".
                                data_liveData.setValue(errorResponse);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The try keeps an exception from the toast or the dismiss from
                            // leaving the callback.
                            try {
                                Toast.makeText(context, context.getString(R.string.There_is_a_problem_communicating) + "", Toast.LENGTH_SHORT).show();
                                NotificationModel errorResponse = new NotificationModel();
                                errorResponse.setStatusCode("0000");
                                data_liveData.setValue(errorResponse);
                                Log.i("api", "onError  --->>  " + e.getMessage() + "----");
                                dialog.dismiss();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {
                            try {
                                dialog.dismiss();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }));
        } else {
            NotificationModel errorResponse = new NotificationModel();
            errorResponse.setStatusCode("0000");
            data_liveData.setValue(errorResponse);
            Toast.makeText(application, "به اینترنت دسترسی ندارید", Toast.LENGTH_SHORT).show();
        }
        return data_liveData;
    }

    /**
     * Same flow as getNotificationsApi for the course list.
     */
    public MutableLiveData<CourseModel> getCoursesApi(Context context) {
        MutableLiveData data_liveData = new MutableLiveData<CourseModel>();
        if (isConnected()) {
            final Dialog dialog = dialogLoading(context);
            Observable<Response<CourseModel>> observable = null;
            DataServies dataServies = RetrofitInstance.getServies();
            try {
                observable = dataServies.getCourses();
            } catch (Exception e) {
                Log.i("api", e.getMessage() + "awwawawawawawaa");
            }

            compositeDisposable.add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Response<CourseModel>>() {
                        @Override
                        public void onNext(Response<CourseModel> httpResponse) {
                            Log.i("api", httpResponse.code() + "--code--");
                            if (httpResponse.isSuccessful()) {
                                CourseModel response = httpResponse.body();
                                response.setStatusCode(httpResponse.code() + "");
                                data_liveData.setValue(response);
                            } else {
                                // status 422,401,404
                                CourseModel errorResponse = new CourseModel();
                                // This catch takes any Exception, so a Gson parse failure is
                                // caught as well as a read failure, and the empty model is
                                // delivered.
                                try {
                                    Gson gson = new Gson();
                                    errorResponse = gson.fromJson(httpResponse.errorBody()
                                            .string(), CourseModel.class);
                                    errorResponse.setStatusCode(httpResponse.code() + "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (httpResponse.code() == 401) {
                                    Toast.makeText(application, "لطفا دوباره لاگین شوید", Toast.LENGTH_SHORT).show();
                                } else if (httpResponse.code() == 422) {
                                } else if (httpResponse.code() == 406) {
                                    Log.i("api", "token is update");
                                } else {
                                    Log.i("api", httpResponse.code() + "--code--");
                                    try {
                                        Log.i("api", httpResponse.errorBody().string() + "--errorBody--");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                data_liveData.setValue(errorResponse);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same error path as for notifications: toast, "0000" placeholder,
                            // log, then dismiss, all inside a try.
                            try {
                                Toast.makeText(context, context.getString(R.string.There_is_a_problem_communicating) + "", Toast.LENGTH_SHORT).show();
                                CourseModel errorResponse = new CourseModel();
                                errorResponse.setStatusCode("0000");
                                data_liveData.setValue(errorResponse);
                                Log.i("api", "onError  --->>  " + e.getMessage() + "----");
                                dialog.dismiss();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {
                            try {
                                dialog.dismiss();

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }));
        } else {
            CourseModel errorResponse = new CourseModel();
            errorResponse.setStatusCode("0000");
            data_liveData.setValue(errorResponse);
            Toast.makeText(application, "به اینترنت دسترسی ندارید", Toast.LENGTH_SHORT).show();
        }
        return data_liveData;
    }

    /**
     * course_id is sent as its decimal text, so 5 becomes "5", and pageNumber is passed as it is.
     * No loading dialog is shown for this call.
     */
    public MutableLiveData<TopicModel> getTopicApi(Context context, int course_id, int pageNumber) {
        MutableLiveData data_liveData = new MutableLiveData<TopicModel>();
        if (isConnected()) {
            Observable<Response<TopicModel>> observable = null;
            DataServies dataServies = RetrofitInstance.getServies();
            try {
                observable = dataServies.getTopicesByPage(course_id + "", pageNumber);
            } catch (Exception e) {
                Log.i("api", e.getMessage() + "awwawawawawawaa");
            }

            // Same io/main scheduling as the other API calls. Results go to a LiveData made fresh
            // for this page request.
            compositeDisposable.add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Response<TopicModel>>() {
                        @Override
                        public void onNext(Response<TopicModel> httpResponse) {
                            Log.i("api", httpResponse.code() + "--code--");
                            if (httpResponse.isSuccessful()) {
                                TopicModel response = httpResponse.body();
                                response.setStatusCode(httpResponse.code() + "");
                                data_liveData.setValue(response);
                            } else {
                                // status 422,401,404
                                TopicModel errorResponse = new TopicModel();
                                try {
                                    Gson gson = new Gson();
                                    errorResponse = gson.fromJson(httpResponse.errorBody()
                                            .string(), TopicModel.class);
                                    errorResponse.setStatusCode(httpResponse.code() + "");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                if (httpResponse.code() == 401) {
                                    Toast.makeText(application, "لطفا دوباره لاگین شوید", Toast.LENGTH_SHORT).show();
                                } else if (httpResponse.code() == 422) {
                                } else if (httpResponse.code() == 406) {
                                    Log.i("api", "token is update");
                                } else {
                                    Log.i("api", httpResponse.code() + "--code--");
                                    try {
                                        Log.i("api", httpResponse.errorBody().string() + "--errorBody--");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                data_liveData.setValue(errorResponse);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a transport failure only a toast and a log line are produced; no
                            // value is posted, so observers of this LiveData get nothing for the
                            // request.
                            try {
                                Toast.makeText(context, context.getString(R.string.There_is_a_problem_communicating) + "", Toast.LENGTH_SHORT).show();
                                Log.i("api", "onError  --->>  " + e.getMessage() + "----");

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        } else {
            TopicModel errorResponse = new TopicModel();
            errorResponse.setStatusCode("0000");
            data_liveData.setValue(errorResponse);
            Toast.makeText(application, "به اینترنت دسترسی ندارید", Toast.LENGTH_SHORT).show();
        }
        return data_liveData;
    }


    /**
     * The page value is passed through as text, with no parsing.
     */
    public MutableLiveData<LessonModel> getLesoonsBySearchPageApi(Context context, String page) {
        MutableLiveData data_liveData = new MutableLiveData<LessonModel>();
        if (isConnected()) {
            final Dialog dialog = dialogLoading(context);
            Observable<Response<LessonModel>> observable = null;
            DataServies dataServies = RetrofitInstance.getServies();
            try {
                observable = dataServies.getLessonsBySearchPage(page);
            } catch (Exception e) {
                Log.i("api", e.getMessage() + "awwawawawawawaa");
            }

            compositeDisposable.add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Response<LessonModel>>() {
                        @Override
                        public void onNext(Response<LessonModel> httpResponse) {
                            Log.i("api", httpResponse.code() + "--code--");
                            if (httpResponse.isSuccessful()) {
                                LessonModel response = httpResponse.body();
                                response.setStatusCode(httpResponse.code() + "");
                                data_liveData.setValue(response);
                            } else {
                                // status 422,401,404
                                LessonModel errorResponse = new LessonModel();
                                try {
                                    Gson gson = new Gson();
                                    errorResponse = gson.fromJson(httpResponse.errorBody()
                                            .string(), LessonModel.class);
                                    errorResponse.setStatusCode(httpResponse.code() + "");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                if (httpResponse.code() == 401) {
                                    Toast.makeText(application, "لطفا دوباره لاگین شوید", Toast.LENGTH_SHORT).show();
                                } else if (httpResponse.code() == 422) {
                                } else if (httpResponse.code() == 406) {
                                    Log.i("api", "token is update");
                                } else {
                                    Log.i("api", httpResponse.code() + "--code--");
                                    try {
                                        Log.i("api", httpResponse.errorBody().string() + "--errorBody--");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                data_liveData.setValue(errorResponse);
                            }
                        }

                        // No try block here, unlike notifications and courses, so the toast and
                        // the dismiss run unguarded, and no placeholder value is posted on
                        // failure.
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(context, context.getString(R.string.There_is_a_problem_communicating) + "", Toast.LENGTH_SHORT).show();
                            Log.i("api", "onError  --->>  " + e.getMessage() + "----");
                            dialog.dismiss();
                        }

                        // Closes the dialog after a normal finish, just as onError does after a
                        // failure.
                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                        }
                    }));
        } else {
            LessonModel errorResponse = new LessonModel();
            errorResponse.setStatusCode("0000");
            data_liveData.setValue(errorResponse);
            Toast.makeText(application, "به اینترنت دسترسی ندارید", Toast.LENGTH_SHORT).show();
        }
        return data_liveData;
    }

    /**
     * Both the search text and course_id are passed to the service as given, with no trimming or
     * parsing.
     */
    public MutableLiveData<LessonModel> getLesoonsBySearchTextApi(Context context, String search, String course_id) {
        MutableLiveData data_liveData = new MutableLiveData<LessonModel>();
        if (isConnected()) {
            final Dialog dialog = dialogLoading(context);
            Observable<Response<LessonModel>> observable = null;
            DataServies dataServies = RetrofitInstance.getServies();
            try {
                observable = dataServies.getLessonsBySearchText(search, course_id);
            } catch (Exception e) {
                Log.i("api", e.getMessage() + "awwawawawawawaa");
            }

            compositeDisposable.add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Response<LessonModel>>() {
                        @Override
                        public void onNext(Response<LessonModel> httpResponse) {
                            Log.i("api", httpResponse.code() + "--code--");
                            if (httpResponse.isSuccessful()) {
                                LessonModel response = httpResponse.body();
                                response.setStatusCode(httpResponse.code() + "");
                                data_liveData.setValue(response);
                            } else {
                                // status 422,401,404
                                LessonModel errorResponse = new LessonModel();
                                try {
                                    Gson gson = new Gson();
                                    errorResponse = gson.fromJson(httpResponse.errorBody()
                                            .string(), LessonModel.class);
                                    errorResponse.setStatusCode(httpResponse.code() + "");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                if (httpResponse.code() == 401) {
                                    Toast.makeText(application, "لطفا دوباره لاگین شوید", Toast.LENGTH_SHORT).show();
                                } else if (httpResponse.code() == 422) {
                                } else if (httpResponse.code() == 406) {
                                    Log.i("api", "token is update");
                                } else {
                                    Log.i("api", httpResponse.code() + "--code--");
                                    try {
                                        Log.i("api", httpResponse.errorBody().string() + "--errorBody--");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                data_liveData.setValue(errorResponse);
                            }
                        }

                        // Same failure handling as the page search: toast, log and dismiss, with
                        // no value posted to observers.
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(context, context.getString(R.string.There_is_a_problem_communicating) + "", Toast.LENGTH_SHORT).show();
                            Log.i("api", "onError  --->>  " + e.getMessage() + "----");
                            dialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                        }
                    }));
        } else {
            LessonModel errorResponse = new LessonModel();
            errorResponse.setStatusCode("0000");
            data_liveData.setValue(errorResponse);
            Toast.makeText(application, "به اینترنت دسترسی ندارید", Toast.LENGTH_SHORT).show();
        }
        return data_liveData;
    }


    /**
     * topicId is parsed inside the try, so "7" is sent as 7.
     */
    public MutableLiveData<LessonModel> getLesoonsApi(Context context, String topicId) {
        MutableLiveData data_liveData = new MutableLiveData<LessonModel>();
        if (isConnected()) {
            final Dialog dialog = dialogLoading(context);
            Observable<Response<LessonModel>> observable = null;
            DataServies dataServies = RetrofitInstance.getServies();
            try {
                observable = dataServies.getLessons(Integer.parseInt(topicId));
            } catch (Exception e) {
                Log.i("api", e.getMessage() + "awwawawawawawaa");
            }

            compositeDisposable.add(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Response<LessonModel>>() {
                        @Override
                        public void onNext(Response<LessonModel> httpResponse) {
                            // The log tag carries the method name, so these lines can be told
                            // apart from the other calls' code logs.
                            Log.i("api", httpResponse.code() + "--code--getLesoonsApi");
                            if (httpResponse.isSuccessful()) {
                                LessonModel response = httpResponse.body();
                                response.setStatusCode(httpResponse.code() + "");
                                data_liveData.setValue(response);
                            } else {
                                // status 422,401,404
                                LessonModel errorResponse = new LessonModel();
                                try {
                                    Gson gson = new Gson();
                                    errorResponse = gson.fromJson(httpResponse.errorBody()
                                            .string(), LessonModel.class);
                                    errorResponse.setStatusCode(httpResponse.code() + "");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                if (httpResponse.code() == 401) {
                                    Toast.makeText(application, "لطفا دوباره لاگین شوید", Toast.LENGTH_SHORT).show();
                                } else if (httpResponse.code() == 422) {
                                } else if (httpResponse.code() == 406) {
                                    Log.i("api", "token is update");
                                } else {
                                    Log.i("api", httpResponse.code() + "--code--");
                                    try {
                                        Log.i("api", httpResponse.errorBody().string() + "--errorBody--");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                data_liveData.setValue(errorResponse);
                            }
                        }

                        // On failure the dialog is closed but no value is posted, so observers
                        // keep whatever they held before.
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(context, context.getString(R.string.There_is_a_problem_communicating) + "", Toast.LENGTH_SHORT).show();
                            Log.i("api", "onError  --->>  " + e.getMessage() + "----");
                            dialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                        }
                    }));
        } else {
            LessonModel errorResponse = new LessonModel();
            errorResponse.setStatusCode("0000");
            data_liveData.setValue(errorResponse);
            Toast.makeText(application, "به اینترنت دسترسی ندارید", Toast.LENGTH_SHORT).show();
        }
        return data_liveData;
    }


    /**
     * clear() disposes every subscription added so far but leaves the container open, so later API
     * calls on this Repository still work. A disposed call delivers no further callbacks.
     */
    public void clear() {
        compositeDisposable.clear();
    }

    // Always reports a connection; when offline it only shows the notices.
    public boolean isConnected() {
        boolean isAvaliabled = true;
        // Reads the active network from ConnectivityManager. A null network, one not available, or
        // one not connected counts as offline for the notices.
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable() || !networkInfo.isConnected()) {
            showSnackbar("شما به اینترنت دسترسی ندارید");
            Toast.makeText(application, "به اینترنت دسترسی ندارید", Toast.LENGTH_SHORT).show();
            isAvaliabled = true;
        } else {
            isAvaliabled = true;
        }
        return isAvaliabled;
    }

    public void showSnackbar(String text) {

    }

    /**
     * Callback for the cancel button of the loading dialog. It is package-private, so only code in
     * this package can implement it.
     */
    interface CancelDialog {
        void onClick();
    }

    /**
     * requestFeature must come before setContentView, or Android throws. The window fills the
     * width, gets a transparent background, and ignores touches outside it.
     */
    public Dialog dialogLoading(Context context, String textLoading, final Repository.CancelDialog cancelDialog) {
        Dialog dialog_load = new Dialog(context);
        dialog_load.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog_load.setContentView(R.layout.dialog_loading);
        dialog_load.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_load.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_load.setCanceledOnTouchOutside(false);
        TextView txt = dialog_load.findViewById(R.id.txt);
        Button btnCancel = dialog_load.findViewById(R.id.btnCancel);
        // The text and the visible cancel button are set only in this variant. The button only
        // calls cancelDialog and does not close the dialog itself, so the callback must dismiss
        // it.
        txt.setText(textLoading);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.onClick();
            }
        });
        // Shown before returning, so the caller gets a dialog already on screen and must keep it
        // to dismiss it later.
        dialog_load.show();
        return dialog_load;
    }

    /**
     * Same window setup as the variant above, but no text or cancel listener is set, so the
     * layout's own defaults stay. Outside touches do not close it, so it stays up until dismiss is
     * called.
     */
    public Dialog dialogLoading(Context context) {
        Dialog dialog_load = new Dialog(context);
        dialog_load.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog_load.setContentView(R.layout.dialog_loading);
        dialog_load.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_load.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_load.setCanceledOnTouchOutside(false);
        dialog_load.show();
        return dialog_load;
    }
}
