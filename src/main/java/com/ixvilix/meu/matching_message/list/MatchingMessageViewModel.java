/*
 * Requests followers for a type and page through the model, using the current user id and the
 * common parameters. It publishes the data on success, reports an error for a non-1 code, and
 * posts an "error" state on failure, which the fragment uses to stop refreshing.
 */
package com.ixvilix.meu.matching_message.list;

import android.app.Application;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.MatchingMessageBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * 匹配消息viewModel
 */
public class MatchingMessageViewModel extends MyBaseViewModel<MatchingMessageModel, MatchingMessageBean.DataBean> {

    public MatchingMessageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 请求通过 type 匹配关注我的人
     *
     * @param type    匹配类型
     * @param pageNum 页码
     */
    public void request(String type, int pageNum) {
        getModel().request(UserInfoHelper.getUserId(), type, pageNum, getCommonParams(), new HttpCallback<MatchingMessageBean>() {
            @Override
            public void onSuccess(MatchingMessageBean bean) {
                // A reply whose code isn't 1 counts as an error, even though the request itself
                // succeeded.
                if (bean.getCode() != 1) {
                    postError(bean.getCode(), bean.getMessage());
                } else {
                    // Completion is posted before the data is sent out through liveData.
                    postComplete();
                    liveData.post(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.getInstance().show(errorMsg);
                // The "error" state string must match the one the fragment checks.
                postState(new StateResult("error", errorMsg));
            }
        });
    }

    @Override
    protected MatchingMessageModel createModel() {
        return new MatchingMessageModel();
    }
}
