/*
 * Loads another user's matching details through DetailModel. When the reply code is 1, it
 * publishes the DataBean to liveData. Any other code goes to postError without posting data. A
 * transport failure calls postComplete and shows the message as a toast.
 */
package com.ixvilix.meu.common_mvm.matching_detail;

import android.app.Application;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.MatchingDetailBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * 匹配对象详情viewModel
 */
public class DetailViewModel extends MyBaseViewModel<DetailModel, MatchingDetailBean.DataBean> {

    public DetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 请求对方的详情
     *
     * @param otherUserId 对方用户ID
     */
    public void request(String otherUserId) {
        // The current user id is fetched from UserInfoHelper on each call. Only otherUserId comes
        // from the caller.
        getModel().request(UserInfoHelper.getUserId(), otherUserId, getCommonParams(), new HttpCallback<MatchingDetailBean>() {
            @Override
            public void onSuccess(MatchingDetailBean bean) {
                // As in the appeal and follow view models, code 1 is the only success code.
                if (bean.getCode() != 1) {
                    postError(bean.getCode(), bean.getMessage());
                } else {
                    postComplete();
                    liveData.post(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                postComplete();
                ToastUtils.getInstance().show(errorMsg);
            }
        });
    }

    @Override
    protected DetailModel createModel() {
        return new DetailModel();
    }
}
