/*
 * A LinearLayoutManager whose scrolling can be switched off through one flag. When it is off, both
 * canScroll checks report false, so a list nested in a scrolling page stops scrolling itself.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可禁止滑动的 LinearLayoutManager，用于嵌在滚动页面里的列表。
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so the flag can only block scrolling in the orientation the
        // base class allows, never add another.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
