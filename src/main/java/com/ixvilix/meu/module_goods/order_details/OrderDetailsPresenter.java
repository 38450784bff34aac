/*
 * Sends the "user/exchange_details" request with the common parameters plus the user and exchange
 * ids, then routes the reply to the stored view. Response code 1 delivers the detail data, any
 * other code goes to onError with the server message, and a transport failure goes to showError.
 * onDestroy clears the view, and replies that arrive after that are dropped.
 */
package com.ixvilix.meu.module_goods.order_details;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.OrderDetailsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementing the contract lets OrderDetailsView be named here without qualification.
 */
public class OrderDetailsPresenter extends BasePresenter implements OrderDetailsContract {
    
    /**
     * Replaced on every loadDetails call, so a reply to an earlier request is delivered to
     * whichever view made the latest call.
     */
    private OrderDetailsView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void loadDetails(String user_id, String exchange_id, Map<String, Object> commonParams, OrderDetailsView v) {
        view = v;
        Map<String, Object> params = new HashMap<>(5);
        // The common parameters go in first, so user_id and exchange_id overwrite any entries with
        // the same names. HashMap.putAll throws on a null map, so commonParams must not be null.
        // The capacity of 5 is only a starting size.
        params.putAll(commonParams);
        params.put("user_id", user_id);
        params.put("exchange_id", exchange_id);
        HttpClient.getInstance().request("user/exchange_details", params, new HttpCallback<OrderDetailsBean>() {
            @Override
            public void onSuccess(OrderDetailsBean data) {
                // A reply that arrives after onDestroy has nowhere to go and is ignored.
                if (view == null) {
                    return;
                }

                // Only code 1 counts as success. For example, code 0 routes the server's message
                // to onError, and showDetails is not called.
                if (data.getCode() != 1) {
                    view.onError(data.getCode(), data.getMessage());
                } else {
                    view.showDetails(data.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }
        });
    }
}
