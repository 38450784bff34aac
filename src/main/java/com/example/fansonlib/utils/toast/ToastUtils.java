/*
 * Shows a short toast for any non-empty message from any thread. A call made off the main thread
 * is re-posted to the main looper through one shared handler, and the toast is built there with
 * the context from AppHolder. Once init has stored a config, the default toast view is swapped for
 * a padded TextView styled from that config; without one, the platform look is used. showToast,
 * showShort, showMessage and showError only forward to show.
 */
package com.example.fansonlib.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.example.fansonlib.base.AppHolder;

/**
 * 吐司工具：按 ToastConfig 的图标、背景和文字样式显示，任意线程可调用
 */
public class ToastUtils {
    /**
     * Created eagerly when the class loads; getInstance always returns this one object, so every
     * caller shares the single main-thread handler.
     */
    private static final ToastUtils INSTANCE = new ToastUtils();
    /**
     * Static and null until init runs. It is read when show runs on the main thread, so an init
     * that lands between a post and its run still styles that toast.
     */
    private static ToastConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(ToastConfig toastConfig) {
        config = toastConfig;
    }

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // myLooper is null on a thread without a looper, which also differs from the main looper,
        // so such calls are re-posted as well.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
            return;
        }
        Context context = AppHolder.getContext();
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        if (config != null) {
            TextView view = new TextView(context);
            view.setText(msg);
            view.setGravity(Gravity.CENTER_VERTICAL);
            // 10dp in pixels; at density 3.0 this is 30px left and right, 15px top and bottom, and
            // a 15px gap beside the icon.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    context.getResources().getDisplayMetrics());
            view.setPadding(padding, padding / 2, padding, padding / 2);
            view.setBackgroundColor(config.getBackgroundColor());
            view.setTextColor(config.getTextColor());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getTextSize());
            // A resource id of 0 means no icon, so no compound drawable or gap is added.
            if (config.getIconRes() != 0) {
                view.setCompoundDrawablesWithIntrinsicBounds(config.getIconRes(), 0, 0, 0);
                view.setCompoundDrawablePadding(padding / 2);
            }
            toast.setView(view);
        }
        toast.show();
    }

    public void showToast(String msg) {
        show(msg);
    }

    public void showShort(String msg) {
        show(msg);
    }

    public void showMessage(String msg) {
        show(msg);
    }

    public void showError(String msg) {
        show(msg);
    }
}
