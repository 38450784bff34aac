/*
 * Loads, for the current user, the followed players who are in a game, and turns the model's
 * replies into view-model signals. On success it marks the request complete and posts the data to
 * liveData. On a transport failure it marks the request complete and shows the message as a toast,
 * and a server error code is passed to postError.
 */
package com.ixvilix.meu.module_game.fp_game;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.FollowPlayerGameBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 关注的玩家中正在房间里的
 */
public class FollowPlayerGameViewModel extends MyBaseViewModel<FollowPlayerGameModel, FollowPlayerGameBean.DataBean> implements FollowPlayerGameModel.Callback {

    public FollowPlayerGameViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载关注的玩家
     */
    public void loadFollowPlayers() {
        // The view model is itself the callback, so replies return to the three methods below.
        getModel().requestFollowPlayers(UserInfoHelper.getUserId(), getCommonParams(), this);
    }

    @Override
    public void onSuccess(FollowPlayerGameBean.DataBean data) {
        postComplete();
        // Observers, such as FollowPlayerGameActivity, receive this value and ignore null.
        liveData.post(data);
    }

    @Override
    public void onFailure(String message) {
        postComplete();
        ToastUtils.getInstance().showToast(message);
    }

    @Override
    public void onError(int code, String message) {
        postError(code, message);
    }

    @Override
    protected FollowPlayerGameModel createModel() {
        return new FollowPlayerGameModel();
    }
}
