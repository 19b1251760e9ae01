// Stand-in for SmartRefreshLayout 1.0.x com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener (unserved library).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
