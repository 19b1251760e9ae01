// Stand-in for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.api.RefreshFooter (unserved library).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown at the bottom of the layout while it loads more, or when there is no more data. */
public interface RefreshFooter {

    View getView();

    /** Switches the footer between its loading and its "no more data" text. */
    boolean setLoadmoreFinished(boolean finished);
}
