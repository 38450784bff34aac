/*
 * Defines the callbacks the order-details presenter sends to its view: detail data on success and
 * a message on request failure. Server error codes arrive through the inherited onError.
 */
package com.ixvilix.meu.module_goods.order_details;

import com.ixvilix.meu.common_server.bean.OrderDetailsBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface OrderDetailsContract {

    interface OrderDetailsView extends ErrorCallback {
        /**
         * 获取详情
         */
        void showDetails(OrderDetailsBean.DataBean data);

        void showError(String msg);
    }
}
