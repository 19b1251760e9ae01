/*
 * Binds the purchased-list screen's views to fields of a MyPurchasedActivity and sends clicks from
 * three views to its onViewClicked. The constructor finds each required view by id in the source
 * view, casts it to the field's type and stores it on the target. The three clickable views are
 * also kept in private fields so that unbind can detach their listeners. unbind clears every field
 * it set and then the stored target, so it can succeed once; a second call throws
 * IllegalStateException.
 */
package com.bj.healthlive.ui.my.activity;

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

public class MyPurchasedActivity_ViewBinding<T extends MyPurchasedActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the target holds the same view as
   * mTvtoPurchase.
   */
  private View viewToLive;

  private View viewNoNetwork;

  /**
   * The back view has no field on the target, so this is the only reference to it here.
   */
  private View viewHeadBack;

  @UiThread
  public MyPurchasedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type. A layout without any of these ids therefore stops
    // binding at that line.
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.purchased_smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.puchasedlist = Utils.findRequiredViewAsType(source, R.id.rlv_purchased, "field 'puchasedlist'", RecyclerView.class);
    target.mRlNoCourse = Utils.findRequiredViewAsType(source, R.id.rl_no_course, "field 'mRlNoCourse'", RelativeLayout.class);
    target.mRltopurchased = Utils.findRequiredViewAsType(source, R.id.rl_to_purchased, "field 'mRltopurchased'", RelativeLayout.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this view.
    view = Utils.findRequiredView(source, R.id.tv_tolive, "field 'mTvtoPurchase' and method 'onViewClicked'");
    target.mTvtoPurchase = Utils.castView(view, R.id.tv_tolive, "field 'mTvtoPurchase'", TextView.class);
    viewToLive = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // next main-thread pass re-enables them, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
    target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    viewNoNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    viewHeadBack = view;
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
    // Reading into a local first lets the null check catch a repeated unbind before any field is
    // touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.smartRefresh = null;
    target.puchasedlist = null;
    target.mRlNoCourse = null;
    target.mRltopurchased = null;
    target.mTvtoPurchase = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the views.
    viewToLive.setOnClickListener(null);
    viewToLive = null;
    viewNoNetwork.setOnClickListener(null);
    viewNoNetwork = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;

    this.target = null;
  }
}
