/*
 * Declares the callback the banner presenter reports through: a loaded payload, a failure message,
 * and the coded error inherited from ErrorCallback.
 */
package com.ixvilix.meu.module_dynamic.banner;

import com.ixvilix.meu.common_server.bean.BannerBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface BannerContract {

    interface BannerCallback extends ErrorCallback {

        void onBannerLoaded(BannerBean.DataBean data);

        void onBannerError(String msg);
    }
}
