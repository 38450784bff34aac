/*
 * Drives the matching settings screen against a local API server with one signed-in user who has
 * an AI picture, a score of 80 and is_modify "0". The shown score confirms the info has loaded
 * before anything is tapped. The tests cover asking before leaving with a changed gender and the
 * values saved on completion, the fate icon doing nothing when the info fails to load, and answers
 * edited through the subject wizard leaving the age range as it was.
 */
package com.ixvilix.meu.module_matching.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.ixvilix.meu.common_ui.dialog.ConfirmDialog;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_matching.MatchingServer;
import com.ixvilix.meu.setting.PersonTests;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.subject.SubjectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        // The profile starts with no gender or age range, so the saved values in the first test
        // are the screen's own choices.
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
        // The score text appears only after matching/info returns, so taps before this would act
        // on an unloaded screen.
        PersonTests.waitFor(() -> "AI颜值评分：80分".equals(coverScore.getText().toString()));

        activity.findViewById(R.id.ll_male).performClick();
        // Backing out with an unsaved gender change must raise a confirmation instead of closing.
        activity.onBackPressed();
        PersonTests.waitFor(() -> true);
        boolean asked = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            asked |= fragment instanceof ConfirmDialog;
        }
        assertTrue(asked);

        activity.findViewById(R.id.tv_complete).performClick();
        // The row is taken before saving; the asserts read it after the screen finishes, relying
        // on get returning the row object that the save then updates.
        JsonObject profile = api.store().table("matching").get(me.get("id").getAsString());
        PersonTests.waitFor(activity::isFinishing);
        assertEquals("male", profile.get("matching_gender").getAsString());
        // The profile held no age range, so 16 and 50 are the range the screen submits by default.
        assertEquals(16, profile.get("matching_min_age").getAsInt());
        assertEquals(50, profile.get("matching_max_age").getAsInt());
    }

    @Test
    public void theFateIconWaitsForTheMatchingInfo() throws Exception {
        // An id with no user makes the info request fail with the "用户不存在" toast.
        UserInfoHelper.setUserId("404"); // no such user: the info never loads
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        PersonTests.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.iv_fate).performClick();
        // Without loaded info the fate icon must start no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void answersEditedFromSettingsKeepTheAgeRange() throws Exception {
        JsonObject profile = api.store().table("matching").get(me.get("id").getAsString());
        // A custom range of 20 to 30 is set so the test can show the wizard's submission does not
        // reset it.
        profile.addProperty("matching_min_age", 20);
        profile.addProperty("matching_max_age", 30);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView coverScore = activity.findViewById(R.id.tv_al_cover_score);
        PersonTests.waitFor(() -> "AI颜值评分：80分".equals(coverScore.getText().toString()));

        activity.findViewById(R.id.iv_sincerely).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SubjectActivity wizard = Robolectric.buildActivity(SubjectActivity.class, next).setup().get();
        // Opened from settings, the wizard starts without its complete button showing.
        assertFalse(wizard.findViewById(R.id.tv_complete).isShown());
        // one page a subject (three in the seed): the first option of each, then next
        PersonTests.waitFor(() -> wizard.findViewById(R.id.view_pager) != null);
        // ViewPager2's first child is its inner RecyclerView; each page item is itself a
        // RecyclerView of options.
        RecyclerView pages = (RecyclerView) ((ViewPager2) wizard.findViewById(R.id.view_pager)).getChildAt(0);
        for (int i = 0; i < 3; i++) {
            // A copy of i for the lambda, which needs an effectively final variable.
            int position = i;
            // The wait needs the page to be bound and its option list filled before the first
            // option can be tapped.
            PersonTests.waitFor(() -> pages.findViewHolderForAdapterPosition(position) != null
                    && ((RecyclerView) pages.findViewHolderForAdapterPosition(position).itemView).getChildCount() > 0);
            ((RecyclerView) pages.findViewHolderForAdapterPosition(i).itemView).getChildAt(0).findViewById(R.id.tv_option).performClick();
            wizard.findViewById(R.id.tv_next).performClick();
        }

        PersonTests.waitFor(wizard::isFinishing);
        // The answers were written while the ages kept their 20 and 30.
        assertTrue(profile.has("answers"));
        assertEquals(20, profile.get("matching_min_age").getAsInt());
        assertEquals(30, profile.get("matching_max_age").getAsInt());
    }
}
