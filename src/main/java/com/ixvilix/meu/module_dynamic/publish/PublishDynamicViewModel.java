/*
 * Links the publish screen to PublishDynamicModel: publish adds the current user id and the common
 * params, and the model's callbacks end the loading state and then either post the reply data to
 * observers or show the message as a toast.
 */
package com.ixvilix.meu.module_dynamic.publish;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * @describe 发表动态viewModel
 */
public class PublishDynamicViewModel extends MyBaseViewModel<PublishDynamicModel, DataNullBean.DataBean> implements PublishDynamicModel.Callback {

    public PublishDynamicViewModel(@NonNull Application application) {
        super(application);
    }

    public void publish(String content, String categoryId) {
        // The view model passes itself as the callback, so replies come back to the three methods
        // below.
        getModel().requestPublish(UserInfoHelper.getUserId(), content, categoryId, getCommonParams(), this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    @Override
    public void onFailure(String error) {
        postComplete();
        // Failures are only toasted; nothing is posted to liveData, so observers of the data get
        // no update.
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onError(int code, String message) {
        postComplete();
        ToastUtils.getInstance().show(message);
    }

    @Override
    protected PublishDynamicModel createModel() {
        return new PublishDynamicModel();
    }
}
