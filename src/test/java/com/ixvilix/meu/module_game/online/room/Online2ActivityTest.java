/*
 * Tests the game room screen Online2Activity together with CreateRoomActivity, RoomChatFragment
 * and a VoiceRelay websocket server. setUp starts the ApiServer and the relay, passes the relay's
 * URL through a system property and logs the IM in as GameTestSupport.USER_ID. Tests drive the
 * chat by typing and clicking, by posting TIM messages and game beans on MyRxbus2 (tags 2001 and
 * 1111), and by sending real IM group texts. They then check the chat adapter's rows, the server's
 * tables and the started intents. clickInLastRow and enterRoom wrap the repeated waits and
 * layouts.
 */
package com.ixvilix.meu.module_game.online.room;

import static com.ixvilix.app.module_game.index.GameTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvilix.app.module_game.index.GameTestSupport;
import com.ixvilix.meu.R;
import com.ixvilix.meu.bean.GameRoomTimBean;
import com.ixvilix.meu.bean.MessageInfo;
import com.ixvilix.meu.bean.RxTimMessage;
import com.ixvilix.meu.module_game.create_room.CreateRoomActivity;
import com.ixvilix.meu.module_game.join_game_apply.JoinGameApplyActivity;
import com.ixvilix.meu.module_game.socket.pojo.RealTimeVoiceMessage;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.List;

import lib.tim.chat.manager.ImMessageManager;
import lib.tim.chat.manager.callback.TextSendCallback;

import server.ApiServer;
import server.VoiceRelay;

/**
 * Creating a room and playing in it: the room screen, its chat (barrage, text, game events, a
 * vote), the owner's way to the join applications, and the voice relay.
 */
@RunWith(RobolectricTestRunner.class)
public class Online2ActivityTest {
    private ApiServer server;
    private VoiceRelay relay;

    @Before
    public void setUp() throws Exception {
        server = GameTestSupport.start();
        // Port 0 lets the relay pick a free port; getUrl reports the one it got.
        relay = VoiceRelay.start(0);
        // Set before any Online2Activity is built, so the activity connects to this relay.
        System.setProperty(Online2Activity.VOICE_URL_PROPERTY, relay.getUrl());
        // The login callbacks are empty, so the test does not wait for the result; later sends
        // rely on the IM accepting them as this user.
        imLogin(GameTestSupport.USER_ID);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(Online2Activity.VOICE_URL_PROPERTY);
        relay.stop();
        GameTestSupport.stop(server);
    }

    @Test
    public void createdRoomChatsVotesAndLeadsTheOwnerToApplications() throws Exception {
        // "create" mode with an empty room_id and room type "3", which is the sentence type
        // according to the chat comments below.
        Intent create = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CreateRoomActivity.class)
                .putExtra("mode", "create").putExtra("room_id", "").putExtra("room_type_id", "3");
        CreateRoomActivity createActivity = Robolectric.buildActivity(CreateRoomActivity.class, create).setup().get();
        ((EditText) createActivity.findViewById(R.id.et_room_name)).setText("我的房间");
        createActivity.findViewById(R.id.tv_create).performClick();
        // peek waits for the launch without consuming it; get then takes the intent that enters
        // the new room.
        waitFor(() -> shadowOf(createActivity).peekNextStartedActivity() != null);
        Intent enter = shadowOf(createActivity).getNextStartedActivity();
        // The new room's id arrives only in the started intent, and the store is read by that id.
        String roomId = enter.getStringExtra("room_id");
        JsonObject room = server.getStore().table("rooms").get(roomId);
        assertEquals("我的房间", room.get("name").getAsString());
        assertEquals(GameTestSupport.USER_ID, room.get("user_id").getAsString());

        // The room is entered with the very intent CreateRoomActivity started.
        Online2Activity activity = Robolectric.buildActivity(Online2Activity.class, enter).setup().get();
        View apply = activity.findViewById(R.id.tv_apply);
        // The applications button appears only for the room's owner, once the room info has
        // loaded.
        waitFor(() -> apply.getVisibility() == View.VISIBLE);
        assertEquals("我的房间", ((TextView) activity.findViewById(R.id.tv_room_name)).getText().toString());
        RoomChatFragment chat = (RoomChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_chat);
        EditText input = chat.getView().findViewById(R.id.et_message);
        MyRecyclerView<MessageInfo, RoomChatAdapter> rows = chat.getView().findViewById(R.id.recyclerView);

