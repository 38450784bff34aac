/*
 * Runs a game room screen. It reads the room id and first-enter flag from the intent, loads room
 * info, and on each result shows the room name, shows the apply button only to the owner and hands
 * the players to RoomChatFragment, which it adds on the first result. The input bar (voice toggle,
 * emoji panel, picture picker) drives that fragment and does nothing until the fragment exists.
 * Through MyRxbus2 it forwards game events from the room's group and reloads the room after
 * applications are accepted. onDestroy undoes the bus registration and any voice connection.
 */
package com.ixvilix.meu.module_game.online.room;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.base.BaseVmFragment;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.google.gson.Gson;
import com.ixvilix.meu.bean.GameRoomTimBean;
import com.ixvilix.meu.bean.RxTimMessage;
import com.ixvilix.meu.common_server.bean.RoomInfoBean;
import com.ixvilix.meu.common_ui.permission.PermissionInfo;
import com.ixvilix.meu.common_ui.permission.PermissionManager;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.lib_common.engine.ImageEngine;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_game.R;
import com.ixvilix.meu.module_game.callback.GameActionListener;
import com.ixvilix.meu.module_game.databinding.GameActivityOnlineBinding;
import com.ixvilix.meu.module_game.join_game_apply.JoinGameApplyActivity;
import com.ixvilix.meu.module_game.online.sm_vote.SmVoteViewModel;
import com.ixvilix.meu.module_game.socket.client.DefaultWebSocketClient;
import com.ixvilix.meu.module_game.socket.manage.AudioTrackManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.net.URI;

/**
 * 游戏房间：房间聊天（RoomChatFragment）及其语音、表情、图片输入，房主处理加入申请、连接语音服务。
 * 语音服务地址取自设置 game.voice_url（如 ws://127.0.0.1:8887/），未设置时不连接
 */
