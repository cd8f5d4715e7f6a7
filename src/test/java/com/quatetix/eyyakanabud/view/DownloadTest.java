/*
 * Covers downloading a lesson's audio and video and how the rows are kept in Room. rows gives an
 * observed live view of all rows for a lesson id, and path picks one row's path by type;
 * DownloadsPageTest reuses both. The first test downloads through LessonActivity's buttons from
 * the test server, checks files and rows, checks that a repeat tap gets a different toast, and
 * checks that reopening the lesson plays the stored files. The second calls addLessonToDataBase
 * directly: a companion row with path "0" gives way to a real download, real rows are not
 * overwritten, and the paged list groups both rows into one entry.
 */
package com.quatetix.eyyakanabud.view;

import static com.quatetix.eyyakanabud.view.LessonTest.idle;
import static com.quatetix.eyyakanabud.view.LessonTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.quatetix.eyyakanabud.AppTestBase;
import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.model.Repository;
import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadDb;
import com.quatetix.eyyakanabud.model.db.entity.LessonDownloadWithCount;
import com.quatetix.eyyakanabud.viewmodel.LessonViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

public class DownloadTest extends AppTestBase {

    /** Every row of the lesson, kept fresh by Room. */
    static LiveData<List<LessonDownloadDb>> rows(int lessonId) {
        LiveData<List<LessonDownloadDb>> rows = new Repository(RuntimeEnvironment.getApplication()).getLessonByIdWithoutType(lessonId);
        // Room's LiveData queries only while observed; the empty observer keeps getValue current.
        rows.observeForever(r -> { });
        return rows;
    }

    static String path(LiveData<List<LessonDownloadDb>> rows, String type) {
        // Callers wait for a non-null value before calling this; a type with no row gives null.
        for (LessonDownloadDb row : rows.getValue()) {
            if (row.getType().equals(type)) {
                return row.getPath();
            }
        }
        return null;
    }

    private LessonActivity openLesson2001() {
        LessonActivity a = open("2001", "201", "مقدمه درس اول", "http://localhost:" + server.getPort() + "/mp3/lesson-2001.mp3", "course - topic");
        idle(2);
        // The video progress turning invisible marks the end of the screen's loading, so later
        // taps act on a ready screen.
        waitFor("the players", () -> a.findViewById(R.id.progressVideo).getVisibility() == View.INVISIBLE);
        return a;
    }

    private static void download(LessonActivity a, int button, String toast) {
        // Clearing old toasts first stops an earlier toast with the same text from satisfying the
        // wait.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        waitFor("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadButtonsStoreFilesAndReopenedLessonPlaysThem() {
        LiveData<List<LessonDownloadDb>> rows = rows(2001);
        LessonActivity a = openLesson2001();
        download(a, R.id.btnDownloadMp3, "دانلود با موفقیت انجام شد.");
        idle(1);
        // Downloading only the mp3 still yields two rows: the mp3 and an mp4 companion whose path
        // is "0".
        waitFor("mp3 row and mp4 companion", () -> rows.getValue() != null && rows.getValue().size() == 2);
        String mp3 = path(rows, "mp3");
        // The check compares strings, so the path must keep the literal "./" segment before
        // .download.
        assertTrue(mp3, mp3.startsWith(Environment.getExternalStorageDirectory().getPath()
                + "/Android/data/com.quatetix.eyyakanabud/files/./.download/") && mp3.endsWith(".mp3"));
        assertTrue(new File(mp3).length() > 0);
        assertEquals("0", path(rows, "mp4"));

        download(a, R.id.btnDownloadVideo, "دانلود با موفقیت انجام شد.");
        waitFor("mp4 row", () -> path(rows, "mp4").endsWith(".mp4"));
        String mp4 = path(rows, "mp4");
        assertTrue(new File(mp4).isFile());
        // A second tap on each button finds the file present and shows a different toast instead
        // of downloading again.
        download(a, R.id.btnDownloadMp3, "این فایل از قبل وجود دارد");
        download(a, R.id.btnDownloadVideo, "این فایل از قبل وجود دارد");

        LessonActivity again = openLesson2001();
        // On reopening, the media player is set to the local mp3 path, not the server url.
        assertEquals(DataSource.toDataSource(mp3), shadowOf(again.mPlayer).getDataSource());
        again.binding.videoplayer.fullscreenButton.performClick();
        // The full-screen button passes the stored mp4 path as the url extra to the next activity.
        assertEquals(mp4, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void companionRowsGiveWayOnlyToTheRealDownload() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        LessonViewModel viewModel = new LessonViewModel(app);
        LessonModel.Content lesson = new LessonModel().newContent();
        lesson.setLessonId("2001");
        lesson.setTopicId("201");
        lesson.setPostTitle("مقدمه درس اول");
        LiveData<List<LessonDownloadDb>> rows = rows(2001);

        viewModel.addLessonToDataBase(lesson, "mp3", "/sd/a.mp3", "parent", "http://h/mp4/a.mp4");
        idle(1);
        // Storing an mp3 also creates its mp4 companion with path "0", hence two rows.
        waitFor("mp3 and companion", () -> rows.getValue() != null && rows.getValue().size() == 2);
        assertEquals("/sd/a.mp3", path(rows, "mp3"));
        assertEquals("0", path(rows, "mp4"));

        viewModel.addLessonToDataBase(lesson, "mp4", "/sd/a.mp4", "parent", "http://h/mp3/a.mp3");
        idle(1);
        // The real mp4 takes the companion row's place rather than adding a third row.
        waitFor("mp4 replacing its companion", () -> "/sd/a.mp4".equals(path(rows, "mp4")));
        // A second mp3 path for the same lesson must not replace the first.
        viewModel.addLessonToDataBase(lesson, "mp3", "/sd/other.mp3", "parent", "http://h/mp4/a.mp4");
        idle(1);
        Thread.sleep(300); // the writes are no-ops: give them time, then let Room report
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/sd/a.mp3", path(rows, "mp3"));
        assertEquals("/sd/a.mp4", path(rows, "mp4"));
        assertEquals(2, rows.getValue().size());

        LiveData<PagedList<LessonDownloadWithCount>> list = new Repository(app).getLessonsPaginate();
        list.observeForever(l -> { });
        waitFor("the downloads list", () -> list.getValue() != null && list.getValue().size() > 0);
        // Both rows of lesson 2001 collapse into one paged entry with count 2, and its path is a
        // real file path rather than the companion's "0".
        assertEquals(1, list.getValue().size());
        assertEquals(2, list.getValue().get(0).getCount());
        assertNotEquals("0", list.getValue().get(0).getPath());
    }
}
