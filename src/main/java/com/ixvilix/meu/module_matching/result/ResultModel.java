/*
 * Requests one page of matching results from matching/list for a user, a type and a password, with
 * the page size fixed at 10, and passes the reply to the stored view. Code 1 delivers the data
 * part, other codes go to onError, and transport failures go to onRequestFailed. onDestroy clears
 * the view, so replies that arrive later are ignored.
 */
package com.ixvilix.meu.module_matching.result;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.MatchingResultBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 匹配结果模型
 */
public class ResultModel extends BaseModel implements ResultContract {

    private ResultView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void requestMatchingList(String userId, String type, int pageNumber, String password, Map<String, Object> params, ResultView baseResultView) {
        // Kept in the field that onDestroy clears. The reply handlers below check it for null
        // before calling it.
        this.view = baseResultView;
        Map<String, Object> map = new HashMap<>(5);
        map.putAll(params);
        map.put("user_id", userId);
        map.put("page_num", pageNumber);
        map.put("password", password);
        map.put("type", type);
        // Each call asks for 10 items. pageNumber is passed through unchanged, so the caller
        // tracks which page comes next.
        map.put("page_size", 10);
        HttpClient.getInstance().request("matching/list", map, new HttpCallback<MatchingResultBean>() {

            @Override
            public void onSuccess(MatchingResultBean matchingResultBean) {
                if (view == null) {
                    return;
                }
                if (matchingResultBean.getCode() != 1) {
                    view.onError(matchingResultBean.getCode(), matchingResultBean.getMessage());
                } else {
                    view.onMatchingResultLoaded(matchingResultBean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.onRequestFailed(msg);
                }
            }
        });
    }
}
