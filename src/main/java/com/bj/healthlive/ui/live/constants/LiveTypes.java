/*
 * Holds the three int codes for the live screen's layout mode, numbered 1 to 3, plus an annotation
 * type kept only in source.
 */
package com.bj.healthlive.ui.live.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LiveTypes {
    public static final int MODE_LANDSCAPE=1;
    public static final int MODE_PORTRAIT=2;
    public static final int MODE_FULLSCREEN=3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeType{};
}
