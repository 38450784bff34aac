package com.tencent.qcloud.tim.uikit.utils;

/**
 * Stand-in for TUIKit's constants: where received voice messages are saved (the app's temp dir,
 * which on Android is its cache dir).
 */
public class TUIKitConstants {
    public static final String RECORD_DOWNLOAD_DIR = System.getProperty("java.io.tmpdir") + "/record/download/";
}
