/*
 * Defines four distinct int request codes with consecutive values, plus an annotation type kept
 * only in source for marking where such a code is expected.
 */
package com.bj.healthlive.ui.live.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RequestCodes {
    public static final int REQUEST_PICK=0x0101;
    public static final int REQUEST_CROP=0x0102;
    public static final int REQUEST_CAPTURE=0x0103;
    public static final int REQUEST_VIDEO=0x0104;
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType{}
}
