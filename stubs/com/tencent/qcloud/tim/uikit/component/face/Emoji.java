package com.tencent.qcloud.tim.uikit.component.face;

/**
 * Stand-in for TUIKit's face: the token written in message text (e.g. "[微笑]") and its picture.
 */
public class Emoji {
    private final String filter;
    private final int iconRes;

    Emoji(String filter, int iconRes) {
        this.filter = filter;
        this.iconRes = iconRes;
    }

    public String getFilter() {
        return filter;
    }

    public int getIconRes() {
        return iconRes;
    }
}
