/*
 * Sends a page-slide request to matching/slide and routes the reply to a stored view. Code 1
 * delivers the data, any other code goes to onError with the server message, and a transport
 * failure goes to showError. onDestroy nulls the view so that late replies do nothing.
 */
package com.ixvilix.meu.module_matching.index;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.PageSlideBean;

import java.util.HashMap;
import java.util.Map;

public class PageSlidePresenter extends BasePresenter implements PageSlideContract {

    private PageSlideView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    public void loadPageSlide(final String user_id, final String type, String other_user_id, int matching_score,
                              Map<String, Object> params, final PageSlideView callback) {
        // Each call replaces the stored view, so a reply to any pending call reports to the most
        // recent callback.
        view = callback;

        Map<String, Object> map = new HashMap<>(5);
        // params must not be null, since HashMap.putAll throws on null. Its entries go in first,
        // so the four fixed keys below overwrite any of the same name; for example, a "type" in
        // params is replaced by the type argument.
        map.putAll(params);
        map.put("user_id", user_id);
        map.put("other_user_id", other_user_id);
        map.put("type", type);
        map.put("matching_score", matching_score);

        HttpClient.getInstance().request("matching/slide", map, new HttpCallback<PageSlideBean>() {
            @Override
            public void onSuccess(PageSlideBean data) {
                if (view == null) return;
                if (data.getCode() == 1) {
                    view.onDataLoaded(data.getData());
                } else {
                    view.onError(data.getCode(), data.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (view != null) {
                    view.showError(errorMsg);
                }
            }
        });
    }
}
