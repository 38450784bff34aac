/*
 * Posts a new cover image URL for a user and reports the outcome to a CoverView. The shared
 * parameters are copied and extended with user_id and cover_url. Code 1 goes to onSuccess with the
 * data, other codes to onError, and a failed request to onFailure.
 */
package com.ixvilix.meu.index;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置预览图
 */
public class ReplaceCoverPresenter extends BasePresenter implements CoverContract {

    /**
     * Set by each replaceCover call and cleared in onDestroy; replies that arrive after clearing
     * are dropped.
     */
    private CoverContract.CoverView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    public void replaceCover(String userId, String url, Map<String, Object> params, CoverContract.CoverView view) {
        this.view = view;
        // A new map keeps user_id and cover_url out of the caller's map. The capacity of 5 is only
        // a starting size and grows as putAll adds the shared entries.
        Map<String, Object> map = new HashMap<>(5);
        map.putAll(params);
        map.put("user_id", userId);
        map.put("cover_url", url);
        HttpClient.getInstance().post("user/replace_cover", map, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                if (ReplaceCoverPresenter.this.view == null) {
                    return;
                }
                if (dataNullBean.getCode() != 1) {
                    ReplaceCoverPresenter.this.view.onError(dataNullBean.getCode(), dataNullBean.getMessage());
                } else {
                    ReplaceCoverPresenter.this.view.onSuccess(dataNullBean.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (ReplaceCoverPresenter.this.view != null) {
                    ReplaceCoverPresenter.this.view.onFailure(message);
                }
            }
        });
    }
}
