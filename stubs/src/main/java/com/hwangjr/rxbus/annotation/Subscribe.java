// Stand-in for RxBus 1.x/2.x com.hwangjr.rxbus.annotation.Subscribe (unserved library): marks a one-parameter event handler.
package com.hwangjr.rxbus.annotation;

import com.hwangjr.rxbus.thread.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    Tag[] tags() default {};

    EventThread thread() default EventThread.MAIN_THREAD;
}
