/*
 * Callback for an approval request: success carries the response data, failure carries a message,
 * and ErrorCallback covers server error codes.
 */
package com.ixvilix.meu.module_game.join_game_apply;

import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface AdoptApplyContract {
    interface Callback extends ErrorCallback {
        void onAdoptSuccess(DataNullBean.DataBean data);

        void onAdoptFailed(String msg);
    }
}
