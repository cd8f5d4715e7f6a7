/*
 * Starts VideoActivity with a url extra and checks that the Jzvd player is preparing that url.
 * After a forced error, tapping retry prepares the same url again and hides the retry button.
 * Built without the extra, the activity is already finishing after setup.
 */
package com.quatetix.eyyakanabud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quatetix.eyyakanabud.view.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.Jzvd;

/** The full-screen player plays its url, restarts on retry, and leaves without a url. */
public class VideoTest extends AppTestBase {

    @Test
    public void playsGivenUrlRestartsOnRetryAndFinishesWithoutUrl() {
        String url = "http://localhost:" + server.getPort() + "/mp4/2004.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("url", url);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        Jzvd player = activity.findViewById(R.id.videoplayer);
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, player.state);

        // Calling onStateError directly puts the player in its error state without needing a
        // failed stream.
        player.onStateError();
        View retry = activity.findViewById(R.id.btnTryAgain);
        retry.performClick();
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        // The retry button hides once playback is asked for again.
        assertEquals(View.INVISIBLE, retry.getVisibility());

        // A second activity built with no intent, and so no url, finishes during setup.
        assertTrue(Robolectric.buildActivity(VideoActivity.class).setup().get().isFinishing());
    }
}
