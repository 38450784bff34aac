/*
 * Popup window base built on BasePopupWindow that is also a lifecycle observer.
 */
package com.ixvilix.meu.lib_common.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import razerdp.basepopup.BasePopupWindow;

public abstract class MyBasePopupWindow extends BasePopupWindow implements LifecycleObserver {

    public MyBasePopupWindow(Context context, MyBasePopupWindow.PopupListener listener) {
        super(context);
        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) context;
    }

    public interface PopupListener {
    }
}
