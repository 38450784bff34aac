package com.ixvilix.meu.bean;

import android.graphics.Bitmap;

import com.example.fansonlib.base.AppHolder;
import com.example.fansonlib.utils.ScreenUtils;

import java.io.Serializable;

/**
 * 表情对象
 */
public class Emoji implements Serializable {
    private static final int defaultSize = ScreenUtils.dp2px(AppHolder.getContext(), 32.0F);

    private String filter;
    private Bitmap icon;
    private int width = defaultSize, height = defaultSize;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getFilter() {
        return filter;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public int getWidth() {
        return width;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
