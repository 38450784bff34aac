/*
 * Drives the matching screen against a local API server whose store the tests fill and read
 * directly. Each test starts a fresh server with three users and signs in the male one, so only
 * the two women come back as cards. Helpers open the screen and wait for cards, read the top
 * card's name, swipe the top card away, and read today's slide count from the store. The tests
 * cover slide counting up to the daily limit, mutual follows, fate-password matching, the empty
 * page and its retry, the VIP popup, and the answer-match share.
 */
package com.ixvilix.meu.module_matching.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ixvilix.meu.common_ui.dialog.ConfirmDialog;
import com.ixvilix.meu.module_matching.MatchingServer;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.each_follow.EachFollowActivity;
import com.ixvilix.meu.setting.PersonTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The matching screen: cards from matching/list, slides counted by the server up to the daily
 * limit, follows.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchingActivityTest {
    /**
     * A new server per test; stopping it in stop() also clears the base-address property that the
     * constructor set.
     */
    private MatchingServer api;
    private JsonObject me;
    private JsonObject her;

    @Before
    public void start() throws Exception {
        // The 95 and 90 scores belong to the two women; the tests expect 小红 (95) on top and 小兰
        // (90) under her.
        api = new MatchingServer();
        me = api.user("我", "male", "1998-05-01", "al_picture_url", "me.png", "al_score", "80");
        her = api.user("小红", "female", "1999-07-01", "al_picture_url", "a.png", "al_score", "95");
        api.user("小兰", "female", "2000-03-01", "al_picture_url", "b.png", "al_score", "90");
        MatchingServer.signIn(me);
    }

    @After
    public void stop() {
        api.stop();
    }

    /**
     * Returns only once at least one card is in the stack, so any test using it needs a user the
     * server will match.
     */
    private MatchingActivity open(String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class).putExtra("type", type);
        MatchingActivity activity = Robolectric.buildActivity(MatchingActivity.class, intent).setup().get();
        ViewGroup cards = activity.findViewById(R.id.card_view);
        PersonTests.waitFor(() -> cards.getChildCount() > 0);
        return activity;
    }

    /**
     * The last child is the topmost card in the stack; its name text carries a trailing ">" that
     * the asserted strings include.
     */
    private static String topName(ViewGroup cards) {
        return ((TextView) cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * The drag starts at x=10, makes a short 50 px move, then jumps to the right edge before
     * lifting; width falls back to 400 when the container reports a smaller width (for example 0
     * before layout), so the drag still spans 390 px.
     */
    private static void swipe(ViewGroup cards) {
        long now = SystemClock.uptimeMillis();
        float width = Math.max(cards.getWidth(), 400);
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 10, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, width, 10, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, width, 10, 0));
    }

    /**
     * Rows are keyed "<my id>|al|<today>", where today comes from LocalDate.toString() as
     * yyyy-MM-dd; a missing row counts as 0 slides.
     */
    private int slidesToday() {
        JsonObject row = api.store().table("slides").get(me.get("id").getAsString() + "|al|" + java.time.LocalDate.now());
        return row == null ? 0 : row.get("count").getAsInt();
    }

    /**
     * Only two cards show, because the signed-in user is not matched with himself.
     */
    @Test
    public void cardsSlideAndTheServerCountsEachSlide() throws Exception {
        MatchingActivity activity = open("al");
        ViewGroup cards = activity.findViewById(R.id.card_view);
        assertEquals(2, cards.getChildCount());
        assertEquals("小红>", topName(cards));

        swipe(cards);
        assertEquals("小兰>", topName(cards));
        // The count is written by the server after the card is gone, so it is polled rather than
        // asserted at once.
        PersonTests.waitFor(() -> slidesToday() == 1);
    }

    /**
     * Seeding 9 puts the user one slide under the limit: the first swipe is accepted (9 to 10),
     * the second is refused.
     */
    @Test
    public void pastTheDailyLimitTheSlideIsRefusedAndTheLimitDialogShows() throws Exception {
        MatchingActivity activity = open("al");
        ViewGroup cards = activity.findViewById(R.id.card_view);
        JsonObject count = new JsonObject();
        count.addProperty("id", me.get("id").getAsString() + "|al|" + java.time.LocalDate.now());
        count.addProperty("count", 9);
        // The row must carry the same key that slidesToday() builds, or the server starts a fresh
        // count.
        api.store().table("slides").insert(count);

        swipe(cards);
        PersonTests.waitFor(() -> slidesToday() == 10);
        PersonTests.waitFor(() -> cards.getChildCount() == 1 && "小兰>".equals(topName(cards)));
        // Wall-clock time must pass between the two swipes; the always-true waitFor then runs once
        // more before the next gesture.
        Thread.sleep(300);
        PersonTests.waitFor(() -> true);

        swipe(cards);
        PersonTests.waitFor(() -> true);
        // A refused slide leaves the card in place, and the count stays at 10 rather than going to
        // 11.
        assertEquals("小兰>", topName(cards));
        ConfirmDialog dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialog) {
                dialog = (ConfirmDialog) fragment;
            }
        }
        assertNotNull(dialog);
        assertEquals(10, slidesToday());
    }

    @Test
    public void followingOneWhoFollowsMeOpensTheMutualFollowScreen() throws Exception {
        MatchingActivity activity = open("al");
        ViewGroup cards = activity.findViewById(R.id.card_view);
        String herId = her.get("id").getAsString();
        JsonObject hers = new JsonObject();
        // The key "<her id>|<my id>" records that she already follows me, so my follow makes it
        // mutual.
        hers.addProperty("id", herId + "|" + me.get("id").getAsString());
        api.store().table("follows").insert(hers);

        cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.iv_follow).performClick();
        PersonTests.waitFor(() -> api.store().table("follows").get(me.get("id").getAsString() + "|" + herId) != null);
        PersonTests.waitFor(() -> {
            // Uses peek so the intent stays queued; the getNextStartedActivity call below then
            // returns this same intent to check its "info" extra.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && EachFollowActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().hasExtra("info"));
    }

    @Test
    public void fateMatchingAsksForTheFatePasswordAndShowsAWrongOne() throws Exception {
        // Both users get the same fate password; 小兰 gets none, so a correct pattern matches only
        // 小红.
        api.store().table("matching").get(me.get("id").getAsString()).addProperty("fate_password", "1235");
        api.store().table("matching").get(her.get("id").getAsString()).addProperty("fate_password", "1235");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class).putExtra("type", "fate");
        MatchingActivity activity = Robolectric.buildActivity(MatchingActivity.class, intent).setup().get();
        TextView message = activity.findViewById(R.id.tv_message);
        PersonTests.waitFor(() -> "请画出缘分密码".equals(message.getText().toString()) && message.isShown());

        // Points 1, 2, 3, 6 differ from "1235" in the last point and must show the wrong-password
        // message.
        MatchingServer.draw(activity.findViewById(R.id.draw_password_view), 1, 2, 3, 6);
        PersonTests.waitFor(() -> "缘分密码错误".equals(message.getText().toString()));

        MatchingServer.draw(activity.findViewById(R.id.draw_password_view), 1, 2, 3, 5);
        ViewGroup cards = activity.findViewById(R.id.card_view);
        // After the right pattern the prompt hides and exactly one card shows.
        PersonTests.waitFor(() -> cards.getChildCount() == 1 && !message.isShown());
        assertEquals("小红>", topName(cards));
    }

    @Test
    public void fateWithTheRightPasswordAndNobodyToMatchShowsTheEmptyPage() throws Exception {
        // Only my profile has a password, so the right pattern leads to no match and the empty
        // page.
        api.store().table("matching").get(me.get("id").getAsString()).addProperty("fate_password", "1235");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class).putExtra("type", "fate");
        MatchingActivity activity = Robolectric.buildActivity(MatchingActivity.class, intent).setup().get();
        TextView message = activity.findViewById(R.id.tv_message);
        PersonTests.waitFor(message::isShown);

        MatchingServer.draw(activity.findViewById(R.id.draw_password_view), 1, 2, 3, 5);
        TextView button = activity.findViewById(R.id.btn_action);
        PersonTests.waitFor(() -> button.isShown() && !message.isShown());
        // The empty page's action button offers to change the fate password.
        assertEquals("修改缘分密码", button.getText().toString());
    }

    @Test
    public void retryAfterTheEmptyPageFindsAUserWhoQualifiesSince() throws Exception {
        MatchingActivity activity = open("al");
        ViewGroup cards = activity.findViewById(R.id.card_view);
        // Two swipes clear both cards, which brings up the empty page and its action button.
        swipe(cards);
        swipe(cards);
        TextView button = activity.findViewById(R.id.btn_action);
        PersonTests.waitFor(button::isShown);

        // This user is added after the empty page appears, so only a new request can find her.
        api.user("小青", "female", "2001-01-01", "al_picture_url", "c.png", "al_score", "85");
        button.performClick();
        PersonTests.waitFor(() -> cards.getChildCount() == 1);
        assertEquals("小青>", topName(cards));

        // the next reply waits on the stand-in until the wave has ended: the slid card stays gone, the reply's shows
        synchronized (api.store()) {
            swipe(cards);
            // Advancing the main looper 5 s finishes any card animation while the reply is held
            // back, so 0 children shows that the slid card is not put back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(0, cards.getChildCount());
            // Java monitors are reentrant, so this thread's own insert is not blocked even if the
            // store locks on itself; the held reply is released when the block ends.
            api.user("小紫", "female", "2001-02-01", "al_picture_url", "d.png", "al_score", "88");
        }
        PersonTests.waitFor(() -> cards.getChildCount() == 1);
        assertEquals("小紫>", topName(cards));
    }

    @Test
    public void aListPastTheLimitAsksToOpenVip() throws Exception {
        JsonObject count = new JsonObject();
        count.addProperty("id", me.get("id").getAsString() + "|al|" + java.time.LocalDate.now());
        count.addProperty("count", 10);
        api.store().table("slides").insert(count);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class).putExtra("type", "al");
        MatchingActivity activity = Robolectric.buildActivity(MatchingActivity.class, intent).setup().get();
        // The popup sits in a private field, read by reflection; renaming that field makes
        // getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field popup = MatchingActivity.class.getDeclaredField("matchingHelper");
        popup.setAccessible(true);
        PersonTests.waitFor(() -> popup.get(activity) != null);
        assertTrue(((VipPopup) popup.get(activity)).isShowing());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.card_view)).getChildCount());
    }

    @Test
    public void sincerelyCardsShowTheShareOfSameAnswers() throws Exception {
        // Subject 1 has the same option 1 in both lists; subject 2 has 4 against 5, so 1 of 2
        // subjects agree: 1/2 = 50.
        String mine = "[{\"subject_id\":\"1\",\"option_id\":[\"1\"]},{\"subject_id\":\"2\",\"option_id\":[\"4\"]}]";
        String hers = "[{\"subject_id\":\"1\",\"option_id\":[\"1\"]},{\"subject_id\":\"2\",\"option_id\":[\"5\"]}]";
        api.store().table("matching").get(me.get("id").getAsString()).addProperty("answers", mine);
        api.store().table("matching").get(her.get("id").getAsString()).addProperty("answers", hers);

        ViewGroup cards = (ViewGroup) open("sincerely").findViewById(R.id.card_view);
        // Only 小红 has answers, so 小兰 is not offered in this mode.
        assertEquals(1, cards.getChildCount());
        assertEquals("匹配度：50", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_matching_degree)).getText().toString());
    }
}
