package com.example.fansonlib.callback;

/**
 * 防重复点击，同 ClickCallback
 */
public abstract class ViewClickListener extends ClickCallback {
}
