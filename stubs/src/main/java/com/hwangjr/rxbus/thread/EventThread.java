// Stand-in for RxBus 1.x/2.x com.hwangjr.rxbus.thread.EventThread (unserved library): the thread a handler runs on.
package com.hwangjr.rxbus.thread;

public enum EventThread {
    /** Android main thread; called at once when posting from it. */
    MAIN_THREAD,
    /** Background pool. */
    IO
}
