package com.bj.healthlive.event;

import com.hwangjr.rxbus.Bus;

/**
 * Second event bus, separate from MainThreadBus, so an object registered on both gets each event
 * once from the bus it was posted on.
 */
public class AnyThreadBus extends Bus {

    private static final AnyThreadBus INSTANCE = new AnyThreadBus();

    private AnyThreadBus() {
    }

    public static AnyThreadBus getInstance() {
        return INSTANCE;
    }
}
