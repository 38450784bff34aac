/*
 * Checks the like list and the comment thread it opens, against the API server that PersonTests
 * starts and stops around each test. Posts, comments and likes are inserted into the server's
 * store with row(). Screens are opened by route or intent. Lists are polled until data arrives and
 * then measured and laid out so their child views exist. The tests cover row content, opening a
 * thread, paged loading of replies, the like toggle and its failure path, and a like whose reply
 * lands while the row is off screen.
 */
package com.ixvilix.meu.like.list;

import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.ixvilix.meu.R;
import com.ixvilix.meu.comment.detail.CommentDetailActivity;
import com.ixvilix.meu.common_server.bean.CommentListBean;
import com.ixvilix.meu.common_server.bean.LikeListBean;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.ixvilix.meu.module_dynamic.dynamic_detail.CommentAdapter;
import com.ixvilix.meu.setting.PersonTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.ApiServer;

/**
 * The like list (/message/like/list) against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeListActivityTest {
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
    public void theLikesOnMyPostAndCommentAreListedAndTheCommentRowOpensItsThread() throws Exception {
        JsonObject me = PersonTests.signIn(server, "我");
        JsonObject fan = PersonTests.user(server, "点赞的人");
        // row() stores every field as a string and returns the inserted row, whose id is read with
        // id().
        JsonObject post = row("posts", "user_id", id(me), "content", "我的动态");
        JsonObject comment = row("comments", "user_id", id(me), "dynamic_id", id(post), "content", "我的评论");
        // like_num is added afterwards as a number, since row() can only store strings.
        comment.addProperty("like_num", 1);
        // A second top-level comment on the post, which the thread of "我的评论" must not include.
        row("comments", "user_id", id(fan), "dynamic_id", id(post), "content", "别的评论");
        row("comments", "user_id", id(fan), "dynamic_id", id(post), "main_comment_id", id(comment), "content", "回复");
        // Two likes by the fan, one on the post and one on the comment, with the same ctime.
        row("likes", "user_id", id(fan), "type", "dynamic", "target_id", id(post), "ctime", "1600000000");
        row("likes", "user_id", id(fan), "type", "comment", "target_id", id(comment), "ctime", "1600000000");

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/message/like/list").navigation(app);
        LikeListActivity activity = Robolectric.buildActivity(LikeListActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        RecyclerView list = ((RefreshRecyclerView<?, ?>) activity.findViewById(R.id.refresh_recycler_view)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A RecyclerView has no child views until it is measured and laid out; 4000 px of height
        // leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View first = list.getChildAt(0);
        assertEquals("点赞的人", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("我的评论", ((TextView) first.findViewById(R.id.tv_comment_content)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_comment_like)).getText().toString());
        // the like on the post: no comment block, no comment like button
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.cl_comment).getVisibility());
        assertFalse(list.getChildAt(1).findViewById(R.id.tv_comment_like).isShown());

        // Tapping the comment-like row starts CommentDetailActivity with the liked comment as
        // main_comment_id.
        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id(comment), detail.getStringExtra("main_comment_id"));
        CommentDetailActivity comments = Robolectric.buildActivity(CommentDetailActivity.class, detail).setup().get();
        RecyclerView commentList = comments.findViewById(R.id.recycler_view);
        // The adapter's own data list is polled, so waitFor sees rows as soon as they are set.
        List<CommentListBean.DataBean.CommentBean> thread = ((CommentAdapter) commentList.getAdapter()).getData();
        // Two rows: the main comment and its one reply. The fan's separate comment is excluded.
        waitFor(() -> thread.size() == 2);
        assertEquals("我的评论", thread.get(0).getContent());
        assertEquals("回复", thread.get(1).getContent());
    }

    @Test
    public void aLongThreadLoadsPageByPageToItsEnd() throws Exception {
        JsonObject me = PersonTests.signIn(server, "我");
        JsonObject post = row("posts", "user_id", id(me), "content", "我的动态");
        JsonObject comment = row("comments", "user_id", id(me), "dynamic_id", id(post), "content", "评论");
        // i runs 1 to 11, giving eleven replies; with the main comment the thread holds 12 rows.
        for (int i = 1; i < 12; i++) {
            row("comments", "user_id", id(me), "dynamic_id", id(post), "main_comment_id", id(comment), "content", "回复" + i);
        }
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CommentDetailActivity.class)
                .putExtra("dynamic_id", id(post)).putExtra("main_comment_id", id(comment));
        RecyclerView thread = Robolectric.buildActivity(CommentDetailActivity.class, detail).setup().get().findViewById(R.id.recycler_view);
        List<CommentListBean.DataBean.CommentBean> rows = ((CommentAdapter) thread.getAdapter()).getData();
        // The first page holds 10 rows. Laying the list out makes its end visible, which fetches
        // the next page of 2.
        waitFor(() -> rows.size() == 10);
        thread.measure(0, 0);
        thread.layout(0, 0, 1000, 4000);
        waitFor(() -> rows.size() == 12);
        assertEquals("回复11", rows.get(11).getContent());
    }

    @Test
    public void likingACommentInARowCountsItAndAFailureEnablesTheButtonAgain() throws Exception {
        JsonObject me = PersonTests.signIn(server, "我");
        JsonObject fan = PersonTests.user(server, "点赞的人");
        JsonObject post = row("posts", "user_id", id(me), "content", "我的动态");
        JsonObject comment = row("comments", "user_id", id(me), "dynamic_id", id(post), "content", "我的评论");
        comment.addProperty("like_num", 1);
        // The fan's like on my comment gives the list one row whose like button is tested.
        row("likes", "user_id", id(fan), "type", "comment", "target_id", id(comment));

        LikeListActivity activity = Robolectric.buildActivity(LikeListActivity.class).setup().get();
        RecyclerView list = ((RefreshRecyclerView<?, ?>) activity.findViewById(R.id.refresh_recycler_view)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        TextView like = list.getChildAt(0).findViewById(R.id.tv_comment_like);
        // A tap likes the comment: the count goes from 1 to 2 and one like row by me is stored.
        like.performClick();
        waitFor(() -> "2".contentEquals(like.getText()));
        assertEquals(1, server.getStore().table("likes").where("user_id", id(me)).size());

        // A second tap unlikes: the count returns to 1 and my like row is gone.
        like.performClick();
        waitFor(() -> "1".contentEquals(like.getText()));
        assertEquals(0, server.getStore().table("likes").where("user_id", id(me)).size());

        // With the comment removed the next like request fails. The button is disabled while it
        // runs and enabled again afterwards, with the count unchanged.
        server.getStore().table("comments").remove(id(comment));
        like.performClick();
        assertEquals(false, like.isEnabled());
        waitFor(like::isEnabled);
        assertEquals("1", like.getText().toString());
    }

    @Test
    public void aLikeWhoseReplyComesWhileTheRowIsOffScreenShowsWhenItComesBack() throws Exception {
        JsonObject me = PersonTests.signIn(server, "我");
        JsonObject fan = PersonTests.user(server, "点赞的人");
        JsonObject post = row("posts", "user_id", id(me), "content", "我的动态");
        for (int i = 0; i < 12; i++) {
            JsonObject comment = row("comments", "user_id", id(me), "dynamic_id", id(post), "content", "评论" + i);
            // ctime falls as i rises, so the like on 评论0 has the newest time.
            row("likes", "user_id", id(fan), "type", "comment", "target_id", id(comment), "ctime", String.valueOf(1600000000 - i));
        }

        LikeListActivity activity = Robolectric.buildActivity(LikeListActivity.class).setup().get();
        RecyclerView list = ((RefreshRecyclerView<?, ?>) activity.findViewById(R.id.refresh_recycler_view)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Row 0 is shown and its like tapped, then the list scrolls to row 11, so row 0 is off
        // screen when the reply arrives.
        show(list, 0);
        list.getChildAt(0).findViewById(R.id.tv_comment_like).performClick();
        show(list, 11);
        List<LikeListBean.DataBean.ListBean> rows = ((LikeListAdapter) list.getAdapter()).getData();
        // Waits on the bound data rather than a view, since row 0 has no view at this point.
        waitFor(() -> rows.get(0).getComment().getIs_like() == 1);

        // back up row by row: every like button can be tapped, and the liked row shows its count
        for (int i = 11; i >= 0; i--) {
            show(list, i);
            // findViewHolderForAdapterPosition returns the holder bound at that position after
            // this layout.
            assertTrue(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_comment_like).isEnabled());
        }
        // After scrolling back, row 0's view must show the count from the like that was answered
        // off screen.
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_comment_like)).getText().toString());
    }

    /** Scrolls the list to the row and lays it out 300 px high, about one row. */
    private static void show(RecyclerView list, int position) {
        // scrollToPosition takes effect at the next layout, so an exact 1000 by 300 measure and
        // layout follow.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
    }

    /**
     * Reads fields as key, value pairs, so an odd count fails at fields[i + 1]. Returns the row as
     * inserted by the store.
     */
    private JsonObject row(String table, String... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            row.addProperty(fields[i], fields[i + 1]);
        }
        return server.getStore().table(table).insert(row);
    }

    private static String id(JsonObject row) {
        return row.get("id").getAsString();
    }
}
