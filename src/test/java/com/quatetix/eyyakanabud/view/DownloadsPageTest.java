/*
 * Drives the downloads page in MainActivity over rows written straight into Room. store writes a
 * three-byte file into the app's .download folder, records it through LessonViewModel and waits
 * until Room shows the path. openDownloads switches to page_2 and waits for the expected row
 * count. The first test covers row titles, opening LessonActivity, menu items offered per file
 * kind, copying to public Movies and Music, and delete with cancel then accept. The second covers
 * the storage-access prompt and its denial, swipe-left delete with cancel then accept, and a
 * lesson stored again after deletion staying.
 */
package com.quatetix.eyyakanabud.view;

import static com.quatetix.eyyakanabud.view.LessonTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.AppTestBase;
import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadDb;
import com.quatetix.eyyakanabud.viewmodel.LessonViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

public class DownloadsPageTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the folder DownloadTest sees downloads land in, "./" included, so stored paths match
     * real ones.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.quatetix.eyyakanabud/files/./.download");

    /** Stores a downloaded file for the lesson as LessonActivity does after a download. */
    private void store(String lessonId, String topicId, String title, String type) throws IOException {
        dir.mkdirs();
        // Files are named lessonId.type, so a lesson's mp3 and mp4 sit side by side; the copy
        // checks expect the same names in the public folders.
        File file = new File(dir, lessonId + "." + type);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        LessonModel.Content lesson = new LessonModel().newContent();
        lesson.setLessonId(lessonId);
        lesson.setTopicId(topicId);
        lesson.setPostTitle(title);
        new LessonViewModel(app).addLessonToDataBase(lesson, type, file.getPath(), "parent " + lessonId,
                "http://h/" + (type.equals("mp3") ? "mp4/" + lessonId + ".mp4" : "mp3/" + lessonId + ".mp3"));
        LiveData<List<LessonDownloadDb>> rows = DownloadTest.rows(Integer.parseInt(lessonId));
        // The wait is on the exact path, not on any row, because the companion row for this type
        // may already exist with path "0".
        waitFor("the stored row", () -> rows.getValue() != null && file.getPath().equals(DownloadTest.path(rows, type)));
    }

    private MainActivity openDownloads(int rows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.page_2).performClick();
        // The list view exists only once the downloads fragment is created, so null is checked
        // before the cast.
        waitFor(rows + " rows", () -> main.findViewById(R.id.recyclerLessonDownload) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerLessonDownload)).getChildCount() == rows);
        return main;
    }

    private static void swipeLeft(RecyclerView list) {
        View row = list.getChildAt(0);
        // The drag starts 5 px in from the right edge at mid-row. Ten moves of a tenth of the
        // width each carry it a full row width left, 10 ms apart, and it lifts at 110 ms.
        float x = row.getWidth() - 5;
        float y = (row.getTop() + row.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - row.getWidth(), y, 0));
        // Idling for a second lets the swipe animation finish so the swipe handler runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static PopupMenu menuOf(View row) {
        row.findViewById(R.id.imgMenu).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void choose(PopupMenu popup, int item) {
        // The popup's listener is invoked directly because the shadow popup is never drawn for a
        // real click.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void downloadsPageListsOpensCopiesAndDeletes() throws IOException {
        store("2001", "201", "مقدمه درس اول", "mp3");
        store("2001", "201", "مقدمه درس اول", "mp4");
        store("2004", "223", "درس آخر", "mp3");
        idle(1);
        // Three stores make only two rows, because both files of lesson 2001 share one row.
        RecyclerView list = openDownloads(2).findViewById(R.id.recyclerLessonDownload);
        View row = list.getChildAt(0);
        assertEquals("parent 2001", text(row, R.id.txtTitle1));
        assertEquals("مقدمه درس اول", text(row, R.id.txtTitle2));

        row.findViewById(R.id.lay).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), intent.getComponent().getClassName());
        LessonModel.Content data = (LessonModel.Content) intent.getSerializableExtra("data");
        assertEquals("2001", data.getLessonId());
        assertEquals("201", data.getTopicId());
        assertEquals("parent 2001", intent.getStringExtra("parentTitle"));

        Menu both = menuOf(row).getMenu();
        assertNotNull(both.findItem(R.id.item_StoreGallery));
        assertNotNull(both.findItem(R.id.item_StoreMusic));
        // Lesson 2004 has only an mp3, so its menu lacks the gallery item.
        assertNull(menuOf(list.getChildAt(1)).getMenu().findItem(R.id.item_StoreGallery));

        // Granting storage up front lets the copies run without the prompt that the second test
        // checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(menuOf(row), R.id.item_StoreGallery);
        waitFor("the video copied", () -> new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "2001.mp4").isFile());
        choose(menuOf(row), R.id.item_StoreMusic);
        waitFor("the audio copied", () -> new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "2001.mp3").isFile());
        // The toast checked here is the one from the last copy, the music one.
        assertEquals("فایل با موفقیت ذخیره شد.", ShadowToast.getTextOfLatestToast());

        choose(menuOf(row), R.id.item_delete);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.txtClose).performClick();
        // Cancelling keeps both rows on the page.
        waitFor("the list restored", () -> list.getChildCount() == 2);
        choose(menuOf(list.getChildAt(0)), R.id.item_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAccept).performClick();
        waitFor("one row left", () -> list.getChildCount() == 1);
        assertEquals("parent 2004", text(list.getChildAt(0), R.id.txtTitle1));
        // Accepting removes the 2001 row and its mp3 from the folder, leaving 2004 first.
        assertFalse(new File(dir, "2001.mp3").exists());
    }

    @Test
    public void storageAccessIsAskedFirstAndSwipeLeftAsksBeforeDeleting() throws IOException {
        store("2004", "223", "درس آخر", "mp3");
        MainActivity main = openDownloads(1);
        RecyclerView list = main.findViewById(R.id.recyclerLessonDownload);
        choose(menuOf(list.getChildAt(0)), R.id.item_StoreMusic);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("اپلیکیشن نیاز دارد برای ذخیره فایل به حافظه دسترسی داشته باشد", ((TextView) ask.findViewById(R.id.txt)).getText().toString());
        ask.findViewById(R.id.txtAccept).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Both permissions are denied with -1, which sends the user to the app details settings
        // and copies no file.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "2004.mp3").exists());

        swipeLeft(list);
        Dialog delete = ShadowDialog.getLatestDialog();
        // The delete prompt names both the parent title and the lesson title.
        assertTrue(((TextView) delete.findViewById(R.id.txt)).getText().toString().contains("parent 2004 درس آخر"));
        delete.findViewById(R.id.txtClose).performClick();
        // Idling lets the swiped row slide back after a cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the row kept", () -> list.getChildCount() == 1 && "درس آخر".equals(text(list.getChildAt(0), R.id.txtTitle2)));
        swipeLeft(list);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtAccept).performClick();
        waitFor("the row deleted", () -> list.getChildCount() == 0);

        // The same lesson downloaded again stays.
        store("2004", "223", "درس آخر", "mp3");
        // Storing after the delete brings the row back on the live list.
        waitFor("the row back", () -> list.getChildCount() == 1);
        // The sleep and idle give any late work from the earlier delete time to run, so the checks
        // show that neither the new row nor its file was removed.
        SystemClock.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(dir, "2004.mp3").exists());
        assertEquals(1, list.getChildCount());
    }
}
