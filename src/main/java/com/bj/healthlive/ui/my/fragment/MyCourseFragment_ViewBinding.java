/*
 * Binds MyCourseFragment's views from an inflated layout and releases them again. The constructor
 * looks up each required view by id into the fragment's fields, and sends clicks on the no-network
 * text to the fragment's onViewClicked through a debounced listener. unbind nulls those fields and
 * removes that listener. unbind runs once per binding: the first call clears target, so a second
 * call throws.
 */
package com.bj.healthlive.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCourseFragment_ViewBinding<T extends MyCourseFragment> implements Unbinder {
  protected T target;

  /**
   * Held here because unbind nulls target.mTvnonetwork before it detaches the click listener from
   * this view.
   */
  private View noNetworkView;

  @UiThread
  public MyCourseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field's name if the id is missing from source, so every id
    // listed here must exist in the fragment's layout.
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    target.mIvNOClass = Utils.findRequiredViewAsType(source, R.id.rl_no_class, "field 'mIvNOClass'", RelativeLayout.class);
    target.rvMyCourse = Utils.findRequiredViewAsType(source, R.id.rv_my_course, "field 'rvMyCourse'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
    target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    noNetworkView = view;
    // Debounced: further clicks are ignored until the first has been handled, so a double tap on
    // the retry text gives one reload.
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
    // A repeated unbind stops here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLoading = null;
    target.mPbLoading = null;
    target.mTvWarning = null;
    target.mIvNOClass = null;
    target.rvMyCourse = null;
    target.smartRefresh = null;
    target.mLoadingLayout = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;

    // Detaching the listener drops its reference to the fragment, so the listener no longer keeps
    // the fragment reachable.
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;
  }
}
