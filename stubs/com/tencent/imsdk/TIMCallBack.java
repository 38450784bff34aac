package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK's result callback (the IM is an in-process one, see TIMManager).
 */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
