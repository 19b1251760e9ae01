/*
 * Connects LiveFragment's annotated fields to views in its inflated layout and routes taps on the
 * no-network text to onViewClicked. The constructor looks each view up by id and fails if one is
 * missing or has the wrong type. unbind clears those fields and the click listener, and it may run
 * only once.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View noNetworkView;

  @UiThread
  public LiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_commend_course, "field 'rvLive'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNoNetwork' and method 'onViewClicked'");
    target.tvNoNetwork = Utils.castView(view, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    noNetworkView = view;
    // The debouncing listener ignores taps that come too close together, so a burst of taps starts
    // one fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvLive = null;
    target.smartRefresh = null;
    target.progressBar = null;
    target.tvNoNetwork = null;

    noNetworkView.setOnClickListener(null);
    noNetworkView = null;

    this.target = null;
  }
}
