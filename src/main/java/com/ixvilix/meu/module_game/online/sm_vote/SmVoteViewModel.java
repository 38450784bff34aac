/*
 * Submits votes and choices for a room through one SmVoteModel. Each public method picks an
 * endpoint path and parameter name, and all replies come back to this view model. Success
 * completes the request and posts the data to liveData, a transport failure completes it and shows
 * a toast, and a server error code goes to postError.
 */
package com.ixvilix.meu.module_game.online.sm_vote;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 房间内的投票与选择：脑洞造句投票、关闭房间投票、惩罚的选择与评价
 */
public class SmVoteViewModel extends MyBaseViewModel<SmVoteModel, DataNullBean.DataBean> implements SmVoteModel.Callback {

    public SmVoteViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 投票：1 正确，0 不正确
     */
    public void vote(String roomId, int vote) {
        // Sends the int under the key vote to game/sm_vote.
        getModel().request("game/sm_vote", UserInfoHelper.getUserId(), roomId, "vote", vote, getCommonParams(), this);
    }

    /**
     * 关闭房间投票：1 删除房间，0 取消投票
     */
    public void deleteVote(String roomId, int vote) {
        // Uses the same vote key as vote, but posts to game/delete_vote.
        getModel().request("game/delete_vote", UserInfoHelper.getUserId(), roomId, "vote", vote, getCommonParams(), this);
    }

    /**
     * 惩罚的选择（adventure / true_words）或评价（good / bad）
     */
    public void choose(String roomId, String choice) {
        // The choice string is sent as given under the key choice; this method does not check it.
        getModel().request("game/choose", UserInfoHelper.getUserId(), roomId, "choice", choice, getCommonParams(), this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        postComplete();
        // All three requests post to the same liveData, so an observer cannot tell from the value
        // which request succeeded.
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
    protected SmVoteModel createModel() {
        return new SmVoteModel();
    }
}
