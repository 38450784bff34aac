/*
 * Shows a checkbox image that toggles on each click; setSelect updates the select field and the
 * image together, and isSelect reads the field.
 */
package com.ixvilix.meu.common_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 勾选框图片：点击切换选中/未选中
 */
public class SelectImageView extends AppCompatImageView {
    private boolean select;

    public SelectImageView(@NonNull Context context) {
        this(context, null);
    }

    public SelectImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Called here so the unchecked image shows before any click, even though select already
        // starts false.
        setSelect(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(!select);
            }
        });
    }

    public void setSelect(boolean select) {
        this.select = select;
        setImageResource(select ? R.mipmap.checkbox_checked : R.mipmap.checkbox_normal);
    }

    public boolean isSelect() {
        return select;
    }
}
