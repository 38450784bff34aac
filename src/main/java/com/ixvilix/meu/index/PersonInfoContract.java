package com.ixvilix.meu.index;

import com.ixvilix.meu.common_server.bean.PersonInfoBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * 个人信息
 */
interface PersonInfoContract {
    /**
     * onError comes from ErrorCallback (codes other than 1); onFailure covers failed requests.
     */
    interface PersonInfoView extends ErrorCallback {
        void onSuccess(PersonInfoBean.DataBean bean);

        void onFailure(String message);
    }
}
