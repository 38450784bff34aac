/*
 * Loads room details for the current user and reports the result. Success completes the request
 * and posts the data to liveData, which Online2Activity observes. A transport failure completes
 * the request and shows the message as a toast, and a server error code goes to postError.
 */
package com.ixvilix.meu.module_game.online.room;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.RoomInfoBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 房间信息（房主、玩家、创建时间）
 */
public class RoomInfoViewModel extends MyBaseViewModel<RoomInfoModel, RoomInfoBean.DataBean> implements RoomInfoModel.Callback {

    public RoomInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载房间信息
     */
    public void loadRoomInfo(String roomId) {
        // The view model passes itself as the callback, so replies land in the three methods
        // below.
        getModel().requestRoomInfo(UserInfoHelper.getUserId(), roomId, getCommonParams(), this);
    }

    @Override
    public void onSuccess(RoomInfoBean.DataBean data) {
        postComplete();
        // Each successful load posts a fresh value, so an observer sees every reload, including
        // those after applications are accepted.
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
    protected RoomInfoModel createModel() {
        return new RoomInfoModel();
    }
}
