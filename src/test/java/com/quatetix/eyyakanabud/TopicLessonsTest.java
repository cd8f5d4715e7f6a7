/*
 * Opens the second course's topic screen and expands topics to check their lesson rows. The first
 * topic holds two lessons, and tapping the first one starts LessonActivity with that lesson's
 * content and a parent title. The second topic's only lesson shows a toast and starts nothing.
 * openTopic is the shared step; it builds on TopicTest.openCourse and waits for server data before
 * returning the nested list.
 */
package com.quatetix.eyyakanabud;

import static com.quatetix.eyyakanabud.TopicTest.openCourse;
import static com.quatetix.eyyakanabud.TopicTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.eyyakanabud.model.api.LessonModel;
import com.quatetix.eyyakanabud.view.LessonActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TopicLessonsTest extends AppTestBase {

    /** Taps the topic row at this position and returns its lesson list once it has that many lessons. */
    private static RecyclerView openTopic(RecyclerView topics, int position, int lessons) {
        // Scrolling and idling first ensures a view holder is bound, because
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        topics.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = topics.findViewHolderForAdapterPosition(position).itemView;
        row.findViewById(R.id.lay).performClick();
        RecyclerView list = row.findViewById(R.id.recyclerLesson);
        // The nested list fills from the server after the tap, so its count is waited on rather
        // than read at once.
        waitFor("lessons", () -> list.getAdapter().getItemCount() == lessons);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void topicListsItsLessonsAndOpensThem() {
        RecyclerView topics = openCourse(1).findViewById(R.id.recycler);
        waitFor("topics", () -> topics.getChildCount() > 1);

        RecyclerView lessons = openTopic(topics, 0, 2);
        assertEquals("مقدمه درس اول", text(lessons.getChildAt(0), R.id.txtTitle));
        assertEquals("جزوه درس اول", text(lessons.getChildAt(1), R.id.txtTitle));
        lessons.getChildAt(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LessonActivity.class.getName(), started.getComponent().getClassName());
        // The lesson travels as a Serializable under "data", so the lesson screen gets the whole
        // content object, id 2001 here.
        assertEquals("2001", ((LessonModel.Content) started.getSerializableExtra("data")).getLessonId());
        // The parent title starts with the course title that TopicTest checks, so the lesson
        // screen knows its course.
        assertEquals("صرف و نحو عربی - درس 1", started.getStringExtra("parentTitle"));

        openTopic(topics, 1, 1).getChildAt(0).performClick();
        assertEquals("اطلاعاتی یافت نشد", ShadowToast.getTextOfLatestToast());
        // The intent from the first lesson was already taken at the earlier check, so null here
        // proves that the second tap queued no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
