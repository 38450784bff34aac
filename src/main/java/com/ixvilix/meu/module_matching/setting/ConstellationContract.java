/*
 * Declares the callbacks a constellation screen implements: loaded data on success, a message on
 * failure, plus inherited error handling.
 */
package com.ixvilix.meu.module_matching.setting;

import com.ixvilix.meu.common_server.bean.ConstellationInfoBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface ConstellationContract {

    interface ConstellationView extends ErrorCallback {
        void onConstellationLoaded(ConstellationInfoBean.DataBean result);
        void onConstellationFailed(String errorMsg);
    }
}
