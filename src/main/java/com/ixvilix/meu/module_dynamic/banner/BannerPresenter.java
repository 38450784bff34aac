/*
 * Sends the banner request and routes the outcome to the callback stored by the latest
 * fetchBanners call. A response code of 1 delivers the data. Any other code goes to onError with
 * the server message, and a request failure goes to onBannerError. onDestroy clears the callback,
 * so responses that arrive later are dropped.
 */
package com.ixvilix.meu.module_dynamic.banner;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.BannerBean;

import java.util.HashMap;
import java.util.Map;

public class BannerPresenter extends BasePresenter implements BannerContract {

    /**
     * Replaced on each fetch; a response to an earlier request is also delivered to the newest
     * callback.
     */
    private BannerCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void fetchBanners(String userId, Map<String, Object> commonParams, BannerCallback callback) {
        this.callback = callback;
        // user_id is put first, so a common parameter with the same key overwrites it through
        // putAll.
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", userId);
        params.putAll(commonParams);
        HttpClient.getInstance().request("dynamic/banner",
                params, new HttpCallback<BannerBean>() {

                    @Override
                    public void onSuccess(BannerBean bannerBean) {
                        if (BannerPresenter.this.callback == null) return;
                        // Only code 1 counts as success; any other code, for example 0 or 2, is
                        // reported through onError together with the response message.
                        if (bannerBean.getCode() != 1) {
                            BannerPresenter.this.callback.onError(bannerBean.getCode(), bannerBean.getMessage());
                        } else {
                            BannerPresenter.this.callback.onBannerLoaded(bannerBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (BannerPresenter.this.callback != null) {
                            BannerPresenter.this.callback.onBannerError(error);
                        }
                    }
                });
    }
}
