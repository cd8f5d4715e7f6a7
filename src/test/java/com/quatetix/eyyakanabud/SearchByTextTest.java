/*
 * Drives the text search dialog of the second course. A too-short query gives a toast and no list;
 * a valid one lists four lessons, and clicking one opens LessonActivity with it and closes the
 * dialog.
 */
package com.quatetix.eyyakanabud;

import static com.quatetix.eyyakanabud.TopicTest.openCourse;
import static com.quatetix.eyyakanabud.TopicTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.view.LessonActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SearchByTextTest extends AppTestBase {

    @Test
    public void searchListsTheCourseLessonsAndOpensOne() {
        openCourse(1).findViewById(R.id.imgSearch).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView results = dialog.findViewById(R.id.recyclerSearchByText);
        EditText search = dialog.findViewById(R.id.edtSearch);

        // The padded two-letter word still gets the minimum-length toast, so the spaces around it
        // do not count toward the 3 characters.
        search.setText(" در ");
        dialog.findViewById(R.id.btnSearch).performClick();
        assertEquals("حداقل طول متن برای جستجو 3 کارکتر است", ShadowToast.getTextOfLatestToast());
        // No adapter was ever set, which shows that no results were listed.
        assertNull(results.getAdapter());

        search.setText("درس");
        dialog.findViewById(R.id.btnSearch).performClick();
        // The results arrive on another thread; the idle after the wait lets the rows bind.
        waitFor("results", () -> results.getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("مقدمه درس اول", text(results.getChildAt(0), R.id.txtTitle));
        // The fourth row holds lesson 2004.
        results.getChildAt(3).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2004", ((LessonModel.Content) started.getSerializableExtra("data")).getLessonId());
        assertFalse(dialog.isShowing());
    }
}
