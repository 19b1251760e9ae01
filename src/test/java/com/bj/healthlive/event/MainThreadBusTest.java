/*
 * Checks that MainThreadBus delivers a post only to subscribers of the matching tag, on the main
 * thread even when posted from another thread, and no longer after unregister. A worker thread
 * posts two tagged strings, and the test pumps the main looper until the subscriber has received
 * something.
 */
package com.bj.healthlive.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.bj.healthlive.TestBackend;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainThreadBusTest {

    /**
     * Records each delivered value and the thread it arrived on.
     */
    public static class Screen {
        final List<String> received = new ArrayList<>();
        Thread thread;

        @Subscribe(tags = {@Tag("loginsucced")})
        public void onLogin(String user) {
            received.add(user);
            thread = Thread.currentThread();
        }
    }

    @Test
    public void deliversByTagOnTheMainThreadUntilUnregistered() throws Exception {
        Screen screen = new Screen();
        MainThreadBus bus = MainThreadBus.getInstance();
        bus.register(screen);

        Thread worker = new Thread(() -> {
            // Screen has no subscriber for this tag, so the single received value below proves the
            // tag filter.
            bus.post("loginout", "ignored");
            bus.post("loginsucced", "13800000001");
        });
        worker.start();
        // join makes sure both posts were made before the main looper is pumped.
        worker.join();
        TestBackend.idleUntil(() -> !screen.received.isEmpty());

        assertEquals(1, screen.received.size());
        assertEquals("13800000001", screen.received.get(0));
        // Delivery on the main looper's thread, not the worker, proves the hand-off.
        assertSame(Looper.getMainLooper().getThread(), screen.thread);

        bus.unregister(screen);
        bus.post("loginsucced", "again");
        // One looper pass is enough for a post that was still delivered to have arrived.
        TestBackend.idleUntil(() -> true);
        assertTrue(screen.received.size() == 1);
    }
}