public class Online2Activity extends MyBaseVmActivity<RoomInfoViewModel, GameActivityOnlineBinding>
        implements BaseVmFragment.EventListener, GameActionListener, View.OnClickListener {

    /**
     * Read with System.getProperty, and the room id is appended directly to it. For a base ending
     * in voice/ and room 42, the URI ends in voice/42, so the base must carry its own trailing
     * separator.
     */
    public static final String VOICE_URL_PROPERTY = "game.voice_url";
    /**
     * 脑洞造句（按句子玩）的房间类型：聊天发文字、显示造句投票，其他类型发弹幕
     */
    private static final String SENTENCE_ROOM_TYPE = "3";

    private String roomId;
    /**
     * Defaults to true when the extra is missing.
     */
    private boolean firstEnter;
    /**
     * Null until the first room result arrives; onClick and onEvent check for null before using
     * it.
     */
    private RoomChatFragment chatFragment;
    /**
     * Set only when the voice property is non-empty, otherwise it stays null; onDestroy checks it
     * before closing.
     */
    private DefaultWebSocketClient voiceClient;
    /**
     * A single Gson instance parses every game event.
     */
    private final Gson gson = new Gson();

    /**
     * 加入或创建房间后首次进入
     */
    public static void start(Context context, String roomId) {
        start(context, roomId, true);
    }

    /**
     * @param firstEnter 首次进入不显示历史消息
     */
    public static void start(Context context, String roomId, boolean firstEnter) {
        Intent intent = new Intent(context, Online2Activity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("is_first_enter", firstEnter);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_online;
    }

    @Override
    protected RoomInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(RoomInfoViewModel.class);
    }

    @Override
    protected void initIntent() {
        roomId = getIntent().getStringExtra("room_id");
        firstEnter = getIntent().getBooleanExtra("is_first_enter", true);
        // Makes this room the current permission scope and subscribes to bus events; the matching
        // unRegister is in onDestroy.
        PermissionManager.getInstance().setCurrent(new PermissionInfo(roomId));
        MyRxbus2.getInstance().register(this);
    }

    @Override
    protected void initObserver() {
        requireViewModel().getLiveData().observe(this, new Observer<RoomInfoBean.DataBean>() {
            @Override
            public void onChanged(RoomInfoBean.DataBean room) {
                if (room != null) {
                    showRoom(room);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Shown or hidden by showRoom according to whether the current user owns the room.
        binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinGameApplyActivity.start(Online2Activity.this, roomId);
            }
        });
        binding.tvVoice.setOnClickListener(this);
        binding.tvEmoji.setOnClickListener(this);
        binding.tvPicture.setOnClickListener(this);
        binding.tvEmojiDelete.setOnClickListener(this);
        // Each face is inserted before the panel's last existing child, so that child stays last
        // and the emojis keep list order. With one existing child X, emojis a and b give [a, X]
        // and then [a, b, X].
        for (Emoji emoji : FaceManager.getEmojiList()) {
            ImageView face = new ImageView(this);
            face.setImageResource(emoji.getIconRes());
            // The Emoji stored as the tag is what the final else branch of onClick reads back.
            face.setTag(emoji);
            face.setOnClickListener(this);
            binding.llEmoji.addView(face, binding.llEmoji.getChildCount() - 1);
        }
    }

    /**
     * 输入栏：语音/键盘切换、表情面板、删除表情、发图片，表情面板里点一个表情
     */
    @Override
    public void onClick(View v) {
        if (chatFragment == null) {
            return;
        }
        if (v == binding.tvVoice) {
            // The label follows toggleVoiceInput's return: true shows the keyboard label, false
            // shows the voice label. The emoji panel is hidden either way.
            binding.tvVoice.setText(chatFragment.toggleVoiceInput() ? R.string.game_keyboard : R.string.game_voice);
            binding.llEmoji.setVisibility(View.GONE);
        } else if (v == binding.tvEmoji) {
            // Opening or closing the emoji panel resets the fragment to its voice button and the
            // label to voice, so voice input and the emoji panel are not open together.
            chatFragment.showVoiceButton();
            binding.tvVoice.setText(R.string.game_voice);
            binding.llEmoji.setVisibility(binding.llEmoji.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == binding.tvPicture) {
            pickPicture();
        } else if (v == binding.tvEmojiDelete) {
            chatFragment.deleteLastEmoji();
        } else {
            chatFragment.insertEmoji((Emoji) v.getTag());
        }
    }

    /**
     * 从相册选一张图片发到房间
     */
    private void pickPicture() {
        ImageEngine.pickOne(this, new ImageEngine.PickListener() {
            @Override
            public void onPicked(LocalMedia media) {
                // Sends the picked file's real path as an image message; this is reached only
                // after onClick has found the fragment non-null.
                chatFragment.sendImageMessage(media.getRealPath());
            }
        });
    }

    /**
     * 惩罚的选择与评价交给服务器
     */
    @Override
    public void onChoose(String choice) {
        // The view model comes from getViewModel, and the server's reply is handled there, not
        // here.
        getViewModel(SmVoteViewModel.class).choose(roomId, choice);
    }

    @Override
    protected void loadData() {
        // Loading room info and connecting voice start together; the voice connection does not
        // wait for room info.
        requireViewModel().loadRoomInfo(roomId);
        connectVoice();
    }

    private void showRoom(RoomInfoBean.DataBean room) {
        binding.tvRoomName.setText(room.getName());
        // The owner test compares the room's user_id with the current user id; TextUtils.equals
        // also treats two nulls as equal.
        binding.tvApply.setVisibility(TextUtils.equals(room.getUser_id(), UserInfoHelper.getUserId()) ? View.VISIBLE : View.GONE);
        // The fragment is added once. Later results, such as the reload after event 1101, only
        // refresh the players.
        if (chatFragment == null) {
            chatFragment = RoomChatFragment.newInstance(roomId, room.getCreate_time(), firstEnter);
            // commitNow runs the transaction synchronously, so the fragment is attached before
            // setTextMode and setGameListener are called on it.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_chat, chatFragment).commitNow();
            // Sentence rooms put the chat into text mode; other room types do not.
            chatFragment.setTextMode(SENTENCE_ROOM_TYPE.equals(room.getRoom_type_id()));
            chatFragment.setGameListener(this);
        }
        chatFragment.setPlayers(room.getPlayers());
    }

    /**
     * 连接语音服务，每个房间一个频道
     */
    private void connectVoice() {
        // The empty default means nothing connects when the property is unset.
        String voiceUrl = System.getProperty(VOICE_URL_PROPERTY, "");
        if (!TextUtils.isEmpty(voiceUrl)) {
            // URI.create throws IllegalArgumentException if the joined string is not a valid URI.
            voiceClient = new DefaultWebSocketClient(URI.create(voiceUrl + roomId));
            voiceClient.connect();
        }
    }

    /**
     * 本房间群里以 {"code": 开头的文字是游戏事件，转给聊天列表（1111）
     */
    @Subscribe(eventTag = 2001)
    public void receiveGameEvent(RxTimMessage msg) {
        // Only text elements from this room's group are considered; messages from other groups and
        // non-text elements are ignored.
        if (TextUtils.equals(roomId, msg.getGroupId()) && msg.getElement() instanceof TIMTextElem) {
            String text = ((TIMTextElem) msg.getElement()).getText();
            // Only text that starts exactly with {"code": is parsed. {"code":5,...} is parsed, but
            // a version with a space after the brace is ignored.
            if (text != null && text.startsWith("{\"code\":")) {
                // Gson throws JsonSyntaxException if the text after the prefix is not valid JSON
                // for GameRoomTimBean.
                GameRoomTimBean event = gson.fromJson(text, GameRoomTimBean.class);
                if (isForMe(event)) {
                    MyRxbus2.getInstance().send(1111, event);
                }
            }
        }
    }

    /**
     * 定向消息只给目标用户
     */
    private static boolean isForMe(GameRoomTimBean event) {
        // Missing data, a null target list or an empty target list all mean the event is for
        // everyone.
        if (event.getData() == null || event.getData().getTarget_user() == null || event.getData().getTarget_user().isEmpty()) {
            return true;
        }
        // Delivered when any listed target matches the current user id; otherwise the event is not
        // forwarded.
        for (GameRoomTimBean.DataBean.TargetUserBean user : event.getData().getTarget_user()) {
            if (TextUtils.equals(user.getUser_id(), UserInfoHelper.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 843：点击了聊天输入框，收起表情面板让出键盘
     */
    @Override
    public void onEvent(int code) {
        // Any other code, or an event before the chat fragment exists, is ignored.
        if (code == 843 && chatFragment != null) {
            binding.llEmoji.setVisibility(View.GONE);
            chatFragment.focusInput();
        }
    }

    /**
     * 房主同意了加入申请（1101），重新加载房间玩家
     */
    @Subscribe(eventTag = 1101)
    public void onAppliesAdopted(int adoptCount) {
        // Reloading calls showRoom again, which refreshes the player list and owner button on the
        // existing fragment.
        requireViewModel().loadRoomInfo(roomId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
        // The shared audio player is released only when this screen opened a voice client.
        if (voiceClient != null) {
            voiceClient.close();
            AudioTrackManager.getInstance().release();
        }
    }
}
