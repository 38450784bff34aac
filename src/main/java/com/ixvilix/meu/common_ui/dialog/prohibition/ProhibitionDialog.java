/*
 * Shows an alert with a fixed title, the ban reason as its message, an acknowledge button, and an
 * appeal button that routes to the appeal screen. The reason lives in the fragment's arguments, so
 * an instance from newInstance must receive it before show, and it survives recreation.
 */
package com.ixvilix.meu.common_ui.dialog.prohibition;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvilix.meu.common_ui.R;

/**
 * 封禁提示框：显示账号被封禁的原因，可去申诉
 */
public class ProhibitionDialog extends DialogFragment {
    private static final String KEY_REASON = "reason";

    public static ProhibitionDialog newInstance() {
        ProhibitionDialog dialog = new ProhibitionDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * requireArguments throws IllegalStateException when no arguments were set, so instances must
     * come from newInstance. Returns this for chaining.
     */
    public ProhibitionDialog setReason(String reason) {
        requireArguments().putString(KEY_REASON, reason);
        return this;
    }

    public void show(FragmentManager manager) {
        show(manager, ProhibitionDialog.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ui_prohibition_title)
                .setMessage(requireArguments().getString(KEY_REASON))
                .setPositiveButton(R.string.ui_prohibition_ok, null)
                .setNegativeButton(R.string.ui_prohibition_appeal, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/message/prohibition").navigation(requireContext());
                    }
                })
                .create();
    }
}
