/*
 * Connects MyAssetSettleFragment's @BindView fields to views in its inflated layout and sends
 * clicks on the withdraw and no-network views to onViewClicked through ButterKnife's debouncing
 * listener. The constructor does all the lookups at once. unbind later nulls those fields,
 * detaches both click listeners and marks the binding as cleared, so it may be called only once.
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

public class MyAssetSettleFragment_ViewBinding<T extends MyAssetSettleFragment> implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind to mark the binding as cleared.
   */
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View noNetworkView;

  private View tixianView;

  @UiThread
  public MyAssetSettleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails with an exception naming the field when the id is missing
    // or the view has a different type. The quoted text is used only in that message.
    target.mTvRmbNum = Utils.findRequiredViewAsType(source, R.id.tv_rmb_number, "field 'mTvRmbNum'", TextView.class);
    // The withdraw view is fetched once, cast for the field and given the click listener, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'mTvtixian' and method 'onViewClicked'");
    target.mTvtixian = Utils.castView(view, R.id.tv_tixian, "field 'mTvtixian'", TextView.class);
    tixianView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvRmbNum = null;
    target.mTvtixian = null;
    target.smartRefresh = null;
    target.mRecyclerView = null;
    target.mLLnorecord = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click handlers.
    tixianView.setOnClickListener(null);
    tixianView = null;
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;

    this.target = null;
  }
}
