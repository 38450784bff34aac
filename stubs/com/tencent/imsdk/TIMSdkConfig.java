package com.tencent.imsdk;

/**
 * Stand-in for the Tencent IM SDK configuration (the IM service is replaced by an in-process one).
 */
public class TIMSdkConfig {
    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}
