package com.tencent.imsdk;

/**
 * Stand-in for one stored picture of a Tencent IM image element; the in-process IM keeps the
 * sender's file, so its url is that file's path.
 */
public class TIMImage {
    private final String url;

    TIMImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
