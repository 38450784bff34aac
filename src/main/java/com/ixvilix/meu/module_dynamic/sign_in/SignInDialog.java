/*
 * Dialog that shows the sign-in streak and today's reward from a SignInInfoBean.DataBean held in
 * its arguments, and on the submit tap hands the streak, as a string, to a listener set by the
 * caller. The data travels in the argument Bundle as a Serializable, so instances come from
 * newInstance, while the listener is a plain field set after creation.
 */
package com.ixvilix.meu.module_dynamic.sign_in;

import android.os.Bundle;
import android.view.View;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.ixvilix.meu.common_server.bean.SignInInfoBean;
import com.ixvilix.meu.module_dynamic.R;

/**
 * 签到对话框：显示连续签到天数与今日奖励，点击签到后交给 OnSubmitListener
 */
public class SignInDialog extends BaseDialogFragment {

    private OnSubmitListener onSubmitListener;

    public static SignInDialog newInstance(SignInInfoBean.DataBean info) {
        Bundle args = new Bundle();
        // Stored under "info", the key that convertView reads back.
        args.putSerializable("info", info);
        SignInDialog dialog = new SignInDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dynamic_dialog_sign_in;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
        final SignInInfoBean.DataBean info = (SignInInfoBean.DataBean) getArguments().getSerializable("info");
        // Both strings are format resources, filled with the streak and with the reward count.
        holder.setText(R.id.tv_continuity, getString(R.string.dynamic_sign_in_continuity, info.getContinuity()));
        holder.setText(R.id.tv_sign_in_reward, getString(R.string.dynamic_sign_in_today_reward, info.getNum()));
        holder.findViewById(R.id.tv_sign_in_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap does nothing, and the dialog does not dismiss itself
                // here.
                if (onSubmitListener != null) {
                    // The streak is passed as a string, the form that SignInViewModel.request
                    // takes for its continuity parameter.
                    onSubmitListener.onSubmit(String.valueOf(info.getContinuity()));
                }
            }
        });
    }

    public interface OnSubmitListener {
        void onSubmit(String continuity);
    }
}
