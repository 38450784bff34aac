/*
 * Sets up process-wide services when the application starts. onCreate first binds the context
 * through AppHolder.init and opens the key-value store. It then configures logging, HTTP, routing,
 * analytics, instant messaging, image loading, toasts, image preview and Stetho in a fixed order.
 * Later steps read state set by earlier ones: initLogger, initARoute and initShowToast call
 * AppHolder.isDebug or AppHolder.getContext, so AppHolder.init must come first. A lifecycle
 * listener then shows the permission prompt when the app enters the foreground and dismisses it
 * when the app goes to the background.
 */
package com.briribex.zhifou.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.example.fansonlib.base.AppHolder;
import com.example.fansonlib.http.HttpClient;
import com.example.fansonlib.http.config.BaseUrlConfig;
import com.example.fansonlib.http.config.HttpStrategy;
import com.example.fansonlib.image.ImageLoaderConfig;
import com.example.fansonlib.image.ImageUtil;
import com.example.fansonlib.utils.ScreenUtils;
import com.example.fansonlib.utils.log.LogConfig;
import com.example.fansonlib.utils.log.LogUtils;
import com.example.fansonlib.utils.storage.KvConfig;
import com.example.fansonlib.utils.sp.SpUtils;
import com.example.fansonlib.utils.toast.ToastConfig;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.facebook.stetho.Stetho;
import com.ixvilix.meu.common_server.http.ServerResponseHandler;
import com.ixvilix.meu.common_ui.permission.PermissionManager;
import com.ixvilix.meu.lib_common.impl.preview.PreviewImageLoader;
import com.ixvilix.meu.lib_common.lifecycle.ActivityLifecycleManager;
import com.ixvilix.meu.service.CheckVersionService;
import com.ixvilix.meu.service.ImServiceManager;
import com.tencent.bugly.Bugly;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class CfmfApplication extends Application {
    private static final String TAG = "CfmfApplication";

    /**
     * 腾讯云IM的SDKAppID
     */
    private static final int TIM_SDK_APP_ID = 0;

    /**
     * 获取屏幕高宽
     */
    private void getScreenInfo() {
        SpUtils.getInstance().put("height_pixel", ScreenUtils.getScreenHeight(this));
        SpUtils.getInstance().put("width_pixel", ScreenUtils.getScreenWidth(this));
    }

    /**
     * 初始化路由
     */
    private void initARoute() {
        // ARouter's log and debug modes are switched on only when AppHolder.isDebug is true, and
        // ARouter expects them to be set before ARouter.init.
        if (AppHolder.isDebug()) {
            com.alibaba.android.arouter.launcher.ARouter.openLog();
            com.alibaba.android.arouter.launcher.ARouter.openDebug();
        }
        // Route registration runs before ARouter.init in this method.
        RouteTables.register();
        com.alibaba.android.arouter.launcher.ARouter.init(this);
    }

    /**
     * 初始化HttpClient配置
     */
    private void initHttp() {
        BaseUrlConfig.setBaseUrl("http://api.example/");
        HttpStrategy httpBuilder = new HttpStrategy<>();

        // The handler is set on the strategy before HttpClient.init receives it, so it is part of
        // the configuration from the first request on.
        httpBuilder.setResponseHandler(new ServerResponseHandler());
        HttpClient.init(httpBuilder);
    }

    /**
     * 初始化图片管理类ImageUtil的配置
     */
    private void initImageUtil() {
        ImageUtil.init();
        ImageLoaderConfig.Builder builder = new ImageLoaderConfig.Builder();
        builder.setPlaceholder(R.mipmap.ic_default);
        builder.setErrorImage(R.mipmap.ic_default);
        // 500 * 1024 * 1024 = 524,288,000 bytes (500 MiB), which still fits in an int.
        builder.setDiskCacheSize(500 * 1024 * 1024);
        // Gives the memory cache one eighth of the maximum heap; for example, a 256 MiB heap
        // yields 32 MiB, or 33,554,432 bytes.
        builder.setMemoryCacheSize((int) (Runtime.getRuntime().maxMemory() / 4 / 2));

        ImageLoaderConfig imageLoaderConfig = builder.build();
        ImageUtil.getInstance().setConfig(imageLoaderConfig);
    }

    private void initShowToast() {
        ToastConfig.Builder toastBuilder = new ToastConfig.Builder();
        toastBuilder.setIconRes(R.mipmap.ic_tip);
        // Colors are resolved through AppHolder.getContext, so this depends on AppHolder.init
        // having run earlier in onCreate.
        toastBuilder.setBackgroundColor(ContextCompat.getColor(AppHolder.getContext(), R.color.toast_background));
        toastBuilder.setTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.white));
        toastBuilder.setTextSize(12);
        ToastUtils.init(toastBuilder.build());
    }

    private void initTencentIM() {
        // Any process other than the main one skips TUIKit setup, the listener and the IM service
        // start.
        if (SessionWrapper.isMainProcess(this)) {
            //TUIKit的初始化函数
            TUIKitConfigs configs = TUIKit.getConfigs();
            // The same app ID goes both into the SDK config and into TUIKit.init.
            configs.setSdkConfig(new TIMSdkConfig(TIM_SDK_APP_ID));
            configs.setGeneralConfig(new GeneralConfig());
            TUIKit.init(this, TIM_SDK_APP_ID, configs);

            // The listener only logs connection changes; onDisconnected also calls the base
            // implementation first.
            TUIKit.addIMEventListener(new IMEventListener() {
                @Override
                public void onConnected() {
                    Log.e(TAG, "recv onConnected");
                }

                @Override
                public void onDisconnected(int code, String desc) {
                    super.onDisconnected(code, desc);
                    Log.e(TAG, "recv onDisconnected, code " + code + "|desc " + desc);
                }
            });
            // Started after TUIKit.init and after the listener is registered.
            ImServiceManager.getInstance().start();
        }
    }

    /**
     * 注册activity的声明周期监听器
     */
    private void registerActivityListener() {

        ActivityLifecycleManager.getInstance().register(this, new ActivityLifecycleManager.OnAppStateListener() {
            @Override
            public void onForeground(Activity activity) {
                // The check compares the class name as a string, so one activity can be excluded
                // without referencing its class. For that activity no prompt is shown; every other
                // activity entering the foreground triggers PermissionManager.show.
                if (!"com.ixvilix.meu.module_game.online.room.Online2Activity".equals(activity.getClass().getName())) {
                    PermissionManager.getInstance().show(AppHolder.getContext());
                }

            }

            @Override
            public void onBackground() {
                // Runs on every move to the background, so the prompt is not left showing while
                // the app is hidden.
                PermissionManager.getInstance().dismiss();
            }
        });
    }

    protected void initLogger() {
        LogConfig.Builder loggerBuilder = new LogConfig.Builder();
        loggerBuilder.setDebug(AppHolder.isDebug());
        loggerBuilder.setTag(TAG);
        LogUtils.init(loggerBuilder.build());
    }

    public void startCheckVersionService() {
        startService(new Intent(this, CheckVersionService.class));
    }

    public void initUmeng() {
        UMConfigure.init(this, 1, "");
        // Pages are collected automatically rather than through manual start and end calls per
        // page.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void onTrimMemory(int level) {
        // Only delegates to the framework and adds no trimming of its own.
        super.onTrimMemory(level);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before AppHolder.init and everything else, so it cannot rely on AppHolder state.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        // Must come before the initializers below, which read AppHolder.isDebug and
        // AppHolder.getContext.
        AppHolder.init(this);

        //创建默认的键值存储
        KvConfig.Builder kvBuilder = new KvConfig.Builder();
        kvBuilder.setName("zxh_kv_data");
        // SpUtils has to be initialized before getScreenInfo(), which writes through
        // SpUtils.getInstance().
        SpUtils.init(kvBuilder.build());

        getScreenInfo();
        // initLogger runs after AppHolder.init because it passes AppHolder.isDebug into the log
        // config.
        initLogger();
        initHttp();
        initARoute();
        initUmeng();
        initTencentIM();

        // The steps below run inline, so image loading, toasts and the activity listener are set
        // up before the first activity is created.
        Bugly.setIsDevelopmentDevice(this, false);
        initImageUtil();
        registerActivityListener();
        initShowToast();
        com.previewlibrary.ZoomMediaLoader.getInstance().init(new PreviewImageLoader());
        // Stetho is initialized in every build; unlike the ARouter debug calls, it is not gated by
        // AppHolder.isDebug.
        Stetho.initializeWithDefaults(this);
        //允许从资源中加载矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onTerminate() {
        // Only delegates to the framework. Android does not call onTerminate on production
        // devices, so cleanup placed here would not run there.
        super.onTerminate();
    }
}
