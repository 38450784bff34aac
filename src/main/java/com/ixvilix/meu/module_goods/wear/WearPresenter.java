/*
 * Sends the "user/use_photo_frame" request with the common parameters plus the user and goods ids,
 * and reports the reply to the stored view. Code 1 delivers the result data, any other code goes
 * to onError with the server message, and a transport failure goes to showError. onDestroy clears
 * the view so that later replies are dropped.
 */
package com.ixvilix.meu.module_goods.wear;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class WearPresenter extends BasePresenter implements WearContract {
    
    /**
     * Overwritten by each usePhotoFrame call, so replies go to the most recent caller.
     */
    private WearView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void usePhotoFrame(String user_id, String goods_id, Map<String, Object> commonParams, WearView v) {
        view = v;
        Map<String, Object> params = new HashMap<>(5);
        // Copied before the ids are added, so user_id and goods_id take priority over common
        // entries with the same names. A null commonParams would make putAll throw.
        params.putAll(commonParams);
        params.put("user_id", user_id);
        params.put("goods_id", goods_id);
        HttpClient.getInstance().request("user/use_photo_frame", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean data) {
                if (view == null) {
                    return;
                }

                // Any code other than 1, together with its message, is passed to onError.
                if (data.getCode() != 1) {
                    view.onError(data.getCode(), data.getMessage());
                } else {
                    view.showResult(data.getData());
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
