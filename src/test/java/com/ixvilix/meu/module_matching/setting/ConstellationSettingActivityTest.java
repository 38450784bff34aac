/*
 * Drives the constellation picker against a local API server with one signed-in user born
 * 1998-05-01. The header shows that user's sign, the list holds twelve signs, tapping a sign's
 * description opens a proposal dialog, and tapping items selects them. Submitting with nothing
 * picked shows a toast, while a submission with picks writes their ids to the profile and closes
 * the screen. A second test recreates the activity to check that the proposal dialog is restored
 * with its contents.
 */
package com.ixvilix.meu.module_matching.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_matching.MatchingServer;
import com.ixvilix.meu.setting.PersonTests;
import com.ixvilix.meu.module_matching.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The constellation picker: my sign in the header, twelve signs to pick, the ids submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstellationSettingActivityTest {
    private MatchingServer api;
    private JsonObject me;

    @Before
    public void start() throws Exception {
        api = new MatchingServer();
        me = api.user("我", "male", "1998-05-01");
        MatchingServer.signIn(me);
    }

    @After
    public void stop() {
        api.stop();
    }

    /**
     * Forces a measure and layout at a fixed 3000 x 400 so the list binds item views that
     * getChildAt and findViewHolderForAdapterPosition can then return.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 400);
    }

    @Test
    public void pickedSignsAreSubmittedAndNoneIsRefused() throws Exception {
        // The screen is opened with do_request set, so its submit here goes to the server and the
        // test reads the result from the store.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConstellationSettingActivity.class)
                .putExtra("do_request", true);
        ConstellationSettingActivity activity = Robolectric.buildActivity(ConstellationSettingActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        // 金牛座 (Taurus) is the sign for the 1 May birthday of the user made in start().
        PersonTests.waitFor(() -> "金牛座".equals(name.getText().toString()));
        RecyclerView list = activity.findViewById(R.id.rv_constellation);
        layOut(list);
        assertEquals(12, list.getAdapter().getItemCount());

        View submit = ((MyToolbar) activity.findViewById(R.id.toolbar)).getRightImg();
        submit.performClick();
        // With nothing picked, submit must stop at the toast and leave the screen open.
        assertEquals("请选择希望匹配到的好友星座", ShadowToast.getTextOfLatestToast());

        // Tapping the description opens the proposal dialog; the later picks tap the whole item
        // view instead.
        list.getChildAt(0).findViewById(R.id.tv_desc).performClick();
        PersonTests.waitFor(() -> true);
        boolean shown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shown |= fragment instanceof ConstellationProposalDialog;
        }
        assertTrue(shown);

        // Each position is scrolled to and laid out again first, as its view holder may not be
        // bound yet; positions are zero-based while ids start at 1, so positions 2 and 6 give
        // "3,7".
        for (int position : new int[]{2, 6}) {
            list.scrollToPosition(position);
            layOut(list);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        submit.performClick();
        PersonTests.waitFor(activity::isFinishing);
        assertEquals("3,7", api.store().table("matching").get(me.get("id").getAsString()).get("constellation_ids").getAsString());
    }

    @Test
    public void theProposalStaysOpenOnItsSignWhenTheScreenTurns() throws Exception {
        // Here the screen is opened with no extras at all, only to show the dialog; the controller
        // is kept so that recreate() can be called later.
        ActivityController<ConstellationSettingActivity> screen = Robolectric.buildActivity(ConstellationSettingActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_constellation);
        PersonTests.waitFor(() -> list.getAdapter().getItemCount() == 12);
        layOut(list);
        list.getChildAt(0).findViewById(R.id.tv_desc).performClick();
        // The match index text is saved to compare against the restored dialog after the activity
        // is recreated.
        String shown = ((TextView) PersonTests.topDialog(screen.get()).getView().findViewById(R.id.tv_match_index)).getText().toString();

        screen.recreate();
        DialogFragment again = PersonTests.topDialog(screen.get());
        assertTrue(again instanceof ConstellationProposalDialog);
        // The same text after recreation shows the dialog came back for the same sign, not just as
        // an empty dialog.
        assertEquals(shown, ((TextView) again.getView().findViewById(R.id.tv_match_index)).getText().toString());
    }
}
