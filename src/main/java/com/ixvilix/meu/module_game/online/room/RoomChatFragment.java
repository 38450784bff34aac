/*
 * Shows a game room's chat list and sends the user's own text, barrage, image and voice input,
 * either through the IM message manager or through SendBarrageViewModel. Outgoing IM messages are
 * added to the adapter at once, and when the send succeeds the row at the captured index gets the
 * sent element. Incoming chat and system events arrive on the RxBus, are filtered by room id and
 * mapped to display types, while history is loaded only when this is not the first entry and is
 * filtered by createTime and target users. Vote messages start a 15-second timer that posts 1006
 * on the bus, and vote, game-choice and page callbacks from the adapter are forwarded to view
 * models or listeners. Sender names and avatars come only from the list given to setPlayers, so
 * rows handled before that call carry no user info.
 */
package com.ixvilix.meu.module_game.online.room;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.base.AppUtils;
import com.example.fansonlib.callback.ViewClickListener;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.log.LogUtils;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.example.fansonlib.widget.recyclerview.RvItemDecoration;
import com.google.gson.Gson;
import com.ixvilix.meu.bean.GameRoomTimBean;
import com.ixvilix.meu.bean.MessageInfo;
import com.ixvilix.meu.bean.RxTimMessage;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.common_server.bean.RoomInfoBean;
import com.ixvilix.meu.lib_common.base.ToolbarVmFragment;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_game.R;
import com.ixvilix.meu.module_game.databinding.RoomChatBinding;
import com.ixvilix.meu.module_game.callback.ChatPageListener;
import com.ixvilix.meu.module_game.callback.CommentListener;
import com.ixvilix.meu.module_game.callback.DeleteVoteListener;
import com.ixvilix.meu.module_game.callback.GameActionListener;
import com.ixvilix.meu.module_game.callback.PropListener;
import com.ixvilix.meu.module_game.online.barrage.SendBarrageViewModel;
import com.ixvilix.meu.module_game.online.sm_vote.SmVoteViewModel;
import com.ixvilix.meu.module_game.view.VoiceRecordView;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.ArrayList;
import java.util.List;

import lib.tim.chat.decoration.ChatItemDecorator;
import lib.tim.chat.manager.ImMessageManager;
import lib.tim.chat.manager.callback.AudioSendCallback;
import lib.tim.chat.manager.callback.HistoryCallback;
import lib.tim.chat.manager.callback.ImageSendCallback;
import lib.tim.chat.manager.callback.TextSendCallback;

/**
 * @Directions 房间内消息fragment
 */
public class RoomChatFragment extends ToolbarVmFragment<SendBarrageViewModel, RoomChatBinding> implements VoiceRecordView.RecordCallback, DeleteVoteListener, RoomChatAdapter.ChatListener, PropListener, CommentListener, ChatPageListener {

    /**
     * List widget that wraps chatAdapter; nearly all list changes go through
     * recyclerView.getRvAdapter() rather than the field.
     */
    private MyRecyclerView<MessageInfo, RoomChatAdapter> recyclerView;
    private RoomChatAdapter chatAdapter;
    /**
     * Backing list handed to the RoomChatAdapter constructor; loadHistory clears, refills and
     * resets this same instance.
     */
    private List<MessageInfo> messages = new ArrayList<>();

    /**
     * Chooses what Send does: true sends an IM text message, false sends the input as a barrage
     * through the view model. setTextMode changes it.
     */
    private boolean textMode = false;//支持文字

    /**
     * Compared with the raw Y of every ACTION_MOVE; a rise of more than 200 px flags the recording
     * as cancelled.
     */
    private float touchStartY = 0; //语音按住时纵坐标
    /**
     * Set by an upward swipe and read and reset on release, where it skips stopping the recorder
     * because the dialog was already dismissed.
     */
    private boolean cancelRecord = false;//是否取消录音
    /**
     * A fresh view is created on every press, and this fragment is its RecordCallback, so
     * recordings come back through onAudioRecorded.
     */
    private VoiceRecordView voiceView;

