/*
 * Loads room types for a given page through RoomTypeListModel, adding the user id from
 * UserInfoHelper and the common parameters. Success calls postComplete before posting the data to
 * liveData. A non-1 server code goes to postError, and a transport failure calls postComplete and
 * shows the message in a toast.
 */
package com.ixvilix.meu.module_game.create_room.room_type_list;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.RoomTypeListBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 房间类型列表
 */
public class RoomTypeListViewModel extends MyBaseViewModel<RoomTypeListModel, RoomTypeListBean.DataBean> implements RoomTypeListModel.Callback {

    public RoomTypeListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载房间类型，pageNum 从 1 开始
     */
    public void load(int pageNum) {
        // The view model is the callback, so replies return to the three methods below.
        getModel().requestRoomTypes(UserInfoHelper.getUserId(), pageNum, getCommonParams(), this);
    }

    @Override
    public void onSuccess(RoomTypeListBean.DataBean data) {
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
    protected RoomTypeListModel createModel() {
        return new RoomTypeListModel();
    }
}
