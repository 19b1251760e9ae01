/*
 * ViewPager whose touch paging can be switched off. scrollable defaults to false, so swiping stays
 * off until setScrollable(true) is called.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XcViewPager extends ViewPager {

    private boolean scrollable;


    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public XcViewPager(Context context){
        super(context);
    }

    public XcViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        }
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

}
