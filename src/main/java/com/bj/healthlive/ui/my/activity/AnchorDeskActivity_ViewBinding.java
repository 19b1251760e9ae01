/*
 * Connects AnchorDeskActivity to its layout. The constructor looks up each required view by id in
 * source, casts it and stores it in the activity's fields. It attaches debouncing click listeners
 * to nine views, and each of them forwards to onViewClicked. unbind reverses this by nulling the
 * fields, detaching the listeners and clearing target, so a second unbind throws.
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

public class AnchorDeskActivity_ViewBinding<T extends AnchorDeskActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These click-target views are kept only so that unbind can detach their listeners.
   */
  private View createLiveView;

  private View rlHeadBackView;

  private View ivAnchorShopView;

  private View ivMycourseView;

  private View rlTolivebtnView;

  private View llXmAssetView;

  private View llRmbAssetView;

  private View ivAnchorHelpView;

  private View rlNextView;

  @UiThread
  public AnchorDeskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCourseNumber = Utils.findRequiredViewAsType(source, R.id.course_number, "field 'mCourseNumber'", TextView.class);
    target.mStudentNumber = Utils.findRequiredViewAsType(source, R.id.student_number, "field 'mStudentNumber'", TextView.class);
    target.mXiongMiaoCoin = Utils.findRequiredViewAsType(source, R.id.xiaomiao_number, "field 'mXiongMiaoCoin'", TextView.class);
    target.mRmbNumber = Utils.findRequiredViewAsType(source, R.id.rmb_number, "field 'mRmbNumber'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mTextView'", TextView.class);
    target.mLiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_RecyclerView, "field 'mLiveRecyclerView'", RecyclerView.class);
    target.mMycourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.mycourse_RecyclerView, "field 'mMycourseRecyclerView'", RecyclerView.class);
    target.mRlNoClass = Utils.findRequiredViewAsType(source, R.id.rl_no_livecourse, "field 'mRlNoClass'", RelativeLayout.class);
    View view;
    // createLive is both a field and a click target, so it is looked up once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.createLive, "field 'mCreateLive' and method 'onViewClicked'");
    target.mCreateLive = Utils.castView(view, R.id.createLive, "field 'mCreateLive'", RelativeLayout.class);
    createLiveView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    target.mTvnonetwork = Utils.findRequiredViewAsType(source, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    // The remaining eight click targets are looked up only for their listeners and are not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    rlHeadBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anchor_shop, "method 'onViewClicked'");
    ivAnchorShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mycourse, "method 'onViewClicked'");
    ivMycourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tolive_btn, "method 'onViewClicked'");
    rlTolivebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xm_asset, "method 'onViewClicked'");
    llXmAssetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rmb_asset, "method 'onViewClicked'");
    llRmbAssetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anchor_help, "method 'onViewClicked'");
    ivAnchorHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'onViewClicked'");
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the null check and the clearing below work on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references means the activity no longer holds its views after unbinding.
    target.mCourseNumber = null;
    target.mStudentNumber = null;
    target.mXiongMiaoCoin = null;
    target.mRmbNumber = null;
    target.mTextView = null;
    target.mLiveRecyclerView = null;
    target.mMycourseRecyclerView = null;
    target.mRlNoClass = null;
    target.mCreateLive = null;
    target.smartRefresh = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;

    // Listeners capture target, so each is detached before its view reference is dropped.
    createLiveView.setOnClickListener(null);
    createLiveView = null;
    rlHeadBackView.setOnClickListener(null);
    rlHeadBackView = null;
    ivAnchorShopView.setOnClickListener(null);
    ivAnchorShopView = null;
    ivMycourseView.setOnClickListener(null);
    ivMycourseView = null;
    rlTolivebtnView.setOnClickListener(null);
    rlTolivebtnView = null;
    llXmAssetView.setOnClickListener(null);
    llXmAssetView = null;
    llRmbAssetView.setOnClickListener(null);
    llRmbAssetView = null;
    ivAnchorHelpView.setOnClickListener(null);
    ivAnchorHelpView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;

    // Marks the binding as cleared; any later unbind now throws.
    this.target = null;
  }
}
