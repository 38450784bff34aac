package lib.tim.chat.manager.callback;

import com.tencent.imsdk.TIMMessage;

/**
 * Stand-in for the IM chat wrapper's image send result: the stored message, or the IM's error text.
 */
public interface ImageSendCallback {
    void onSuccess(TIMMessage message);

    void onError(String errMsg);
}
