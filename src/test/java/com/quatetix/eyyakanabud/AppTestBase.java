package com.quatetix.eyyakanabud;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quatetix.eyyakanabud.model.db.EyyakanabudDataBase;
import com.quatetix.eyyakanabud.services.RetrofitInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Starts the API stand-in on a free port and points the app at it, gives the media player the
 * media info a device would read (3:05 long), and closes the app's database after each test so
 * the next test starts on an empty one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final int MEDIA_DURATION = 185000;
    protected ApiServer server;

    @Before
    public void startApi() {
        server = ApiServer.start(0);
        RetrofitInstance.BASE_URL = "http://localhost:" + server.getPort() + "/";
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(MEDIA_DURATION, 0));
    }

    @After
    public void closeDatabase() throws Exception {
        Field instance = EyyakanabudDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        EyyakanabudDataBase dataBase = (EyyakanabudDataBase) instance.get(null);
        if (dataBase != null) {
            dataBase.close();
            instance.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds; the API and the database answer on their own threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
