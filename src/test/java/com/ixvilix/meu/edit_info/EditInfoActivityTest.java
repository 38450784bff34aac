/*
 * Drives the profile edit screen through the settings screen, against the API server that
 * PersonTests starts in setUp and stops in tearDown, so each test gets a fresh one. A signed-in
 * user record is saved locally. The settings row's recorded intent then builds EditInfoActivity.
 * The test checks the shown fields, that a signature edit reaches the server's record while other
 * fields keep their values, that an empty nickname is refused, that a sign-in switch tap changes
 * nothing, and that two confirmations delete the account.
 */
package com.ixvilix.meu.edit_info;

import static com.ixvilix.meu.setting.PersonTests.input;
import static com.ixvilix.meu.setting.PersonTests.topDialog;
import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvilix.meu.R;
import com.ixvilix.meu.common_ui.SwitchButton;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.setting.PersonTests;
import com.ixvilix.meu.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/**
 * Settings → edit profile against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EditInfoActivityTest {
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
    public void theScreenShowsTheUserSavesAChangeAndDeletesTheAccountLikeSettings() throws Exception {
        JsonObject me = PersonTests.signIn(server, "我");
        // phone_num is added before the record is saved locally, so the phone row has a value to
        // show.
        me.addProperty("phone_num", "13800000000");
        UserInfoHelper.saveUserInfo(me.toString());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.item_edit_info).performClick();
        // Robolectric only records the start request, so the recorded intent is used to build
        // EditInfoActivity with the same extras settings passes.
        Intent next = shadowOf(settings).getNextStartedActivity();
        EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class, next).setup().get();
        assertEquals("我", text(activity, R.id.tv_nickname));
        // Gender and birthday come from the record signIn returned; this test doesn't set them.
        assertEquals("男", text(activity, R.id.tv_gender));
        assertEquals("2000-01-01", text(activity, R.id.tv_birthday));
        assertEquals("13800000000", text(activity, R.id.tv_phone));

        input(activity, R.id.cl_signature, "新签名");
        // waitFor polls the same JsonObject that signIn returned until it carries the new
        // signature.
        waitFor(() -> me.has("signature") && "新签名".equals(me.get("signature").getAsString()));
        // Name and is_register are checked after the save, to show that saving one field doesn't
        // reset the others.
        assertEquals("我", me.get("name").getAsString());
        assertEquals(1, me.get("is_register").getAsInt());

        // a cleared nickname is refused and the row keeps the account's; a sign-in switch doesn't flip
        input(activity, R.id.cl_nickname, "");
        assertEquals(activity.getString(R.string.lib_perfect_info_required), PersonTests.latestToast());
        assertEquals("我", text(activity, R.id.tv_nickname));
        SwitchButton wx = activity.findViewById(R.id.switch_wx);
        boolean[] flipped = {false};
        wx.setOnCheckedChangeListener((view, checked) -> flipped[0] = true);
        wx.performClick();
        assertFalse(flipped[0]);

        activity.findViewById(R.id.tv_cancellation).performClick();
        // Each confirm is taken from whatever dialog is topmost at that moment, so the second tap
        // lands on the dialog shown after the first confirmation.
        topDialog(activity).getView().findViewById(R.id.tv_confirm).performClick();
        topDialog(activity).getView().findViewById(R.id.tv_confirm).performClick();
        waitFor(activity::isFinishing);
        // Deletion is checked in the server's users table by the account's id.
        assertNull(server.getStore().table("users").get(me.get("id").getAsString()));
    }

    private static String text(EditInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
