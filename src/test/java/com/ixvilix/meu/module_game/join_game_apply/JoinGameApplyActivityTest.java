/*
 * Tests JoinGameApplyActivity, which lists the join applications to one room. setUp starts the
 * game tests' ApiServer through GameTestSupport and seeds room "50", owned by
 * GameTestSupport.USER_ID, with one application from user "9003" that has not been accepted. The
 * test accepts it, then checks the row's label and the stored isAdopt value. It then leaves the
 * screen while listening on MyRxbus2 for the count of accepted applicants.
 */
package com.ixvilix.meu.module_game.join_game_apply;

import static com.ixvilix.app.module_game.index.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvilix.app.module_game.index.GameTestSupport;
import com.ixvilix.meu.R;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * The owner's list of join applications: accepting one (signed request) restyles its row, and
 * leaving tells the room how many were accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinGameApplyActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.start();
        JsonObject room = new JsonObject();
        room.addProperty("id", "50");
        room.addProperty("name", "房主的房间");
        room.addProperty("room_type_id", "1");
        // The room's owner is GameTestSupport.USER_ID, the same user the game tests run as.
        room.addProperty("user_id", GameTestSupport.USER_ID);
        room.addProperty("password", "");
        room.addProperty("create_time", 0);
        room.addProperty("popularity", 0);
        room.addProperty("is_open", "1");
        room.add("players", new JsonArray());
        server.getStore().table("rooms").insert(room);
        JsonObject apply = new JsonObject();
        apply.addProperty("room_id", "50");
        apply.addProperty("user_id", "9003");
        // isAdopt 0 marks the application as not yet accepted; accepting it sets it to 1.
        apply.addProperty("isAdopt", 0);
        server.getStore().table("join_applies").insert(apply);
    }

    @After
    public void tearDown() {
        // GameTestSupport.stop shuts the server down so the next test's start gets a fresh one.
        GameTestSupport.stop(server);
    }

    @Test
    public void adoptingAnApplicantRestylesTheRowAndIsCountedOnLeaving() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JoinGameApplyActivity.class).putExtra("room_id", "50");
        JoinGameApplyActivity activity = Robolectric.buildActivity(JoinGameApplyActivity.class, intent).setup().get();
        // RefreshRecyclerView wraps the list; the inner RecyclerView is the one that holds the
        // rows.
        RecyclerView list = ((RefreshRecyclerView) activity.findViewById(R.id.refresh_recycler_view)).getRecyclerView();
        // The adapter is attached only once there is data, so both the null check and a non-zero
        // count are waited for.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Lays the list out so findViewHolderForAdapterPosition(0) returns a bound holder instead
        // of null.
        GameTestSupport.layout(list);
        TextView adopt = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_adopt);
        assertEquals(activity.getString(R.string.game_adopt), adopt.getText().toString());
        assertEquals("夏天", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        adopt.performClick();
        // The label changes only after the server's reply, so the store is read after this wait.
        waitFor(() -> activity.getString(R.string.game_adopted).equals(adopt.getText().toString()));
        assertEquals(1, server.getStore().table("join_applies").where("room_id", "50").get(0).get("isAdopt").getAsInt());

        AdoptCount count = new AdoptCount();
        // The listener must be registered before leaving, because the count is sent when the
        // screen is left.
        MyRxbus2.getInstance().register(count);
        activity.onBackPressed();
        waitFor(() -> count.value == 1);
        // Unregisters so this listener does not linger on the bus and receive events from other
        // tests.
        MyRxbus2.getInstance().unRegister(count);
    }

    /**
     * Receives bus events tagged 1101, which carry the accepted count as an int.
     */
    public static class AdoptCount {
        /**
         * volatile so a value written on whichever thread the bus delivers on is seen by the
         * waitFor polls.
         */
        volatile int value;

        @Subscribe(eventTag = 1101)
        public void onAdopted(int count) {
            value = count;
        }
    }
}
