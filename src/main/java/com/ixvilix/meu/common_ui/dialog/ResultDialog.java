/*
 * Shows a plain Dialog whose vertical layout, an icon above centered text, is built in code in the
 * constructor. Callers set the icon and the text, then show it, and any dismissal is forwarded to
 * an optional listener.
 */
package com.ixvilix.meu.common_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvilix.meu.common_ui.R;

/**
 * 结果提示框：成功/失败图标 + 提示文字，关闭时回调
 */
public class ResultDialog {
    private final Dialog dialog;
    private final ImageView iconView;
    private final TextView messageView;
    private OnDismissListener onDismissListener;

    public ResultDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 24 dp to pixels: at density 2.0 this gives 48 px around the layout and 24 px
        // above the message, and the cast drops any fraction.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        iconView = new ImageView(context);
        layout.addView(iconView);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, padding / 2, 0, 0);
        layout.addView(messageView);
        dialog.setContentView(layout);
        // The listener field is read at dismissal time, so it may be set or replaced after the
        // dialog is shown; with none set, dismissal is silent.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    public void setSuccess(boolean success) {
        // Until this is called, the icon view has no image.
        iconView.setImageResource(success ? R.mipmap.ic_success : R.mipmap.ic_fail);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show() {
        dialog.show();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
