/*
 * Declares the callbacks a matching info screen implements: the loaded data, an error message,
 * plus inherited error handling.
 */
package com.ixvilix.meu.module_matching.setting;

import com.ixvilix.meu.common_server.bean.MatchingInfoBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface MatchingInfoContract {

    interface MatchingInfoView extends ErrorCallback {
        void showMatchingInfo(MatchingInfoBean.DataBean result);

        void showErrorMessage(String errorMsg);
    }
}
