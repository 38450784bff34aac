/*
 * Exercises SettingActivity and the screens it opens against an ApiServer, using the PersonTests
 * helpers. Each test starts the server, signs in a user and registers itself on MyRxbus2 so logout
 * events can be counted. Tests tap items through the activity's data binding and answer dialogs
 * found with topDialog or ShadowDialog. They then poll the main looper with waitFor until server
 * replies arrive, and only then check the store, the saved user id and the preferences. Teardown
 * unregisters from the bus before stopping the server.
 */
package com.ixvilix.meu.setting;

import static com.ixvilix.meu.setting.PersonTests.latestToast;
import static com.ixvilix.meu.setting.PersonTests.topDialog;
import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.sp.SpUtils;
import com.google.gson.JsonObject;
import com.ixvilix.meu.R;
import com.ixvilix.meu.about_us.AboutUsActivity;
import com.ixvilix.meu.feedback.FeedbackActivity;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_person.databinding.SettingBinding;
import com.ixvilix.meu.service.CheckVersionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.ApiServer;

/**
 * The settings screen against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private ApiServer server;
    private JsonObject me;
    /**
     * Counted by onLogout; JUnit makes a new test instance per test, so it starts at zero each
     * time.
     */
    private int logoutEvents;

    @Before
    public void setUp() throws Exception {
        server = PersonTests.startServer();
        me = PersonTests.signIn(server, "我");
        // Registration lets onLogout receive its tag; it must be undone in tearDown so the bus
        // does not keep this instance after the test.
        MyRxbus2.getInstance().register(this);
    }

    @After
    public void tearDown() {
        MyRxbus2.getInstance().unRegister(this);
        PersonTests.stopServer(server);
    }

    /**
     * Tag 1003 is the event that both logout and account deletion are expected to post exactly
     * once.
     */
    @Subscribe(eventTag = 1003)
    public void onLogout() {
        logoutEvents++;
    }

    @Test
    public void logoutClearsTheUserAfterConfirming() {
        SettingActivity activity = start();
        binding(activity).itemLogout.performClick();
        // topDialog returns the last added dialog fragment, here the logout confirmation.
        topDialog(activity).getView().findViewById(R.id.tv_confirm).performClick();
        // Idling runs the posted work so the cleared id, the event count and finishing can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", UserInfoHelper.getUserId());
        assertEquals(1, logoutEvents);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingTheAccountAsksTwiceThenRemovesItOnTheServer() throws Exception {
        SettingActivity activity = start();
        // Deletion takes two confirmations: after the first the activity stays open, and the
        // request follows only the second.
        binding(activity).itemCancellation.performClick();
        topDialog(activity).getView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(activity.isFinishing());
        topDialog(activity).getView().findViewById(R.id.tv_confirm).performClick();
        // The reply arrives asynchronously; finishing shows it was handled, and after that the
        // user row must be gone from the store.
        waitFor(activity::isFinishing);
        assertNull(server.getStore().table("users").get(me.get("id").getAsString()));
        assertEquals("", UserInfoHelper.getUserId());
        assertEquals(1, logoutEvents);
    }

    @Test
    public void bindingAnOldIdNeedsAnExistingIdAndThenSignsInAsIt() throws Exception {
        // A second stored user whose id is the valid binding target.
        JsonObject old = PersonTests.user(server, "旧账号");
        SettingActivity activity = start();
        binding(activity).itemBandOldId.performClick();
        BandOldIdDialog dialog = (BandOldIdDialog) topDialog(activity);
        EditText input = dialog.getView().findViewById(R.id.et_user_id);
        // Empty input is refused on the device with a toast.
        dialog.getView().findViewById(R.id.tv_determine).performClick();
        assertEquals("请填写ID", latestToast());

        // "999" is not an id in the store, so the server refuses it and the signed-in id must stay
        // unchanged.
        input.setText("999");
        dialog.getView().findViewById(R.id.tv_determine).performClick();
        waitFor(() -> "ID不存在".equals(latestToast()));
        assertEquals(me.get("id").getAsString(), UserInfoHelper.getUserId());

        // On success the old id is recorded on my row as old_user_id, becomes the saved user id,
        // and the preference flag is set.
        input.setText(old.get("id").getAsString());
        dialog.getView().findViewById(R.id.tv_determine).performClick();
        waitFor(() -> "绑定成功".equals(latestToast()));
        assertEquals(old.get("id").getAsString(), me.get("old_user_id").getAsString());
        assertEquals(old.get("id").getAsString(), UserInfoHelper.getUserId());
        assertTrue(SpUtils.getInstance().getBoolean("b_is_band_old_user_id", false));
    }

    @Test
    public void checkingForUpdatesOffersTheNewerVersionOrSaysItIsTheLatest() throws Exception {
        SettingActivity activity = start();
        binding(activity).itemCheckVersion.performClick();
        // The click only records a start of CheckVersionService, so runCheckVersionService creates
        // and runs it by hand.
        runCheckVersionService();
        // The update offer is an AppCompat AlertDialog that appears once the version reply
        // arrives.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted before confirming, so the flow does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Success is an activity started with the APK MIME type; peek leaves it in the queue.
        waitFor(() -> {
            Intent install = shadowOf(app).peekNextStartedActivity();
            return install != null && "application/vnd.android.package-archive".equals(install.getType());
        });

        // With the stored android version_code lowered to 1, the second check is expected to
        // report the latest version.
        server.getStore().table("app_versions").get("android").addProperty("version_code", 1);
        // Advances the main looper's clock by a second so delayed work from the first check runs
        // before the second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding(activity).itemCheckVersion.performClick();
        runCheckVersionService();
        waitFor(() -> activity.getString(R.string.lib_is_latest_version).equals(latestToast()));
    }

    @Test
    public void theUpdateReceiverIsNotOpenToOtherApps() {
        // Android 14 refuses a receiver without an export flag from an app that targets 34
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            SettingActivity activity = start();
            binding(activity).itemCheckVersion.performClick();
            for (ShadowApplication.Wrapper receiver : shadowOf((Application) RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                if (receiver.getIntentFilter().hasAction("com.ixvilix.meu.update")) {
                    // Masking with RECEIVER_NOT_EXPORTED isolates that one bit from any other
                    // registration flags.
                    assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags & Context.RECEIVER_NOT_EXPORTED);
                    return;
                }
            }
            // Reached only when no registered receiver handles the update action.
            throw new AssertionError("no update receiver");
        } finally {
            // Cleared in finally so other tests run without export-flag validation, even after a
            // failure.
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    @Test
    public void theSwitchKeepsTheFloatingWindowChoiceAndAboutUsShowsTheVersion() {
        SettingActivity activity = start();
        // A default of true means the switch starts on when the key is missing, and one click must
        // store false.
        assertTrue(SpUtils.getInstance().getBoolean("is_open_small_window", true));
        binding(activity).switchSmallWindow.performClick();
        assertFalse(SpUtils.getInstance().getBoolean("is_open_small_window", true));

        binding(activity).itemAboutUs.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        // The about screen must show "1.0.0" as the version.
        assertEquals("1.0.0", ((android.widget.TextView) about.findViewById(R.id.version_text)).getText().toString());
        about.findViewById(R.id.qq_group_button).performClick();
        // The group button must start an activity whose URI scheme is mqqwpa.
        assertEquals("mqqwpa", shadowOf(about).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void feedbackNeedsATypeThenIsStoredAndTheScreenCloses() throws Exception {
        SettingActivity settings = start();
        binding(settings).itemFeedback.performClick();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("希望加夜间模式");
        // Content alone is not enough: without a type the screen only shows a toast and stays
        // open.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(activity.getString(R.string.person_select_feedback_type), latestToast());
        assertFalse(activity.isFinishing());

        // Bug and then fun proposal are tapped, and the stored type must be "1".
        activity.findViewById(R.id.v_bug).performClick();
        activity.findViewById(R.id.v_fun_proposal).performClick();
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.person_submit_success), latestToast());
        JsonObject feedback = server.getStore().table("feedbacks").find("user_id", me.get("id").getAsString());
        assertEquals("1", feedback.get("type").getAsString());
        assertEquals("希望加夜间模式", feedback.get("content").getAsString());
        // Exactly one stored row shows the feedback was submitted once.
        assertEquals(1, server.getStore().table("feedbacks").all().size());
    }

    private void runCheckVersionService() {
        // Takes the service intent the click recorded; startCommand with flags 0 and start id 1
        // runs it the way the system would.
        Intent service = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CheckVersionService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(CheckVersionService.class, service).create().startCommand(0, 1);
    }

    private static SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static SettingBinding binding(SettingActivity activity) {
        // Any view inside the layout finds the binding; item_logout is used only as the anchor.
        return DataBindingUtil.findBinding(activity.findViewById(R.id.item_logout));
    }
}
