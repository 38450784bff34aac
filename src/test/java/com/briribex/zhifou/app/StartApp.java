package com.briribex.zhifou.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.example.fansonlib.http.config.BaseUrlConfig;
import com.ixvilix.meu.module_game.online.room.Online2Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;
import server.VoiceRelay;

/**
 * The README's start command: starts the API stand-in and the game's voice relay on free loopback ports, points
 * api.base_url and game.voice_url at them, then starts the app under Robolectric, opens the launcher screen and prints what it shows. Not part of the test suite (surefire excludes it unless named).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static ApiServer server;
    private static VoiceRelay relay;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(BaseUrlConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        System.out.println("== API stand-in " + server.getBaseUrl());
        relay = VoiceRelay.start(0);
        System.setProperty(Online2Activity.VOICE_URL_PROPERTY, relay.getUrl());
        System.out.println("== voice relay " + relay.getUrl());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
        relay.stop();
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view instanceof Checkable && ((Checkable) view).isChecked() ? " (checked)" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
