package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ open SDK's user-info request: for a signed-in token it hands the stand-in QQ
 * account's profile {nickname, figureurl_qq_2, gender} to the listener on the main thread; without
 * one it reports an error, as the QQ server does.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(token.getOpenId()) || TextUtils.isEmpty(token.getAccessToken())) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(100030, "not signed in"));
                }
            });
            return;
        }
        final JSONObject info = new JSONObject();
        try {
            info.put("nickname", "QQ用户" + token.getOpenId().substring(token.getOpenId().length() - 4));
            info.put("figureurl_qq_2", "");
            info.put("gender", "男");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(info);
            }
        });
    }
}
