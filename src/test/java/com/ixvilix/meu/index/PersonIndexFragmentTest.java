/*
 * Checks the person tab of MainActivity and the /person/user_info route against the API server
 * that PersonTests starts and stops around each test. Users and follow rows are inserted straight
 * into the server's store. Screens are then opened and polled with waitFor until the
 * asynchronously loaded profile shows. The tests cover follower counts, the settings and back
 * buttons, a cover upload through the picture selector's result listener, and the follow toggle's
 * effect on the follows table.
 */
package com.ixvilix.meu.index;

import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briribex.zhifou.app.MainActivity;
import com.google.gson.JsonObject;
import com.ixvilix.meu.R;
import com.ixvilix.meu.setting.PersonTests;
import com.ixvilix.meu.setting.SettingActivity;
import com.ixvilix.meu.user_info.UserInfoActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import server.ApiServer;

/**
 * The person tab and /person/user_info against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonIndexFragmentTest {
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
    public void thePersonTabShowsTheSignedInUserAndOpensSettings() throws Exception {
        JsonObject me = PersonTests.signIn(server, "我自己");
        JsonObject fan = PersonTests.user(server, "粉丝");
        // The fan follows me, so my profile should show 1 fan and 0 follows.
        follow(fan, me);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_person).performClick();
        // The profile loads asynchronously, so the test waits for the name before reading the
        // counts.
        waitFor(() -> "我自己".contentEquals(text(activity, R.id.tv_name)));
        assertEquals("1", text(activity, R.id.tv_fans_num));
        assertEquals("0", text(activity, R.id.tv_follow_num));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_back).getVisibility());

        activity.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheCoverUploadsThePickedPictureAsTheNewCover() throws Exception {
        JsonObject me = PersonTests.signIn(server, "我自己");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_person).performClick();
        waitFor(() -> "我自己".contentEquals(text(activity, R.id.tv_name)));

        // The cover tap only records a start of PictureSelectorActivity. The picked result is then
        // delivered by calling the selector's static listener directly.
        activity.findViewById(R.id.iv_cover).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The three-byte temp file gives the upload a real file behind the picked media's
        // realPath, while path holds a content URI.
        File picture = File.createTempFile("cover", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath("content://media/external/images/media/1");
        picked.setRealPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        // Passes once the server has written a non-empty cover_url into the signed-in user's
        // record.
        waitFor(() -> me.has("cover_url") && !me.get("cover_url").getAsString().isEmpty());
    }

    @Test
    public void userInfoShowsTheUserWhoseIdItIsGiven() throws Exception {
        JsonObject me = PersonTests.signIn(server, "我自己");
        JsonObject other = PersonTests.user(server, "别人");
        // Follows in both directions make the other user a friend, hence the friend count of 1.
        follow(me, other);
        follow(other, me);
        UserInfoActivity activity = openUserInfo(other);
        waitFor(() -> "别人".contentEquals(text(activity, R.id.tv_name)));
        assertEquals("1", text(activity, R.id.tv_friend_num));
        // Another user's profile hides settings, and its back button finishes the activity.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_setting).getVisibility());
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void followOnAnotherUsersProfileIsStoredAndASecondTapRemovesIt() throws Exception {
        JsonObject me = PersonTests.signIn(server, "我自己");
        JsonObject other = PersonTests.user(server, "别人");
        // Follow rows are keyed "fromId|toId", the same key follow() builds, so the row can be
        // looked up directly.
        String followId = me.get("id").getAsString() + "|" + other.get("id").getAsString();
        UserInfoActivity activity = openUserInfo(other);
        waitFor(() -> "别人".contentEquals(text(activity, R.id.tv_name)));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_chat).getVisibility());

        activity.findViewById(R.id.ll_follow).performClick();
        waitFor(() -> "已关注".contentEquals(text(activity, R.id.td_follow)));
        assertNotNull(server.getStore().table("follows").get(followId));
        // The followed user's fan count rises to 1 once my follow is stored.
        assertEquals("1", text(activity, R.id.tv_fans_num));

        // A second tap on the same button unfollows, and the stored row is removed.
        activity.findViewById(R.id.ll_follow).performClick();
        waitFor(() -> "关注".contentEquals(text(activity, R.id.td_follow)));
        assertNull(server.getStore().table("follows").get(followId));
    }

    /** Opens /person/user_info for the user as other screens do. */
    private static UserInfoActivity openUserInfo(JsonObject user) {
        // Navigation runs from the Application context, the recorded intent is checked to target
        // UserInfoActivity, and that intent builds the activity so the user_id extra reaches it.
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/person/user_info").withString("user_id", user.get("id").getAsString()).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(UserInfoActivity.class, started).setup().get();
    }

    /**
     * Inserts a follow from user to other directly into the store, keyed "userId|otherId",
     * bypassing the app.
     */
    private void follow(JsonObject user, JsonObject other) {
        JsonObject row = new JsonObject();
        row.addProperty("id", user.get("id").getAsString() + "|" + other.get("id").getAsString());
        row.addProperty("from", user.get("id").getAsString());
        row.addProperty("to", other.get("id").getAsString());
        server.getStore().table("follows").insert(row);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
