/*
 * ARouter service contract exposing one call that checks the login status.
 */
package com.ixvilix.meu.common_server.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginProvider extends IProvider {
    void checkLoginStatus();
}
