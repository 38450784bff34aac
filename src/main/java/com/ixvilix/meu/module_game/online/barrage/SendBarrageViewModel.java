/*
 * Sends a barrage into a room for the current user and reports the outcome. On success it marks
 * the request complete and posts the reply data to liveData. On a transport failure it marks the
 * request complete and shows the message as a toast. A server error code goes to postError.
 */
package com.ixvilix.meu.module_game.online.barrage;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 发送弹幕
 */
public class SendBarrageViewModel extends MyBaseViewModel<SendBarrageModel, DataNullBean.DataBean> implements SendBarrageModel.Callback {

    public SendBarrageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 发送弹幕
     */
    public void sendBarrage(String roomId, String content) {
        // The user id is read at call time from UserInfoHelper, so it is whoever is signed in when
        // the call is made.
        getModel().requestSendBarrage(UserInfoHelper.getUserId(), roomId, content, getCommonParams(), this);
    }

    @Override
    public void onSuccess(DataNullBean.DataBean data) {
        postComplete();
        // Observers of liveData are told that the send succeeded.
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
    protected SendBarrageModel createModel() {
        return new SendBarrageModel();
    }
}
