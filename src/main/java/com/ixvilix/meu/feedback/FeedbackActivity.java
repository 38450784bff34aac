/*
 * Feedback form. Tapping one of three rows selects a type code. Submit checks that a type is
 * chosen and the text is not blank, then posts the user id, type and content to the feedback
 * endpoint. A reply code of 1 shows a success toast and closes the screen; any other code, or a
 * transport failure, shows the message and keeps the form open.
 */
package com.ixvilix.meu.feedback;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseActivity;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_person.R;
import com.ixvilix.meu.module_person.databinding.FeedbackBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedbackActivity extends MyBaseActivity<FeedbackBinding> {

    /**
     * Null until a type row is tapped, then "1", "2" or "3"; submit refuses to send while it is
     * null.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity_feedback;
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A single listener is shared by all three rows; selectType tells them apart by identity.
        View.OnClickListener typeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(v);
            }
        };
        binding.vFunProposal.setOnClickListener(typeListener);
        binding.vBug.setOnClickListener(typeListener);
        binding.vOther.setOnClickListener(typeListener);
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 选择反馈类型（单选）：1 功能建议，2 程序错误，3 其他问题
     */
    private void selectType(View row) {
        View[] rows = {binding.vFunProposal, binding.vBug, binding.vOther};
        ImageView[] icons = {binding.ivFunProposal, binding.ivBug, binding.ivOther};
        for (int i = 0; i < rows.length; i++) {
            // Every row's icon is reset on each tap, so exactly one row shows as selected. Tapping
            // the bug row (index 1) sets type to "2".
            icons[i].setImageResource(rows[i] == row ? R.mipmap.message_ic_select : R.mipmap.message_ic_no_select);
            if (rows[i] == row) {
                type = String.valueOf(i + 1);
            }
        }
    }

    /**
     * 提交反馈
     */
    private void submit() {
        // The text is trimmed, so text made only of spaces counts as empty.
        String content = binding.etContent.getText().toString().trim();
        if (type == null || TextUtils.isEmpty(content)) {
            // A missing type is reported first; the empty-content message appears only once a type
            // is chosen.
            ToastUtils.getInstance().showToast(getString(type == null ? R.string.person_select_feedback_type : R.string.person_input_feedback));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", UserInfoHelper.getUserId());
        params.put("type", type);
        params.put("content", content);
        HttpClient.getInstance().post("user/feedback", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                // A reply that arrives with a code other than 1 is a server-side rejection: its
                // message is shown and the screen stays open.
                if (bean.getCode() != 1) {
                    ToastUtils.getInstance().showToast(bean.getMessage());
                    return;
                }
                ToastUtils.getInstance().showToast(getString(R.string.person_submit_success));
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.getInstance().showToast(errorMsg);
            }
        });
    }
}
