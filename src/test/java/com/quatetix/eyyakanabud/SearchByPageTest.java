/*
 * Drives the page-number search dialog reached from a course's search icon, with the course opened
 * by TopicTest.openCourse. A search with several results only lists them. A search with a single
 * result opens LessonActivity at once and closes the dialog. keypadLimits checks
 * UtilityDialog.pressKey on its own.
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

import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.utility.UtilityDialog;
import com.quatetix.eyyakanabud.view.LessonActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SearchByPageTest extends AppTestBase {

    private static void press(Dialog dialog, int... keys) {
        for (int key : keys) {
            dialog.findViewById(key).performClick();
        }
    }

    @Test
    public void pageSearchListsThePageAndOpensASingleResult() {
        openCourse(0).findViewById(R.id.imgSearch).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView results = dialog.findViewById(R.id.recyclerSearchByPage);

        // The 5 after 60 is not added, as keypadLimits also shows, so back leaves 6 and then 2
        // makes 62.
        press(dialog, R.id.key_6, R.id.key_0, R.id.key_5, R.id.key_back, R.id.key_2);
        assertEquals("62", text(dialog.getWindow().getDecorView(), R.id.txtSearch));
        // Two backs empty the field, then 2 and accept search page 2.
        press(dialog, R.id.key_back, R.id.key_back, R.id.key_2, R.id.key_accept);
        waitFor("page 2", () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 3);
        // The extra idle lets the list lay out and bind its rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("سوره بقره، آیات ۱ و ۲", text(results.getChildAt(0), R.id.txtTitle));
        // Three results open nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // One back leaves an empty field, so this searches page 1.
        press(dialog, R.id.key_back, R.id.key_1, R.id.key_accept);
        waitFor("page 1", () -> results.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", ((LessonModel.Content) started.getSerializableExtra("data")).getLessonId());
        assertFalse(dialog.isShowing());
        // A rebind of that row does not open it again.
        RecyclerView.Adapter adapter = results.getAdapter();
        adapter.bindViewHolder(adapter.createViewHolder(results, 0), 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void keypadLimits() {
        String text = "";
        for (String key : new String[]{"6", "0", "5", "4", "1"}) {
            text = UtilityDialog.pressKey(text, key);
        }
        // Each key is applied to the text so far: 6, 0 and 4 end as 604, while the 5 and the 1 are
        // not added.
        assertEquals("604", text);
        assertEquals("60", UtilityDialog.pressKey(text, "back"));
        // back on an empty text returns it unchanged.
        assertEquals("", UtilityDialog.pressKey("", "back"));
    }
}
