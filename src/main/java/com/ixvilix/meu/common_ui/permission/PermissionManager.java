/*
 * Process-wide singleton that tracks the room the user occupies and, while one is set, can float a
 * small overlay label over other screens. setCurrent records the room, show adds the overlay when
 * allowed, and release removes the overlay and clears the room; reset and clear both run release.
 */
package com.ixvilix.meu.common_ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.fansonlib.utils.sp.SpUtils;
import com.ixvilix.meu.common_ui.R;

/**
 * 游戏房间小窗：用户在房间中且离开房间界面时，以悬浮窗提示（需悬浮窗权限，设置中可关闭）
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();
    /**
     * Null means no room is occupied; isIdle, getCurrent and getCurrentRoom all read this field.
     */
    private PermissionInfo current;
    /**
     * The overlay currently attached, or null. While it is non-null, show will not add a second
     * one.
     */
    private TextView floatView;

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean isIdle() {
        return current == null;
    }

    public PermissionInfo getCurrent() {
        return current;
    }

    public PermissionInfo getCurrentRoom() {
        return current;
    }

    /**
     * 进入房间后占用该房间
     */
    public void setCurrent(PermissionInfo current) {
        this.current = current;
    }

    public boolean hasPermission(Activity activity) {
        return Settings.canDrawOverlays(activity);
    }

    public void requestPermission(Activity activity) {
        // Opens the system overlay-permission screen for this package. No result comes back, so
        // later calls to show check the permission again.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }

    public void show(Context context) {
        // Nothing is shown when there is no room, when an overlay is already up, when overlay
        // permission is missing, or when the small-window preference is off. The preference counts
        // as on when it was never stored.
        if (current == null || floatView != null || !Settings.canDrawOverlays(context)
                || !SpUtils.getInstance().getBoolean("is_open_small_window", true)) {
            return;
        }
        floatView = new TextView(context);
        floatView.setText(R.string.common_ui_in_room);
        floatView.setBackgroundResource(R.color.common_ui_float_bg);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // The application context's window manager is used, so dismiss reaches the same manager
        // through the view's context.
        windowManager(context).addView(floatView, params);
    }

    public void dismiss() {
        if (floatView != null) {
            windowManager(floatView.getContext()).removeView(floatView);
            floatView = null;
        }
    }

    /**
     * 释放当前房间
     */
    public void release() {
        dismiss();
        current = null;
    }

    public void reset() {
        release();
    }

    public void clear() {
        release();
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
