package lib.tim.chat.manager;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

import lib.tim.chat.manager.callback.AudioSendCallback;
import lib.tim.chat.manager.callback.HistoryCallback;
import lib.tim.chat.manager.callback.ImageSendCallback;
import lib.tim.chat.manager.callback.TextSendCallback;

/**
 * Stand-in for the IM chat wrapper over the Tencent IM SDK: sends text, image and voice messages
 * to a group as the signed-in user and loads a group's history (through the in-process IM of
 * com.tencent.imsdk.TIMManager). Callbacks run on the main thread.
 */
public class ImMessageManager {
    private static final ImMessageManager INSTANCE = new ImMessageManager();

    public static ImMessageManager getInstance() {
        return INSTANCE;
    }

    public void sendText(String groupId, String text, final TextSendCallback callback) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation(groupId).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(desc);
            }

            @Override
            public void onSuccess(TIMMessage value) {
                callback.onSuccess(value);
            }
        });
    }

    public void sendImage(String groupId, String path, final ImageSendCallback callback) {
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation(groupId).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(desc);
            }

            @Override
            public void onSuccess(TIMMessage value) {
                callback.onSuccess(value);
            }
        });
    }

    /**
     * @param duration length in milliseconds; the sound element keeps whole seconds
     */
    public void sendAudio(String groupId, String path, int duration, final AudioSendCallback callback) {
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration / 1000);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation(groupId).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(desc);
            }

            @Override
            public void onSuccess(TIMMessage value) {
                callback.onSuccess(value);
            }
        });
    }

    /**
     * Up to count messages older than last (null: from the newest), newest first; the group then
     * counts as read by the signed-in user.
     */
    public void loadHistory(String groupId, int count, TIMMessage last, final HistoryCallback callback) {
        final TIMConversation conversation = conversation(groupId);
        conversation.getMessage(count, last, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> value) {
                conversation.setReadMessage();
                callback.onSuccess(value);
            }
        });
    }

    private TIMConversation conversation(String groupId) {
        return TIMManager.getInstance().getConversation(groupId);
    }
}
