/*
 * Declares the callbacks a page-slide load reports to: loaded data, or an error through showError
 * and ErrorCallback.
 */
package com.ixvilix.meu.module_matching.index;

import com.ixvilix.meu.common_server.bean.PageSlideBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface PageSlideContract {

    interface PageSlideView extends ErrorCallback {

        void onDataLoaded(PageSlideBean.DataBean data);

        void showError(String errorMsg);
    }
}
