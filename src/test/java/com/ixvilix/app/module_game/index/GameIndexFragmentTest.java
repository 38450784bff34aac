package com.ixvilix.app.module_game.index;

import static com.ixvilix.app.module_game.index.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briribex.zhifou.app.MainActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixvilix.meu.R;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.ixvilix.meu.module_game.online.room.Online2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/**
 * The game tab of the launcher: room-type tabs with their room lists, and quick join.
 */
@RunWith(RobolectricTestRunner.class)
public class GameIndexFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.start();
    }

    @After
    public void tearDown() {
        GameTestSupport.stop(server);
    }

    @Test
    public void tabsListRoomsAndQuickJoinEntersAnOpenRoom() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        SlidingTabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("真心话大冒险", tabs.getTitleView(0).getText().toString());
        assertEquals("脑洞造句", tabs.getTitleView(2).getText().toString());

        // the first tab lists the rooms of its type
        Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView rooms = ((RefreshRecyclerView) first.getView().findViewById(R.id.refresh_recycler_view)).getRecyclerView();
        waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() >= 2);
        OnlineAdapter adapter = (OnlineAdapter) rooms.getAdapter();
        assertEquals("周末真心话", adapter.getData().get(0).getName());
        assertEquals(1, adapter.getData().get(1).getIs_lock());

        activity.findViewById(R.id.quick_join_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Online2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("room_id"));
        assertTrue(server.getStore().table("rooms").get("1").getAsJsonArray("players").toString().contains("\"100\""));
    }
}
