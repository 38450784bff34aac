package com.ixvilix.meu.edit_info;

import static com.ixvilix.meu.setting.PersonTests.topDialog;
import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvilix.meu.R;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.setting.PersonTests;
import com.ixvilix.meu.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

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
        me.addProperty("phone_num", "13800000000");
        UserInfoHelper.saveUserInfo(me.toString());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.item_edit_info).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class, next).setup().get();
        assertEquals("我", text(activity, R.id.tv_nickname));
        assertEquals("男", text(activity, R.id.tv_gender));
        assertEquals("2000-01-01", text(activity, R.id.tv_birthday));
        assertEquals("13800000000", text(activity, R.id.tv_phone));

        activity.findViewById(R.id.cl_signature).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("新签名");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> me.has("signature") && "新签名".equals(me.get("signature").getAsString()));
        assertEquals("我", me.get("name").getAsString());
        assertEquals(1, me.get("is_register").getAsInt());

        activity.findViewById(R.id.tv_cancellation).performClick();
        topDialog(activity).getView().findViewById(R.id.tv_confirm).performClick();
        topDialog(activity).getView().findViewById(R.id.tv_confirm).performClick();
        waitFor(activity::isFinishing);
        assertNull(server.getStore().table("users").get(me.get("id").getAsString()));
    }

    private static String text(EditInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
