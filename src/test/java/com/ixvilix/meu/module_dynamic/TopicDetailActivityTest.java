/*
 * Tests TopicDetailActivity for topic "1", opened straight from an intent rather than through the
 * dynamic tab. The open helper waits until the topic's post and its post count are shown and
 * checks the title. The tests then toggle following and liking, checking the button text, that the
 * button is enabled again, and the topic_follows, likes and posts tables after each reply. Signed
 * out, a follow click disables the button until a refusal arrives, shows a toast and stores
 * nothing.
 */
package com.ixvilix.meu.module_dynamic;

import static com.ixvilix.meu.module_dynamic.DynamicTestSupport.findText;
import static com.ixvilix.meu.module_dynamic.DynamicTestSupport.layout;
import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.previewlibrary.GPreviewActivity;
import com.ixvilix.meu.module_dynamic.dynamic_detail.DynamicDetailActivity;
import com.ixvilix.meu.module_dynamic.topic.detail.TopicDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {
    private DynamicTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new DynamicTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Shared start for both tests: waits for the post text and the "1条动态" count together, so the
     * header and the list have both loaded before any click.
     */
    private TopicDetailActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topic_id", "1");
        final TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        final View root = activity.getWindow().getDecorView();
        waitFor(() -> {
            // Lays the decor view out on each poll so the list binds its rows and findText can
            // reach them.
            layout(root);
            return findText(root, "周末一起去爬山吧") != null && findText(root, "1条动态") != null;
        });
        assertEquals("#周末去哪儿", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        return activity;
    }

    @Test
    public void followLikeAndOpenThePost() throws Exception {
        String userId = support.login(new JsonObject());
        TopicDetailActivity activity = open();
        final View root = activity.getWindow().getDecorView();

        final TextView follow = activity.findViewById(R.id.tv_follow);
        follow.performClick();
        // The button is disabled while a follow request is pending, so the wait needs both the new
        // text and isEnabled before the next click.
        waitFor(() -> "取消关注".equals(follow.getText().toString()) && follow.isEnabled());
        assertEquals(1, support.server.getStore().table("topic_follows").where("user_id", userId).size());
        follow.performClick();
        waitFor(() -> "关注话题".equals(follow.getText().toString()) && follow.isEnabled());
        // Unfollowing deletes the row, so the whole table is empty again.
        assertEquals(0, support.server.getStore().table("topic_follows").all().size());

        final TextView like = activity.findViewById(R.id.tv_like);
        like.performClick();
        waitFor(() -> {
            layout(root);
            // tv_like is looked up again in each poll rather than reusing like, since the row may
            // be re-bound after the reply.
            return "1".equals(((TextView) activity.findViewById(R.id.tv_like)).getText().toString());
        });
        assertEquals(1, support.server.getStore().table("likes").where("user_id", userId).size());
        // The post's stored like_num counts the like as well as the likes table.
        assertEquals(1, support.server.getStore().table("posts").get("1").get("like_num").getAsInt());
        activity.findViewById(R.id.tv_like).performClick();
        waitFor(() -> {
            layout(root);
            return "0".equals(((TextView) activity.findViewById(R.id.tv_like)).getText().toString());
        });
        // Unliking removes the like row, leaving the table empty.
        assertEquals(0, support.server.getStore().table("likes").all().size());

        // the post's picture opens the preview
        activity.findViewById(R.id.iv_pic).performClick();
        assertEquals(GPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("dynamic_id"));
    }

    @Test
    public void signedOutFollowIsRefusedAndTheButtonComesBack() throws Exception {
        TopicDetailActivity activity = open();
        final TextView follow = activity.findViewById(R.id.tv_follow);
        follow.performClick();
        // The button is disabled at once on click, before any reply.
        assertTrue(!follow.isEnabled());
        // It becomes enabled again after the refusal, with its text unchanged.
        waitFor(follow::isEnabled);
        assertEquals("关注话题", follow.getText().toString());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, support.server.getStore().table("topic_follows").all().size());
    }
}
