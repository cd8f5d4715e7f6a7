/*
 * Robolectric tests of LessonActivity, each built from an Intent that carries a filled
 * LessonModel.Content under "data" and a "parentTitle" string, with URLs pointing at the server of
 * the base class. The main looper's clock only moves when idle() or idleFor is called, so the
 * tests step through the URL probe, player preparation, seek updates and teardown at chosen times.
 * The first test installs ShadowSpeedMediaPlayer and a media-info provider with a 4 s preparation
 * delay, so that playback speed can be read back and the preparing and ready states can be told
 * apart. The second test checks the mp3 and mp4 URLs the activity derives from the lesson URL, and
 * that a non-media URL closes the screen.
 */
package com.quatetix.eyyakanabud.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quatetix.eyyakanabud.AppTestBase;
import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.model.api.LessonModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

public class LessonTest extends AppTestBase {

    /**
     * ShadowMediaPlayer leaves PlaybackParams to the native player; this one keeps what was set and,
     * as a device's player does, refuses them before the player has a data source.
     */
    @Implements(MediaPlayer.class)
    public static class ShadowSpeedMediaPlayer extends ShadowMediaPlayer {
        /**
         * Holds the last accepted params and stays null until a call succeeds, so
         * getPlaybackParams returns null before that.
         */
        private PlaybackParams params;

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Only IDLE is refused. Once setDataSource has moved the shadow past IDLE, params set
            // while it prepares are kept.
            if (getState() == State.IDLE) {
                throw new IllegalStateException("setPlaybackParams called in the idle state");
            }
            this.params = params;
        }

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }
    }

    /** Opens LessonActivity the way DownloadFragment does: a filled LessonModel.Content under "data". */
    static LessonActivity open(String lessonId, String topicId, String title, String url, String parentTitle) {
        // setup() drives the activity through create, start and resume, so views and the probe are
        // already under way when this returns.
        return Robolectric.buildActivity(LessonActivity.class, intent(lessonId, topicId, title, url, parentTitle)).setup().get();
    }

    static Intent intent(String lessonId, String topicId, String title, String url, String parentTitle) {
        // Only the lesson id, topic id, title and url are set; every other Content field keeps its
        // default.
        LessonModel.Content content = new LessonModel().newContent();
        content.setLessonId(lessonId);
        content.setTopicId(topicId);
        content.setPostTitle(title);
        content.setUrl(url);
        return new Intent(RuntimeEnvironment.getApplication(), LessonActivity.class)
                .putExtra("data", content).putExtra("parentTitle", parentTitle);
    }

    static void idle(int seconds) {
        // Runs the main-looper tasks that fall due within the next seconds and moves the scheduler
        // clock forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private String host() {
        // The port comes from the base class's server. Lesson URLs built on it make the probe and
        // the media requests reach that local server.
        return "http://localhost:" + server.getPort();
    }

    private static String text(LessonActivity a, int id) {
        // Assumes the view with this id is a TextView; any other view type throws
        // ClassCastException here.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Covers probe, preparation, play and pause, seeking, speed, the fullscreen video hand-off and
     * teardown, all timed by explicit looper idling.
     */
    @Test
    @Config(shadows = ShadowSpeedMediaPlayer.class)
    public void lessonScreenProbesUrlAndRunsAudioAndVideoPlayers() {
        // The audio takes 4 s to prepare.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(MEDIA_DURATION, 4000));
        // Keeps the controller rather than using open() so the activity can later be paused,
        // stopped and destroyed.
        ActivityController<LessonActivity> controller = Robolectric.buildActivity(LessonActivity.class,
                intent("2001", "201", "مقدمه درس اول", host() + "/mp3/lesson-2001.mp3", "course - topic")).setup();
        LessonActivity a = controller.get();
        // A speed chosen before the player has its data source shows on the label.
        a.findViewById(R.id.laySpeed).performClick();
        assertEquals("1.5 x", text(a, R.id.txtSpeed));
        // The lesson title is expected in txtDesc and the parentTitle extra in txtTitle.
        assertEquals("مقدمه درس اول", text(a, R.id.txtDesc));
        assertEquals("course - topic", text(a, R.id.txtTitle));
        Dialog loading = ShadowDialog.getLatestDialog(); // set when shown; the probe may already have answered
        assertTrue(loading.findViewById(R.id.layloading) != null);
        // The probe goes over real HTTP, so the test polls for the dialog to close instead of
        // advancing the looper clock.
        waitFor("the url probe", () -> !loading.isShowing());

        idle(2);
        waitFor("the video player", () -> a.findViewById(R.id.progressVideo).getVisibility() == View.INVISIBLE);
        assertEquals(DataSource.toDataSource(host() + "/mp3/lesson-2001.mp3"), shadowOf(a.mPlayer).getDataSource());
        // With 4 s of preparation, the checks at 5 s and at 6 s past the probe bracket the moment
        // the player reports prepared.
        idle(3);
        // Still preparing: the play button waits behind the loading row until the player is ready.
        assertEquals(0f, ((LinearLayout.LayoutParams) a.binding.layBtn.getLayoutParams()).weight, 0f);
        idle(1);
        assertEquals(1f, ((LinearLayout.LayoutParams) a.binding.layBtn.getLayoutParams()).weight, 0f);
        // The duration label shows 185 s as 3 min 5 s, matching the seek bar maximum of 185
        // checked below.
        assertEquals("03:05", text(a, R.id.txtDuration));

        a.findViewById(R.id.btnStart).performClick();
        assertTrue(a.mPlayer.isPlaying());
        a.findViewById(R.id.btnStart).performClick();
        assertFalse(a.mPlayer.isPlaying());
        SeekBar seekBar = a.findViewById(R.id.seekBar);
        assertEquals(185, seekBar.getMax());
        // Calls the listener directly with fromUser true at 75 s. The 600 ms idle lets scheduled
        // updates run, after which the player is at 75000 ms and the label reads 75 s as 01:15.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 75, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(75000, a.mPlayer.getCurrentPosition());
        assertEquals(75, seekBar.getProgress());
        assertEquals("01:15", text(a, R.id.txtDuration1));

        // The first click left 1.5 x, so three more clicks are expected to go 2.0, 1.0 and back to
        // 1.5, with the player's speed following each label.
        String[] speeds = {"2.0 x", "1.0 x", "1.5 x"};
        float[] values = {2f, 1f, 1.5f};
        for (int i = 0; i < 3; i++) {
            a.findViewById(R.id.laySpeed).performClick();
            assertEquals(speeds[i], text(a, R.id.txtSpeed));
            assertEquals(values[i], a.mPlayer.getPlaybackParams().getSpeed(), 0f);
        }

        a.binding.videoplayer.fullscreenButton.performClick();
        // The fullscreen button is expected to start VideoActivity, passing the derived mp4 URL
        // (the /mp3/ path switched to /mp4/ and .mp4) under "url".
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(host() + "/mp4/lesson-2001.mp4", video.getStringExtra("url"));

        // Playing again and leaving the screen: the position updates end with it.
        a.findViewById(R.id.btnStart).performClick();
        controller.pause().stop().destroy();
        idle(1);
        // Duration.ZERO means nothing is left queued on the main looper, so no repeating position
        // update outlives destroy.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void urlsAreDerivedFromTheLessonUrlAndNonMediaClosesTheScreen() {
        LessonActivity a = open("1", "1", "t", host() + "/lmp4/a+b.mp3", "p");
        // From /lmp4/a+b.mp3 the folder is expected to become /mp3/ and /mp4/ and the '+' to be
        // dropped, giving ab.mp3 and ab.mp4.
        assertEquals(host() + "/mp3/ab.mp3", a.urlMp3);
        assertEquals(host() + "/mp4/ab.mp4", a.urlMp4);
        assertFalse(a.isFinishing());

        LessonActivity video = open("2004", "223", "t", host() + "/mp4/lesson-2004.mp4", "p");
        assertEquals(host() + "/mp4/lesson-2004.mp4", video.urlMp4);
        // For an mp4 lesson only the prefix of the mp3 URL is pinned; its extension is left open.
        assertTrue(video.urlMp3.startsWith(host() + "/mp3/lesson-2004."));

        LessonActivity pdf = open("2002", "201", "t", host() + "/files/lesson-2002.pdf", "p");
        // A .pdf lesson URL is expected to finish the activity at once and show the toast text
        // asserted below.
        assertTrue(pdf.isFinishing());
        assertEquals("فایلی وجود ندارد", ShadowToast.getTextOfLatestToast());
    }
}
