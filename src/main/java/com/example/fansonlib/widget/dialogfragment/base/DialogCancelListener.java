/*
 * Callback with no arguments for a dialog's cancel action; BaseDialogFragment holds one for
 * subclasses to invoke.
 */
package com.example.fansonlib.widget.dialogfragment.base;

/**
 * 对话框取消回调
 */
public interface DialogCancelListener {
    void onCancel();
}
