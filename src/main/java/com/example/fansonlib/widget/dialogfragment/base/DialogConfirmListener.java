/*
 * Callback with no arguments for a dialog's confirm action; BaseDialogFragment holds one for
 * subclasses to invoke.
 */
package com.example.fansonlib.widget.dialogfragment.base;

/**
 * 对话框确认回调
 */
public interface DialogConfirmListener {
    void onConfirm();
}
