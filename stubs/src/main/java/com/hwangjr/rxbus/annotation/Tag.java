// Stand-in for RxBus 1.x/2.x com.hwangjr.rxbus.annotation.Tag (unserved library): names one event tag.
package com.hwangjr.rxbus.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {
    String value();
}
