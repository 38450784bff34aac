package com.ixvilix.app.module_game.index;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.example.fansonlib.http.config.BaseUrlConfig;
import com.google.gson.JsonObject;
import com.ixvilix.meu.common_ui.permission.PermissionManager;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * The API stand-in on a free loopback port, a signed-in user it knows, and a wait that runs the
 * main looper while HTTP replies come back.
 */
public final class GameTestSupport {
    public static final String USER_ID = "100";

    private GameTestSupport() {
    }

    /** Starts the stand-in, points api.base_url at it, signs user 100 in and grants the audio permissions; no room is held. */
    public static ApiServer start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty(BaseUrlConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        JsonObject user = new JsonObject();
        user.addProperty("id", USER_ID);
        user.addProperty("name", "测试");
        user.addProperty("avatar_url", "");
        user.addProperty("gender", "male");
        user.addProperty("birthday", "1990-01-01");
        user.addProperty("signature", "");
        user.addProperty("token", "t100");
        server.getStore().table("users").insert(user);
        UserInfoHelper.saveUserInfo(user.toString());
        // the held room is kept in a process-wide singleton
        PermissionManager.getInstance().release();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        return server;
    }

    public static void stop(ApiServer server) {
        System.clearProperty(BaseUrlConfig.BASE_URL_PROPERTY);
        server.stop();
    }

    /** Lays the list out on a phone-sized screen, so its rows exist and can be clicked. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Runs the main looper until the condition holds (at most about 5 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
