/*
 * Builds a two-button confirmation dialog on the shared dialog-fragment base. The content string
 * travels in the arguments bundle, while optional button labels and text sizes sit in fields that
 * convertView applies when the base inflates the layout. Each button runs the matching listener
 * inherited from the base, if one is set, and then dismisses the dialog.
 */
package com.ixvilix.meu.common_ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.ixvilix.meu.common_ui.R;

/**
 * 确认对话框：内容 + 取消/确定
 */
public class ConfirmDialog extends BaseDialogFragment {

    /**
     * Arguments key for the content text. Keeping the content in the arguments bundle lets the
     * fragment framework restore it when the fragment is recreated.
     */
    private static final String CONTENT = "content";
    private String confirmText;
    private String cancelText;
    private int buttonTextSize;
    private int contentTextSize;

    /**
     * Stores the content in the arguments and applies a margin of 40 through the base class;
     * create returns the same result.
     */
    public static ConfirmDialog newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(CONTENT, content);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        dialog.setMargin(40);
        return dialog;
    }

    public static ConfirmDialog create(String content) {
        return newInstance(content);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setButtonTextSize(int buttonTextSize) {
        this.buttonTextSize = buttonTextSize;
    }

    public void setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_dialog_confirm;
    }

    /**
     * The setters take effect only if called before this runs, since their values are read here
     * once. A text size of zero or less keeps the layout's own size, and a null label keeps the
     * layout's own text.
     */
    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
        TextView content = holder.findViewById(R.id.tv_content);
        TextView cancel = holder.findViewById(R.id.tv_cancel);
        TextView confirm = holder.findViewById(R.id.tv_confirm);
        // When there are no arguments, an empty string is shown instead of dereferencing a null
        // bundle.
        content.setText(getArguments() == null ? "" : getArguments().getString(CONTENT));
        if (contentTextSize > 0) {
            content.setTextSize(contentTextSize);
        }
        if (buttonTextSize > 0) {
            cancel.setTextSize(buttonTextSize);
            confirm.setTextSize(buttonTextSize);
        }
        if (cancelText != null) {
            cancel.setText(cancelText);
        }
        if (confirmText != null) {
            confirm.setText(confirmText);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismissAllowingStateLoss();
            }
        });
    }
}
