/*
 * Tests sign-in through LoginActivity against an ApiServer, started with a base URL property after
 * ARouter is set to route from this app. The tests cover the agreement dialog, SMS sign-in
 * followed by profile completion on PerfectInfoActivity, refused input and server errors, an empty
 * login answer, wx and qq sign-in, and the launcher's routing. start() keeps the controller in a
 * field, so a test that signs in twice destroys the first activity before building the next.
 * stopServer destroys the last one. Verification codes are read back from the server's
 * verify_codes table, keyed by phone, instead of being received.
 */
package com.ixvilix.meu.module_login;

import static com.ixvilix.meu.setting.PersonTests.input;
import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static com.ixvilix.meu.setting.PersonTests.routeFromThisApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.briribex.zhifou.app.MainActivity;
import com.example.fansonlib.http.config.BaseUrlConfig;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.google.gson.JsonObject;
import com.ixvilix.meu.common_ui.dialog.AgreementDialog;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_login.databinding.LoginActivityBinding;
import com.ixvilix.meu.module_login.login.LoginActivity;
import com.ixvilix.meu.module_login.perfect_info.PerfectInfoActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import server.ApiServer;

/**
 * Sign-in through the login screen against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Serves as the phone typed into the form and as the key into verify_codes and users.
     */
    private static final String PHONE = "13800000000";
    private ApiServer server;
    private ActivityController<LoginActivity> controller;
    /**
     * Counted by onLogin only while this test object is registered on MyRxbus2.
     */
    private int loginEvents;

    @Before
    public void startServer() throws Exception {
        routeFromThisApp();
        server = ApiServer.start(0);
        System.setProperty(BaseUrlConfig.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        if (controller != null) {
            controller.destroy();
        }
        System.clearProperty(BaseUrlConfig.BASE_URL_PROPERTY);
        server.stop();
    }

    /**
     * The bus calls this for events with this tag; the SMS test expects exactly one such event per
     * sign-in.
     */
    @Subscribe(eventTag = 1002)
    public void onLogin() {
        loginEvents++;
    }

    @Test
    public void agreeingOnceTicksTheBoxForGood() {
        LoginActivity activity = start();
        // On a first start the agreement dialog is the only fragment.
        AgreementDialog dialog = (AgreementDialog) activity.getSupportFragmentManager().getFragments().get(0);
        click(dialog.getView(), activity.getString(com.ixvilix.meu.common_ui.R.string.ui_agreement_agree));
        assertTrue(binding(activity).ivSelect.isSelect());

        // After destroy and a fresh start, no dialog and a still-ticked box show the agreement was
        // kept.
        controller.destroy();
        activity = start();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(binding(activity).ivSelect.isSelect());
    }

    @Test
    public void smsCodeSignsInANewUserWhoCompletesTheProfile() throws Exception {
        MyRxbus2.getInstance().register(this);
        LoginActivity activity = start();
        // Ticks the agreement box; without it login is refused with a toast.
        binding(activity).ivSelect.performClick();
        binding(activity).etPhoneNum.setText(PHONE);
        binding(activity).tvSendVerifyCode.performClick();
        // The countdown text and the disabled button show the send request succeeded.
        waitFor(() -> "59s".contentEquals(binding(activity).tvSendVerifyCode.getText()));
        assertFalse(binding(activity).tvSendVerifyCode.isEnabled());

        // Uses the code the server stored for this phone.
        binding(activity).etVerifyCode.setText(sentCode());
        binding(activity).tvLogin.performClick();
        // Finishing means the sign-in completed: the new user's id is saved and one login event
        // was sent.
        waitFor(activity::isFinishing);
        JsonObject user = server.getStore().table("users").find("phone_num", PHONE);
        assertEquals(user.get("id").getAsString(), UserInfoHelper.getUserId());
        assertEquals(1, loginEvents);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerfectInfoActivity.class.getName(), next.getComponent().getClassName());

        // Builds the profile screen from the exact intent the login screen started.
        PerfectInfoActivity profile = Robolectric.buildActivity(PerfectInfoActivity.class, next).setup().get();
        assertEquals(user.get("name").getAsString(), ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());
        profile.findViewById(R.id.iv_avatar).performClick();
        File picture = File.createTempFile("avatar", ".png");
        // A 7 by 5 image has 35 pixels, so the filled array covers every pixel with a scan width
        // of 7.
        BufferedImage red = new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[35];
        Arrays.fill(pixels, Color.RED);
        red.setRGB(0, 0, 7, 5, pixels, 0, 7);
        ImageIO.write(red, "png", picture);
        // as PictureSelector hands a pick on Android 10 and later: a media URI, and the file as real path
        LocalMedia picked = new LocalMedia();
        picked.setPath("content://media/external/images/media/1");
        picked.setRealPath(picture.getPath());
        // Delivers the pick through PictureSelector's static result listener instead of its UI.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        ImageView avatar = profile.findViewById(R.id.iv_avatar);
        // A red first pixel shows the bitmap was decoded from the real-path file, not from the
        // content URI.
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
        input(profile, R.id.cl_nickname, "小红");
        profile.findViewById(R.id.cl_gender).performClick();
        // Item 1 is the option shown afterwards in the gender field and stored as female.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        profile.findViewById(R.id.cl_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is the fifth month, which the birthday
        // assertions expect as 05.
        date.updateDate(2000, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        input(profile, R.id.cl_signature, "你好");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("女", ((TextView) profile.findViewById(R.id.tv_gender)).getText().toString());
        profile.findViewById(R.id.tv_finish).performClick();
        waitFor(profile::isFinishing);
        // nextStarted waits because the routed start happens on another thread.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("小红", user.get("name").getAsString());
        assertEquals("female", user.get("gender").getAsString());
        assertEquals("2000-05-06", user.get("birthday").getAsString());
        assertEquals("你好", user.get("signature").getAsString());
        // The avatar URL ends with the temp file name, so the upload carried the picked file.
        assertTrue(user.get("avatar_url").getAsString().endsWith(picture.getName()));
        assertEquals("2000-05-06", UserInfoHelper.userField("birthday"));
        MyRxbus2.getInstance().unRegister(this);

        controller.destroy();
        // The same phone signs in again, now completed, and goes straight to the main screen.
        signInBySms(start());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void finishingWithoutGenderOrBirthdaySendsNothing() throws Exception {
        JsonObject user = server.getStore().table("users").insert(new JsonObject());
        user.addProperty("name", "新用户");
        user.addProperty("is_register", 0);
        // Saves a logged-in user with no gender or birthday, so finishing must be refused.
        UserInfoHelper.saveUserInfo(user.toString());
        PerfectInfoActivity profile = Robolectric.buildActivity(PerfectInfoActivity.class).setup().get();
        profile.findViewById(R.id.tv_finish).performClick();
        assertEquals(profile.getString(R.string.lib_perfect_info_required), latestToast());
        // The pause and idle give any stray request time to land before checking that nothing
        // changed.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(profile.isFinishing());
        assertEquals(0, user.get("is_register").getAsInt());
    }

    @Test
    public void aRegisteredUserGoesToTheMainScreen() throws Exception {
        JsonObject user = server.getStore().table("users").insert(new JsonObject());
        user.addProperty("phone_num", PHONE);
        user.addProperty("name", "老用户");
        // A pre-registered user with this phone signs in without passing through the profile
        // screen.
        user.addProperty("is_register", 1);
        signInBySms(start());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongInputIsRefusedAndAWrongCodeShowsTheServersMessage() throws Exception {
        LoginActivity activity = start();
        binding(activity).etPhoneNum.setText(PHONE);
        binding(activity).etVerifyCode.setText("123456");
        binding(activity).tvLogin.performClick();
        // The agreement check comes first, before code length or phone are validated.
        assertEquals(activity.getString(R.string.login_please_agree_agreement), latestToast());

        binding(activity).ivSelect.performClick();
        binding(activity).etVerifyCode.setText("12345");
        binding(activity).tvLogin.performClick();
        // A five-digit code is refused locally.
        assertEquals(activity.getString(R.string.login_input_correct_phone_verify), latestToast());

        binding(activity).etPhoneNum.setText("1380000");
        binding(activity).tvSendVerifyCode.performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // A seven-digit phone leaves the send button enabled and stores no code.
        assertTrue(binding(activity).tvSendVerifyCode.isEnabled());
        assertNull(server.getStore().table("verify_codes").get("1380000"));

        binding(activity).etPhoneNum.setText(PHONE);
        binding(activity).tvSendVerifyCode.performClick();
        waitFor(() -> server.getStore().table("verify_codes").get(PHONE) != null);
        // Picks a code certain to differ from the one sent.
        binding(activity).etVerifyCode.setText(sentCode().equals("000000") ? "111111" : "000000");
        binding(activity).tvLogin.performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertFalse(activity.isFinishing());
        // A failed login saves no user id, leaving the empty string.
        assertEquals("", UserInfoHelper.getUserId());
    }

    @Test
    public void aLoginAnswerWithoutTheUserEndsTheLoading() throws Exception {
        // Makes the login endpoint answer with no user, so only the loading dialog's dismissal can
        // be observed.
        server.handle("account/verify_login", (request, store) -> null);
        LoginActivity activity = start();
        binding(activity).ivSelect.performClick();
        binding(activity).etPhoneNum.setText(PHONE);
        binding(activity).etVerifyCode.setText("123456");
        binding(activity).tvLogin.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        waitFor(() -> !loading.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatAndQqSignInSendTheProfileInItsPlaces() throws Exception {
        LoginActivity activity = start();
        binding(activity).ivSelect.performClick();
        binding(activity).ivWx.performClick();
        waitFor(activity::isFinishing);
        // The wx button alone creates an unregistered user with a default name and male gender.
        JsonObject wx = firstWith("wx_open_id");
        assertTrue(wx.get("name").getAsString().startsWith("微信用户"));
        assertEquals("male", wx.get("gender").getAsString());
        assertEquals(wx.get("id").getAsString(), UserInfoHelper.getUserId());

        controller.destroy();
        activity = start();
        binding(activity).ivSelect.performClick();
        binding(activity).ivQq.performClick();
        waitFor(activity::isFinishing);
        JsonObject qq = firstWith("qq_open_id");
        assertTrue(qq.get("name").getAsString().startsWith("QQ用户"));
        assertEquals("male", qq.get("gender").getAsString());
        assertEquals(qq.get("id").getAsString(), UserInfoHelper.getUserId());

        controller.destroy();
        activity = start();
        // Calls the success callback directly to check that a given name, avatar and gender are
        // sent as they are.
        activity.onWechatLoginSuccess("o1", "小明", "http://img.example/1.png", "female");
        waitFor(activity::isFinishing);
        JsonObject named = server.getStore().table("users").find("wx_open_id", "o1");
        assertEquals("小明", named.get("name").getAsString());
        assertEquals("http://img.example/1.png", named.get("avatar_url").getAsString());
        assertEquals("female", named.get("gender").getAsString());
    }

    @Test
    public void theLauncherOpensLoginUntilSignedInThenSignsInTheIm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no saved user id, the launcher routes to LoginActivity.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        UserInfoHelper.saveUserId("7");
        Robolectric.buildActivity(MainActivity.class).setup();
        // With id "7" saved, the launcher signs "7" into the IM and starts no other screen.
        waitFor(() -> "7".equals(TIMManager.getInstance().getLoginUser()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void signInBySms(LoginActivity activity) throws Exception {
        binding(activity).ivSelect.performClick();
        binding(activity).etPhoneNum.setText(PHONE);
        binding(activity).tvSendVerifyCode.performClick();
        waitFor(() -> server.getStore().table("verify_codes").get(PHONE) != null);
        binding(activity).etVerifyCode.setText(sentCode());
        binding(activity).tvLogin.performClick();
        waitFor(activity::isFinishing);
    }

    private LoginActivity start() {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        return controller.get();
    }

    private static LoginActivityBinding binding(LoginActivity activity) {
        // Any view of the layout finds its binding, and et_phone_num is used here.
        return DataBindingUtil.findBinding(activity.findViewById(R.id.et_phone_num));
    }

    private String sentCode() {
        return server.getStore().table("verify_codes").get(PHONE).get("code").getAsString();
    }

    private JsonObject firstWith(String field) {
        // Matches is_register as the string "0"; the first unregistered row holding the field is
        // returned.
        for (JsonObject user : server.getStore().table("users").where("is_register", "0")) {
            if (user.has(field)) {
                return user;
            }
        }
        throw new AssertionError("no user with " + field);
    }

    /**
     * A route is started after ARouter's interceptors, on another thread: waits for it.
     */
    static Intent nextStarted() throws Exception {
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent, since getNextStartedActivity
        // consumes it on the call that returns it.
        waitFor(() -> (started[0] = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String latestToast() {
        // Idles first, so a toast posted from a click or a server answer is shown before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void click(View view, String text) {
        // Searches the view tree depth-first and clicks every Button whose text matches, not just
        // the first.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

}
