/*
 * Loads pages of join applications for a room. Each page is posted to live data for the apply
 * screen, a server error goes to the error state, and a request failure shows a toast.
 */
package com.ixvilix.meu.module_game.join_game_apply;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.JoinGameApplyBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

public class JoinGameApplyViewModel extends MyBaseViewModel<JoinGameApplyModel, JoinGameApplyBean.DataBean> implements JoinGameApplyContract.ViewCallback {
    public JoinGameApplyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onLoadSuccess(JoinGameApplyBean.DataBean applyBean) {
        postComplete();
        liveData.post(applyBean);
    }

    public void loadApplies(String roomId, int pageIdx) {
        // Ten applications per page, requested for the signed-in user.
        getModel().requestApplyList(UserInfoHelper.getUserId(), roomId, 10, pageIdx, getCommonParams(), this);
    }

    @Override
    public void onError(int code, String msg) {
        postError(code, msg);
    }

    @Override
    public void onLoadError(String message) {
        postComplete();
        ToastUtils.getInstance().showToast(message);
    }

    @Override
    protected JoinGameApplyModel createModel() {
        return new JoinGameApplyModel();
    }
}
