/*
 * Connects the search fragment to SearchRoomModel: searchRooms adds the current user ID and common
 * parameters, and the model reports back to this object. Success posts the page to liveData for
 * the fragment's observer; a transport failure marks completion and shows a toast, while a server
 * error code is forwarded through postError.
 */
package com.ixvilix.meu.module_game.search;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.RoomListBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

public class SearchRoomViewModel extends MyBaseViewModel<SearchRoomModel, RoomListBean.DataBean> implements SearchRoomContract.SearchCallback {

    public SearchRoomViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected SearchRoomModel createModel() {
        return new SearchRoomModel();
    }

    @Override
    public void onSearchError(String message) {
        // postComplete runs on both the success and failure paths, but not for a server error
        // code, which goes only to postError.
        postComplete();
        ToastUtils.getInstance().showToast(message);
    }

    @Override
    public void onError(int code, String message) {
        postError(code, message);
    }

    @Override
    public void onSearchSuccess(RoomListBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    public void searchRooms(int page_num, String keyWords) {
        getModel().searchRooms(page_num, keyWords, UserInfoHelper.getUserId(), getCommonParams(), this);
    }
}
