package lib.tim.chat.manager.callback;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * Stand-in for the IM chat wrapper's history result: the messages, newest first, or the IM's error
 * text.
 */
public interface HistoryCallback {
    void onSuccess(List<TIMMessage> msgs);

    void onError(String errMsg);
}
