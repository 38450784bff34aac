/*
 * Opens the appeal screen through its ARouter path, then builds AppealActivity from the recorded
 * intent, since Robolectric only records the start. The test walks the submit checks in order:
 * with no type chosen a toast asks for one, and with a type but no reason another toast asks for
 * the reason. With both filled in, the appeal is stored in the server's appeals table under the
 * user's id and a dialog shows. Dismissing that dialog finishes the activity.
 */
package com.ixvilix.meu.appeal;

import static com.ixvilix.meu.setting.PersonTests.latestToast;
import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.ixvilix.meu.R;
import com.ixvilix.meu.setting.PersonTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * The appeal screen (/message/prohibition) against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppealActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = PersonTests.startServer();
    }

    @After
    public void tearDown() {
        PersonTests.stopServer(server);
    }

    @Test
    public void anAppealNeedsATypeAndAReasonThenIsSentAndTheScreenCloses() throws Exception {
        JsonObject me = PersonTests.signIn(server, "被封的人");
        Application app = RuntimeEnvironment.getApplication();
        // The navigation only records a started intent on the application, which is read back on
        // the next line.
        ARouter.getInstance().build("/message/prohibition").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        AppealActivity activity = Robolectric.buildActivity(AppealActivity.class, started).setup().get();
        RecyclerView types = activity.findViewById(R.id.recycler_view);
        // Waits for the three appeal types to load from the server.
        waitFor(() -> types.getAdapter().getItemCount() == 3);

        // With no type chosen, submit only shows the select-type toast.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(activity.getString(R.string.message_select_appeal), latestToast());

        // Measuring and laying out the list creates its rows as children, so a row can be clicked.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 2000);
        // Row index 1 is expected to be stored as type_id "2".
        types.getChildAt(1).performClick();
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(activity.getString(R.string.message_input_appeal_reason), latestToast());

        ((EditText) activity.findViewById(R.id.et_content)).setText("我没有违规");
        activity.findViewById(R.id.tv_submit).performClick();
        // The dialog shows only after the server has accepted the appeal, so the stored row can be
        // read next.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JsonObject appeal = server.getStore().table("appeals").find("user_id", me.get("id").getAsString());
        assertEquals("2", appeal.get("type_id").getAsString());
        assertEquals("我没有违规", appeal.get("content").getAsString());

        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Dismissing the success dialog finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
