package com.ixvilix.meu.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.example.fansonlib.http.config.BaseUrlConfig;
import com.google.gson.JsonObject;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import server.ApiServer;

/**
 * Shared steps of the person tests: the API stand-in, a signed-in user, waiting for replies.
 */
public final class PersonTests {

    private PersonTests() {
    }

    /** Starts the stand-in, points the app at it and lets ARouter start activities from this test's Application. */
    public static ApiServer startServer() throws Exception {
        routeFromThisApp();
        ApiServer server = ApiServer.start(0);
        System.setProperty(BaseUrlConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        return server;
    }

    public static void stopServer(ApiServer server) {
        System.clearProperty(BaseUrlConfig.BASE_URL_PROPERTY);
        server.stop();
    }

    /** A user in the stand-in's store. */
    public static JsonObject user(ApiServer server, String name) {
        JsonObject user = server.getStore().table("users").insert(new JsonObject());
        user.addProperty("name", name);
        user.addProperty("gender", "male");
        user.addProperty("birthday", "2000-01-01");
        return user;
    }

    /** A user in the store who is signed in on the app. */
    public static JsonObject signIn(ApiServer server, String name) {
        JsonObject user = user(server, name);
        UserInfoHelper.saveUserInfo(user.toString());
        UserInfoHelper.saveUserId(user.get("id").getAsString());
        return user;
    }

    /**
     * ARouter keeps the context of its first init, and every test has a new Application: routes
     * then start their activities from this test's.
     */
    public static void routeFromThisApp() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (replies arrive on it), for 5 s at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the row and confirms the text in its input dialog. */
    public static void input(Activity activity, int row, String text) {
        activity.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The dialog fragment the activity shows last. */
    public static DialogFragment topDialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment top = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) {
                top = (DialogFragment) fragment;
            }
        }
        return top;
    }
}
