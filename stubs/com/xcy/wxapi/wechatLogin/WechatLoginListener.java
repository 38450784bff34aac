package com.xcy.wxapi.wechatLogin;

/**
 * Stand-in for the WeChat login wrapper's listener (com.xcy.wxapi): the signed-in user's profile,
 * or why WeChat's authorisation did not happen.
 */
public interface WechatLoginListener {

    void onWechatLoginSuccess(String openId, String nickname, String avatarUrl, String gender);

    void onAuthError(String result);

    void onAuthCancel();
}
