/*
 * Checks the account endpoints through the app's HttpClient against an in-process ApiServer:
 * verify-code login, open-id login for wx and qq, and signed cancellation. request() blocks by
 * polling the main looper until a callback fires, and params() adds the device fields. Tests read
 * verify codes and user rows straight from the server's store.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.example.fansonlib.http.config.BaseUrlConfig;
import com.google.gson.JsonObject;
import com.ixvilix.meu.lib_common.utils.SignUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The account rules, through the app's HttpClient against the API stand-in started in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPathsTest {
    /**
     * Verify codes and the user row are both keyed by this phone number.
     */
    private static final String PHONE = "13800000000";
    private ApiServer server;

    /**
     * HttpClient parses each reply into this shape; code 1 means success.
     */
    static class Reply {
        int code;
        String message;
        JsonObject data;
    }

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(BaseUrlConfig.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(BaseUrlConfig.BASE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void codeSentLogsInOnceAndMakesTheUserOnce() throws Exception {
        assertEquals(1, request("account/get_verify_code", params("phone_num", PHONE)).code);
        // The real code is read from the store, since the test has no other way to learn it.
        String code = server.getStore().table("verify_codes").get(PHONE).get("code").getAsString();

        Reply wrong = request("account/verify_login",
                params("phone_num", PHONE, "verify_code", code.equals("000000") ? "111111" : "000000"));
        assertNotEquals(1, wrong.code);
        assertEquals("验证码错误", wrong.message);

        Reply first = request("account/verify_login", params("phone_num", PHONE, "verify_code", code));
        assertEquals(1, first.code);
        // A first login reports is_register 0 and returns the newly made user.
        assertEquals(0, first.data.get("is_register").getAsInt());
        String userId = first.data.getAsJsonObject("user").get("id").getAsString();
        // a code logs in once
        assertNotEquals(1, request("account/verify_login", params("phone_num", PHONE, "verify_code", code)).code);

        // A fresh code logs into the same user, and the phone must map to exactly one row.
        request("account/get_verify_code", params("phone_num", PHONE));
        code = server.getStore().table("verify_codes").get(PHONE).get("code").getAsString();
        Reply second = request("account/verify_login", params("phone_num", PHONE, "verify_code", code));
        assertEquals(userId, second.data.getAsJsonObject("user").get("id").getAsString());
        assertEquals(1, server.getStore().table("users").where("phone_num", PHONE).size());
    }

    @Test
    public void wxAndQqLoginFindTheUserByOpenId() throws Exception {
        Reply wx = request("account/wx_login", params("open_id", "o1", "nickname", "小明", "avatar_url", "", "gender", "1"));
        JsonObject user = wx.data.getAsJsonObject("user");
        assertEquals("小明", user.get("name").getAsString());
        // The same open_id through wx returns the same user, and through qq a different one, so
        // open ids are matched per provider.
        assertEquals(user.get("id"), request("account/wx_login", params("open_id", "o1")).data.getAsJsonObject("user").get("id"));
        assertNotEquals(user.get("id"), request("account/qq_login", params("open_id", "o1")).data.getAsJsonObject("user").get("id"));
    }

    @Test
    public void cancellationNeedsTheSignature() throws Exception {
        String userId = request("account/qq_login", params("open_id", "o2"))
                .data.getAsJsonObject("user").get("id").getAsString();
        // as CancellationPresenter sends it
        Map<String, Object> map = params("user_id", userId);
        // The token signs the whole map, timestamp included, so changing the timestamp afterwards
        // must fail the check.
        map.put("token", SignUtils.sign(map));

        // A copy, so the genuine map stays untouched for the later accepted request.
        Map<String, Object> forged = new HashMap<>(map);
        forged.put("timestamp", "1");
        Reply refused = request("account/cancellation", forged);
        assertNotEquals(1, refused.code);
        assertEquals("签名错误", refused.message);
        assertNotNull(server.getStore().table("users").get(userId));

        assertEquals(1, request("account/cancellation", map).code);
        assertNull(server.getStore().table("users").get(userId));
    }

    /** The fields, then some of the common device fields the view models add (ignored by the server). */
    private static Map<String, Object> params(String... namesAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        // A float and a null sit among the values, so the client's handling of non-string and
        // missing values is exercised too.
        params.put("device_id", "robolectric");
        params.put("device_pixel_ratio", 2.0f);
        params.put("device_height", null);
        // The current time is part of what gets signed, which the forged-timestamp case depends
        // on.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    private static Reply request(String path, Map<String, Object> params) throws InterruptedException {
        // Single-element arrays let the anonymous callback hand its result back to this method.
        final Reply[] reply = new Reply[1];
        final String[] failure = new String[1];
        HttpClient.getInstance().request(path, params, new HttpCallback<Reply>() {
            @Override
            public void onSuccess(Reply data) {
                reply[0] = data;
            }

            @Override
            public void onFailure(String errorMsg) {
                failure[0] = errorMsg;
            }
        });
        // Up to 200 rounds of 20 ms, about 4 s, idling the main looper where the callback is
        // delivered; the loop stops early on either outcome.
        for (int i = 0; i < 200 && reply[0] == null && failure[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A failure callback fails here first; a timeout with no reply fails on the next line.
        assertNull(failure[0]);
        assertNotNull(reply[0]);
        return reply[0];
    }
}
