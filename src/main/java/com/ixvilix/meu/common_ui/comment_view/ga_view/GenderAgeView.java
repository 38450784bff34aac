/*
 * Text tag showing an age beside a gender icon and background; setGender and setAge work
 * independently, so each must be called to fill the tag.
 */
package com.ixvilix.meu.common_ui.comment_view.ga_view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvilix.meu.common_ui.R;

/**
 * 性别+年龄标签："male" 蓝底男图标，其它粉底女图标
 */
public class GenderAgeView extends AppCompatTextView {

    public GenderAgeView(@NonNull Context context) {
        this(context, null);
    }

    public GenderAgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
    }

    public void setGender(String gender) {
        // TextUtils.equals accepts null, and any value other than exactly "male", including null
        // or "Male", takes the female icon and background.
        boolean male = TextUtils.equals(gender, "male");
        setCompoundDrawablesRelativeWithIntrinsicBounds(male ? R.mipmap.ic_male : R.mipmap.ic_female, 0, 0, 0);
        setBackgroundColor(Color.parseColor(male ? "#6cb5e9" : "#ff9cca"));
    }

    public void setAge(String age) {
        setText(age);
    }
}
