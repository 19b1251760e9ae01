/*
 * Binds MyAssetTradecashFragment's views from an inflated layout and later releases them. The
 * constructor looks up each required view by id, stores it in the fragment's field, and sends
 * clicks on the tv_tixian and tv_no_network texts to the fragment's onViewClicked through
 * debounced listeners. unbind undoes all of this. Call unbind once per binding: the first call
 * clears target and a second call throws.
 */
package com.bj.healthlive.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MyAssetTradecashFragment_ViewBinding<T extends MyAssetTradecashFragment> implements Unbinder {
  protected T target;

  /**
   * Held here apart from target.mTvtixian because unbind nulls that field before it detaches the
   * listener from this view.
   */
  private View tixianView;

  private View noNetworkView;

  @UiThread
  public MyAssetTradecashFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from
    // source, so a layout without one of these ids fails here instead of leaving a null field.
    target.mTvRmbNum = Utils.findRequiredViewAsType(source, R.id.tv_rmb_number, "field 'mTvRmbNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'mTvtixian' and method 'onViewClicked'");
    target.mTvtixian = Utils.castView(view, R.id.tv_tixian, "field 'mTvtixian'", TextView.class);
    tixianView = view;
    // The debouncing listener ignores further clicks until the first has been handled on the main
    // thread, so a double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.settle_smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_settle, "field 'mRecyclerView'", RecyclerView.class);
    target.mLLnorecord = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'mLLnorecord'", LinearLayout.class);
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRmbNum = null;
    target.mTvtixian = null;
    target.smartRefresh = null;
    target.mRecyclerView = null;
    target.mLLnorecord = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;

    // Removing both listeners drops their references to the fragment, and nulling the views
    // releases this binding's hold on the layout.
    tixianView.setOnClickListener(null);
    tixianView = null;
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;
  }
}
