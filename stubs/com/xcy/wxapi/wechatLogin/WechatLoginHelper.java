package com.xcy.wxapi.wechatLogin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the WeChat login wrapper (com.xcy.wxapi) over the WeChat SDK. There is no WeChat app
 * here: login signs in this install's stand-in WeChat account (its open id is made once and kept)
 * and hands its profile to the listener on the main thread, as the wrapper does once WeChat has
 * authorised and the user info has been fetched.
 */
public class WechatLoginHelper {
    private final SharedPreferences account;

    private WechatLoginHelper(Context context) {
        account = context.getApplicationContext().getSharedPreferences("wechat_stand_in", Context.MODE_PRIVATE);
    }

    public static WechatLoginHelper getInstance(Context context) {
        return new WechatLoginHelper(context);
    }

    public void login(final WechatLoginListener listener) {
        String openId = account.getString("open_id", null);
        if (openId == null) {
            openId = "wx" + UUID.randomUUID().toString().replace("-", "");
            account.edit().putString("open_id", openId).apply();
        }
        final String signedIn = openId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWechatLoginSuccess(signedIn, "微信用户" + signedIn.substring(signedIn.length() - 4), "", "male");
            }
        });
    }
}
