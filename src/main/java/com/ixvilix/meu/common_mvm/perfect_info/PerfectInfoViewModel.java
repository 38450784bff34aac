/*
 * Submits the current user's profile fields to account/perfect_info. On code 1, it stores the
 * returned user and the registration flag through UserInfoHelper, then posts the
 * LoginBean.DataBean. It has no model of its own: perfectInfo builds the form and calls HttpClient
 * directly. ProfileEditor calls it from save.
 */
package com.ixvilix.meu.common_mvm.perfect_info;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.google.gson.Gson;
import com.ixvilix.meu.common_server.bean.LoginBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善资料viewModel：提交当前用户的资料，成功后像登录一样保存返回的用户信息
 */
public class PerfectInfoViewModel extends MyBaseViewModel<Object, LoginBean.DataBean> {

    public PerfectInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void perfectInfo(String avatarUrl, String nickname, String gender, String birthday, String signature) {
        // The common parameters are copied first, so the six profile keys put below override any
        // entries with the same name.
        Map<String, Object> map = new HashMap<>(getCommonParams());
        map.put("user_id", UserInfoHelper.getUserId());
        map.put("avatar_url", avatarUrl);
        map.put("nickname", nickname);
        map.put("gender", gender);
        map.put("birthday", birthday);
        map.put("signature", signature);
        HttpClient.getInstance().post("account/perfect_info", map, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // Returning here means nothing is saved locally and liveData is not posted for a
                // rejected profile.
                if (bean.getCode() != 1) {
                    postError(bean.getCode(), bean.getMessage());
                    return;
                }
                // 保存用户信息到本地
                UserInfoHelper.saveUserInfo(new Gson().toJson(bean.getData().getUser()));
                // The flag is stored as true only when is_register equals 1; any other value
                // stores false.
                UserInfoHelper.saveIsRegister(bean.getData().getIs_register() == 1);
                postComplete();
                liveData.post(bean.getData());
            }

            @Override
            public void onFailure(String errorMsg) {
                postComplete();
                ToastUtils.getInstance().showToast(errorMsg);
            }
        });
    }
}
