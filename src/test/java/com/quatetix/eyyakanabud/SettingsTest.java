/*
 * Walks all the settings page rows in one test. A download file and its database row are made
 * first, so delete-all has something to remove. The other rows are checked through the dialogs
 * they show or the intents they start, read back from the activity's shadow in start order.
 */
package com.quatetix.eyyakanabud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.quatetix.eyyakanabud.model.Repository;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadDb;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadWithCount;
import com.quatetix.eyyakanabud.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Delete all downloads, about us, share, update, link page and contact us. */
public class SettingsTest extends AppTestBase {
    /**
     * The app's store page with a share referrer, which is both shared as text and opened by the
     * update row.
     */
    private static final String STORE = "http://cafebazaar.ir/app/?id=com.quatetix.eyyakanabud&ref=share";

    @Test
    public void settingsRowsDeleteDownloadsShowDialogsAndOpenPages() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.tap(activity, R.id.page_1);

        // Delete-all is expected to remove this file, so it is created in the download folder
        // under the app's external files directory.
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/data/com.quatetix.eyyakanabud/files/.download");
        folder.mkdirs();
        File file = Files.write(new File(folder, "1001.mp3").toPath(), new byte[]{1, 2, 3}).toFile();
        Repository repository = new Repository(activity.getApplication());
        repository.insertLessonDownlaod(new LessonDownloadDb(1001, 101, "درس ۱", "file://" + file.getPath(), "mp3", "تفسیر", "u"));
        // Holds the latest list the observer delivered, so waitFor can read it.
        AtomicReference<List<LessonDownloadWithCount>> rows = new AtomicReference<>();
        repository.getEpisodeDownloadAll().observeForever(rows::set);
        // The test waits until the observer delivers the one stored row.
        waitFor("stored row", () -> rows.get() != null && rows.get().size() == 1);

        activity.findViewById(R.id.layDeleteDb).performClick();
        // The deletion runs only after the dialog's accept view is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAccept).performClick();
        assertEquals("حذف با موفقیت انجام شد.", ShadowToast.getTextOfLatestToast());
        // The toast appears at once, but the removal of the file and the row is awaited.
        waitFor("files and rows deleted", () -> !file.exists() && rows.get().isEmpty());

        activity.findViewById(R.id.layAboutUs).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text containing the given string, ignoring case.
        about.getWindow().getDecorView().findViewsWithText(found, "درباره ما", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(about.isShowing());
        assertFalse(found.isEmpty());

        activity.findViewById(R.id.layShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));

        assertView(activity, R.id.layCheckUpdate, Intent.ACTION_VIEW, STORE);
        assertView(activity, R.id.layLink, Intent.ACTION_VIEW, "https://links.example/app");

        activity.findViewById(R.id.layContactUs).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        contact.findViewById(R.id.btnWhatsApp).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // Only the start is checked: the phone digits, with any non-digits already removed.
        assertTrue(chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=989000000000"));
        contact.findViewById(R.id.btnCall).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer gets the number as given, with nothing stripped.
        assertEquals("tel:09000000000", dial.getDataString());
    }

    /**
     * Clicks a row and checks the action and data of the next started intent.
     */
    private static void assertView(MainActivity activity, int row, String action, String url) {
        activity.findViewById(row).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
