/*
 * Receives QQ sign-in outcomes: profile data, an error message, or a cancel.
 */
package com.ixvilix.qq;

/**
 * QQ 登录结果
 */
public interface QqLoginListener {

    void onQqLoginSuccess(String openId, String nickname, String avatarUrl, String gender);

    void onLoginError(String result);

    void onLoginCancel();
}
