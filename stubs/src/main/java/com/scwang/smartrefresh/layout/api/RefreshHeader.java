// Stand-in for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.api.RefreshHeader (unserved library).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown at the top of the layout while it refreshes. */
public interface RefreshHeader {

    View getView();
}
