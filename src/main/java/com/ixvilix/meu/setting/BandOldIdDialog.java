/*
 * Shows a dialog where the user types an older user ID and asks BandOldIdViewModel to bind it to
 * the current account. bindView finds the input and wires the confirm button to bindUserId with
 * the trimmed text. loadData observes the view model's bind result; when a value arrives, the
 * field's text is saved as the user ID, bus event 1009 is sent, and the dialog closes. The loading
 * and error hooks do nothing, and showDialog stores a flag before showing.
 */
package com.ixvilix.meu.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.utils.sp.SpUtils;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.ixvilix.meu.common_mvm.band_old_id.BandOldIdViewModel;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.BaseVmDialogFragment;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_person.R;

/**
 * 绑定旧用户ID弹窗
 */
public class BandOldIdDialog extends BaseVmDialogFragment<BandOldIdViewModel> {

    private EditText userIdInput;

    /**
     * A tap outside closes the dialog, and the bottom margin is 40.
     */
    public BandOldIdDialog() {
        setCancelOutside(true);
        setBottomMargin(40);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_band_old_user_id;
    }

    @Override
    protected void showLoading() {
    }

    @Override
    protected void hideLoading() {
    }

    @Override
    protected void showError(String message) {
    }

    @Override
    protected void loadData() {
        // With this fragment as the lifecycle owner, the handler ignores the result's content and
        // reads userIdInput again, so the saved ID is the trimmed text in the field at that
        // moment, for example " 42 " is stored as "42".
        getViewModel().getBindResult().observe(this, new Observer<DataNullBean.DataBean>() {
            @Override
            public void onChanged(DataNullBean.DataBean dataBean) {
                UserInfoHelper.setUserId(userIdInput.getText().toString().trim());
                // 发出绑定成功通知
                MyRxbus2.getInstance().send(1009);
                ToastUtils.getInstance().showShort("绑定成功");
                dismiss();
            }
        });
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialogFragment dialog) {
        super.bindView(holder, dialog);
        userIdInput = holder.findViewById(R.id.et_user_id);
        View btnCancel = holder.findViewById(R.id.tv_cancel);
        View btnDetermine = holder.findViewById(R.id.tv_determine);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userIdStr = userIdInput.getText().toString().trim();
                // Input of only spaces trims to empty, so no request is sent and a prompt to fill
                // in the ID is shown instead.
                if (!TextUtils.isEmpty(userIdStr)) {
                    getViewModel().bindUserId(userIdStr);
                } else {
                    ToastUtils.getInstance().showShort("请填写ID");
                }
            }
        });
    }

    @Override
    protected BandOldIdViewModel newViewModel() {
        return ViewModelProviders.of(this).get(BandOldIdViewModel.class);
    }

    // 展示
    public void showDialog(FragmentManager fragmentManager) {
        // The stored flag is set as soon as the dialog is requested, whether or not the user goes
        // on to bind.
        SpUtils.getInstance().put("b_is_band_old_user_id", true);
        show(fragmentManager);
    }
}
