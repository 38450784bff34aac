package com.ixvilix.meu.appeal;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.ScreenUtils;
import com.example.fansonlib.utils.SpannableStringUtils;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_mvm.appeal.AppealViewModel;
import com.ixvilix.meu.common_mvm.appeal_type.AppealTypeViewModel;
import com.ixvilix.meu.common_server.bean.AppealTypeBean;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.dialog.ResultDialog;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.lib_common.decoration.LinearItemDecoration;
import com.ixvilix.meu.module_message.R;
import com.ixvilix.meu.module_message.databinding.MessageActivityAppealBaseBinding;

/**
 * 申诉页
 */
@Route(path = "/message/prohibition")
public class AppealActivity extends MyBaseVmActivity<AppealTypeViewModel, MessageActivityAppealBaseBinding>
        implements BaseQuickAdapter.OnItemClickListener {

    private AppealAdapter appealAdapter;
    private int selectedPosition = -1;
    private AppealViewModel appealViewModel;
    private ResultDialog resultDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_appeal;
    }

    @Override
    protected void initView() {
        showLoading();
        requireViewModel().loadAppealTypes();
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAppeal();
            }
        });
    }

    @Override
    protected void initObserver() {
        requireViewModel().getLiveData().observe(this, new Observer<AppealTypeBean.DataBean>() {
            @Override
            public void onChanged(@Nullable AppealTypeBean.DataBean data) {
                hideLoading();

                if (data != null) {
                    appealAdapter.setNewData(data.getList());
                }
            }
        });
    }

    @Override
    protected AppealTypeViewModel createViewModel() {
        return ViewModelProviders.of(this).get(AppealTypeViewModel.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ARouter.getInstance().inject(this);

        int tipsColor = getResources().getColor(R.color.font_4);
        int contentColor = getResources().getColor(R.color.font_2);

        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(getString(R.string.message_appeal_problem));
        builder.setForegroundColor(tipsColor);
        builder.append(getString(R.string.message_appeal_problem_is));
        builder.setForegroundColor(contentColor);
        SpannableStringBuilder appealTypeBuilder = builder.create();

        builder = SpannableStringUtils.getBuilder(getString(R.string.message_appeal_reason));
        builder.setForegroundColor(tipsColor);
        builder.append(getString(R.string.message_appeal_reason_limit));
        builder.setForegroundColor(contentColor);
        SpannableStringBuilder appealReasonBuilder = builder.create();

        binding.tipsText.setText(appealTypeBuilder);
        binding.reasonText.setText(appealReasonBuilder);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearItemDecoration itemDecoration = new LinearItemDecoration(ScreenUtils.dp2px(this, 0.5f), Color.parseColor("#eeeeee"), 3);

        appealAdapter = new AppealAdapter();
        appealAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(appealAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Item点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int lastSelectedPosition = selectedPosition;
        // 重复点击已选中的Item时保持选中状态
        if (lastSelectedPosition == position) {
            return;
        }
        selectedPosition = position;
        appealAdapter.setItemSelected(binding.recyclerView, selectedPosition);
        appealAdapter.setItemUnselected(binding.recyclerView, lastSelectedPosition);
    }

    /**
     * 提交申诉
     */
    private void submitAppeal() {
        if (selectedPosition == -1) {
            ToastUtils.getInstance().showToast(getString(R.string.message_select_appeal));
            return;
        }

        String typeId = appealAdapter.getData().get(selectedPosition).getId();
        String content = binding.contentEdit.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            ToastUtils.getInstance().showToast(getString(R.string.message_input_appeal_reason));
            return;
        }

        if (appealViewModel == null) {
            appealViewModel = getViewModel(AppealViewModel.class);

            appealViewModel.getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DataNullBean.DataBean dataBean) {
                    showResultDialog(true, getString(R.string.message_submit_success));
                }
            });
        }

        appealViewModel.submitAppeal(typeId, content);
    }

    /**
     * 显示结果框
     */
    private void showResultDialog(boolean isSuccessResult, String message) {
        if (resultDialog == null) {
            resultDialog = new ResultDialog(this);
        }

        resultDialog.setOnDismissListener(new ResultDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        resultDialog.setSuccess(isSuccessResult);
        resultDialog.setMessage(message);
        resultDialog.show();
    }

}
