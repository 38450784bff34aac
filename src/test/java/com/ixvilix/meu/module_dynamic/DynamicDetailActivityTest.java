/*
 * Opens the post detail screen through the /dynamic/detail route for post "1", using the data
 * DynamicTestSupport provides, which it creates in setUp and stops in tearDown. The test waits
 * until the post's text and two comment texts appear anywhere in the window.
 */
package com.ixvilix.meu.module_dynamic;

import static com.ixvilix.meu.module_dynamic.DynamicTestSupport.findText;
import static com.ixvilix.meu.module_dynamic.DynamicTestSupport.layout;
import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvilix.meu.module_dynamic.dynamic_detail.DynamicDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {
    private DynamicTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new DynamicTestSupport();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void routeShowsThePostAndItsComments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/dynamic/detail").withString("dynamic_id", "1").navigation(app);
        // The route only records a start request; nextStarted takes that intent so the activity is
        // built with its dynamic_id extra.
        Intent intent = DynamicTestSupport.nextStarted();
        assertEquals(DynamicDetailActivity.class.getName(), intent.getComponent().getClassName());

        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        final View root = activity.getWindow().getDecorView();
        // Content arrives asynchronously, so each poll lays out the decor view again before
        // searching its tree for the texts.
        waitFor(() -> {
            layout(root);
            return findText(root, "周末一起去爬山吧") != null && findText(root, "我也去") != null
                    && findText(root, "带上相机") != null;
        });
    }
}
