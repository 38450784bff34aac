package com.ixvilix.meu.module_matching.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
