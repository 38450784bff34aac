package com.ixvilix.meu.module_game.online.sm_vote;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 脑洞造句投票
 */
public class SmVoteViewModel extends MyBaseViewModel<SmVoteModel, DataNullBean.DataBean> implements SmVoteModel.Callback {

    public SmVoteViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 投票：1 正确，0 不正确
     */
    public void vote(String roomId, int vote) {
        getModel().requestVote(UserInfoHelper.getUserId(), roomId, vote, getCommonParams(), this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        postComplete();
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