    /**
     * Parses JSON text elements in history into GameRoomTimBean.
     */
    private Gson gson = new Gson();
    private String roomId;
    /**
     * Compared with TIMMessage.timestamp() in loadHistory, so it must use the same unit; with no
     * arguments it stays 0 and nothing is skipped.
     */
    private long createTime;//早于此时间的历史消息不显示

    /**
     * Created on the first vote and reused after that; the delete and cancel vote handlers obtain
     * their view model anew on each call.
     */
    private SmVoteViewModel voteViewModel;
    /**
     * Null means no countdown is running; startCountDown, onFinish and cancelCountDown all keep
     * that rule.
     */
    private CountDownTimer countDownTimer;
    /**
     * When true, initData skips loadHistory and the list starts empty.
     */
    private boolean firstEnter;//是否是首次进房间
    /**
     * Lookup table for fillUserInfo; null or empty leaves every message without sender info.
     */
    private List<RoomInfoBean.PlayersBean> players;

    /**
     * Receives the previous and next page callbacks; null means they are dropped.
     */
    private RoomChatListener listener;
    /**
     * Receives game choice strings; null means choices are dropped.
     */
    private GameActionListener gameListener;

    /**
     * The three argument keys must match the ones initData reads back.
     */
    public static RoomChatFragment newInstance(String roomId, long createTime, boolean firstEnter) {

        Bundle args = new Bundle();
        args.putString("room_id", roomId);
        args.putLong("create_time", createTime);
        args.putBoolean("is_first_enter", firstEnter);
        RoomChatFragment fragment = new RoomChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_fragment_room_chat;
    }