        // a room of the sentence type is in text mode: a chat row, completed once the room's IM group has it
        input.setText("大家好");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        chat.getView().findViewById(R.id.btn_send).performClick();
        // data is the adapter's live list, so its last element is re-read on each poll below.
        List<MessageInfo> data = rows.getRvAdapter().getData();
        // The row is appended at once with the text in its extra; its element is filled in only
        // after the IM send completes.
        assertEquals("大家好", data.get(data.size() - 1).getExtra());
        waitFor(() -> data.get(data.size() - 1).getElement() != null);
        // The same text is the last message in the IM conversation named by the room id.
        assertEquals("大家好", ((TIMTextElem) TIMManager.getInstance().getConversation(roomId).getLastMsg().getElement(0)).getText());

        // a game event sent to the room as IM text becomes a row; the sentence vote reaches the server
        MyRxbus2.getInstance().send(2001, new RxTimMessage(text("{\"code\":1002,\"data\":{\"refresh_room_info\":{\"content\":\"阿杰\"}}}"), 0, "9002", roomId));
        // Item type 256 is the system row type, the same row the history test checks.
        waitFor(() -> data.get(data.size() - 1).getItemType() == 256);
        MyRxbus2.getInstance().send(1111, new Gson().fromJson("{\"code\":10003,\"data\":{\"sm_vote\":{\"user_name\":\"阿杰\"}}}", GameRoomTimBean.class));
        // Waits for a row of type 515 for the sentence vote and clicks its support button.
        clickInLastRow(rows, 515, R.id.btn_support);
        // Votes are stored under the key roomId_userId, so the test reads this user's vote for
        // this room directly.
        waitFor(() -> server.getStore().table("sm_votes").get(roomId + "_" + GameTestSupport.USER_ID) != null);
        assertEquals(1, server.getStore().table("sm_votes").get(roomId + "_" + GameTestSupport.USER_ID).get("vote").getAsInt());
        // Stops the chat's countdown before the test ends.
        chat.cancelCountDown();

