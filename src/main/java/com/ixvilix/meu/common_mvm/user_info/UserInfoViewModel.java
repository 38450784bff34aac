/*
 * Connects the UI to UserInfoModel. request passes the logged-in id from UserInfoHelper, the
 * target id and getCommonParams, and registers this object as the callback. Success and transport
 * failure both call postComplete. Success also stores the ban flag and reason in SpUtils before
 * posting the data to liveData. A server error code is only posted as an error StateResult.
 */
package com.ixvilix.meu.common_mvm.user_info;

import android.app.Application;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.sp.SpUtils;
import com.ixvilix.meu.common_server.bean.UserInfoBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * @describe 用户信息viewModel
 */
public class UserInfoViewModel extends MyBaseViewModel<UserInfoModel, UserInfoBean.DataBean> implements UserInfoModel.Callback {

    public UserInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 请求用户信息
     *
     * @param otherUserId 查询用户ID，为空时查询自己
     */
    public void request(String otherUserId) {
        getModel().requestUserInfo(UserInfoHelper.getUserId(), otherUserId, getCommonParams(), this);
    }

    /**
     * 存下自己的封禁状态（prohibition / prohibition_reason），游戏页创建、加入房间前读取
     */
    @Override
    public void onSuccess(UserInfoBean.DataBean data) {
        postComplete();
        // A null result leaves the stored prohibition values unchanged.
        if (data != null) {
            SpUtils.getInstance().put("prohibition", data.getIs_prohibition());
            SpUtils.getInstance().put("prohibition_reason", data.getProhibition_reason());
        }
        // Posted even when data is null, so observers must handle a null value.
        liveData.post(data);
    }

    @Override
    public void onFailure(String error) {
        postComplete();
    }

    /**
     * 未登录时也会请求，错误只作为状态发出，不弹提示
     */
    @Override
    public void onError(int code, String message) {
        // Unlike the other two paths, this one does not call postComplete; only the error state is
        // posted.
        postState(new StateResult("error", message));
    }

    @Override
    protected UserInfoModel createModel() {
        return new UserInfoModel();
    }
}
