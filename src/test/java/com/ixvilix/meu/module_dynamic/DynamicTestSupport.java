package com.ixvilix.meu.module_dynamic;

import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briribex.zhifou.app.MainActivity;

import com.example.fansonlib.http.config.BaseUrlConfig;
import com.google.gson.JsonObject;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import org.robolectric.RuntimeEnvironment;


import server.ApiServer;

/**
 * The API stand-in on a free loopback port for the dynamic tab's tests, a signed-in user, and
 * waiting for replies and finding what the screens show.
 */
class DynamicTestSupport {
    final ApiServer server;

    /** Starts signed out: the key-value store outlives a test. */
    DynamicTestSupport() throws Exception {
        UserInfoHelper.clearUserInfo();
        server = ApiServer.start(0);
        System.setProperty(BaseUrlConfig.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    void stop() {
        System.clearProperty(BaseUrlConfig.BASE_URL_PROPERTY);
        server.stop();
    }

    /** A user in the stand-in's store, signed in on the app. */
    String login(JsonObject user) {
        user.addProperty("name", "小红");
        String userId = server.getStore().table("users").insert(user).get("id").getAsString();
        UserInfoHelper.saveUserId(userId);
        return userId;
    }

    /** The next activity a route starts (after ARouter's interceptors, on another thread). */
    static Intent nextStarted() throws Exception {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The launcher's dynamic tab, opened. */
    static DynamicIndexFragment openTab(MainActivity activity) {
        ((RadioGroup) activity.findViewById(com.ixvilix.meu.R.id.main_tabs)).check(com.ixvilix.meu.R.id.main_tab_dynamic);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DynamicIndexFragment) {
                return (DynamicIndexFragment) fragment;
            }
        }
        throw new AssertionError("no dynamic tab");
    }


    /** The shown view (or its descendant) whose text is exactly this, or null. */
    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the view out on a phone-sized screen, so lists bind their rows. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
