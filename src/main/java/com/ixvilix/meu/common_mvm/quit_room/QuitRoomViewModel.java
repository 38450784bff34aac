/*
 * Passes itself to QuitRoomModel as the callback and turns the outcome into view-model events.
 * Success posts the data after postComplete. A non-1 code goes to postError. A transport failure
 * calls postComplete and shows a toast.
 */
package com.ixvilix.meu.common_mvm.quit_room;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 退出房间
 */
public class QuitRoomViewModel extends MyBaseViewModel<QuitRoomModel, DataNullBean.DataBean> implements QuitRoomModel.Callback {

    public QuitRoomViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 退出房间
     */
    public void requestQuit(String roomId) {
        // Only the room id comes from the caller. The user id is read from UserInfoHelper on each
        // call.
        getModel().requestQuit(UserInfoHelper.getUserId(), roomId, getCommonParams(), this);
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
    protected QuitRoomModel createModel() {
        return new QuitRoomModel();
    }
}
