// Stand-in for the live SDK's com.pelvador.vhalllive.common.LiveParam (live player parameters).
package com.pelvador.vhalllive.common;

public class LiveParam {
    /** A fresh set of defaults each call; the caller changes its own copy. */
    public static WatchParam getWarchParam() {
        return new WatchParam();
    }

    public static class WatchParam {
        /** Seconds of buffer, reconnect attempts, connect timeout in ms. */
        public int buffer_time = 2, watch_reconnect_times = 3, watch_timeout = 5000;
    }
}
