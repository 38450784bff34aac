/*
 * Builds the signed approval request and maps the response onto the callback kept from the latest
 * call.
 */
package com.ixvilix.meu.module_game.join_game_apply;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class AdoptApplyModel extends BaseModel implements AdoptApplyContract {
    /**
     * Replaced by each request and cleared in onDestroy, so responses that arrive later are
     * dropped.
     */
    private Callback callback;


    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestAdopt(String userId, String applicantId, String roomId, Map<String, Object> commParams, Callback listener) {
        this.callback = listener;
        Map<String, Object> params = new HashMap<>(5);
        // Common parameters go in first, so this request's own keys override any common ones with
        // the same name.
        params.putAll(commParams);
        params.put("user_id", userId);
        params.put("player_id", applicantId);
        params.put("room_id", roomId);
        // The token signs every other parameter, so it must be added last.
        params.put("token", SignUtils.sign(params));
        HttpClient.getInstance().post("game/adopt_apply",params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                if (callback == null) {
                    return;
                }
                // Any code other than 1 is a server error and is passed on with its message. Only
                // code 1 delivers the data.
                if (dataNullBean.getCode() != 1) {
                    callback.onError(dataNullBean.getCode(),dataNullBean.getMessage());
                } else {
                    callback.onAdoptSuccess(dataNullBean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onAdoptFailed(msg);
                }
            }
        });
    }

}
