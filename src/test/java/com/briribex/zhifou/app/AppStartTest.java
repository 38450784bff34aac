/*
 * Robolectric tests of the application's start-up. The first checks what start-up left behind: the
 * stored screen size, the base URL, styled toasts and a working route to MainActivity. The second
 * launches MainActivity and checks its tab bar.
 */
package com.briribex.zhifou.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.http.config.BaseUrlConfig;
import com.example.fansonlib.utils.ScreenUtils;
import com.example.fansonlib.utils.sp.SpUtils;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void onCreateSetsUpStoreHttpToastsAndRoutes() throws Exception {
        // Robolectric creates this application before the test, so its start-up has already run.
        CfmfApplication app = (CfmfApplication) RuntimeEnvironment.getApplication();
        assertEquals(ScreenUtils.getScreenHeight(app), SpUtils.getInstance().get("height_pixel"));
        assertEquals(ScreenUtils.getScreenWidth(app), SpUtils.getInstance().get("width_pixel"));
        // The base URL comes from the system property when it is set, otherwise from the fixed
        // default.
        assertEquals(System.getProperty(BaseUrlConfig.BASE_URL_PROPERTY, "http://api.example/"), BaseUrlConfig.getBaseUrl());

        // toasts are styled by the start-up steps
        TextView toastView = null;
        // Up to 100 tries, 50 ms apart, about 5 seconds in all, since the toast may not yet have
        // its styled TextView.
        for (int i = 0; i < 100 && toastView == null; i++) {
            ToastUtils.getInstance().show("hello");
            // Runs the posted toast work on the main looper before the toast is inspected.
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.getLatestToast().getView() instanceof TextView) {
                toastView = (TextView) ShadowToast.getLatestToast().getView();
            } else {
                Thread.sleep(50);
            }
        }
        // If no try succeeded, toastView is still null and this line fails the test.
        assertEquals("hello", toastView.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.toast_background),
                ((ColorDrawable) toastView.getBackground()).getColor());

        ARouter.getInstance().build("/main/index").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void launcherShowsTheFiveTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(5, tabs.getChildCount());
        // The game tab is expected to be checked after setup.
        assertEquals(R.id.main_tab_game, tabs.getCheckedRadioButtonId());
        // isShown is true only if the group and all its ancestors are visible.
        assertTrue(tabs.isShown());
    }
}
