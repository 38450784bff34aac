/*
 * Tests the order details screen, the head hanger screen and the shopping mall route against an
 * ApiServer. Before each test, the server is started, its base URL goes into a system property,
 * and a user row is inserted whose id is saved as the current user. order() adds an exchange row
 * owned by that user and returns its id, and start() opens a screen with that id as the order_id
 * extra. waitFor and waitForText poll by idling the main looper, so answers posted back from the
 * server reach the views. After each test, the property is cleared and the server stopped.
 */
package com.ixvilix.meu.module_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briribex.zhifou.app.MainActivity;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.example.fansonlib.http.config.BaseUrlConfig;
import com.google.gson.JsonObject;
import com.ixvilix.meu.R;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_goods.head_hanger.HeadHangerActivity;
import com.ixvilix.meu.module_goods.order_details.OrderDetailsActivity;
import com.ixvilix.meu.module_goods.shopping_mall.ShoppingMallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * Order details, head hanger and the shopping-mall route, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest {
    private ApiServer server;
    private String userId;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        // System properties are JVM-wide, so this is set before any activity is built and cleared
        // in stopServer.
        System.setProperty(BaseUrlConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        JsonObject user = new JsonObject();
        user.addProperty("name", "小明");
        // The id comes from the row returned by insert, so order() and the profile checks use the
        // id the table assigned.
        userId = server.getStore().table("users").insert(user).get("id").getAsString();
        UserInfoHelper.saveUserId(userId);
    }

    @After
    public void stopServer() {
        System.clearProperty(BaseUrlConfig.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void frameOrderShowsBeanRowsAndOpensItsHeadHanger() throws Exception {
        String orderId = order("photo_frame", "g9", "猫耳挂件");
        Activity activity = start(OrderDetailsActivity.class, orderId);
        waitForText(activity, R.id.tv_goods_name, "猫耳挂件");
        assertEquals("订单编号：NO" + orderId, text(activity, R.id.tv_bean_order_num));
        // A photo_frame order shows the exchange time row and hides the receiver row.
        assertTrue(activity.findViewById(R.id.tv_exchange_time).isShown());
        assertFalse(activity.findViewById(R.id.tv_receiver_name).isShown());

        activity.findViewById(R.id.btn_head_hanger).performClick();
        // getNextStartedActivity consumes the intent, so it is read once and kept.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HeadHangerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(orderId, started.getStringExtra("order_id"));
    }

    @Test
    public void diamondOrderShowsTheReceiver() throws Exception {
        Activity activity = start(OrderDetailsActivity.class, order("diamond", "g2", "钻石"));
        waitForText(activity, R.id.tv_receiver_name, "收货人");
        assertTrue(activity.findViewById(R.id.tv_diamond_order_num).isShown());
        // A diamond order shows its own order number and receiver, and hides the head hanger
        // button entirely.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_head_hanger).getVisibility());
    }

    @Test
    public void wornFrameShowsOnTheProfile() throws Exception {
        Activity activity = start(HeadHangerActivity.class, order("photo_frame", "g9", "猫耳挂件"));
        waitForText(activity, R.id.iv_name, "猫耳挂件");

        activity.findViewById(R.id.tv_wear_immediately).performClick();
        JsonObject user = server.getStore().table("users").get(userId);
        // Polls for up to 200 rounds of 50 ms, running main-looper work each time, until the user
        // row gains photo_frame.
        for (int i = 0; i < 200 && !user.has("photo_frame"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The expected URL is the img_url that order() built from goods id g9.
        assertEquals("http://img.example/g9.png", user.get("photo_frame").getAsString());
        waitFor(() -> "佩戴成功".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_person).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Child 2 of head_hanger_view is read as an ImageView, and the wait checks the string form
        // of the Glide request attached to it for the frame URL.
        View hanger = ((ViewGroup) main.findViewById(R.id.head_hanger_view)).getChildAt(2);
        waitFor(() -> String.valueOf(new DrawableImageViewTarget((ImageView) hanger).getRequest()).contains("model=http://img.example/g9.png"));
    }

    @Test
    public void aFrameOfAnotherUsersOrderIsNotShownNorWorn() throws Exception {
        String orderId = order("photo_frame", "g9", "猫耳挂件");
        // Switching the current user after the insert makes the order belong to someone else.
        UserInfoHelper.saveUserId("other");
        Activity activity = start(HeadHangerActivity.class, orderId);
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Clicking wear after the refusal must neither show the frame name nor write photo_frame
        // to the owner's row.
        activity.findViewById(R.id.tv_wear_immediately).performClick();
        assertEquals("", text(activity, R.id.iv_name));
        assertFalse(server.getStore().table("users").get(userId).has("photo_frame"));
    }

    @Test
    public void shoppingMallRouteOpensTheMall() {
        Application app = RuntimeEnvironment.getApplication();
        // Navigates by route path with the type extra, then builds the mall from the intent that
        // was actually started.
        ARouter.getInstance().build("/goods/shopping_mall").withString("shopping_mall_type", "common").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ShoppingMallActivity.class.getName(), started.getComponent().getClassName());
        Activity mall = Robolectric.buildActivity(ShoppingMallActivity.class, started).setup().get();
        assertTrue(((ViewGroup) mall.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }

    /**
     * Fills both the bean fields and the receiver fields, so a photo_frame or diamond order has
     * data for either layout.
     */
    private String order(String type, String goodsId, String name) {
        JsonObject order = new JsonObject();
        order.addProperty("user_id", userId);
        order.addProperty("goods_id", goodsId);
        order.addProperty("type", type);
        order.addProperty("name", name);
        order.addProperty("img_url", "http://img.example/" + goodsId + ".png");
        order.addProperty("num", 1);
        order.addProperty("bean", 300);
        order.addProperty("user_name", "收货人");
        order.addProperty("phone", "13800000000");
        order.addProperty("address", "北京");
        order.addProperty("time", "2026-12-16 10:00");
        server.getStore().table("exchanges").insert(order);
        // order_num is derived from the id assigned on insert; for an id of "5" it is "NO5",
        // matching the order number checked in the details test.
        order.addProperty("order_num", "NO" + order.get("id").getAsString());
        return order.get("id").getAsString();
    }

    private static Activity start(Class<? extends Activity> screen, String orderId) {
        // The intent targets the given screen class and carries only order_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order_id", orderId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForText(Activity activity, int id, String expected) throws InterruptedException {
        // Waits for the view text to equal the expected value, failing through waitFor's own
        // assertion if it never does.
        waitFor(() -> expected.equals(text(activity, id)));
        assertEquals(expected, text(activity, id));
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of idle plus a 50 ms sleep, about ten seconds in all; the sleep gives
        // work on other threads time to post back.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The condition is evaluated once more, so the test fails if it never became true.
        assertTrue(condition.getAsBoolean());
    }
}
