package com.ixvilix.app.module_game.index;

import static com.ixvilix.app.module_game.index.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briribex.zhifou.app.MainActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.ixvilix.meu.appeal.AppealActivity;
import com.example.fansonlib.utils.sp.SpUtils;
import com.ixvilix.meu.R;
import com.ixvilix.meu.common_ui.permission.PermissionInfo;
import com.ixvilix.meu.common_ui.permission.PermissionManager;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.matching_message.cover.UserCoverActivity;
import com.ixvilix.meu.module_game.create_room.CreateRoomActivity;
import com.ixvilix.meu.module_game.fp_game.FollowPlayerGameActivity;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.ixvilix.meu.module_game.online.room.Online2Activity;
import com.ixvilix.meu.module_game.view.PasswordDialog;
import com.ixvilix.meu.setting.PersonTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * The game tab of the launcher: room-type tabs with their room lists, and quick join.
 */
@RunWith(RobolectricTestRunner.class)
public class GameIndexFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server and the signed-in user.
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
        // The pager gets its adapter with three pages only after the room types arrive from the
        // server.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        SlidingTabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tab titles are taken from the server's room types in the order the store lists them.
        assertEquals("真心话大冒险", tabs.getTitleView(0).getText().toString());
        assertEquals("脑洞造句", tabs.getTitleView(2).getText().toString());

        // the first tab lists the rooms of its type
        Fragment first = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        // RefreshRecyclerView wraps the actual RecyclerView, which holds the adapter.
        RecyclerView rooms = ((RefreshRecyclerView) first.getView().findViewById(R.id.refresh_recycler_view)).getRecyclerView();
        waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() >= 2);
        OnlineAdapter adapter = (OnlineAdapter) rooms.getAdapter();
        assertEquals("周末真心话", adapter.getData().get(0).getName());
        // The second room of the first type is locked, and the password test relies on that.
        assertEquals(1, adapter.getData().get(1).getIs_lock());

        // Quick join is expected to open Online2Activity for room "1" and to add user 100 to that
        // room's players in the store.
        activity.findViewById(R.id.quick_join_button).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Online2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("room_id"));
        // Player ids are stored as strings, so the search is for "100" with its quotes.
        assertTrue(server.getStore().table("rooms").get("1").getAsJsonArray("players").toString().contains("\"100\""));
    }

    @Test
    public void createRoomShowsTheBanWithItsAppealThenQuitsTheHeldRoomFirst() throws Exception {
        // banned in the store: the game tab, opened first, knows it without the dynamic tab; 申诉 opens the appeal screen
        JsonObject user = server.getStore().table("users").get(GameTestSupport.USER_ID);
        // The ban is set on the stored user before MainActivity starts, so the app learns of it
        // from the server.
        user.addProperty("is_prohibition", 1);
        user.addProperty("prohibition_reason", "发布违规内容");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Waits until the app has written the ban flag to SpUtils.
        waitFor(() -> SpUtils.getInstance().getInt("prohibition", 0) == 1);
        activity.findViewById(R.id.create_room_button).performClick();
        // Idling the looper lets the ban dialog show.
        shadowOf(Looper.getMainLooper()).idle();
        TextView reason = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("发布违规内容", reason.getText().toString());
        // While banned, tapping create room starts no activity.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button, labelled 申诉, opens the appeal screen.
        assertEquals(AppealActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // in room 3: confirm, quit it, then create a room of the selected type, still signed in
        SpUtils.getInstance().put("prohibition", 0);
        // Puts user 100 into room 3's players and marks room 3 as held in PermissionManager. With
        // the ban flag cleared above, create room now first asks for confirmation to quit.
        server.getStore().table("rooms").get("3").getAsJsonArray("players").add(GameTestSupport.USER_ID);
        PermissionManager.getInstance().setCurrent(new PermissionInfo("3"));
        activity.findViewById(R.id.create_room_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is a dialog fragment found by its "ConfirmDialog" tag.
        Fragment confirm = activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        confirm.getView().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateRoomActivity.class.getName(), started.getComponent().getClassName());
        // The type passed on is that of the selected first tab, "1".
        assertEquals("1", started.getStringExtra("room_type_id"));
        // After the confirm, user 100 has left room 3, the held room is released, and the user is
        // still signed in.
        assertFalse(server.getStore().table("rooms").get("3").getAsJsonArray("players").toString().contains("\"100\""));
        assertTrue(PermissionManager.getInstance().isIdle());
        assertEquals(GameTestSupport.USER_ID, UserInfoHelper.getUserId());
    }

    @Test
    public void followedPlayersListShowsAUserFollowedThroughTheApp() throws Exception {
        // PersonTests.user creates a second user in the store.
        String otherId = PersonTests.user(server, "阿杰").get("id").getAsString();
        server.getStore().table("rooms").get("1").getAsJsonArray("players").add(otherId);
        Intent cover = new Intent(RuntimeEnvironment.getApplication(), UserCoverActivity.class).putExtra("other_user_id", otherId);
        UserCoverActivity coverActivity = Robolectric.buildActivity(UserCoverActivity.class, cover).setup().get();
        // Waits for the cover screen to load the other user's name before following.
        waitFor(() -> "阿杰".contentEquals(((TextView) coverActivity.findViewById(R.id.tv_name)).getText()));
        coverActivity.findViewById(R.id.iv_follow).performClick();
        // The follow button is expected to be enabled again once the follow request has finished,
        // so the test waits on that.
        waitFor(() -> coverActivity.findViewById(R.id.iv_follow).isEnabled());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.follow_icon).performClick();
        // The follow icon starts the list screen directly, with no wait needed, and the recorded
        // intent is used to build that screen.
        Intent follows = shadowOf(activity).getNextStartedActivity();
        FollowPlayerGameActivity list = Robolectric.buildActivity(FollowPlayerGameActivity.class, follows).setup().get();
        RecyclerView players = list.findViewById(R.id.recycler_view);
        // Exactly one followed user is listed.
        waitFor(() -> players.getAdapter().getItemCount() == 1);
        assertEquals("阿杰", ((FollowAdapter) players.getAdapter()).getData().get(0).getUser_name());
    }

    @Test
    public void lockedRoomAsksForThePasswordUntilItIsRight() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        RoomListFragment first = (RoomListFragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView rooms = ((RefreshRecyclerView) first.getView().findViewById(R.id.refresh_recycler_view)).getRecyclerView();
        waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() >= 2);

        // Row 1 is the locked room. Its click handler is called directly, with no row view.
        first.onItemClick((OnlineAdapter) rooms.getAdapter(), null, 1);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof PasswordDialog
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) findEditText(dialog.getWindow().getDecorView());
        // A wrong password: the dialog must stay open with its input emptied, and no room is
        // joined.
        enterPassword(dialog, "0000");
        // wrong password: asked again (the box opens empty), nothing joined
        waitFor(() -> dialog.isShowing() && input.getText().length() == 0);
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // The right password joins room "2" and adds user 100 to its players.
        enterPassword(dialog, "1234");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("room_id"));
        assertTrue(server.getStore().table("rooms").get("2").getAsJsonArray("players").toString().contains("\"100\""));
    }

    /**
     * The dialog's input is located afresh on each call before the text is set and the positive
     * button is clicked. The looper is then idled.
     */
    private static void enterPassword(AlertDialog dialog, String password) {
        ((EditText) findEditText(dialog.getWindow().getDecorView())).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A depth-first search that returns the first EditText found, or null if the tree holds none.
     */
    private static View findEditText(View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
