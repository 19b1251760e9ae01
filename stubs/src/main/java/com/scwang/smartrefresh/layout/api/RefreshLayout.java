// Stand-in for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.api.RefreshLayout (unserved library).
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as the refresh/load-more callbacks see it. */
public interface RefreshLayout {

    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout finishLoadmore();
}
