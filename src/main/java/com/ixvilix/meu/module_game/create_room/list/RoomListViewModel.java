/*
 * Loads a page of rooms for one room type through RoomListModel, adding the user id from
 * UserInfoHelper and the common parameters. Success calls postComplete and then posts the page
 * data to liveData. A non-1 server code goes to postError, and a transport failure calls
 * postComplete and shows the message as a toast.
 */
package com.ixvilix.meu.module_game.create_room.list;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.RoomListBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 某一房间类型的房间列表（分页）
 */
public class RoomListViewModel extends MyBaseViewModel<RoomListModel, RoomListBean.DataBean> implements RoomListModel.Callback {

    public RoomListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载一页房间，pageNum 从 1 开始
     */
    public void loadRoomList(String roomTypeId, int pageNum) {
        // pageNum is passed unchecked, so 0 or negative values reach the request as they are.
        getModel().requestRoomList(UserInfoHelper.getUserId(), roomTypeId, pageNum, getCommonParams(), this);
    }

    @Override
    public void onSuccess(RoomListBean.DataBean data) {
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
    protected RoomListModel createModel() {
        return new RoomListModel();
    }
}
