/*
 * Login service reached through the router. checkLoginStatus opens the login screen when no user
 * id is stored; otherwise it logs that user into IM and logs the outcome.
 */
package com.ixvilix.meu.module_login;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.utils.log.LogUtils;
import com.ixvilix.meu.common_server.provider.LoginProvider;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import chat.im.core.login.ImLoginCallback;
import chat.im.core.login.ImManager;

/**
 * 登录服务：未登录时打开登录页，已登录时登录 IM
 */
@Route(path = "/login/provider")
public class LoginProviderImpl implements LoginProvider {

    /**
     * Needs no setup, so this hook is left empty.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void checkLoginStatus() {
        String userId = UserInfoHelper.getUserId();
        // Returning here means IM login is only tried with a stored, non-empty user id.
        if (TextUtils.isEmpty(userId)) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        ImManager.login(userId, new ImLoginCallback() {
            @Override
            public void onSuccess() {
                LogUtils.getInstance().d("IM 登录成功");
            }

            // Both callbacks only log; a failed IM login neither retries nor sends the user to the
            // login screen.
            @Override
            public void onError(String errorMsg) {
                LogUtils.getInstance().e("IM 登录失败：" + errorMsg);
            }
        });
    }
}
