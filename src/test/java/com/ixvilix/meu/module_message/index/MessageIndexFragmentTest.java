/*
 * Tests the message tab reached from MainActivity against an ApiServer started in-process. Each
 * test seeds the server's store through row() and user(), saves the signed-in id, taps the message
 * tab, and polls the main looper until the counters show. One test also sends an IM text so the
 * conversation list has content. Another follows the matching row into MatchingMessageActivity and
 * a user's cover, and a third checks that signed out, the like row leads to login. The base URL
 * system property is set before each test and cleared after it.
 */
package com.ixvilix.meu.module_message.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briribex.zhifou.app.MainActivity;
import com.example.fansonlib.http.config.BaseUrlConfig;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.ixvilix.meu.R;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.matching_message.MatchingMessageActivity;
import com.ixvilix.meu.matching_message.cover.UserCoverActivity;
import com.ixvilix.meu.setting.PersonTests;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/**
 * The message tab through the launcher: IM conversations, the like counter from the API stand-in,
 * the like row, the matching row.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageIndexFragmentTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        // The base URL is read back from the started server and published under BaseUrlConfig's
        // property key.
        server = ApiServer.start(0);
        System.setProperty(BaseUrlConfig.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        // Cleared before stopping so later tests in the same JVM do not inherit the address of a
        // stopped server.
        System.clearProperty(BaseUrlConfig.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void showsConversationsAndUnreadLikesAndOpensTheLikeList() throws Exception {
        String me = user("我");
        String other = user("他");
        // The post is mine and gets two likes, one from the other user and one from me, yet the
        // counter is expected to show "1": my own like on my own post must not count.
        JsonObject post = row("posts", "user_id", me);
        row("likes", "user_id", other, "type", "dynamic", "target_id", post.get("id").getAsString());
        row("likes", "user_id", me, "type", "dynamic", "target_id", post.get("id").getAsString());
        // Follow ids take the form "from|to"; this single fate follow toward me is what the
        // matching counter is expected to show as "1".
        row("follows", "id", other + "|" + me, "from", other, "to", me, "type", "fate");
        UserInfoHelper.saveUserId(me);
        // Both callbacks here are empty; the result is checked later only through the rendered
        // conversation list.
        TIMManager.getInstance().login(me, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        TIMMessage message = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("晚上一起玩");
        message.addElement(text);
        TIMManager.getInstance().getConversation("room_7").sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage sent) {
            }
        });

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_message).performClick();
        // Polls until the like counter reads "1", giving up after 200 tries of 50 ms, about 10 s.
        TextView likeNum = waitForText(activity, R.id.tv_like_num, "1");
        assertTrue(likeNum.isShown());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_matching_num)).getText().toString());
        // No comments were seeded, so the comment counter must stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_comment_num).getVisibility());
        // texts() flattens every TextView under the conversation area, so the check does not
        // depend on how a row is laid out.
        String conversations = texts(activity.findViewById(R.id.cl_conversation));
        assertTrue(conversations, conversations.contains("room_7") && conversations.contains("晚上一起玩"));

        activity.findViewById(R.id.rl_like).performClick();
        // The like list activity is compared by class name string because that class is not
        // imported here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ixvilix.meu.like.list.LikeListActivity", started.getComponent().getClassName());

    }

    @Test
    public void theMatchingRowListsWhoFollowedMeThroughFateAndARowOpensTheirCover() throws Exception {
        String me = user("我");
        String her = user("她");
        String him = user("他");
        // Two follows toward me of different types; the counter covers both ("2"), while only the
        // fate page should list her.
        JsonObject fate = row("follows", "id", her + "|" + me, "from", her, "to", me, "type", "fate");
        JsonObject sincerely = row("follows", "id", him + "|" + me, "from", him, "to", me, "type", "sincerely");
        UserInfoHelper.saveUserId(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_message).performClick();
        waitForText(main, R.id.tv_matching_num, "2");

        main.findViewById(R.id.rl_matching).performClick();
        MatchingMessageActivity activity = Robolectric.buildActivity(MatchingMessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((SlidingTabLayout) activity.findViewById(R.id.tabLayout)).getTitleView(2).performClick();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // instantiateItem gives the fragment at position 2, whose root view is the
        // RefreshRecyclerView holding the list.
        Fragment fatePage = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        RefreshRecyclerView<?, ?> page = (RefreshRecyclerView<?, ?>) fatePage.getView();
        PersonTests.waitFor(() -> page.getAdapter().getData().size() == 1);
        RecyclerView list = page.getRecyclerView();
        // Measuring and laying out the list by hand makes the adapter bind a first child row that
        // can be read and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("她", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // the fate page's follow is read now; the sincerely page was not opened
        assertTrue(fate.get("read").getAsBoolean());
        assertFalse(sincerely.has("read"));

        // Clicking her row must open her cover with her id and the fate type as extras.
        list.getChildAt(0).performClick();
        Intent cover = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCoverActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals(her, cover.getStringExtra("other_user_id"));
        assertEquals("fate", cover.getStringExtra("type"));
    }

    @Test
    public void signedOutTheTabShowsAndTheLikeRowOpensLogin() {
        // An empty saved id is the signed-out state.
        UserInfoHelper.saveUserId("");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_message).performClick();
        // One idle pass runs posted work so the tab's views are attached before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.rl_like).isShown());

        activity.findViewById(R.id.rl_like).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ixvilix.meu.module_login.login.LoginActivity", started.getComponent().getClassName());

    }

    /**
     * Inserts a user with only a name and returns the id the store assigned.
     */
    private String user(String name) {
        JsonObject user = row("users", "name", name);
        return user.get("id").getAsString();
    }

    /**
     * fields are name/value pairs stored as strings; an odd count throws
     * ArrayIndexOutOfBoundsException. The row insert returns is handed back so callers can read
     * its id or later fields.
     */
    private JsonObject row(String table, String... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            row.addProperty(fields[i], fields[i + 1]);
        }
        return server.getStore().table(table).insert(row);
    }

    /**
     * Returns as soon as the view's text equals the expected text. After 200 tries the assertion
     * fails and reports the last text seen, or null if the view never appeared.
     */
    private static TextView waitForText(MainActivity activity, int id, String text) throws InterruptedException {
        TextView view = null;
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view = activity.findViewById(id);
            if (view != null && text.contentEquals(view.getText())) {
                return view;
            }
            Thread.sleep(50);
        }
        assertEquals(text, view == null ? null : view.getText().toString());
        return view;
    }

    /**
     * Depth first: a TextView gives its text and a newline, a ViewGroup joins its children in
     * order, and any other view gives nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder builder = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                builder.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return builder.toString();
    }
}
