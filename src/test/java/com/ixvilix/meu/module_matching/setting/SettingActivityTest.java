package com.ixvilix.meu.module_matching.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ixvilix.meu.common_ui.dialog.ConfirmDialog;
import com.ixvilix.meu.module_matching.MatchingServer;
import com.ixvilix.meu.module_matching.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Matching settings: loaded from matching/info, submitted through matching/perfect_info.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private MatchingServer api;
    private JsonObject me;

    @Before
    public void start() throws Exception {
        api = new MatchingServer();
        me = api.user("我", "male", "1998-05-01", "al_picture_url", "me.png", "al_score", "80", "is_modify", "0");
        MatchingServer.signIn(me);
    }

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void aChangedGenderAsksBeforeLeavingAndIsSaved() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView coverScore = activity.findViewById(R.id.tv_al_cover_score);
        MatchingServer.waitFor(() -> "AI颜值评分：80分".equals(coverScore.getText().toString()));

        activity.findViewById(R.id.ll_male).performClick();
        activity.onBackPressed();
        MatchingServer.waitFor(() -> true);
        boolean asked = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            asked |= fragment instanceof ConfirmDialog;
        }
        assertTrue(asked);

        activity.findViewById(R.id.tv_complete).performClick();
        JsonObject profile = api.store().table("matching").get(me.get("id").getAsString());
        MatchingServer.waitFor(activity::isFinishing);
        assertEquals("male", profile.get("matching_gender").getAsString());
        assertEquals(16, profile.get("matching_min_age").getAsInt());
        assertEquals(50, profile.get("matching_max_age").getAsInt());
    }

    @Test
    public void aFateCoverIsPickedCroppedAndUploaded() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView coverScore = activity.findViewById(R.id.tv_al_cover_score);
        MatchingServer.waitFor(() -> "AI颜值评分：80分".equals(coverScore.getText().toString()));
        java.io.File photo = new java.io.File(activity.getCacheDir(), "photo.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.iv_fate_cover).performClick();
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadow.receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        MatchingServer.waitFor(() -> true);

        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        com.yalantis.ucrop.UCropActivity cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop.intent).setup().get();
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        MatchingServer.waitFor(() -> api.store().table("pictures").where("user_id", me.get("id").getAsString()).size() == 1);
        java.lang.reflect.Field picture = SettingActivity.class.getDeclaredField("pictureUrl");
        picture.setAccessible(true);
        MatchingServer.waitFor(() -> String.valueOf(picture.get(activity)).startsWith("upload/files/"));
    }
}
