/*
 * Sends an account cancellation request and reports the outcome to a view. cancelAccount stores
 * the view, builds the request map and posts it. The response callbacks go to whichever view is
 * stored when they arrive, and onDestroy clears that view so that late responses are dropped.
 */
package com.ixvilix.meu.setting;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class CancellationPresenter extends BasePresenter implements CancellationContract {

    private View2 view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void cancelAccount(String userId, Map<String, Object> params, CancellationContract.View2 view) {
        this.view = view;
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.putAll(params);
        // The token is computed from the map as built so far, so it covers user_id and every extra
        // param; a params entry named user_id replaces the given userId because putAll runs after.
        map.put("token", SignUtils.sign(map));
        HttpClient.getInstance().post("account/cancellation", map, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                if (CancellationPresenter.this.view == null) return;
                // Only code 1 counts as success; any other code goes to onError together with its
                // message.
                if (dataNullBean.getCode() != 1) {
                    // 请求错误，提示内容
                    CancellationPresenter.this.view.onError(dataNullBean.getCode(), dataNullBean.getMessage());
                } else {
                    // 账号注销成功
                    CancellationPresenter.this.view.onCancelSuccess(dataNullBean.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (CancellationPresenter.this.view == null) return;
                CancellationPresenter.this.view.onCancelFailed(msg);
            }
        });
    }
}
