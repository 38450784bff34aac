/*
 * Adds nothing to DrawPasswordView; both constructors just pass through, so it behaves exactly
 * like its parent.
 */
package com.ixvilix.meu.module_matching.view.draw_password;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 设置缘分密码用的手势密码视图
 */
public class FatePasswordView extends DrawPasswordView {

    public FatePasswordView(Context context) {
        super(context);
    }

    public FatePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
