/*
 * Links CreateRoomActivity and CreateRoomModel. create adds the user id from UserInfoHelper and
 * the common parameters. Success calls postComplete and then posts the room data to liveData. A
 * non-1 server code goes to postError, and a transport failure calls postComplete and shows the
 * message as a toast.
 */
package com.ixvilix.meu.module_game.create_room;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.JoinRoomBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 创建房间
 */
public class CreateRoomViewModel extends MyBaseViewModel<CreateRoomModel, JoinRoomBean.DataBean> implements CreateRoomModel.Callback {

    public CreateRoomViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 创建房间
     */
    public void create(String roomTypeId, String name, String password) {
        getModel().requestCreate(UserInfoHelper.getUserId(), roomTypeId, name, password, getCommonParams(), this);
    }

    @Override
    public void onSuccess(JoinRoomBean.DataBean data) {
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
    protected CreateRoomModel createModel() {
        return new CreateRoomModel();
    }
}
