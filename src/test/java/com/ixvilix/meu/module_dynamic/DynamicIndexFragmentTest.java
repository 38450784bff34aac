/*
 * Drives the launcher's dynamic tab in Robolectric against a local ApiServer that each test starts
 * and stops through DynamicTestSupport. A test signs a user in or stays signed out, seeds rows
 * into the server's store, builds MainActivity and switches to the dynamic tab. It then polls with
 * waitFor until the server's replies have been bound to views, laying the views out inside the
 * poll wherever list rows have to exist. The assertions check what the screen shows, what the
 * store recorded, and which activity a click starts with which extras.
 */
package com.ixvilix.meu.module_dynamic;

import static com.ixvilix.meu.module_dynamic.DynamicTestSupport.findText;
import static com.ixvilix.meu.module_dynamic.DynamicTestSupport.layout;
import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briribex.zhifou.app.MainActivity;
import com.example.fansonlib.utils.sp.SpUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.ixvilix.meu.module_dynamic.dynamic_detail.DynamicDetailActivity;
import com.ixvilix.meu.module_dynamic.topic.detail.TopicDetailActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicIndexFragmentTest {
    /**
     * Created in setUp and stopped in tearDown, so each test gets its own server on a free port
     * and its own store.
     */
    private DynamicTestSupport support;

    @Before
    public void setUp() throws Exception {
        // The constructor clears any saved user before starting the server, so a test that never
        // calls login runs signed out.
        support = new DynamicTestSupport();
    }

    @After
    public void tearDown() {
        // Clears the base-URL property along with stopping the server, so the next test's support
        // sets its own URL instead of pointing at this closed port.
        support.stop();
    }

    @Test
    public void tabOpensOnNewestWithCategoriesAndPostsAndStoresTheBan() throws Exception {
        JsonObject user = new JsonObject();
        // The ban flag and reason on the user row are expected to be copied into SpUtils under
        // "prohibition" and "prohibition_reason" once the tab has the user's info.
        user.addProperty("is_prohibition", 1);
        user.addProperty("prohibition_reason", "违规发言");
        // login adds the name and saves the new row's id as the app's user, so the follow row
        // below can name this user as its "from".
        String userId = support.login(user);
        // a post of a user one follows, in a category the newest page doesn't open on
        JsonObject post = new JsonObject();
        post.addProperty("user_id", "9");
        post.addProperty("content", "关注的人发的动态");
        post.addProperty("category_id", "2");
        support.server.getStore().table("posts").insert(post);
        JsonObject follow = new JsonObject();
        follow.addProperty("from", userId);
        follow.addProperty("to", "9");
        support.server.getStore().table("follows").insert(follow);

        // setup() takes the activity through create, start and resume, so the tab group exists
        // before it is checked.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(com.ixvilix.meu.R.id.main_tabs)).check(com.ixvilix.meu.R.id.main_tab_dynamic);
        // The flag defaults to 0 here, so this wait ends only after the reply carrying the ban has
        // been handled; the reason is asserted after it for the same reason.
        waitFor(() -> SpUtils.getInstance().getInt("prohibition", 0) == 1);
        // the dynamic tab's own views: the game tab beside it holds views with the same ids
        final View root = activity.getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(com.ixvilix.meu.R.id.main_tab_dynamic)).getView();
        assertEquals("违规发言", SpUtils.getInstance().getString("prohibition_reason"));

        // Plain R here is the module's own R; the tab ids above come from com.ixvilix.meu.R.
        ViewPager pages = root.findViewById(R.id.view_pager);
        // Page 0 is the follow page (see below), and the pager is expected to open on page 2, the
        // newest page, not on page 0.
        assertEquals(2, pages.getCurrentItem());
        assertNotNull(findText(root, "关注"));
        assertNotNull(findText(root, "话题"));
        // the newest page: one tab per category, the first one's posts
        waitFor(() -> findText(root, "情感") != null);
        // The layout runs inside the poll because the RecyclerView binds rows only when laid out,
        // and the data may arrive after an earlier pass.
        waitFor(() -> {
            layout(root);
            return findText(root, "周末一起去爬山吧") != null;
        });
        // the follow page: only the followed user's post
        View followPage = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView();
        assertNotNull(findText(followPage, "关注的人发的动态"));
        // The newest page's post must not leak into the follow page, which shows only posts by
        // followed users.
        assertNull(findText(followPage, "周末一起去爬山吧"));
        // The title of tab 2, the current page, is expected to be scaled to 1.3, with a tolerance
        // of 0.01.
        assertEquals(1.3f, ((SlidingTabLayout) root.findViewById(R.id.tab_layout)).getTitleView(2).getScaleX(), 0.01f);

        // the banner's picture opens the post it names
        Banner banner = root.findViewById(R.id.banner);
        // getRealCount counts the banner's own items, leaving out any extra pages the banner adds
        // for looping.
        assertEquals(1, banner.getRealCount());
        ((RecyclerView) ((ViewGroup) banner.getViewPager2()).getChildAt(0)).findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the activity's shadow.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("dynamic_id"));
    }

    @Test
    public void likeInTheNewestListIsStoredAndShown() throws Exception {
        // An empty user object gets only the name that login adds, so this user has no ban.
        String userId = support.login(new JsonObject());
        final View root = DynamicTestSupport.openTab(Robolectric.buildActivity(MainActivity.class).setup().get()).getView();
        // Waits until at least one row has been bound; findViewById then returns the first row's
        // like view.
        waitFor(() -> {
            layout(root);
            return root.findViewById(R.id.tv_like) != null;
        });
        root.findViewById(R.id.tv_like).performClick();
        // The same lookup is repeated in each poll because the row may be re-bound after the like
        // reply.
        waitFor(() -> {
            layout(root);
            return "1".equals(((TextView) root.findViewById(R.id.tv_like)).getText().toString());
        });
        assertEquals(1, support.server.getStore().table("likes").where("user_id", userId).size());
        TextView like = root.findViewById(R.id.tv_like);
        // Index 0 of the compound drawables is the left one; its resource id shows the liked icon
        // was set.
        assertEquals(R.mipmap.dynamic_liked, shadowOf(like.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void topicPageListsHotAndNewestTopicsAndOpensOne() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View root = DynamicTestSupport.openTab(activity).getView();
        findText(root, "话题").performClick();
        final RecyclerView hot = root.findViewById(R.id.rv_hot_topic);
        final RecyclerView newest = root.findViewById(R.id.rv_newest_topic);
        waitFor(() -> {
            layout(root);
            // Waits for exactly two rows in the newest list, which also means the hot list's reply
            // has had time to arrive.
            return newest.getChildCount() == 2;
        });
        // hot: the topic with a post first; newest: the last added first
        assertEquals("#周末去哪儿", ((TextView) hot.getChildAt(0)).getText().toString());
        assertEquals("#今天的游戏战绩", ((TextView) newest.getChildAt(0)).getText().toString());

        newest.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), started.getComponent().getClassName());
        // The first newest row is the topic with id "2", matching the newest-first order.
        assertEquals("2", started.getStringExtra("topic_id"));
    }
}
