package com.ixvilix.meu.module_message.index;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.bean.StateResult;
import com.ixvilix.meu.bean.FollowMessageBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 当前用户的未读消息数（匹配、评论、赞、系统通知）
 */
public class FollowMessageViewModel extends MyBaseViewModel<FollowMessageModel, FollowMessageBean.DataBean>
        implements FollowMessageContract.ResultCallback {

    public FollowMessageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected FollowMessageModel createModel() {
        return new FollowMessageModel();
    }

    /**
     * 请求未读消息数
     */
    public void requestUnreadNum() {
        getModel().requestUnreadNum(UserInfoHelper.getUserId(), getCommonParams(), this);
    }

    @Override
    public void onError(int errorCode, String message) {
        postError(errorCode, message);
    }

    @Override
    public void onError(String message) {
        postState(new StateResult("error", message));
    }

    @Override
    public void onDataLoaded(FollowMessageBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }
}
