/*
 * A Spinner with no added behaviour; both constructors pass straight through to AppCompatSpinner.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * 创建直播页的下拉选择框。
 */
public class IxinchengCustomSpinner extends AppCompatSpinner {

    public IxinchengCustomSpinner(Context context) {
        super(context);
    }

    public IxinchengCustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
