/*
 * A LinearLayout subclass with only its two constructors and no behaviour of its own, so children
 * and layout come from where it is used.
 */
package com.ixvilix.meu.common_ui.comment_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 评论栏容器（详情页底部）
 */
public class CommentView extends LinearLayout {

    public CommentView(@NonNull Context context) {
        this(context, null);
    }

    public CommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
