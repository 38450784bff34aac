/*
 * Wrap-size popup whose only content is a tip TextView; tapping the text dismisses it, and outside
 * touches are enabled.
 */
package com.ixvilix.meu.module_dynamic.sign_in;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvilix.meu.module_dynamic.R;

/**
 * 首次进入时的签到提示，点击关闭
 */
public class SignInTipPopup extends PopupWindow {

    private final View parent;

    public SignInTipPopup(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tip = new TextView(context);
        tip.setId(R.id.tv_sign_in_tip);
        tip.setText(R.string.dynamic_sign_in_tip);
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(tip);
        setOutsideTouchable(true);
        // The context has to be an Activity; its decor view is the parent window used by
        // showAtLocation.
        parent = ((Activity) context).getWindow().getDecorView();
    }

    /**
     * 显示在右上角，x、y 为距右边与顶部的像素；窗口还未就绪时等它就绪
     */
    public void show(final int x, final int y) {
        // Posting to the decor view delays the show until that view's message queue runs, which
        // covers a window that is not yet ready.
        parent.post(new Runnable() {
            @Override
            public void run() {
                showAtLocation(parent, Gravity.TOP | Gravity.END, x, y);
            }
        });
    }
}
