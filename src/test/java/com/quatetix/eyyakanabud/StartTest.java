/*
 * Drives the launcher activity under Robolectric. It checks that the bottom navigation has four
 * items, that page_3 is selected at start and Home fills the container, and that each tap shows
 * the matching fragment. It then opens a course from Home's list, which pushes a topic fragment
 * that a back press removes. The helpers tap and shown both read the fragment in R.id.container
 * after the main looper has run, so each assertion sees committed transactions.
 */
package com.quatetix.eyyakanabud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quatetix.eyyakanabud.view.DownloadFragment;
import com.quatetix.eyyakanabud.view.HomeFragment;
import com.quatetix.eyyakanabud.view.MainActivity;
import com.quatetix.eyyakanabud.view.NotificationFragment;
import com.quatetix.eyyakanabud.view.SettingFragment;
import com.quatetix.eyyakanabud.view.TopicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher's four pages, Home first, and a pushed fragment that back leaves. */
public class StartTest extends AppTestBase {

    @Test
    public void opensOnHomeSwitchesPagesAndBackLeavesPushedFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(4, navigation.getMenu().size());
        // The starting item is page_3, not the first id, and it maps to Home.
        assertEquals(R.id.page_3, navigation.getSelectedItemId());
        assertTrue(shown(activity) instanceof HomeFragment);

        assertTrue(tap(activity, R.id.page_1) instanceof SettingFragment);
        assertTrue(tap(activity, R.id.page_2) instanceof DownloadFragment);
        assertTrue(tap(activity, R.id.page_4) instanceof NotificationFragment);
        assertTrue(tap(activity, R.id.page_3) instanceof HomeFragment);

        RecyclerView courses = activity.findViewById(R.id.recycleCourse);
        // Course rows come from the test server after launch, so the first row exists only once
        // all three are bound.
        waitFor("courses", () -> courses.getChildCount() == 3);
        courses.getChildAt(0).findViewById(R.id.lay1).performClick();
        // Running the looper commits the transaction that replaces Home with the topic screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof TopicFragment);

        // Back returning to Home shows that the topic fragment was put on the back stack instead
        // of replacing Home for good.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    static Fragment tap(MainActivity activity, int page) {
        activity.findViewById(page).performClick();
        // Idling the main looper lets the navigation's fragment transaction commit before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
