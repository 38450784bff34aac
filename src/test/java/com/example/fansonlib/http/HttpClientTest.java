/*
 * Sends HttpClient.post requests to the local ApiServer and to a refused port, and records which
 * callbacks fire. HttpClient reads its base URL from a system property, which the test sets before
 * each phase and the @After method clears. Recorder stores the data from onSuccess and counts
 * onError and onFailure calls. Its await method keeps idling the main looper until a success or a
 * failure marks it done.
 */
package com.example.fansonlib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.fansonlib.http.config.BaseUrlConfig;
import com.ixvilix.meu.common_server.bean.DataNullBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer;

/**
 * A reply with code 1, a reply with another code, and a transport failure reach the right callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private ApiServer server;

    @After
    public void stop() {
        // If start threw, server is still null.
        if (server != null) {
            server.stop();
        }
        // Clears the base URL so that later tests do not send requests to a stopped server.
        System.clearProperty(BaseUrlConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void repliesAndFailuresReachTheirCallbacks() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(BaseUrlConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        Map<String, Object> params = new HashMap<>();
        params.put("phone_num", "13800000000");
        Recorder ok = new Recorder();
        HttpClient.getInstance().post("account/get_verify_code", params, ok);
        // A reply with code 1 goes to onSuccess.
        assertEquals(1, ok.await().getCode());

        params.put("verify_code", "wrong");
        Recorder refused = new Recorder();
        HttpClient.getInstance().post("account/verify_login", params, refused);
        DataNullBean reply = refused.await();
        // A reply with a code other than 1 still arrives through onSuccess, carrying its message.
        // The empty errors list shows that neither onError nor onFailure ran.
        assertTrue(reply.getCode() != 1);
        assertNotNull(reply.getMessage());
        assertTrue(refused.errors.isEmpty());

        int closedPort;
        // Binding to port 0 picks a free port. Try-with-resources closes the socket again, so any
        // connection to that port is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(BaseUrlConfig.BASE_URL_PROPERTY, "http://127.0.0.1:" + closedPort + "/");
        Recorder failed = new Recorder();
        HttpClient.getInstance().post("account/get_verify_code", params, failed);
        failed.await();
        // A transport failure is expected to produce two error-list entries and no data.
        assertEquals(2, failed.errors.size());
        assertEquals(null, failed.data);
    }

    private static class Recorder extends HttpCallback<DataNullBean> {
        final List<String> errors = new ArrayList<>();
        DataNullBean data;
        /**
         * Only onSuccess and onFailure set done, so a lone onError call leaves await still
         * waiting.
         */
        boolean done;

        @Override
        public void onSuccess(DataNullBean data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(String errorMsg) {
            errors.add("error");
        }

        @Override
        public void onFailure(String errorMsg) {
            errors.add("failure");
            done = true;
        }

        DataNullBean await() throws InterruptedException {
            // Allows up to 200 rounds of 25 ms each, about 5 s in all, for the reply to come back
            // from the network thread.
            for (int i = 0; i < 200 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertTrue(done);
            return data;
        }
    }
}
