/*
 * Tests the Home page as MainActivity shows it first, against the API server that AppTestBase
 * starts for each test. The failure test stops the server before the activity exists. It restarts
 * the server on the same port before the retry, since BASE_URL already points at that port.
 */
package com.quatetix.eyyakanabud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import apiserver.ApiServer;

/** The course grid, the live-class link, and the no-connection panel with its retry. */
public class HomeTest extends AppTestBase {

    @Test
    public void showsCoursesInTwoColumnsOnTheirGradientAndOpensTheRoom() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView courses = activity.findViewById(R.id.recycleCourse);
        // Courses arrive on another thread, so the test polls until the three rows are bound.
        waitFor("courses", () -> courses.getChildCount() == 3);
        assertEquals(2, ((GridLayoutManager) courses.getLayoutManager()).getSpanCount());
        View row = courses.getChildAt(0);
        assertEquals("تفسیر قرآن کریم", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        GradientDrawable background = (GradientDrawable) row.findViewById(R.id.lay1).getBackground();
        // getColors returns the colors in order, so the check covers both the colors and their
        // order.
        assertArrayEquals(new int[]{Color.parseColor("#a1a2b7"), Color.parseColor("#585a81")}, background.getColors());

        activity.findViewById(R.id.txtEnterToRoom).performClick();
        // The shadow records started intents without launching anything; this returns and consumes
        // the next recorded one.
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, room.getAction());
        assertEquals("https://www.skyroom.online/ch/sample-channel/quran", room.getDataString());
    }

    @Test
    public void failureShowsVpnPanelAndRetryLoadsCourses() {
        int port = server.getPort();
        // With no server listening, the first course request fails at connect.
        server.stop();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View panel = activity.findViewById(R.id.layNoConnection);
            waitFor("no-connection panel", () -> panel.getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.textConnectVpn),
                    ((TextView) activity.findViewById(R.id.txtNoInternetDescription)).getText().toString());

            server = ApiServer.start(port);
            // The retry button sends the course request again, which the restarted server now
            // answers.
            activity.findViewById(R.id.btnTryAgain).performClick();
            RecyclerView courses = activity.findViewById(R.id.recycleCourse);
            waitFor("courses after retry", () -> courses.getChildCount() == 3);
            // The panel is hidden as INVISIBLE, not GONE.
            assertEquals(View.INVISIBLE, panel.getVisibility());
        } finally {
            server = ApiServer.start(port);
        }
    }
}
