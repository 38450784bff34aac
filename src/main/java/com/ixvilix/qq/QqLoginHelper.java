/*
 * Singleton that runs QQ sign-in in two steps. The authorization reply yields the openid and
 * access token, which are set on the Tencent instance before a user info request is made. That
 * second reply is passed to the caller along with the openid. Error and cancel from either step
 * reach the same listener through ResultListener, and the calling activity must forward its
 * onActivityResult here or the authorization result never arrives.
 */
package com.ixvilix.qq;

import android.app.Activity;
import android.content.Intent;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ 登录：QQ 授权后取用户资料（昵称、头像、性别）交给监听
 */
public class QqLoginHelper {
    /**
     * QQ 互联的 AppID（占位）
     */
    private static final String APP_ID = "1000000000";

    private static final QqLoginHelper INSTANCE = new QqLoginHelper();

    /**
     * Kept so onActivityResult can hand the result to the listener of the latest login; each login
     * replaces it.
     */
    private IUiListener loginListener;

    public static QqLoginHelper getInstance() {
        return INSTANCE;
    }

    public void login(final Activity activity, final QqLoginListener listener) {
        final Tencent tencent = Tencent.createInstance(APP_ID, activity);
        loginListener = new ResultListener(listener) {
            @Override
            public void onComplete(Object response) {
                // optString gives an empty string for any missing key, so an absent openid is
                // passed on as empty.
                JSONObject auth = (JSONObject) response;
                final String openId = auth.optString("openid");
                tencent.setOpenId(openId);
                tencent.setAccessToken(auth.optString("access_token"), auth.optString("expires_in"));
                new UserInfo(activity, tencent.getQQToken()).getUserInfo(new ResultListener(listener) {
                    @Override
                    public void onComplete(Object response) {
                        // Any gender value other than the male one, even an empty one, is sent as
                        // female.
                        JSONObject info = (JSONObject) response;
                        // QQ 的性别是“男”/“女”，应用里是 male/female
                        listener.onQqLoginSuccess(openId, info.optString("nickname"), info.optString("figureurl_qq_2"),
                                "男".equals(info.optString("gender")) ? "male" : "female");
                    }
                });
            }
        };
        tencent.login(activity, "all", loginListener);
    }

    /**
     * 把发起登录的 Activity 收到的结果交给 QQ SDK
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results arriving before any login are ignored.
        if (loginListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
    }

    private abstract static class ResultListener implements IUiListener {
        private final QqLoginListener listener;

        ResultListener(QqLoginListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(UiError error) {
            listener.onLoginError(error.errorMessage);
        }

        @Override
        public void onCancel() {
            listener.onLoginCancel();
        }
    }
}
