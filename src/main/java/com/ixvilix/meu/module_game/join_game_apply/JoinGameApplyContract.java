/*
 * Callbacks for loading an apply page: success carries the page, load errors carry a message, and
 * ErrorCallback covers server codes.
 */
package com.ixvilix.meu.module_game.join_game_apply;

import com.ixvilix.meu.common_server.bean.JoinGameApplyBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface JoinGameApplyContract {
    interface ViewCallback extends ErrorCallback{
        void onLoadSuccess(JoinGameApplyBean.DataBean applyBean);

        void onLoadError(String msg);
    }
}
