/*
 * WebView that, on each touch down while at the top of its content, scrolls to y = 1 before normal
 * touch handling. The viewGroup field is only stored and returned. Touch handling does not use it.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public class WebviewScroll extends WebView {

    private ViewGroup viewGroup;

    public WebviewScroll(Context context) {
        super(context);
    }

    public WebviewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            // getScrollY() ≤ 0 means the view is at the top. Moving it to 1 px means a gesture
            // never starts at offset 0.
            case MotionEvent.ACTION_DOWN:
                // 按下时若在顶部，则向下偏移1像素
                if (getScrollY() <= 0)
                    this.scrollTo(0, 1);
                break;
        }
        return super.onTouchEvent(event);
    }
}
