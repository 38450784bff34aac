/*
 * Singleton whose clearAccount removes the stored logged-in user by delegating to
 * UserInfoHelper.clearUserInfo.
 */
package com.ixvilix.meu.lib_common.account;

import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

/**
 * 账号管理
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * 清除本地保存的登录账号（之后需重新登录）
     */
    public void clearAccount() {
        UserInfoHelper.clearUserInfo();
    }
}
