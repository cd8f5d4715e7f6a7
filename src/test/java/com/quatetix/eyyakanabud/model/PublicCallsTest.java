/*
 * Calls public helpers directly rather than through screens: Shared_Setting's pay flag,
 * UtilityDialog's loading and delete-confirmation dialogs, Repository's loading dialog, and
 * TopicViewModel fetching one page of topics from the test server. Dialogs are read through
 * ShadowDialog.getLatestDialog, so each read must follow the show call it checks. A bare Activity
 * set up by Robolectric hosts the dialogs.
 */
package com.quatetix.eyyakanabud.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.quatetix.eyyakanabud.AppTestBase;
import com.quatetix.eyyakanabud.R;
import com.quatetix.eyyakanabud.model.api.topicList.TopicModel;
import com.quatetix.eyyakanabud.utility.Shared_Setting;
import com.quatetix.eyyakanabud.utility.UtilityDialog;
import com.quatetix.eyyakanabud.view.TopicViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class PublicCallsTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test gets its own host activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void payFlagIsNoUntilSet() {
        // With nothing stored the flag reads "no". Each check uses a new Shared_Setting, so the
        // value set through one instance is read back from storage by another.
        assertEquals("no", new Shared_Setting(app).getPay());
        new Shared_Setting(app).setPay("yes");
        assertEquals("yes", new Shared_Setting(app).getPay());
    }

    @Test
    public void utilityDialogsShowTextAndCallBack() {
        UtilityDialog.showDialogLoadWithText(activity, "در حال بارگذاری");
        assertEquals("در حال بارگذاری", text(ShadowDialog.getLatestDialog(), R.id.txtMessage));

        List<String> calls = new ArrayList<>();
        UtilityDialog.showDialogDeleteAllDownload(activity, () -> calls.add("accept"), () -> calls.add("cancel"));
        // Each dialog is captured right after it is shown, since getLatestDialog returns only the
        // most recent one.
        Dialog accept = ShadowDialog.getLatestDialog();
        accept.findViewById(R.id.txtAccept).performClick();
        UtilityDialog.showDialogDeleteAllDownload(activity, () -> calls.add("accept"), () -> calls.add("cancel"));
        Dialog cancel = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.txtClose).performClick();
        // Accept runs only the first callback and close runs only the second, giving one entry of
        // each in order.
        assertEquals("[accept, cancel]", calls.toString());
        // Both dialogs dismiss themselves after either choice.
        assertFalse(accept.isShowing() || cancel.isShowing());
    }

    @Test
    public void repositoryLoadingDialogCancels() {
        List<String> calls = new ArrayList<>();
        Dialog dialog = new Repository(app).dialogLoading(activity, "لطفا صبر کنید", () -> calls.add("cancel"));
        assertEquals("لطفا صبر کنید", text(dialog, R.id.txt));
        dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals("[cancel]", calls.toString());
    }

    @Test
    public void topicViewModelGetsAPageOfTopics() {
        TopicViewModel viewModel = new TopicViewModel(app);
        // The context and course id are set before getTopic builds its request.
        viewModel.setContext(activity);
        viewModel.setCourseId(4885);
        LiveData<TopicModel> page = viewModel.getTopic(2);
        // An empty observer keeps the LiveData active while the test waits for its value.
        page.observeForever(model -> { });
        waitFor("page 2", () -> page.getValue() != null);
        assertEquals("200", page.getValue().getStatusCode());
        assertEquals(3, page.getValue().getContent().getData().size());
        assertEquals("221", page.getValue().getContent().getData().get(0).getTopicId());
        // Page 2 is the last page for course 4885: 3 topics, the first with id 221, and no next
        // page url.
        assertNull(page.getValue().getContent().getNextPageUrl());
    }
}
