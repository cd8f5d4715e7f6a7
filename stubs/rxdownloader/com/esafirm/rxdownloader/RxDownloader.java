// A small stand-in for the RxDownloader library (com.esafirm.rxdownloader), written for this
// project with only what LessonActivity calls.
package com.esafirm.rxdownloader;

import android.content.Context;
import android.os.Environment;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public class RxDownloader {
    private final Context context;

    public RxDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Saves url as fileName under destinationPath in the app's external files folder, then emits
     * the file's absolute path once. mimeType and showCompletedNotification are unused here.
     */
    public Observable<String> downloadInFilesDir(final String url, final String fileName, final String destinationPath,
                                                 String mimeType, boolean showCompletedNotification) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                File dir = new File(Environment.getExternalStorageDirectory(),
                        "Android/data/" + context.getPackageName() + "/files/" + destinationPath);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                File file = new File(dir, fileName);
                // Downloads directly with HttpURLConnection on the io scheduler, whereas the
                // library enqueues the request with Android's DownloadManager.
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int code = connection.getResponseCode();
                    if (code < 200 || code > 299) {
                        throw new IOException("HTTP " + code + " for " + url);
                    }
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } catch (IOException e) {
                        file.delete();
                        throw e;
                    }
                } finally {
                    connection.disconnect();
                }
                return file.getAbsolutePath();
            }
        }).subscribeOn(Schedulers.io());
    }
}
