/*
 * Callback for responses that carry an error code and a message.
 */
package com.ixvilix.meu.lib_common.callback;

public interface ErrorCallback {
    /**
     * 错误回调
     */
    void onError(int errorCode, String message);
}
