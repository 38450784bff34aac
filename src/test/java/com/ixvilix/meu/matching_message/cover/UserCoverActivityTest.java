/*
 * Checks UserCoverActivity, which shows another user's card, against the API server that
 * PersonTests starts and stops around each test. The card is opened with an other_user_id extra
 * and polled until the name shows. The follow button is tapped and the result read from the
 * server's follows table and from the activities started. One test overrides the matching/detail
 * reply to check how a missing follow status is drawn.
 */
package com.ixvilix.meu.matching_message.cover;

import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvilix.meu.R;
import com.ixvilix.meu.module_matching.each_follow.EachFollowActivity;
import com.ixvilix.meu.setting.PersonTests;
import com.ixvilix.meu.user_info.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * Another user's cover card against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCoverActivityTest {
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
    public void followingBackOpensTheMutualFollowScreenAndUnfollowUndoesIt() throws Exception {
        JsonObject me = PersonTests.signIn(server, "我");
        JsonObject other = PersonTests.user(server, "她");
        String otherId = other.get("id").getAsString();
        // The other user already follows me, keyed "otherId|myId", so my follow makes the follow
        // mutual.
        JsonObject follow = new JsonObject();
        follow.addProperty("id", otherId + "|" + me.get("id").getAsString());
        follow.addProperty("from", otherId);
        follow.addProperty("to", me.get("id").getAsString());
        server.getStore().table("follows").insert(follow);

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, UserCoverActivity.class).putExtra("other_user_id", otherId).putExtra("type", "al");
        UserCoverActivity activity = Robolectric.buildActivity(UserCoverActivity.class, intent).setup().get();
        waitFor(() -> "她".contentEquals(((TextView) activity.findViewById(R.id.tv_name)).getText()));

        activity.findViewById(R.id.iv_follow).performClick();
        // peekNextStartedActivity waits without consuming the intent, which getNextStartedActivity
        // then takes for the check.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        String key = me.get("id").getAsString() + "|" + otherId;
        assertNotNull(server.getStore().table("follows").get(key));
        assertEquals(EachFollowActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A second tap unfollows. The button is enabled again once that request is done, and only
        // then is the store checked.
        activity.findViewById(R.id.iv_follow).performClick();
        waitFor(() -> activity.findViewById(R.id.iv_follow).isEnabled());
        assertNull(server.getStore().table("follows").get(key));

        // Tapping the user area starts UserInfoActivity with the card's user id as user_id.
        activity.findViewById(R.id.v_user_info).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(otherId, info.getStringExtra("user_id"));
    }

    @Test
    public void aFollowThatFailsLeavesTheButtonToTapAgain() throws Exception {
        PersonTests.signIn(server, "我");
        String otherId = PersonTests.user(server, "她").get("id").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCoverActivity.class).putExtra("other_user_id", otherId);
        UserCoverActivity activity = Robolectric.buildActivity(UserCoverActivity.class, intent).setup().get();
        waitFor(() -> "她".contentEquals(((TextView) activity.findViewById(R.id.tv_name)).getText()));

        // With the user deleted the follow request fails. The test waits for the server's message
        // as a toast, then checks the button can be tapped again.
        server.getStore().table("users").remove(otherId);
        activity.findViewById(R.id.iv_follow).performClick();
        waitFor(() -> "用户不存在".equals(PersonTests.latestToast()));
        assertEquals(true, activity.findViewById(R.id.iv_follow).isEnabled());
    }

    @Test
    public void aDetailWithoutAFollowStatusShowsTheUserAsNotFollowed() throws Exception {
        PersonTests.signIn(server, "我");
        JsonObject other = new JsonObject();
        other.addProperty("id", "7");
        other.addProperty("name", "她");
        JsonObject detail = new JsonObject();
        detail.add("other_user", other);
        // Replaces the matching/detail reply with one holding only other_user, with no follow
        // status field.
        server.handle("matching/detail", (request, store) -> detail);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCoverActivity.class).putExtra("other_user_id", "7");
        UserCoverActivity activity = Robolectric.buildActivity(UserCoverActivity.class, intent).setup().get();
        waitFor(() -> "她".contentEquals(((TextView) activity.findViewById(R.id.tv_name)).getText()));
        // Compares the resource the follow icon was created from with the not-followed image.
        assertEquals(R.mipmap.matching_ic_no_follow, shadowOf(((ImageView) activity.findViewById(R.id.iv_follow)).getDrawable()).getCreatedFromResId());
    }
}
