package com.bj.healthlive.event;

import com.hwangjr.rxbus.Bus;

/**
 * App-wide event bus. post(tag, event) may be called from any thread; the @Subscribe handlers
 * (default EventThread.MAIN_THREAD) are called on the main thread.
 */
public class MainThreadBus extends Bus {

    private static final MainThreadBus INSTANCE = new MainThreadBus();

    private MainThreadBus() {
    }

    public static MainThreadBus getInstance() {
        return INSTANCE;
    }
}
