/*
 * Plays one video full screen with the Jzvd player, using a URL passed in the launching intent's
 * "url" extra. onCreate binds the layout, reads the URL and starts playback at once. A try-again
 * button sets the player up again with the same URL and then hides itself. Playback is released
 * whenever the activity pauses.
 */
package com.quatetix.eyyakanabud.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.jzvd.Jzvd;

import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.databinding.ActivityVideoBinding;

public class VideoActivity extends AppCompatActivity {

    ActivityVideoBinding binding;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.setContentView(this,R.layout.activity_video);

        // Without the extra, onBackPressed is called, but the remaining lines of onCreate still
        // run in this same call.
        if(getIntent().hasExtra("url")){
            url=getIntent().getStringExtra("url");
        }else
            onBackPressed();

        click();
        setJzvdStd(url,"",true);
    }
    private void click(){
        binding.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setJzvdStd(url,"",true);
                binding.btnTryAgain.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * Sets the player up in full-screen mode for the given URL and starts it only when autoStart
     * is true.
     */
    public void setJzvdStd(String url, String title, boolean autoStart){
        Log.i("mytag","VideoUrl  ->  "+url);
        binding.videoplayer.setUp(url,"",Jzvd.SCREEN_FULLSCREEN);
        if(autoStart)
            binding.videoplayer.startVideo();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees every Jzvd player, not only this one, each time the activity leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
