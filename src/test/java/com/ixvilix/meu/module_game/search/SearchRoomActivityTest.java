/*
 * Checks room search across pages against an ApiServer started in setUp and stopped in tearDown.
 * The test seeds eleven copies of room "4" so twelve rooms match, which is a full page of ten plus
 * two. It then drives SearchRoomActivity through an empty-keyword toast and a keyword search. It
 * polls until both the list and the result count reflect both pages, then clicks the first row and
 * checks the started Online2Activity and its room_id extra.
 */
package com.ixvilix.meu.module_game.search;

import static com.ixvilix.app.module_game.index.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.google.gson.JsonObject;
import com.ixvilix.app.module_game.index.GameTestSupport;
import com.ixvilix.meu.R;
import com.ixvilix.meu.module_game.online.room.Online2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SearchRoomActivityTest {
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
    public void searchCountsTheFoundRoomsOfEveryPageAndJoinsOne() throws Exception {
        // 12 rooms hold the keyword: a page of 10, then 2 more
        for (int i = 0; i < 11; i++) {
            // The copy is deep, so removing its id leaves the stored room "4" untouched.
            JsonObject room = server.getStore().table("rooms").get("4").deepCopy();
            room.remove("id");
            server.getStore().table("rooms").insert(room);
        }
        SearchRoomActivity activity = Robolectric.buildActivity(SearchRoomActivity.class).setup().get();
        // Runs work posted to the main thread during setup before the first click.
        shadowOf(Looper.getMainLooper()).idle();

        // an empty keyword sends nothing
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals(activity.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_search)).setText("造句");
        // the button ignores a second click within 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This click only goes through because the one-second idle moved the looper clock past the
        // window opened by the empty-keyword click.
        activity.findViewById(R.id.tv_search).performClick();
        TextView resultNum = activity.findViewById(R.id.tv_result_num);
        MyRecyclerView<?, ?> rooms = activity.findViewById(R.id.recycler_view);
        waitFor(() -> {
            // Lays out the list on every poll so adapter changes from the second page are bound
            // before the size and text are read.
            GameTestSupport.layout(rooms);
            // Both checks are needed: twelve rows prove the second page arrived, and the text
            // proves the count sums both pages.
            return rooms.getList().size() == 12 && "共搜索到12个房间".contentEquals(resultNum.getText());
        });
        // The cast is needed because the list is typed with wildcards.
        assertEquals("造句接龙", ((com.ixvilix.meu.common_server.bean.RoomListBean.DataBean.ListBean) rooms.getList().get(0)).getName());

        GameTestSupport.layout(rooms);
        // Without the layout above, no view holder may exist for position 0 and this call could
        // return null.
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peekNextStartedActivity leaves the intent in place, so the class check can run before
        // getNextStartedActivity consumes it.
        assertEquals(Online2Activity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("4", shadowOf(activity).getNextStartedActivity().getStringExtra("room_id"));
    }
}
