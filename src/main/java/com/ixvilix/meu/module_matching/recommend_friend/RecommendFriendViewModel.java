/*
 * Loads recommended friends for the logged-in user and republishes the outcome. Data goes to
 * liveData, server error codes go to postError, and transport failures post completion, show a
 * toast and post a "ResultViewModel" state.
 */
package com.ixvilix.meu.module_matching.recommend_friend;

import android.app.Application;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.RecommendFriendBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * 为你推荐好友视图代理
 */
public class RecommendFriendViewModel extends MyBaseViewModel<RecommendFriendModel, RecommendFriendBean.DataBean> implements RecommendFriendContract.RecommendFriendView {

    public RecommendFriendViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected RecommendFriendModel createModel() {
        return new RecommendFriendModel();
    }

    public void loadData() {
        String userId = UserInfoHelper.getUserId();
        // The model merges these common params into the request before adding user_id.
        getModel().requestRecommendFriend(userId, getCommonParams() , this);
    }

    @Override
    public void onError(int code, String msg) {
        postError(code, msg);
    }

    @Override
    public void onRecommendFriendLoaded(RecommendFriendBean.DataBean dataBean) {
        postComplete();
        liveData.postValue(dataBean);
    }

    @Override
    public void onRequestFailed(String msg) {
        postComplete();
        ToastUtils.getInstance().showToast(msg);
        // The tag is the same string that ResultViewModel posts for its failures. onError here
        // posts no state at all.
        postState(new StateResult("ResultViewModel"));
    }
}
