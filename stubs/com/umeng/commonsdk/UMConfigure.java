package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK (an analytics service, not rebuilt here): nothing is sent.
 */
public class UMConfigure {
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
