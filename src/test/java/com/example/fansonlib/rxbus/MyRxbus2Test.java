/*
 * Registers a Receiver whose methods carry @Subscribe tags, sends events from a background thread,
 * and checks which methods ran, with which argument and on which thread. Tag 4040 has no
 * subscriber method, so sending it must add nothing. After unRegister, sending a registered tag
 * again must also leave the list unchanged.
 */
package com.example.fansonlib.rxbus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.fansonlib.rxbus.annotation.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyRxbus2Test {

    static class Receiver {
        final List<String> got = new ArrayList<>();

        @Subscribe(eventTag = 1002)
        public void receiveLogin() {
            // Records whether delivery happened on the main looper, since the sends come from
            // another thread.
            got.add("login on " + (Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
        }

        @Subscribe(eventTag = 20003)
        public void receiveConstellation(String ids) {
            got.add("constellation " + ids);
        }

        @Subscribe(eventTag = 1101)
        public void receiveCount(Integer count) {
            got.add("count " + count);
        }
    }

    @Test
    public void sendCallsTheTaggedMethodsOnTheMainThreadUntilUnregistered() throws Exception {
        Receiver receiver = new Receiver();
        MyRxbus2.getInstance().register(receiver);
        Thread sender = new Thread(new Runnable() {
            @Override
            public void run() {
                MyRxbus2.getInstance().send(1002);
                MyRxbus2.getInstance().send(20003, "1,5");
                MyRxbus2.getInstance().send(1101, 3);
                // No method subscribes to tag 4040, and the expected list has three entries, so
                // this event is dropped.
                MyRxbus2.getInstance().send(4040);
            }
        });
        sender.start();
        // join makes sure every send has been issued before the main looper runs the deliveries.
        sender.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("login on main", "constellation 1,5", "count 3"), receiver.got);

        MyRxbus2.getInstance().unRegister(receiver);
        MyRxbus2.getInstance().send(1002);
        shadowOf(Looper.getMainLooper()).idle();
        // The size stays at 3 because the receiver no longer gets tag 1002.
        assertEquals(3, receiver.got.size());
    }
}
