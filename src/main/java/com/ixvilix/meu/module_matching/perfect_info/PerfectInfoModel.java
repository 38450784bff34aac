/*
 * Builds the form for the matching/perfect_info endpoint from the caller's common params plus
 * every profile and matching field, sends it through the shared HttpClient, and routes the reply
 * to the stored view. The handlers read the view from a field rather than capturing it, so
 * onDestroy can null it and late replies are dropped. A server code of 1 delivers the data part of
 * the reply. Any other code goes to onError with the server message, and a transport failure goes
 * to onRequestFailed.
 */
package com.ixvilix.meu.module_matching.perfect_info;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.MatchingInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善信息模型
 */
public class PerfectInfoModel extends BaseModel implements PerfectInfoContract {

    /**
     * Set by each request and cleared in onDestroy. Replies read this field when they arrive, so a
     * newer request also becomes the receiver of any reply still in flight.
     */
    private PerfectInfoContract.PerfectInfoView view;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the view cleared, a reply that arrives later returns at the null check and never
        // reaches the destroyed view model.
        view = null;
    }

    public void requestMatchingInfo(String userId, String gender, String birthday, String pictureUrl,
                                    List<MatchingInfo> infos, String matchingGender, int matchingDegrees,
                                    int matchingMinAge, int matchingMaxAge, int matchingAlScore, String type,
                                    String scorePictureUrl, int score, String password,
                                    String constellationIds, Map<String, Object> params, PerfectInfoContract.PerfectInfoView view) {
        this.view = view;
        Map<String, Object> map = new HashMap<>(5);
        // Common params go in first, so the explicit fields below overwrite any key of the same
        // name. For example, a "type" entry in params is replaced by the type argument.
        map.putAll(params);
        map.put("user_id", userId);
        map.put("gender", gender);
        map.put("birthday", birthday);
        map.put("picture_url", pictureUrl);
        map.put("infos", infos);
        map.put("matching_al_score", matchingAlScore);
        map.put("matching_gender", matchingGender);
        map.put("matching_degrees", matchingDegrees);
        map.put("matching_min_age", matchingMinAge);
        map.put("matching_max_age", matchingMaxAge);
        map.put("type", type);
        map.put("score_picture_url", scorePictureUrl);
        map.put("score", score);
        map.put("password", password);
        map.put("constellation_ids", constellationIds);
        HttpClient.getInstance().request("matching/perfect_info", map, new HttpCallback<MatchingInfoBean>() {
            @Override
            public void onSuccess(MatchingInfoBean matchingInfoBean) {
                if (PerfectInfoModel.this.view == null) {
                    return;
                }
                if (matchingInfoBean.getCode() != 1) {
                    PerfectInfoModel.this.view.onError(matchingInfoBean.getCode(), matchingInfoBean.getMessage());
                } else {
                    PerfectInfoModel.this.view.onMatchingInfoLoaded(matchingInfoBean.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (PerfectInfoModel.this.view != null) {
                    PerfectInfoModel.this.view.onRequestFailed(msg);
                }
            }
        });
    }
}
