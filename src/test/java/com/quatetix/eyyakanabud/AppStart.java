/*
 * Unlike the tests on AppTestBase, this keeps RetrofitInstance's default BASE_URL and starts the
 * server on ApiServer.DEFAULT_PORT.
 */
package com.quatetix.eyyakanabud;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import apiserver.ApiServer;

/**
 * The start command: starts the API stand-in, launches the launcher activity under Robolectric,
 * prints the course titles that Home shows and writes a PNG of the screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView courses = activity.findViewById(R.id.recycleCourse);
        // Polls up to 200 times at 50 ms, about 10 s, idling the main looper so Retrofit's
        // main-thread callbacks can fill the list. It stops at the first row and does not fail on
        // timeout; it prints 0 courses instead.
        for (int i = 0; i < 200 && courses.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Home shows " + courses.getChildCount() + " courses:");
        for (int i = 0; i < courses.getChildCount(); i++) {
            System.out.println("  " + ((TextView) courses.getChildAt(i).findViewById(R.id.txtTitle)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // setup() has already laid out the decor view, so its width and height are real; NATIVE
        // graphics mode makes draw produce actual pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, whose target folder must
        // already exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/home.png");
    }
}
