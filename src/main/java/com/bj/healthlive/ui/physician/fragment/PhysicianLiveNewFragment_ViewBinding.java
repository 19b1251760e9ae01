/*
 * Links PhysicianLiveNewFragment's refresh layout, list, scroll container, loading-state panels
 * and retry text to the inflated view, and sends retry taps to onViewClicked. unbind undoes this
 * once: it nulls the seven fields, detaches the retry listener and clears target, so a second call
 * throws.
 */
package com.bj.healthlive.ui.physician.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhysicianLiveNewFragment_ViewBinding<T extends PhysicianLiveNewFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from mTvnonetwork so that unbind can still detach the listener after the fragment's
   * field is nulled.
   */
  private View noNetworkView;

  @UiThread
  public PhysicianLiveNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedscorllview, "field 'mNestedScrollview'", NestedScrollView.class);
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    // The retry text is the only clickable view here; debouncing collapses a quick double tap into
    // a single onViewClicked call.
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
    target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    noNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields frees the fragment's hold on the view tree; any of these fields read
    // after this point are null.
    target.refreshView = null;
    target.recyclerView = null;
    target.mNestedScrollview = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;

    // Removing the listener drops the anonymous class that captures target.
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;

    this.target = null;
  }
}
