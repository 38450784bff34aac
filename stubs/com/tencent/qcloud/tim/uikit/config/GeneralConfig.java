package com.tencent.qcloud.tim.uikit.config;

/**
 * Stand-in for TUIKit's general settings (the IM service is replaced by an in-process one).
 */
public class GeneralConfig {
}
