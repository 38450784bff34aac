/*
 * Covers posting from the dynamic tab. The publish button starts PublishDynamicActivity for a
 * result; the test builds that activity from the recorded intent, picks a category, enters text
 * and taps publish. Success is judged by the posts table on the server, the result code and
 * category the publish screen returns, and the tab showing the post once that result is handed
 * back to MainActivity. With no category picked, only a toast appears and nothing is stored.
 */
package com.ixvilix.meu.module_dynamic;

import static com.ixvilix.meu.module_dynamic.DynamicTestSupport.findText;
import static com.ixvilix.meu.module_dynamic.DynamicTestSupport.layout;
import static com.ixvilix.meu.setting.PersonTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briribex.zhifou.app.MainActivity;
import com.google.gson.JsonObject;
import com.ixvilix.meu.module_dynamic.publish.PublishDynamicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {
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
    public void publishedPostAppearsInItsCategory() throws Exception {
        String userId = support.login(new JsonObject());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View tab = DynamicTestSupport.openTab(main).getView();
        // Waits for the first category's list so the tab is fully loaded before publishing and its
        // later reload can be told apart.
        waitFor(() -> {
            layout(tab);
            return findText(tab, "周末一起去爬山吧") != null;
        });

        tab.findViewById(R.id.publish_button).performClick();
        // The tab starts the publish screen for a result; request.intent is kept so the result can
        // be handed back to the same request later.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PublishDynamicActivity.class.getName(), request.intent.getComponent().getClassName());
        // Robolectric does not launch the started activity itself, so the test builds it from the
        // same intent.
        final PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class, request.intent).setup().get();
        final RecyclerView categories = publish.findViewById(R.id.rv_category);
        // The category list binds rows only when laid out, so the decor view is laid out on each
        // poll until three rows exist.
        waitFor(() -> {
            layout(publish.getWindow().getDecorView());
            return categories.getChildCount() == 3;
        });
        // Row 0 is the category with id "1", as the stored post's category_id shows below.
        categories.getChildAt(0).performClick();
        ((EditText) publish.findViewById(R.id.et_content)).setText("新的一天");
        publish.findViewById(R.id.tv_publish).performClick();
        // The screen finishes only after the server has accepted the post, so the store can be
        // read right after this wait.
        waitFor(publish::isFinishing);

        assertEquals(1, support.server.getStore().table("posts").where("user_id", userId).size());
        assertEquals("1", support.server.getStore().table("posts").where("user_id", userId).get(0).get("category_id").getAsString());
        // 105 is the result code MainActivity must receive for the tab to reload, and category_id
        // is passed as an int extra.
        assertEquals(105, shadowOf(publish).getResultCode());
        Intent result = shadowOf(publish).getResultIntent();
        assertEquals(1, result.getIntExtra("category_id", -1));
        // the category's list reloads and shows the post
        shadowOf(main).receiveResult(request.intent, 105, result);
        waitFor(() -> {
            layout(tab);
            return findText(tab, "新的一天") != null;
        });
    }

    @Test
    public void withoutACategoryNothingIsPublished() throws Exception {
        support.login(new JsonObject());
        // Built without an intent, since this test never reaches the tab.
        final PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.et_content)).setText("新的一天");
        publish.findViewById(R.id.tv_publish).performClick();
        // The publish tap is refused with the toast "请选择分类" and the screen stays open.
        waitFor(() -> "请选择分类".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());
        // The store already holds one post before this test, so a count of 1 means nothing was
        // added.
        assertEquals(1, support.server.getStore().table("posts").all().size());
    }
}
