/*
 * Follows a topic for the current user through FollowTopicModel with the dynamic/follow_topic
 * path. Success ends loading and posts the reply data; a transport failure or a reply code other
 * than 1 shows a toast and posts a StateResult tagged "FollowTopicViewModel".
 */
package com.ixvilix.meu.module_dynamic.topic.follow;

import android.app.Application;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * @describe 关注话题；失败时发出名为 "FollowTopicViewModel" 的状态
 */
public class FollowTopicViewModel extends MyBaseViewModel<FollowTopicModel, DataNullBean.DataBean> implements FollowTopicModel.Callback {

    public FollowTopicViewModel(@NonNull Application application) {
        super(application);
    }

    public void followTopic(String topicId) {
        // The view model passes itself as the callback, so replies arrive in the methods below.
        getModel().requestFollow("dynamic/follow_topic", UserInfoHelper.getUserId(), topicId, getCommonParams(), this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    @Override
    public void onFailure(String error) {
        // Neither failure path calls postComplete; observers get the tagged state and the toast.
        ToastUtils.getInstance().show(error);
        postState(new StateResult("FollowTopicViewModel"));
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.getInstance().show(message);
        postState(new StateResult("FollowTopicViewModel"));
    }

    @Override
    protected FollowTopicModel createModel() {
        return new FollowTopicModel();
    }
}
