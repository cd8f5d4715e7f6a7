/*
 * Shows one lesson passed in the intent under "data": it plays the lesson's audio with a
 * MediaPlayer and prepares its video in a Jzvd player, and it can download either file. init reads
 * the lesson, derives urlMp3 and urlMp4 from its url, and checks the mp3 URL's size on a worker
 * thread to decide how to close the loading dialog. Two seconds after onCreate, getFileFromBb asks
 * the view model for a stored download of each type. Each player then gets the stored path, or the
 * remote URL when no row exists. The download buttons fetch a file with RxDownloader only when no
 * row exists, then record it through the view model. init must run before click and before the
 * delayed lookup, because datum, urlMp3 and urlMp4 are set there and read everywhere else.
 */
package com.quatetix.eyyakanabud.view;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.jzvd.Jzvd;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.databinding.ActivityLessonBinding;
import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadDb;
import com.quatetix.eyyakanabud.utility.UtilityDialog;
import com.quatetix.eyyakanabud.utility.UtilityPublic;
import com.quatetix.eyyakanabud.viewmodel.LessonViewModel;
import com.esafirm.rxdownloader.RxDownloader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public class LessonActivity extends AppCompatActivity  {


    ActivityLessonBinding binding;
    LessonViewModel viewModel;
    /**
     * Lesson read from the intent in init. getFileFromBb and the download observer read its lesson
     * id and fields, so they rely on init having set it.
     */
    LessonModel.Content datum;
    /**
     * Set from the callback given to UtilityDialog.showDialogLoadingLesson. The size check hides
     * it when the URL check fails.
     */
    ConstraintLayout laydialogLoading;

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper. checktrueUrl posts its result through it, which moves the callback off the worker
     * thread.
     */
    Handler handler=new Handler();
    // Runs the seek bar's position updates; emptied on each play and at destroy.
    Handler mHandler=new Handler();



    /**
     * Both are set only when the lesson url ends in "mp3" or "mp4". getFileFromBb falls back to
     * them when nothing is stored, and the download buttons pass them to startDownloadSample.
     */
    String urlMp4,urlMp3;

    boolean isLandscape=false;

    /**
     * A single player serves the activity's whole life. initPlayMp3 sets its data source,
     * setSpeedToMediaPlayer changes its speed, and onDestroy releases it.
     */
    MediaPlayer mPlayer = new MediaPlayer();
    String parentTitle="";
    /**
     * Holds only 1.0f, 1.5f or 2.0f. All three are exact in binary floating point, so the ==
     * checks in the speed listener match reliably.
     */
    float mediaSpeed=1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding and the view model must exist before init, which writes to binding views,
        // and before getFileFromBb, which queries viewModel.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_lesson);
        viewModel = new ViewModelProvider(this).get(LessonViewModel.class);

        init();
        click();

        // Runs 2000 ms after onCreate on the main looper. The mp4 lookup starts only inside the
        // mp3 callback, so the video is always set up after the audio player.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFileFromBb("mp3", new ReciveFileFromDatabase() {
                    @Override
                    public void Onrecived(String path, boolean inDatabase) {
                        initPlayMp3(path,inDatabase);
                        getFileFromBb("mp4", new ReciveFileFromDatabase() {
                            @Override
                            public void Onrecived(String path, boolean inDatabase) {
                                // start is false, so the video is only set up and waits for the
                                // user to press play.
                                setJzvdStd(path,"",false);
                                Log.i("isdownload ","mp4:true");
                            }
                        });
                        Log.i("isdownload ","mp3:true");
                    }
                });
            }
        },2000);

    }

    private void click() {

        binding.btnDownloadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFileFromBb("mp4", new ReciveFileFromDatabase() {
                    @Override
                    public void Onrecived(String path, boolean inDatabase) {
                        // A download starts only when no stored row exists for this lesson and
                        // type. Otherwise a toast reports that the file is already there.
                        if (!inDatabase) {
                            startDownloadSample(urlMp4, "mp4");
                        } else {
                            Toast.makeText(LessonActivity.this, "این فایل از قبل وجود دارد", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        binding.btnDownloadMp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFileFromBb("mp3", new ReciveFileFromDatabase() {
                    @Override
                    public void Onrecived(String path, boolean inDatabase) {
                        if (!inDatabase) {
                            startDownloadSample(urlMp3, "mp3");
                        } else {
                            Toast.makeText(LessonActivity.this, "این فایل از قبل وجود دارد", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });


        binding.laySpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Cycles 1.0 → 1.5 → 2.0 → 1.0. The label shows the float's text, for example "1.5
                // x". Any other value would fall to the last branch and reset to 1.0.
                if (mediaSpeed==1.0f){
                    mediaSpeed=1.5f;
                    setSpeedToMediaPlayer(mediaSpeed);
                    binding.txtSpeed.setText(mediaSpeed+" x");
                }else if (mediaSpeed==1.5f){
                    mediaSpeed=2.0f;
                    setSpeedToMediaPlayer(mediaSpeed);
                    binding.txtSpeed.setText(mediaSpeed+" x");
                }else {
                    mediaSpeed=1.0f;
                    setSpeedToMediaPlayer(mediaSpeed);
                    binding.txtSpeed.setText(mediaSpeed+" x");
                }
            }
        });
    }




    /**
     * Observes the view model's LiveData for this lesson id and type. Only the first emission
     * reaches the callback. That emission delivers the first stored row's path with true, or the
     * matching remote URL with false. Any type other than "mp4" falls back to urlMp3.
     */
    public void getFileFromBb(String type, ReciveFileFromDatabase reciveFileFromDatabase) {
        // A one-element array serves as a mutable flag, since the anonymous observer can only
        // capture effectively final locals. Later emissions, such as the one that follows a new
        // download being saved, are ignored while the observer stays registered with this
        // activity's lifecycle.
        final boolean[] check = {true};
        viewModel.getLessonDownloadById(datum.getLessonId(), type).observe(this, new Observer<List<LessonDownloadDb>>() {
            @Override
            public void onChanged(List<LessonDownloadDb> episodeDownloads) {
                if (check[0]) {
                    check[0] = false;
                    // The list is expected to be non-null; an empty list means nothing is stored.
                    if (episodeDownloads.size() > 0) {
                        Log.i("mytag","episodeDownloads.size() " +episodeDownloads.size());

                        reciveFileFromDatabase.Onrecived(episodeDownloads.get(0).getPath(), true);
                    } else {
                        if(type.equals("mp4")){
                            reciveFileFromDatabase.Onrecived(urlMp4, false);
                        }else {
                            reciveFileFromDatabase.Onrecived(urlMp3, false);
                        }

                    }
                }
            }
        });


    }



    public void init() {

        UtilityDialog.showDialogLoadingLesson(this, this, new UtilityDialog.LayVisibile() {
            @Override
            public void onClick(ConstraintLayout lay) {
                laydialogLoading=lay;
            }
        });


        // Without a "data" extra, the activity handles this like a back press.
        if (getIntent().hasExtra("data")) {

            datum = (LessonModel.Content) getIntent().getSerializableExtra("data");
            binding.txtDesc.setText(datum.getPostTitle());



            urlMp3=datum.getUrl();

            // The length check guards substring. Only the last three characters decide, and the
            // match is case-sensitive: "x.mp3" and "x.mp4" pass, while "x.MP3" or "x.wav" fall to
            // the else branch.
            if (urlMp3!=null && urlMp3.length()>2 && (urlMp3.substring(urlMp3.length()-3,urlMp3.length()).equals("mp3")
                        || urlMp3.substring(urlMp3.length()-3,urlMp3.length()).equals("mp4") )) {

                // For example "host/lmp4/a+b.mp3" becomes "host/mp3/ab.mp3", and the urlMp4 lines
                // turn it into "host/mp4/ab.mp4". The plus removal uses a regex, hence the escaped
                // "+".
                urlMp3=urlMp3.replaceAll("\\+","");
                urlMp3=urlMp3.replaceAll("/lmp4/" , "/mp3/");
                urlMp3=urlMp3.replaceAll("/mp4/" , "/mp3/");

                urlMp4=urlMp3.replaceAll("/mp3/" , "/mp4/");
                urlMp4=urlMp4.replaceAll("/lmp4/" , "/mp4/");
                // Replacing the final character turns a trailing "mp3" into "mp4", which gives the
                // video file's extension.
                urlMp4=urlMp4.substring(0,urlMp4.length()-1)+"4";

                Log.i("CheckUrl",""+urlMp3);
                Log.i("CheckUrl","----------------");
                Log.i("CheckUrl",""+urlMp4);



            // The callback runs on the main thread. A negative size hides the loading layout; this
            // covers -1 when the server sends no length and -3333 when the check threw. A size of
            // zero dismisses the dialog and shows the no-internet toast. Any positive size just
            // dismisses the dialog.
            checktrueUrl(urlMp3, new IsTrueUrl() {
                @Override
                public void Onrecived(int size) {
                    Log.i("CheckUrl",""+urlMp4);

                    if (size<0){
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                laydialogLoading.setVisibility(View.INVISIBLE);
                            }
                        });                    }
                    else if (size==0){
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                UtilityDialog.dismissdialogLoadingLesson();
                                Toast.makeText(LessonActivity.this, "شما به اینترنت دسترسی ندارید.", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }else {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                UtilityDialog.dismissdialogLoadingLesson();
                            }
                        });

                    }
                }
            });

            }else {
                // finish does not return from init, so the toast and the title code below still
                // run.
                finish();
                Toast.makeText(LessonActivity.this, "فایلی وجود ندارد", Toast.LENGTH_SHORT).show();
            }

        } else {
            onBackPressed();
        }

        // The title comes from the "parentTitle" extra when present. Otherwise it is built as
        // course title, "-", topic title, for example "Math-Fractions". The download records store
        // the same string.
        if (getIntent().hasExtra("parentTitle")){
            parentTitle=getIntent().getStringExtra("parentTitle");
            binding.txtTitle.setText(parentTitle);
        }
        else {
            parentTitle=(datum.getCourse_title()+"-"+datum.getTopic_title());
            binding.txtTitle.setText(parentTitle);

        }

        // Below API 23, the speed row is collapsed to zero size and zero weight. This matches
        // setSpeedToMediaPlayer, which does nothing on those versions.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,0, 0);
            binding.laySpeed.setLayoutParams(params);
        }

    }

    /**
     * When offline, it calls back at once on the caller's thread with 0 and starts no thread. When
     * online, it opens the URL on a new single-thread executor and reads the Content-Length. It
     * posts that value back through handler, or -3333 if any exception occurs.
     */
    public void checktrueUrl(String u , IsTrueUrl isTrueUrl){

        if (UtilityPublic.isConnected(getApplicationContext())) {
            Executors.newSingleThreadExecutor().execute(
                    new Runnable() {
                        @Override
                        public void run() {

                            try {
                                URL url = new URL(u);
                                URLConnection connection = url.openConnection();
                                connection.connect();
                                // URLConnection returns -1 here when the length is unknown. The
                                // caller treats that the same way as a failed check.
                                int file_size = connection.getContentLength();

                                Log.i("CheckUrl",file_size+"size");

                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        isTrueUrl.Onrecived(file_size);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i("CheckUrl","e"+e.getMessage());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        isTrueUrl.Onrecived(-3333);
                                    }
                                });


                            }
                        }
                    });
        }else {
            isTrueUrl.Onrecived(0);
        }

    }



         /**
          * Configures the Jzvd player with the given URL, an empty title and
          * Jzvd.SCREEN_FULLSCREEN. Its fullscreen button is rebound to open VideoActivity with the
          * same URL under "url", so fullscreen viewing takes place in that activity.
          */
         public void setJzvdStd(String url, String image,boolean start) {


        Log.i("mytag","VideoUrl  ->  "+url);
            binding.progressVideo.setVisibility(View.INVISIBLE);
            binding.videoplayer.setUp(url, "", Jzvd.SCREEN_FULLSCREEN);

            binding.videoplayer.fullscreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(getApplicationContext(),VideoActivity.class);
                    intent.putExtra("url",url);
                    startActivity(intent);
                }
            });



        // The back button and battery views of the player are hidden.
        binding.videoplayer.backButton.setVisibility(View.INVISIBLE);
        binding.videoplayer.batteryLevel.setVisibility(View.INVISIBLE);
        binding.videoplayer.batteryTimeLayout.setVisibility(View.INVISIBLE);

            if (start) {
                binding.videoplayer.startVideo();
            }
    }


    /**
     * Stored files play even when offline. A remote URL needs a connection, or only a toast is
     * shown. The prepared listener is attached before prepareAsync runs, so it is in place when
     * preparation finishes.
     */
    public void initPlayMp3(String url, boolean inDatabase){


        Log.i("myurl", "rr"+url+"fff");

        if (!inDatabase && !UtilityPublic.isConnected(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "به اینترنت دسترسی ندارید", Toast.LENGTH_SHORT).show();
        }else {


            // Once the player is prepared, the duration label is filled in. The zero-size,
            // zero-weight layout hides the loading row, and weight 1 gives the row to the buttons.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    binding.txtDuration.setText(UtilityPublic.FormatTime(mPlayer.getDuration()));
                    LinearLayout.LayoutParams hidden = new LinearLayout.LayoutParams(0, 0, 0);
                    LinearLayout.LayoutParams shown = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    binding.layBtn.setLayoutParams(shown);
                    binding.layLoading.setLayoutParams(hidden);
                }
            });
            new Handler().post(new Runnable() {
            @Override
            public void run() {

                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        Log.i("music", ""+percent);
                         binding.seekBar.setSecondaryProgress(percent);
                    }
                });

                try {

                    // If this throws, the player stays idle, and prepareAsync below then throws
                    // IllegalStateException, which shows the toast.
                    mPlayer.setDataSource(url);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    mPlayer.prepareAsync();
                } catch (IllegalStateException e) {
                    Toast.makeText(getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
                }


                binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (mPlayer != null && fromUser) {
                            // The bar counts whole seconds, because its max is the duration
                            // divided by 1000, so multiplying by 1000 converts back to
                            // milliseconds. Only user drags seek. The updater's setProgress
                            // arrives with fromUser false and so does not feed back into seekTo.
                            mPlayer.seekTo(progress * 1000);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });


                binding.btnStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        binding.txtDuration.setText(UtilityPublic.FormatTime(mPlayer.getDuration()));


                        // Toggles playback: a playing player is paused and shows the play icon; a
                        // stopped one starts and shows the pause icon.
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.pause();
                            binding.btnStart.setImageResource(R.drawable.jz_play_normal);
                        } else if (mPlayer != null && !mPlayer.isPlaying()) {
                            binding.btnStart.setImageResource(R.drawable.jz_pause_normal);
                            // The duration is in milliseconds, so dividing by 1000 gives the bar's
                            // range in whole seconds. For example, 125400 ms gives a max of 125.
                            binding.seekBar.setMax(mPlayer.getDuration() / 1000);
                            mPlayer.start();
                            // The runnable re-posts itself every 500 ms. It refreshes the position
                            // in seconds on the bar and the formatted time in txtDuration1. The one
                            // of an earlier play is removed first.
                            mHandler.removeCallbacksAndMessages(null);
                            //Make sure you update Seekbar on UI thread
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mPlayer != null) {
                                        // For example, 62750 ms becomes 62, in the same seconds
                                        // unit as the bar's max.
                                        int mCurrentPosition = mPlayer.getCurrentPosition() / 1000;
                                        binding.seekBar.setProgress(mCurrentPosition);
                                        binding.txtDuration1.setText(UtilityPublic.FormatTime(mPlayer.getCurrentPosition()));
                                    }
                                    mHandler.postDelayed(this, 500);

                                }
                            }, 100);

                        }
                    }
                });



            }
        });


        }
    }




    /**
     * Ensures a ".download" folder exists under the external storage root. It names the file by
     * the current time as 14 digits, year down to seconds, followed by "." and the type. Locale.US
     * keeps those digits in ASCII. A progress dialog is shown and closed when the download ends or
     * fails.
     */
    private void startDownloadSample(String url, String type) {

        String dirPath = Environment.getExternalStorageDirectory().getPath() + "/.download/";
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        Log.i("dow_pach", "++++++++++" + Environment.getExternalStorageDirectory().getPath());
        Log.i("dow_pach", "url=>" + url);

        final String nowdate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        final String finalFileName = nowdate + "." + type;


        RxDownloader rxDownloader = new RxDownloader(this);

        // Both dialog buttons have empty handlers. The dialog closes only in onError or
        // onComplete.
        UtilityDialog.showDialogDownload(this, new UtilityDialog.ClickAccept() {
            @Override
            public void onClick() {

            }
        }, new UtilityDialog.ClickCancell() {
            @Override
            public void onClick() {

            }
        });

        String mimeType;
        if (type.equals("mp4")) {
            mimeType = "video/mp4";
        } else {
            mimeType = "*/*";
        }

        // Results are delivered on the main thread, so the observer can touch the view model,
        // Toast and dialogs directly.
        rxDownloader.downloadInFilesDir(url, finalFileName, "" + "." + "/.download/", mimeType, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        Log.i("dow_pach", "----------- " + d.isDisposed());
                    }

                    @Override
                    public void onNext(final String path) {
                        Log.i("dow_pach", "Downloaded to " + path);

                        new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + finalFileName);
                        // Each record stores the downloaded path together with the other format's
                        // URL: an mp4 row gets urlMp3, and an mp3 row gets urlMp4.
                        if (type.equals("mp4")) {
                            viewModel.addLessonToDataBase(datum, type, path, parentTitle,urlMp3);
                        } else {
                            viewModel.addLessonToDataBase(datum, type, path, parentTitle,urlMp4);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, a toast and a log entry are shown and the progress dialog is
                        // closed.
                        Toast.makeText(LessonActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        Log.i("dow_pach", "Error =>" + e.getMessage());
                        UtilityDialog.dismissDialogDownlaod();
                    }

                    @Override
                    public void onComplete() {
                        Log.i("dow_pach", "is complated");
                        Log.i("Sample", "Is in main thread? " + (Looper.getMainLooper() == Looper.myLooper()));

                        // On success, the dialog is closed and a success toast is shown. The
                        // stored row was already added in onNext.
                        UtilityDialog.dismissDialogDownlaod();
                        Toast.makeText(LessonActivity.this, "دانلود با موفقیت انجام شد.", Toast.LENGTH_SHORT).show();

                    }
                });

    }



    /**
     * PlaybackParams exists only from API 23 (M). On older devices the call does nothing, and init
     * hides the speed control there. A player that has no data source yet refuses the speed.
     */
    public void setSpeedToMediaPlayer(float s){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams myPlayBackParams = new PlaybackParams();
            myPlayBackParams.setSpeed(s);
            try {
                mPlayer.setPlaybackParams(myPlayBackParams);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // When Jzvd.backPress returns true, the player has handled the press and the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releases Jzvd's video playback each time the activity pauses. The audio MediaPlayer is
        // not touched here and keeps its state.
        Jzvd.releaseAllVideos();
    }


    @Override
    protected void onDestroy() {
        // pause and stop sit in separate try blocks, so an IllegalStateException from pause still
        // lets stop run. The position updates end first, and the player is released last.
        mHandler.removeCallbacksAndMessages(null);
        try {
            mPlayer.pause();
            binding.btnStart.setImageResource(R.drawable.jz_play_normal);
        } catch (Exception e) {
            e.printStackTrace();

        }




        try {
            mPlayer.stop();
            binding.btnStart.setImageResource(R.drawable.jz_play_normal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Release comes after stop. From here on, mPlayer must not be used, which is why the
        // position updates were removed first.
        mPlayer.release();

        super.onDestroy();
    }











    /**
     * The size is the content length when positive, 0 when there is no connection, -1 when the
     * server sends no length, and -3333 when the check threw.
     */
    public interface IsTrueUrl {
        void Onrecived(int size);
    }

    /**
     * path is a stored local file when inDatabase is true, and the remote URL for the requested
     * type when it is false.
     */
    public interface ReciveFileFromDatabase {
        void Onrecived(String path,boolean inDatabase);
    }


}
