/*
 * Exercises the dynamic tab's daily sign-in: the reminder strip, the SignInDialog opened by the
 * sign-in button, and the reward dialog after submitting. Tests seed the server's sign_ins table
 * with a row dated yesterday or today, using LocalDate.now() so the dates follow the clock the
 * test runs on, then check the streak shown, the beans credited and the rows stored. Signed out,
 * the reminder, sign-in and publish buttons each lead to LoginActivity instead. The dialog is
 * looked up in the fragment manager by its simple class name.
 */
package com.ixvilix.meu.module_dynamic;

import static com.ixvilix.meu.module_dynamic.DynamicTestSupport.findText;
import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.briribex.zhifou.app.MainActivity;
import com.example.fansonlib.utils.sp.SpUtils;
import com.google.gson.JsonObject;
import com.ixvilix.meu.module_dynamic.sign_in.SignInDialog;
import com.ixvilix.meu.module_login.login.LoginActivity;
import com.ixvilix.meu.setting.PersonTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private DynamicTestSupport support;
    /**
     * Set by openTab so a test can reach the activity that holds the tab.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        support = new DynamicTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Builds a fresh MainActivity each time, after the test has seeded the store, so the tab loads
     * the seeded sign-in rows.
     */
    private DynamicIndexFragment openTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return DynamicTestSupport.openTab(activity);
    }

    @Test
    public void signingInContinuesYesterdaysRunAndHidesTheReminder() throws Exception {
        String userId = support.login(new JsonObject());
        JsonObject yesterday = new JsonObject();
        yesterday.addProperty("user_id", userId);
        // A row dated yesterday with continuity 2 lets today's sign-in continue the run: 2 days so
        // far, 3 after submitting.
        yesterday.addProperty("date", LocalDate.now().minusDays(1).toString());
        yesterday.addProperty("continuity", 2);
        support.server.getStore().table("sign_ins").insert(yesterday);

        final DynamicIndexFragment tab = openTab();
        final View reminder = tab.getView().findViewById(R.id.sign_in_reminder);
        // The reminder is shown while today has no sign-in row for the user.
        waitFor(() -> reminder.getVisibility() == View.VISIBLE);
        // the first-run tip shows once
        assertTrue(SpUtils.getInstance().getBoolean("b_show_sign_in_tip", false));

        tab.getView().findViewById(R.id.sign_in_button).performClick();
        // The dialog is added by tag after the click, so the test polls for it instead of reading
        // it at once.
        waitFor(() -> tab.getFragmentManager().findFragmentByTag(SignInDialog.class.getSimpleName()) != null);
        final DialogFragment dialog = (DialogFragment) tab.getFragmentManager().findFragmentByTag(SignInDialog.class.getSimpleName());
        // The dialog shows yesterday's continuity (2) and the reward of 30 beans before anything
        // is submitted.
        assertNotNull(findText(dialog.getView(), "已连续签到2天"));
        assertNotNull(findText(dialog.getView(), "今日签到可得 30 豆"));

        dialog.getView().findViewById(R.id.tv_sign_in_submit).performClick();
        // Hiding the reminder comes after the sign-in reply, so the store can be checked after
        // this wait.
        waitFor(() -> reminder.getVisibility() == View.GONE);
        // Two rows: yesterday's seeded one and today's new one; the user's bean balance starts
        // unset and ends at 30.
        assertEquals(2, support.server.getStore().table("sign_ins").where("user_id", userId).size());
        assertEquals(30, support.server.getStore().table("users").get(userId).get("bean").getAsInt());
        // The reward dialog is a plain Dialog, so it is found through ShadowDialog rather than the
        // fragment manager.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertNotNull(findText(reward.getWindow().getDecorView(), "签到成功，获得 30 豆"));
        // The run grows from 2 to 3 days.
        assertNotNull(findText(reward.getWindow().getDecorView(), "已连续签到3天"));
    }

    @Test
    public void signedOutSignInAndPublishOpenLogin() throws Exception {
        final DynamicIndexFragment tab = openTab();
        final View reminder = tab.getView().findViewById(R.id.sign_in_reminder);
        // The reminder is visible even when no user is signed in, so it can lead to login.
        waitFor(() -> reminder.getVisibility() == View.VISIBLE);
        // the launcher itself asks a signed-out user to log in first
        PersonTests.routeFromThisApp();
        // Drops the launch the launcher itself made, so each nextStarted call below sees only the
        // launch from its own click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        reminder.performClick();
        // nextStarted polls the application's started activities because the route starts the
        // activity on another thread.
        assertEquals(LoginActivity.class.getName(), DynamicTestSupport.nextStarted().getComponent().getClassName());
        tab.getView().findViewById(R.id.sign_in_button).performClick();
        assertEquals(LoginActivity.class.getName(), DynamicTestSupport.nextStarted().getComponent().getClassName());
        tab.getView().findViewById(R.id.publish_button).performClick();
        assertEquals(LoginActivity.class.getName(), DynamicTestSupport.nextStarted().getComponent().getClassName());
        // No sign-in dialog was added for a signed-out user.
        assertNull(tab.getFragmentManager().findFragmentByTag(SignInDialog.class.getSimpleName()));
    }

    @Test
    public void signedInTodayHidesTheReminderAndASecondSignInIsRefused() throws Exception {
        String userId = support.login(new JsonObject());
        JsonObject today = new JsonObject();
        today.addProperty("user_id", userId);
        // A row dated today means the user has already signed in.
        today.addProperty("date", LocalDate.now().toString());
        today.addProperty("continuity", 1);
        support.server.getStore().table("sign_ins").insert(today);

        final DynamicIndexFragment tab = openTab();
        final View reminder = tab.getView().findViewById(R.id.sign_in_reminder);
        // With today's row present the reminder is hidden, yet the sign-in button still opens the
        // dialog.
        waitFor(() -> reminder.getVisibility() == View.GONE);
        tab.getView().findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> tab.getFragmentManager().findFragmentByTag(SignInDialog.class.getSimpleName()) != null);
        DialogFragment dialog = (DialogFragment) tab.getFragmentManager().findFragmentByTag(SignInDialog.class.getSimpleName());
        dialog.getView().findViewById(R.id.tv_sign_in_submit).performClick();
        waitFor(() -> "今天已经签到过了".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The second submission is refused with a toast and leaves only the seeded row.
        assertEquals(1, support.server.getStore().table("sign_ins").where("user_id", userId).size());
    }
}
