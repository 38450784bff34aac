package com.ixvilix.meu.index;

import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * 个人信息
 */
interface PersonInfoContract {
    /**
     * Only onError is required, inherited from ErrorCallback.
     */
    interface PersonInfoView extends ErrorCallback {
    }
}
