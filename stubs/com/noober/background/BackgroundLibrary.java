package com.noober.background;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

/**
 * Stand-in for noober BackgroundLibrary's inject: installs the activity's view factory before
 * AppCompat does, creating views through AppCompat's delegate so AppCompat widgets still replace the
 * framework ones. (The library's bl_* layout attributes are used by no layout here.)
 */
public class BackgroundLibrary {

    public static LayoutInflater inject(Context context) {
        LayoutInflater inflater = context instanceof Activity
                ? ((Activity) context).getLayoutInflater() : LayoutInflater.from(context);
        if (inflater.getFactory2() == null && context instanceof AppCompatActivity) {
            final AppCompatActivity activity = (AppCompatActivity) context;
            LayoutInflaterCompat.setFactory2(inflater, new LayoutInflater.Factory2() {
                @Override
                public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                    return activity.getDelegate().createView(parent, name, context, attrs);
                }

                @Override
                public View onCreateView(String name, Context context, AttributeSet attrs) {
                    return onCreateView(null, name, context, attrs);
                }
            });
        }
        return inflater;
    }
}
