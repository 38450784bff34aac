/*
 * Sends a constellation info request for one user and passes the answer to whichever view supplied
 * the latest callback. A response with code 1 counts as success and delivers its data. Any other
 * code goes to onError with that code and message, and a transport failure goes to
 * onConstellationFailed. Once onDestroy has cleared the view, late responses are dropped.
 */
package com.ixvilix.meu.module_matching.setting;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.ConstellationInfoBean;

import java.util.HashMap;
import java.util.Map;

public class ConstellationPresenter extends BasePresenter implements ConstellationContract {

    /**
     * Holds only the most recent callback. A second call to loadConstellationInfo replaces it, so
     * replies to earlier requests also reach the newer view.
     */
    private ConstellationView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * Copies params into a new map so the caller's map is never changed. The user id is then added
     * on top, and the request is sent asynchronously.
     */
    public void loadConstellationInfo(String userId, Map<String, Object> params, ConstellationView callback) {
        view = callback;
        Map<String, Object> map = new HashMap<>(5);
        map.putAll(params);
        // Put after putAll, so user_id always comes from userId, even if params has that key.
        map.put("user_id", userId);
        HttpClient.getInstance().request("matching/constellation_info", map, new HttpCallback<ConstellationInfoBean>() {
            @Override
            public void onSuccess(ConstellationInfoBean result) {
                // Being null here means onDestroy has already run, so the result is thrown away.
                if (view == null) {
                    return;
                }
                // The bean's code field decides success: only 1 delivers data, and every other
                // value is reported as an error.
                if (result.getCode() != 1) {
                    view.onError(result.getCode(), result.getMessage());
                } else {
                    view.onConstellationLoaded(result.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.onConstellationFailed(errorMsg);
                }
            }
        });
    }
}
