/*
 * Singleton that opens a chat with a QQ number by firing a view intent on an mqqwpa URI, falling
 * back to a toast when no app handles it.
 */
package com.ixvilix.qq;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.fansonlib.utils.toast.ToastUtils;

/**
 * QQ 工具：打开与某个 QQ 号的聊天（mqqwpa 链接，由手机 QQ 处理）
 */
public class QqUtils {

    private static final QqUtils INSTANCE = new QqUtils();

    public static QqUtils getInstance() {
        return INSTANCE;
    }

    public void openQqChat(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1"));
        // Needed when the context is not an activity, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.getInstance().show("请先安装手机QQ");
        }
    }
}
