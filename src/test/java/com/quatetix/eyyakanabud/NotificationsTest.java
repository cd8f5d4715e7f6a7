/*
 * Tests the notifications page and UtilityPublic.convertDateToShamsi directly. The page test
 * follows the Home pattern: the server is stopped, the panel shows, the server restarts on the
 * same port and the retry lists the rows.
 */
package com.quatetix.eyyakanabud;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.utility.UtilityPublic;
import com.quatetix.eyyakanabud.view.MainActivity;
import com.quatetix.eyyakanabud.view.NotificationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import apiserver.ApiServer;

/** The no-connection panel, its retry, and rows with title, description and Shamsi date. */
public class NotificationsTest extends AppTestBase {

    @Test
    public void failureShowsPanelAndRetryListsNotificationsWithShamsiDates() {
        int port = server.getPort();
        server.stop();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The fragment that StartTest.tap returns for page_4 is cast to NotificationFragment.
            NotificationFragment page = (NotificationFragment) StartTest.tap(activity, R.id.page_4);
            // Views are looked up in the page's own root, since Home's layout uses the same ids.
            View root = page.requireView();
            View panel = root.findViewById(R.id.layNoConnection);
            waitFor("no-connection panel", () -> panel.getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.textConnectVpn),
                    ((TextView) root.findViewById(R.id.txtNoInternetDescription)).getText().toString());

            server = ApiServer.start(port);
            root.findViewById(R.id.btnTryAgain).performClick();
            RecyclerView list = root.findViewById(R.id.recycleCourse);
            waitFor("notifications after retry", () -> list.getChildCount() == 3);
            assertEquals(View.INVISIBLE, panel.getVisibility());
            View row = list.getChildAt(0);
            assertEquals("سال نو مبارک", text(row, R.id.txtTitle));
            assertEquals("آغاز سال ۱۴۰۰ را تبریک می‌گوییم.", text(row, R.id.txtDescription));
            assertEquals("1400/01/01", text(row, R.id.txtDate));
        } finally {
            server = ApiServer.start(port);
        }
    }

    @Test
    public void convertsGregorianDatesToShamsi() {
        assertEquals("1400/01/01", UtilityPublic.convertDateToShamsi("2021-03-21"));
        // 2020-03-20 is 366 days before 2021-03-21, exactly the length of leap year 1399, so it is
        // that year's first day.
        assertEquals("1399/01/01", UtilityPublic.convertDateToShamsi("2020-03-20"));
        // The day before 1404/01/01 is the 30th of Esfand, which only a leap 1403 has.
        assertEquals("1403/12/30", UtilityPublic.convertDateToShamsi("2025-03-20"));
        assertEquals("1404/01/01", UtilityPublic.convertDateToShamsi("2025-03-21"));
        // The time part is ignored. 2020-12-05 is day 260 of 1399, and 260 - 186 = 74 gives month
        // 7 + 74 / 30 = 9 and day 74 % 30 + 1 = 15.
        assertEquals("1399/09/15", UtilityPublic.convertDateToShamsi("2020-12-05 12:15:00"));
        // No match, so the input comes back unchanged.
        assertEquals("not a date", UtilityPublic.convertDateToShamsi("not a date"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
