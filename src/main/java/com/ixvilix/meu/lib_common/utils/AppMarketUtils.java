package com.ixvilix.meu.lib_common.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.example.fansonlib.base.AppHolder;

/**
 * 应用市场
 */
public class AppMarketUtils {

    /**
     * 打开应用市场中 appPkg 的详情页；marketPkg 为空时由系统选择市场
     */
    public static void launchAppDetail(String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        // The intent is started from a non-Activity context, which requires a new task; if no app
        // can handle it, the exception is swallowed and nothing opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppHolder.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no market app installed
        }
    }
}
