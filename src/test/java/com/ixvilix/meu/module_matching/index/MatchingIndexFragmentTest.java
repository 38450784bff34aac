/*
 * Opens the launcher's matching tab against a fresh local API server, checks that the online count
 * comes from the server, and checks where the mode buttons lead. The al button opens the matching
 * screen when the profile has what that mode needs; the sincerely button opens the subject wizard
 * for the missing steps. A second test shows that a count cached in preferences before launch is
 * replaced by the server's.
 */
package com.ixvilix.meu.module_matching.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briribex.zhifou.app.MainActivity;
import com.example.fansonlib.utils.sp.SpUtils;
import com.google.gson.JsonObject;
import com.ixvilix.meu.R;
import com.ixvilix.meu.module_matching.subject.SubjectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ixvilix.meu.module_matching.MatchingServer;
import com.ixvilix.meu.setting.PersonTests;

/**
 * The matching tab in the launcher: online count, and the buttons by what the profile lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchingIndexFragmentTest {
    private MatchingServer api;

    @Before
    public void start() throws Exception {
        api = new MatchingServer();
    }

    @After
    public void stop() {
        api.stop();
    }

    /**
     * Switching tabs through the radio group makes the launcher show the matching fragment; the
     * wait for a count starting with "共有" ensures the fragment's view exists and its count has
     * been filled in.
     */
    private MatchingIndexFragment openTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.main_tabs)).check(R.id.main_tab_matching);
        PersonTests.waitFor(() -> activity.findViewById(R.id.tv_online_num) != null
                && ((TextView) activity.findViewById(R.id.tv_online_num)).getText().toString().startsWith("共有"));
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MatchingIndexFragment) {
                return (MatchingIndexFragment) fragment;
            }
        }
        // Reached only when no matching fragment is attached, even though a count view was found.
        throw new AssertionError("no matching tab");
    }

    @Test
    public void tabShowsTheCountAndOpensTheMissingStepsOrTheMatch() throws Exception {
        JsonObject me = api.user("我", "male", "1998-05-01", "al_picture_url", "p.png", "al_score", "88");
        // This user has only birthday and gender, no matching fields; she still counts toward the
        // total.
        api.user("小红", "female", "1999-07-01");
        MatchingServer.signIn(me);

        MatchingIndexFragment tab = openTab();
        View root = tab.getView();
        // The expected total is the number of rows with is_register "1" plus those with "0"; with
        // the two users made here that gives "共有2人参与匹配".
        int users = api.store().table("users").where("is_register", "1").size() + api.store().table("users").where("is_register", "0").size();
        assertEquals("共有" + users + "人参与匹配", ((TextView) root.findViewById(R.id.tv_online_num)).getText().toString());
        PersonTests.waitFor(() -> ((com.ixvilix.meu.common_ui.MyToolbar) root.findViewById(R.id.toolbar)).getRightImg().getVisibility() == View.VISIBLE);

        // al needs birthday/gender and the AI picture: both there, so the match opens
        root.findViewById(R.id.btn_al).performClick();
        // getNextStartedActivity removes the intent from the queue, so the second click's intent
        // is the next one read.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MatchingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("al", started.getStringExtra("type"));

        // sincerely lacks the answers (and a picture is there through the AI one)
        root.findViewById(R.id.btn_sincerely).performClick();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("is_show_subject", false));
        // The default passed here is true, so the check fails unless the wizard was told
        // explicitly not to show birthday and gender.
        assertEquals(false, started.getBooleanExtra("is_show_birthday_gender", true));
        assertEquals("sincerely", started.getStringExtra("matching_type"));
    }

    @Test
    public void aCachedCountIsReplacedByTheServersOnTheNextLaunch() throws Exception {
        MatchingServer.signIn(api.user("我", "male", "1998-05-01"));
        // The cached 99 differs from the real count of 1 user, so the wait only passes once the
        // server's number replaces it.
        SpUtils.getInstance().putString("s_recommend_friend", "{\"curr_online_num\":99}");
        TextView count = openTab().getView().findViewById(R.id.tv_online_num);
        int users = api.store().table("users").where("is_register", "1").size() + api.store().table("users").where("is_register", "0").size();
        PersonTests.waitFor(() -> ("共有" + users + "人参与匹配").equals(count.getText().toString()));
    }
}
