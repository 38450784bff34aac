package com.umeng.analytics;

/**
 * Stand-in for Umeng analytics (not rebuilt here): collects nothing.
 */
public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