    /**
     * The list is built before the bus registration, and onDestroyView undoes the registration,
     * which ties bus events to the view's lifetime.
     */
    @Override
    protected View onCreateView(View v, LayoutInflater inflater, @Nullable ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(v, inflater, parent, savedInstanceState);
        initRecyclerView();
        MyRxbus2.getInstance().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a pending countdown from posting 1006 after the view is gone.
        super.onDestroyView();
        cancelCountDown();
        MyRxbus2.getInstance().unRegister(this);
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {

        // Starts only when no timer exists, so a second vote message during a countdown keeps the
        // first deadline.
        if (countDownTimer == null) {
            // Runs 15,000 ms with a 1,000 ms tick that does nothing. Only onFinish matters, and it
            // posts 1006 on the bus.
            countDownTimer = new CountDownTimer(15 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Cleared before posting, so a later vote message can start a new timer.
                    countDownTimer = null;
                    MyRxbus2.getInstance().send(1006);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        // Does nothing when no timer runs; it is also called for system code 1008 and when the
        // view is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Without arguments the fields keep their defaults: roomId null, createTime 0 and
        // firstEnter false, so history is still requested.
        if (getArguments() != null) {
            roomId = getArguments().getString("room_id");
            createTime = getArguments().getLong("create_time");
            firstEnter = getArguments().getBoolean("is_first_enter");
        }

        if (!firstEnter) {
            loadHistory();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListeners() {
        super.initListeners();

        // Tapping the input field only reports event 843 through the inherited eventListener.
        binding.etMessage.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                eventListener.onEvent(843);
            }
        });

        // Returns false for every action, so the button's own touch handling still runs.
        binding.btnVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    // On press it records the start Y, relabels the button, shows a new voice view
                    // and starts recording.
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getRawY();
                        binding.btnVoice.setText(AppUtils.getString(R.string.over_speak));
                        //初始化录音
                        voiceView = new VoiceRecordView(context);
                        voiceView.setRecordCallback(RoomChatFragment.this);
                        voiceView.show();
                        //开启录音
                        voiceView.startRecord();
                        break;

                    // On release or cancel the label is restored; a swiped-away recording only
                    // resets the flag, otherwise the recorder is stopped and the dialog dismissed.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        binding.btnVoice.setText(AppUtils.getString(R.string.press_speak));
                        if (cancelRecord) {
                            cancelRecord = false;
                        } else {
                            AudioPlayer.getInstance().stopRecord();
                            voiceView.dismiss();
                        }
                        break;

                    // Example: pressing at raw Y 900 and moving to 680 gives 220, which is above
                    // 200, so the recording is cancelled; this can repeat on later MOVE events.
                    case MotionEvent.ACTION_MOVE:
                        //上滑取消录音
                        if (touchStartY - event.getRawY() > 200) {
                            cancelRecord = true;
                            voiceView.showCancelTip();
                            voiceView.dismiss();
                        }
                        break;
                }
                return false;
            }
        });

        binding.btnSend.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Both paths read the same input field; only textMode decides between IM text and
                // barrage.
                if (textMode) {
                    //发送文字消息
                    sendTextMessage(getInputText());
                } else {
                    //发送弹幕消息
                    sendBarrage(getInputText());
                }
            }
        });
        binding.btnMore.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
            }
        });
    }

    /**
     * Empty input is ignored without a toast; the field is cleared later, when the view model's
     * result changes in observeViewModel.
     */
    private void sendBarrage(String content) {
        if (!TextUtils.isEmpty(content)) {
            getViewModel().sendBarrage(roomId, content);
        }
    }

    /**
     * 发送文本
     *
     * @param text 文本内容
     */
    private void sendTextMessage(final String text) {
        // Unlike a barrage, an empty text shows a toast and nothing is added to the list.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.getInstance().showToast(AppUtils.getString(R.string.can_not_send_null));
            return;
        }

        // Type 0 is the text type here, with the text held in extra, so the row shows before the
        // server confirms it.
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setMsgType(0);
        msgInfo.setExtra(text);

        // When the list is empty, any footer is removed before the first row is added; the image,
        // audio and incoming paths do the same.
        if (recyclerView.getRvAdapter().getData().size() == 0) {
            recyclerView.getRvAdapter().removeAllFooterView();
        }

        // Fills the current user's name and avatar from players, if that user is found there.
        fillUserInfo(UserInfoHelper.getUserId(), msgInfo);

        recyclerView.getRvAdapter().addData(msgInfo);
        // Index of the new row, kept for the callback. Example: with 4 rows already present, the
        // new row is index 4.
        final int position = recyclerView.getRvAdapter().getData().size() - 1;
        recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);

        // The input is cleared before sending, so it stays cleared even if the send fails.
        binding.etMessage.setText("");
        ImMessageManager.getInstance().sendText(roomId, text, new TextSendCallback() {
            @Override
            public void onSuccess(TIMMessage message) {
                Log.d(TAG, "Send Text Success");
                LogUtils.getInstance().log("sagdgadogn, 2, " + position);
                // Replaces the row's content with the first element of the message the SDK reports
                // as sent.
                recyclerView.getRvAdapter().updateElement(position, message.getElement(0));
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.getInstance().showToast(errMsg);
                Log.e(TAG, "Send Text Failure : " + errMsg);
                // For a "no permission" error a second toast follows the raw error text.
                if (errMsg.contains("no permission")) {
                    ToastUtils.getInstance().showToast(AppUtils.getString(R.string.game_system_kick_you_quiz_room));
                }
            }
        });
    }

    /**
     * 发送图片
     *
     * @param imagePath 图片地址
     */
    public void sendImageMessage(String imagePath) {
        // Type 32 is the image type, holding the local path until the sent element replaces it.
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setImgUrl(imagePath);
        msgInfo.setMsgType(32);

        if (recyclerView.getRvAdapter().getData().size() == 0) {
            recyclerView.getRvAdapter().removeAllFooterView();
        }

        fillUserInfo(UserInfoHelper.getUserId(), msgInfo);

        recyclerView.getRvAdapter().addData(msgInfo);
        final int position = recyclerView.getRvAdapter().getData().size() - 1;
        recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);

        ImMessageManager.getInstance().sendImage(roomId, imagePath, new ImageSendCallback() {
            @Override
            public void onSuccess(TIMMessage message) {
                Log.d(TAG, "Send Image Success");
                recyclerView.getRvAdapter().updateElement(position, message.getElement(0));
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.getInstance().showToast(errMsg);
                Log.e(TAG, "Send Image Failure : " + errMsg);
                if (errMsg.contains("no permission")) {
                    ToastUtils.getInstance().showToast(AppUtils.getString(R.string.game_system_kick_you_quiz_room));
                }
            }
        });
    }

    /***
     * 发送音频
     * @param path  path
     * @param duration 时长
     */
    public void sendAudioMessage(String path, int duration) {

        // Type 48 is the audio type, holding the local file path and duration until the sent
        // element replaces them.
        MessageInfo msgInfo = new MessageInfo();
        msgInfo.setMsgType(48);
        msgInfo.setDataPath(path);
        msgInfo.setAudioTime(duration);

        if (recyclerView.getRvAdapter().getData().size() == 0) {
            recyclerView.getRvAdapter().removeAllFooterView();
        }

        fillUserInfo(UserInfoHelper.getUserId(), msgInfo);

        recyclerView.getRvAdapter().addData(msgInfo);
        final int position = recyclerView.getRvAdapter().getData().size() - 1;
        recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);

        ImMessageManager.getInstance().sendAudio(roomId, path, duration, new AudioSendCallback() {
            @Override
            public void onSuccess(TIMMessage message) {
                Log.d(TAG, "Send Audio Success");
                recyclerView.getRvAdapter().updateElement(position, message.getElement(0));
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.getInstance().showToast(errMsg);
                Log.e(TAG, "Send Audio Failure : " + errMsg);
                if (errMsg.contains("no permission")) {
                    ToastUtils.getInstance().showToast(AppUtils.getString(R.string.game_system_kick_you_quiz_room));
                }
            }
        });
    }

    /**
     * 获取输入的内容
     *
     * @return inputString
     */
    private String getInputText() {
        // Returns the raw field text, without trimming.
        return binding.etMessage.getText().toString();
    }

    @Override
    protected void observeViewModel() {
        // The only place a barrage send clears the input and hides loading, and it runs on each
        // new result.
        getViewModel().getResultData().observe(this, new Observer<DataNullBean.DataBean>() {
            @Override
            public void onChanged(DataNullBean.DataBean dataBean) {

                hideLoading();
                binding.etMessage.setText("");
            }
        });
    }

    @Override
    protected SendBarrageViewModel createViewModel() {
        return ViewModelProviders.of(this).get(SendBarrageViewModel.class);
    }

    /**
     * The view model and its empty observer are created on the first vote only; the vote value is
     * 1 from onVoteYes and 0 from onVoteNo.
     */
    private void castVote(int vote) {
        if (null == voteViewModel) {
            voteViewModel = obtainViewModel(SmVoteViewModel.class);
            voteViewModel.getResultData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean dataBean) {

                }
            });
        }
        voteViewModel.vote(roomId, vote);
    }

    private static final String TAG = RoomChatFragment.class.getSimpleName();

    /**
     * 接收消息
     */
    @Subscribe(eventTag = 2001)
    public void receiveRxChat(RxTimMessage msg) {
        // Bus tag 2001; events that come before the list exists are dropped.
        if (recyclerView == null || recyclerView.getRvAdapter() == null) return;
        //只收本房间群的消息
        if (msg == null || !TextUtils.equals(roomId, msg.getGroupId())) return;
        // Collects the element type and, for text elements only, the text; other types keep data
        // empty.
        TIMElemType timElemType = null;
        String data = "";
        if (msg != null && msg.getElement() != null) {
            timElemType = msg.getElement().getType();
            TIMElem elem = msg.getElement();
            if (elem instanceof TIMTextElem) {
                data = ((TIMTextElem) elem).getText();
            }
        }


        // A message with neither a type nor text is dropped.
        if (timElemType == null && TextUtils.isEmpty(data)) return;

        // Only text, image and sound elements pass; a null type is also dropped here.
        if (timElemType != TIMElemType.Text && timElemType != TIMElemType.Image && timElemType != TIMElemType.Sound)
            return;
        //过滤空文本和系统消息
        if (timElemType == TIMElemType.Text && (TextUtils.isEmpty(data) || data.startsWith("{\"code\":"))) return;
        // Unlike history, the display type is taken from the bus message and not derived from the
        // element type.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setElement(msg.getElement());
        messageInfo.setMsgType(msg.getMsgType());

        if (recyclerView.getRvAdapter().getData().size() == 0) {
            recyclerView.getRvAdapter().removeAllFooterView();
        }
        fillUserInfo(msg.getSendId(), messageInfo);
        // The adapter's current user is refreshed on every incoming message with a new MessageInfo
        // filled for the logged-in user.
        recyclerView.getRvAdapter().setCurrentUser(fillUserInfo(UserInfoHelper.getUserId(), new MessageInfo()));
        recyclerView.getRvAdapter().addData(messageInfo);
        // A full redraw follows addData, so every row is rebound.
        recyclerView.getRvAdapter().notifyDataSetChanged();
        recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
    }

    /**
     * 系统消息
     */
    @Subscribe(eventTag = 1111)
    public void receiveRxSystem(GameRoomTimBean data) {
        // Bus tag 1111; dropped before the list exists.
        if (recyclerView == null || recyclerView.getRvAdapter() == null) return;

        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setGameRoomTimBean(data);

        // Code 1010 is never shown; codes with no case below keep the MessageInfo default type and
        // are dropped at the type-0 check if that default is 0.
        if (data.getCode() == 1010) return;
        // Same code-to-type mapping as buildMessage, so the two switches must change together;
        // 1004 with is_vote 1 starts the countdown and 1008 cancels it.
        switch (data.getCode()) {
            case 1004:
                if (data.getData().getDelete().getIs_vote() == 1) {
                    messageInfo.setMsgType(277);
                    startCountDown();
                } else {
                    messageInfo.setMsgType(256);
                }
                break;
            case 1001:
            case 1002:
            case 1003:
            case 1006:
                messageInfo.setMsgType(256);
                break;
            case 1005:
                messageInfo.setMsgType(276);
                break;
            case 1008:
                cancelCountDown();
                messageInfo.setMsgType(256);
                break;
            case 1014:
                messageInfo.setMsgType(256);
                break;
            case 1012:
                messageInfo.setMsgType(256);
                break;
            case 1011:
                messageInfo.setMsgType(278);
                break;
            case 1016:
                messageInfo.setMsgType(153);
                break;
            case 10000:
                messageInfo.setMsgType(512);
                break;
            case 10001:
                messageInfo.setMsgType(513);
                break;
            case 10002:
                messageInfo.setMsgType(514);
                break;
            case 10003:
                messageInfo.setMsgType(515);
                break;
            case 10004:
                messageInfo.setMsgType(516);
                break;

        }

        if (messageInfo.getMsgType() == 0) return;

        // The first size check removes footers; the second adds the row directly, since there is
        // no previous row to merge with.
        if (recyclerView.getRvAdapter().getData().size() == 0) {
            recyclerView.getRvAdapter().removeAllFooterView();
        }
        if (recyclerView.getRvAdapter().getData().size() == 0) {
            recyclerView.getRvAdapter().addData(messageInfo);
            recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
        } else {
            // The newest row is compared with this message to decide whether to merge.
            int endIndex = recyclerView.getList().size() - 1;
            GameRoomTimBean lastBean = recyclerView.getList().get(endIndex).getGameRoomTimBean();
            GameRoomTimBean.DataBean.GiftBean newGift = messageInfo.getGameRoomTimBean().getData().getGift();

            //连续赠送同一礼物时合并数量
            if (data.getCode() == 1016
                    && recyclerView.getList().get(endIndex).getMsgType() == messageInfo.getMsgType()
                    && TextUtils.equals(lastBean.getData().getGift().getGift_id(), newGift.getGift_id())
                    && TextUtils.equals(lastBean.getData().getGift().getUser_id_send(), newGift.getUser_id_send())
                    && TextUtils.equals(lastBean.getData().getGift().getUser_id_revd(), newGift.getUser_id_revd())) {
                // Example: the last row shows 3 of gift A from user X to user Y, and a new 1016
                // event adds 2 of the same, so the last row is replaced with a count of 5; the row
                // count stays the same and no scroll follows.
                messageInfo.getGameRoomTimBean().getData().getGift().setGift_num(lastBean.getData().getGift().getGift_num() + newGift.getGift_num());
                recyclerView.getRvAdapter().setData(endIndex, messageInfo);
            } else {
                recyclerView.getRvAdapter().addData(messageInfo);
                recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
            }
        }
    }

    /**
     * Linear search by user id; the first match sets id, name and avatar, and a null id, no match
     * or an empty players list leaves msgInfo unchanged. It returns the same object so calls can
     * be chained.
     */
    private MessageInfo fillUserInfo(String userId, final MessageInfo msgInfo) {
        if (players == null || players.isEmpty()) return msgInfo;

        for (RoomInfoBean.PlayersBean player : players) {
            if (userId != null && userId.equals(player.getUser_id())) {
                msgInfo.setUserId(userId);
                msgInfo.setUserName(player.getUser_name());
                msgInfo.setUserAvatar(player.getUser_avatar_url());
                break;
            }
        }
        return msgInfo;
    }

    private void loadHistory() {
        // The callback's list is walked from last to first, so rows appear in the reverse of the
        // order the callback supplies.
        ImMessageManager.getInstance().loadHistory(roomId, 1000, null, new HistoryCallback() {
            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                // Clearing the shared list drops any rows added before history arrives.
                messages.clear();
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    TIMMessage item = msgs.get(i);
                    // Messages strictly older than createTime are skipped; equal timestamps are
                    // kept.
                    if (item.timestamp() < createTime) {
                        continue;
                    }

                    // Each element of a message becomes its own row.
                    for (int j = 0; j < item.getElementCount(); j++) {
                        TIMElem elem = item.getElement(j);
                        TIMElemType elemType = elem.getType();

                        if (elemType == TIMElemType.Text) {
                            String content = ((TIMTextElem) elem).getText();

                            if (!TextUtils.isEmpty(content)) {
                                // Text that starts with a JSON code prefix is treated as a system
                                // event and never falls through to a plain text row, because of
                                // the continue below.
                                if (content.startsWith("{\"code\"")) {
                                    GameRoomTimBean save_msg = gson.fromJson(content, GameRoomTimBean.class);

                                    //只显示发给自己的定向消息
                                    if (save_msg.getData().getTarget_user() != null && save_msg.getData().getTarget_user().size() > 0) {
                                        // Only a non-empty target list filters; a null or empty
                                        // list shows the event to every user.
                                        boolean contains = false;
                                        for (GameRoomTimBean.DataBean.TargetUserBean user : save_msg.getData().getTarget_user()) {
                                            if (TextUtils.equals(user.getUser_id(), UserInfoHelper.getUserId())) {
                                                contains = true;
                                            }
                                        }
                                        if (!contains) continue;
                                    }

                                    // Only codes accepted by isGameCode become rows, and
                                    // buildMessage may also start the countdown while history is
                                    // replayed.
                                    if (isGameCode(save_msg.getCode())) {
                                        MessageInfo messageInfo = buildMessage(save_msg);
                                        if (messageInfo != null && messageInfo.getMsgType() != 0) {
                                            messages.add(messageInfo);
                                        }
                                    }
                                    continue;
                                }
                            }
                        }

                        // Plain elements map image to 32, sound to 48 and text to 0; any other
                        // type builds an info but never adds it.
                        MessageInfo info = new MessageInfo();
                        fillUserInfo(item.getSender(), info);
                        info.setElement(elem);
                        if (elemType == TIMElemType.Image) {
                            info.setMsgType(32);
                            messages.add(info);
                        } else if (elemType == TIMElemType.Sound) {
                            info.setMsgType(48);
                            messages.add(info);
                        } else if (elemType == TIMElemType.Text) {
                            Log.e("======", String.valueOf(((TIMTextElem) elem).getText()));
                            info.setMsgType(0);
                            messages.add(info);
                        }
                    }
                }

                // Passes back the same list instance the adapter was built with, then scrolls to
                // the newest row.
                recyclerView.getRvAdapter().setNewData(messages);
                recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
            }

            @Override
            public void onError(String errMsg) {
                // On failure the list is left as it was and the error is only logged.
                Log.e(TAG, "获取历史消息：" + errMsg);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setClickEmptyLoadEnable(false);
        // The adapter wraps the messages list, and this fragment registers itself for all five
        // adapter callbacks.
        chatAdapter = new RoomChatAdapter(messages);
        recyclerView.setNoDataView(R.layout.layout_null);
        chatAdapter.setDeleteVoteListener(this);
        chatAdapter.setChatPageListener(this);
        chatAdapter.setPropListener(this);
        chatAdapter.setChatListener(this);
        chatAdapter.setCommentListener(this);
        RvItemDecoration.Builder builder = new RvItemDecoration.Builder();
        builder.setDecorator(new ChatItemDecorator());
        RvItemDecoration itemDecoration = builder.build();
        recyclerView.setRvAdapter(chatAdapter, itemDecoration);
    }

    /**
     * Returns null before the list exists or for code 1010; codes with no case keep the default
     * type, which loadHistory drops when it is 0.
     */
    public MessageInfo buildMessage(GameRoomTimBean save_msg) {
        if (recyclerView == null || recyclerView.getRvAdapter() == null) {
            return null;
        }

        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setGameRoomTimBean(save_msg);

        if (save_msg.getCode() == 1010) {
            return null;
        }
        // Must stay the same as the mapping in receiveRxSystem.
        switch (save_msg.getCode()) {
            case 1004:
                if (save_msg.getData().getDelete().getIs_vote() == 1) {
                    messageInfo.setMsgType(277);
                    startCountDown();
                } else {
                    messageInfo.setMsgType(256);
                }
                break;
            case 1001:
            case 1002:
            case 1003:
            case 1006:
                messageInfo.setMsgType(256);
                break;
            case 1005:
                messageInfo.setMsgType(276);
                break;
            case 1008:
                cancelCountDown();
                messageInfo.setMsgType(256);
                break;
            case 1014:
                messageInfo.setMsgType(256);
                break;
            case 1012:
                messageInfo.setMsgType(256);
                break;
            case 1011:
                messageInfo.setMsgType(278);
                break;
            case 1016:
                messageInfo.setMsgType(153);
                break;
            case 10000:
                messageInfo.setMsgType(512);
                break;
            case 10001:
                messageInfo.setMsgType(513);
                break;
            case 10002:
                messageInfo.setMsgType(514);
                break;
            case 10003:
                messageInfo.setMsgType(515);
                break;
            case 10004:
                messageInfo.setMsgType(516);
                break;

        }

        return messageInfo;
    }

    /**
     * Returns true for exactly the codes that have a case in buildMessage's switch; 1010 and every
     * other code return false.
     */
    private boolean isGameCode(int code) {
        switch (code) {
            case 10000:
            case 10001:
            case 10002:
            case 10003:
            case 10004:
            case 1001:
            case 1002:
            case 1003:
            case 1004:
            case 1005:
            case 1006:
                return true;
            case 1008:
                return true;
            case 1014:
                return true;
            case 1011:
                return true;
            case 1012:
                return true;
            case 1016:
                return true;
            default:
                return false;
        }

    }

    @Override
    public void onAudioRecorded(String path, int duration) {
        // Sends whatever path and duration the recording callback supplies, with no check.
        sendAudioMessage(path, duration);
    }

    @Override
    public void onVoteYes() {
        castVote(1);
    }

    @Override
    public void onVoteNo() {
        castVote(0);
    }

    @Override
    public void onDeleteVote() {
        // Uses a freshly obtained vote view model with argument 1; onCancelVote sends 0.
        obtainViewModel(SmVoteViewModel.class).deleteVote(roomId, 1);
    }

    @Override
    public void onCancelVote() {
        obtainViewModel(SmVoteViewModel.class).deleteVote(roomId, 0);
    }

    @Override
    public void onGood() {
        // Forwards a fixed choice string; the other choice handlers follow the same pattern.
        if (gameListener != null) {
            gameListener.onChoose("good");
        }
    }

    @Override
    public void onBad() {
        if (gameListener != null) {
            gameListener.onChoose("bad");
        }
    }

    @Override
    public void onGameStart() {

    }

    @Override
    public void onAdventure() {
        if (gameListener != null) {
            gameListener.onChoose("adventure");
        }
    }

    @Override
    public void onTrueWords() {
        if (gameListener != null) {
            gameListener.onChoose("true_words");
        }
    }

    @Override
    public void onGameEnd() {

    }

    @Override
    public void onPrevious() {
        // Forwards the adapter's page callback to RoomChatListener.
        if (listener != null) {
            listener.onPrevious();
        }
    }

    @Override
    public void onNext() {
        if (listener != null) {
            listener.onNext();
        }
    }

    /**
     * Inserts the emoji's filter text at the cursor, then FaceManager renders the whole field text
     * again.
     */
    public void insertEmoji(Emoji emoji) {
        int index = binding.etMessage.getSelectionStart();
        Editable edit = binding.etMessage.getText();
        edit.insert(index, emoji.getFilter());
        FaceManager.handlerEmojiText(binding.etMessage, edit.toString(), false);
    }

    /**
     * Example: text "ab[xy]" with cursor 6 has ']' at index 5; the scan finds '[' at 2, and if
     * "[xy]" is a face code, indexes 2 to 6 are deleted, otherwise only ']' is removed.
     */
    public void deleteLastEmoji() {
        int cursor = binding.etMessage.getSelectionStart();
        Editable text = binding.etMessage.getText();
        // Cursor 0, or -1 when there is no selection, means there is nothing to delete.
        if (cursor <= 0) {
            return;
        }
        int lastIndex = cursor - 1;
        boolean isDeleted = false;
        if (text.charAt(lastIndex) == ']') {
            for (int i = cursor - 2; i >= 0; i--) {
                if (text.charAt(i) == '[') {
                    if (FaceManager.isFaceChar(text.subSequence(i, cursor).toString())) {
                        text.delete(i, cursor);
                        isDeleted = true;
                    }
                    // The scan stops at the nearest '[', whether or not it starts a face code.
                    break;
                }
            }
        }
        if (!isDeleted) {
            text.delete(lastIndex, cursor);
        }
    }

    /**
     * Sets both focusable flags before requestFocus, so the field can take focus in touch mode.
     */
    public void focusInput() {
        binding.etMessage.setFocusable(true);
        binding.etMessage.setFocusableInTouchMode(true);
        binding.etMessage.requestFocus();
    }

    /**
     * Returns true when it switches to the voice button and false when it switches to the text
     * input; INVISIBLE keeps the hidden view's layout space.
     */
    public boolean toggleVoiceInput() {
        if (binding.layoutInput.getVisibility() == View.VISIBLE) {
            binding.btnVoice.setVisibility(View.VISIBLE);
            binding.layoutInput.setVisibility(View.INVISIBLE);
            return true;
        }

        binding.btnVoice.setVisibility(View.INVISIBLE);
        binding.layoutInput.setVisibility(View.VISIBLE);

        return false;
    }

    /**
     * Hides the voice button and shows the text input layout, the same state the false branch of
     * toggleVoiceInput leaves.
     */
    public void showVoiceButton() {
        binding.btnVoice.setVisibility(View.INVISIBLE);
        binding.layoutInput.setVisibility(View.VISIBLE);
    }

    /**
     * Before the adapter exists only the flag is stored, and the adapter's visibility is not
     * updated later.
     */
    public void setTextMode(boolean supportText) {
        this.textMode = supportText;
        if (chatAdapter != null) {
            chatAdapter.setSupportVisible(supportText);
        }
    }

    /**
     * Stored by reference; only rows filled after this call get names and avatars.
     */
    public void setPlayers(List<RoomInfoBean.PlayersBean> players) {
        this.players = players;
    }

    /**
     * Requires the list built in onCreateView.
     */
    public void scrollToBottom() {
        recyclerView.scrollToPosition(recyclerView.getRvAdapter().getItemCount() - 1);
    }

    public void setGameListener(GameActionListener gameListener) {
        this.gameListener = gameListener;
    }

    public void setRoomChatListener(RoomChatListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the host react to the page callbacks the adapter reports through onPrevious and onNext.
     */
    public interface RoomChatListener {
        void onPrevious();

        void onNext();
    }
}
