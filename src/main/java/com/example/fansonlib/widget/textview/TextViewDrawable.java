/*
 * AppCompatTextView that sets a start icon from a resource, vector ones included through
 * AppCompatResources, and tints its compound drawables with one color. iconColor is stored, so an
 * icon set later through setVectorDrawableLeft is tinted too. Before any color is set, tint
 * returns drawables unchanged. The relative slots are used, so the start icon follows the layout
 * direction.
 */
package com.example.fansonlib.widget.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 可设置（矢量）左侧图标并给图标着色的TextView
 */
public class TextViewDrawable extends AppCompatTextView {
    private ColorStateList iconColor;

    public TextViewDrawable(@NonNull Context context) {
        this(context, null);
    }

    public TextViewDrawable(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置左侧图标（支持矢量图）
     */
    public void setVectorDrawableLeft(int resId) {
        Drawable drawable = AppCompatResources.getDrawable(getContext(), resId);
        // The relative array is ordered start, top, end, bottom; only the start slot is replaced
        // and the other three are kept.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(tint(drawable), drawables[1], drawables[2], drawables[3]);
    }

    /**
     * 给所有图标着色
     */
    public void setIconColor(int color) {
        iconColor = ColorStateList.valueOf(color);
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Unlike the WithIntrinsicBounds variant, this keeps each drawable's current bounds, so
        // icon sizes do not change.
        setCompoundDrawablesRelative(tint(drawables[0]), tint(drawables[1]), tint(drawables[2]), tint(drawables[3]));
    }

    private Drawable tint(Drawable drawable) {
        if (drawable == null || iconColor == null) {
            return drawable;
        }
        // mutate keeps the tint from reaching other drawables that share the same resource state.
        // DrawableCompat.wrap lets setTintList work on older API levels. Each recolor wraps again.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, iconColor);
        return wrapped;
    }
}
