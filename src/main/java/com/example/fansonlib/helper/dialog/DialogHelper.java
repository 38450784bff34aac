/*
 * Creates dialogs for library callers: createDialog wraps the given text in a new ConfirmDialog.
 */
package com.example.fansonlib.helper.dialog;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.ixvilix.meu.common_ui.dialog.ConfirmDialog;

/**
 * 对话框工厂
 */
public class DialogHelper {

    /**
     * 确认对话框
     */
    public static BaseDialogFragment createDialog(String content) {
        return ConfirmDialog.newInstance(content);
    }
}
