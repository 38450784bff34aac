/*
 * Builds a title bar entirely in code: a square back icon pinned to the start, a single-line title
 * centred in the bar, and a square, initially empty icon pinned to the end, all sized from a 48 dp
 * height. Each icon gets one fixed click handler that forwards to whichever listener field is set
 * at click time. Callers reach the title and right icon through getters to change text or set an
 * image.
 */
package com.ixvilix.meu.common_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 标题栏：左侧返回图标、居中标题、右侧图标
 */
public class MyToolbar extends RelativeLayout {
    private final ImageView leftImg;
    private final TextView titleTextView;
    private final ImageView rightImg;
    private OnLeftClickListener leftClickListener;
    private OnRightClickListener rightClickListener;

    public MyToolbar(@NonNull Context context) {
        this(context, null);
    }

    public MyToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // At density 2.0, dp(48) gives (int)(96 + 0.5) = 96 px, used both as the minimum bar
        // height and as each icon's side.
        int height = dp(48);
        setMinimumHeight(height);

        leftImg = new ImageView(context);
        leftImg.setImageResource(R.mipmap.ic_back);
        leftImg.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams leftParams = new LayoutParams(height, height);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImg, leftParams);
        // Reads leftClickListener at click time instead of capturing it, so a listener set later
        // or cleared by destroyListener takes effect at once; the right icon works the same way.
        leftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                }
            }
        });

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centres on the whole bar, not between the icons, so a long title can run under them.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleTextView, titleParams);

        rightImg = new ImageView(context);
        rightImg.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams rightParams = new LayoutParams(height, height);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightImg, rightParams);
        rightImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
            }
        });
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, giving
        // 28 where plain truncation would give 27.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getRightImg() {
        return rightImg;
    }

    public void setOnClickLeftListener(OnLeftClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setOnClickRightListener(OnRightClickListener listener) {
        this.rightClickListener = listener;
    }

    /**
     * 释放点击监听（页面销毁时调用）
     */
    public void destroyListener() {
        leftClickListener = null;
        rightClickListener = null;
    }

    public interface OnLeftClickListener {
        void onClick(View view);
    }

    /** 与 OnLeftClickListener 相同 */
    public interface OnClickLeftListener extends OnLeftClickListener {
    }

    public interface OnRightClickListener {
        void onClick(View view);
    }

    /** 与 OnRightClickListener 相同 */
    public interface OnClickRightListener extends OnRightClickListener {
    }
}
