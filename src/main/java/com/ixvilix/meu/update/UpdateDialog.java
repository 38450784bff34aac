/*
 * Wraps an AlertDialog that shows the version code from a check reply. Its later button simply
 * closes the dialog, while a click on its download button goes to a listener. The listener may be
 * set before or after show, since it is read at click time.
 */
package com.ixvilix.meu.update;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ixvilix.meu.common_server.bean.CheckVersionBean;
import com.ixvilix.meu.lib_common.R;

/**
 * 新版本提示框：点“下载”交给 OnDownloadClickListener
 */
public class UpdateDialog {

    private final AlertDialog dialog;
    private OnDownloadClickListener onDownloadClickListener;

    public UpdateDialog(Context context, CheckVersionBean.DataBean bean) {
        // The positive listener is left null here and is replaced once the dialog is shown.
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.lib_new_version)
                .setMessage(context.getString(R.string.lib_new_version_code, bean.getVersion_code()))
                .setNegativeButton(R.string.lib_update_later, null)
                .setPositiveButton(R.string.lib_update_download, null)
                .create();
        // Buttons exist only after show, so the click handler is attached here; setting it on the
        // button replaces the default handler, so the dialog stays open after the click.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // The listener decides when to dismiss (SettingActivity dismisses after the click).
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    if (onDownloadClickListener != null) {
                        onDownloadClickListener.onDownloadClick();
                    }
                });
            }
        });
    }

    public void setOnDownloadClickListener(OnDownloadClickListener onDownloadClickListener) {
        this.onDownloadClickListener = onDownloadClickListener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnDownloadClickListener {
        void onDownloadClick();
    }
}