        apply.performClick();
        // The owner's button opens JoinGameApplyActivity for this room's id.
        Intent applies = shadowOf(activity).getNextStartedActivity();
        assertEquals(JoinGameApplyActivity.class.getName(), applies.getComponent().getClassName());
        assertEquals(roomId, applies.getStringExtra("room_id"));
    }

    @Test
    public void anotherTypeSendsBarrageAndTheChoiceAndCloseRoomVoteReachTheServer() throws Exception {
        // Room "1" is entered straight away, without creating it first.
        RoomChatFragment chat = enterRoom("1");
        EditText input = chat.getView().findViewById(R.id.et_message);
        MyRecyclerView<MessageInfo, RoomChatAdapter> rows = chat.getView().findViewById(R.id.recyclerView);

        // room 1 is not of the sentence type: a barrage
        input.setText("弹幕来了");
        chat.getView().findViewById(R.id.btn_send).performClick();
        // The input is cleared once the barrage has been sent, so the barrages table can be read
        // after this wait.
        waitFor(() -> input.getText().length() == 0);
        assertEquals("弹幕来了", server.getStore().table("barrages").where("room_id", "1").get(0).get("content").getAsString());

        // the punished user's choice
        MyRxbus2.getInstance().send(1111, new Gson().fromJson("{\"code\":1005,\"data\":{\"pulishment\":{\"id\":\"100\",\"name\":\"测试\"}}}", GameRoomTimBean.class));
        clickInLastRow(rows, 276, R.id.btn_adventure);
        waitFor(() -> !server.getStore().table("game_choices").where("room_id", "1").isEmpty());
        // Choosing adventure stores the choice string "adventure" for room "1".
        assertEquals("adventure", server.getStore().table("game_choices").where("room_id", "1").get(0).get("choice").getAsString());

        // a close-room vote is kept apart from sentence votes
        MyRxbus2.getInstance().send(1111, new Gson().fromJson("{\"code\":1004,\"data\":{\"delete\":{\"is_vote\":1,\"init_name\":\"阿杰\",\"del_name\":\"测试\"}}}", GameRoomTimBean.class));
        // A close-room vote produces a row of type 277; supporting it writes to delete_votes under
        // "1_userId".
        clickInLastRow(rows, 277, R.id.btn_support);
        waitFor(() -> server.getStore().table("delete_votes").get("1_" + GameTestSupport.USER_ID) != null);
        // The same key is absent from sm_votes, so the two kinds of vote are stored apart.
        assertNull(server.getStore().table("sm_votes").get("1_" + GameTestSupport.USER_ID));
        chat.cancelCountDown();
    }

    @Test
    public void aMentionAfterOtherWordsShowsInItsSystemRow() throws Exception {
        MyRecyclerView<MessageInfo, RoomChatAdapter> rows = enterRoom("1").getView().findViewById(R.id.recyclerView);
        // The mention sits after other words in the content; the system row must show the whole
        // text unchanged.
        MyRxbus2.getInstance().send(1111, new Gson().fromJson("{\"code\":1006,\"data\":{\"content\":\"本轮由 @阿杰 接受惩罚\"}}", GameRoomTimBean.class));
        List<MessageInfo> data = rows.getRvAdapter().getData();
        waitFor(() -> !data.isEmpty() && data.get(data.size() - 1).getItemType() == 256);
        // Lays the list out so the last row has a bound holder to read tv_system from.
        GameTestSupport.layout(rows);
        TextView text = rows.findViewHolderForAdapterPosition(data.size() - 1).itemView.findViewById(R.id.tv_system);
        assertEquals("本轮由 @阿杰 接受惩罚", text.getText().toString());
    }

    @Test
    public void facesGoInAtTheCursorAndDeleteRemovesTheOneBeforeIt() throws Exception {
        RoomChatFragment chat = enterRoom("1");
        EditText input = chat.getView().findViewById(R.id.et_message);
        ViewGroup faces = chat.getActivity().findViewById(R.id.ll_emoji);
        // Opens the face panel; each face view carries its Emoji as its tag.
        chat.getActivity().findViewById(R.id.tv_emoji).performClick();
        faces.getChildAt(0).performClick();
        faces.getChildAt(1).performClick();
        String first = ((Emoji) faces.getChildAt(0).getTag()).getFilter();
        // Two clicks insert both faces' filter strings one after the other at the cursor.
        assertEquals(first + ((Emoji) faces.getChildAt(1).getTag()).getFilter(), input.getText().toString());

        // Delete removes the whole last face, not just its final character, leaving only the first
        // filter.
        chat.getActivity().findViewById(R.id.tv_emoji_delete).performClick();
        assertEquals(first, input.getText().toString());
    }

    @Test
    public void messagesToAnotherRoomsGroupStayOut() throws Exception {
        MyRecyclerView<MessageInfo, RoomChatAdapter> rows = enterRoom("3").getView().findViewById(R.id.recyclerView);

        // another player writes to room 2's group (a text and a game event), then to room 3's
        imLogin("9002");
        sendText("2", "别的房间");
        sendText("2", "{\"code\":1002,\"data\":{\"refresh_room_info\":{\"content\":\"阿杰\"}}}");
        sendText("3", "本房间");
        imLogin(GameTestSupport.USER_ID);
        // Waits for the first row, then idles the main looper so any rows from the other group
        // would also have arrived before counting.
        waitFor(() -> !rows.getRvAdapter().getData().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Only room 3's text reaches room 3's chat; neither the text nor the game event sent to
        // group 2 shows up.
        assertEquals(1, rows.getRvAdapter().getData().size());
        assertEquals("本房间", ((TIMTextElem) rows.getRvAdapter().getData().get(0).getElement()).getText());
    }

    @Test
    public void voiceFramesOfTheRoomArePlayed() throws Exception {
        Intent enter = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Online2Activity.class).putExtra("room_id", "1");
        Online2Activity activity = Robolectric.buildActivity(Online2Activity.class, enter).setup().get();
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_room_name)).getText().length() > 0);
        // a visitor sees no applications button
        assertEquals(View.GONE, activity.findViewById(R.id.tv_apply).getVisibility());
        VoiceListener listener = new VoiceListener();
        // Registered before the frame is sent, so the bus event for the played frame reaches the
        // listener.
        MyRxbus2.getInstance().register(listener);
        // The relay URL with the room id appended; the callbacks are empty because this client
        // only sends.
        WebSocketClient other = new WebSocketClient(URI.create(relay.getUrl() + "1")) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        other.connectBlocking();
        // Two connections: the room's own and this client's, so the frame sent next has a listener
        // in the room.
        waitFor(() -> relay.getConnections().size() == 2);
        // message_type 1004 is what the room is expected to treat as a voice frame and post on bus
        // tag 1100.
        other.send("{\"message_type\":1004,\"message\":[1,0,2,0]}");
        waitFor(() -> listener.received != null);
        assertNull(listener.received.getMessage());
        other.closeBlocking();
        // Unregisters so the listener does not outlive the test on the bus.
        MyRxbus2.getInstance().unRegister(listener);
    }

    @Test
    public void reEnteringShowsTheRoomHistory() throws Exception {
        // Both texts are sent to group 1 as the test user before the room is entered, so they
        // exist only as history.
        sendText("1", "早上好");
        sendText("1", "{\"code\":1001,\"data\":{\"content\":\"测试\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent enter = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Online2Activity.class)
                .putExtra("room_id", "1").putExtra("is_first_enter", false);
        Online2Activity activity = Robolectric.buildActivity(Online2Activity.class, enter).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_chat) != null);
        RoomChatFragment chat = (RoomChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_chat);
        MyRecyclerView<MessageInfo, RoomChatAdapter> rows = chat.getView().findViewById(R.id.recyclerView);
        // Waits for both history messages: the plain text first, then the code 1001 event.
        waitFor(() -> rows.getRvAdapter().getData().size() == 2);
        assertEquals("早上好", ((TIMTextElem) rows.getRvAdapter().getData().get(0).getElement()).getText());
        // the join event is a system row, not a text row
        assertEquals(256, rows.getRvAdapter().getData().get(1).getItemType());
    }

    /** Waits for a last row of the type, lays the chat out and clicks a button of that row. */
    private static void clickInLastRow(MyRecyclerView<MessageInfo, RoomChatAdapter> rows, int itemType, int buttonId) throws InterruptedException {
        List<MessageInfo> data = rows.getRvAdapter().getData();
        waitFor(() -> !data.isEmpty() && data.get(data.size() - 1).getItemType() == itemType);
        int last = data.size() - 1;
        GameTestSupport.layout(rows);
        rows.scrollToPosition(last);
        GameTestSupport.layout(rows);
        rows.findViewHolderForAdapterPosition(last).itemView.findViewById(buttonId).performClick();
    }

    /** Enters the room for the first time and returns its chat once the room info has come. */
    private static RoomChatFragment enterRoom(String roomId) throws InterruptedException {
        Intent enter = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Online2Activity.class).putExtra("room_id", roomId);
        Online2Activity activity = Robolectric.buildActivity(Online2Activity.class, enter).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_chat) != null);
        return (RoomChatFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_chat);
    }

    /**
     * Fire-and-forget login: both callbacks ignore the result.
     */
    private static void imLogin(String userId) {
        TIMManager.getInstance().login(userId, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** Sends a text to the group as the IM's signed-in user. */
    private static void sendText(String groupId, String text) {
        // Callbacks are ignored, so callers that need the message to have arrived must wait for it
        // themselves.
        ImMessageManager.getInstance().sendText(groupId, text, new TextSendCallback() {
            @Override
            public void onSuccess(TIMMessage message) {
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    /**
     * Builds a bare text element for RxTimMessage, with no IM message around it.
     */
    private static TIMTextElem text(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return elem;
    }

    /**
     * Receives bus events tagged 1100; the field is volatile so waitFor's polls see a value set on
     * another thread.
     */
    public static class VoiceListener {
        volatile RealTimeVoiceMessage received;

        @Subscribe(eventTag = 1100)
        public void onVoice(RealTimeVoiceMessage message) {
            received = message;
        }
    }
}
