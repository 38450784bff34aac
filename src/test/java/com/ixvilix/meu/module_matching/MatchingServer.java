package com.ixvilix.meu.module_matching;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.fansonlib.http.config.BaseUrlConfig;
import com.example.fansonlib.utils.sp.SpUtils;
import com.google.gson.JsonObject;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import server.ApiServer;
import server.Store;

/**
 * The API stand-in for the matching tests: started on a free loopback port, with users made in
 * its store, the first of them signed in.
 */
public final class MatchingServer {
    public final ApiServer server;

    public MatchingServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(BaseUrlConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        SpUtils.getInstance().putString("s_recommend_friend", "");
    }

    public Store store() {
        return server.getStore();
    }

    public void stop() {
        System.clearProperty(BaseUrlConfig.BASE_URL_PROPERTY);
        server.stop();
    }

    /** A registered user with birthday and gender; the matching profile gets the given fields. */
    public JsonObject user(String name, String gender, String birthday, String... profile) {
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        user.addProperty("avatar_url", "");
        user.addProperty("gender", gender);
        user.addProperty("birthday", birthday);
        user.addProperty("is_register", 1);
        store().table("users").insert(user);
        JsonObject row = new JsonObject();
        row.addProperty("id", user.get("id").getAsString());
        for (int i = 0; i + 1 < profile.length; i += 2) {
            row.addProperty(profile[i], profile[i + 1]);
        }
        store().table("matching").insert(row);
        return user;
    }

    public static void signIn(JsonObject user) {
        UserInfoHelper.setUserId(user.get("id").getAsString());
    }

    /** Draws a pattern through the pad's points (1..9), the pad laid out 300 x 300. */
    public static void draw(View pad, int... points) {
        pad.layout(0, 0, 300, 300);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float x = ((points[i] - 1) % 3 + 0.5f) * 100;
            float y = ((points[i] - 1) / 3 + 0.5f) * 100;
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 250, 250, 0));
    }
}
