/*
 * Connects MeCreateLiveActivity's annotated fields to views found by id under the given root, and
 * connects five clickable views to its onClickView. The constructor looks up each required view,
 * casts it to the field's type and stores it. It keeps the clickable views in private fields so
 * unbind can detach their listeners. unbind clears the activity's view fields and these listeners,
 * then drops target so a second call throws.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.IxinchengCustomSpinner;

/**
 * T is bounded to MeCreateLiveActivity so the constructor can write its package-visible fields
 * directly.
 */
public class MeCreateLiveActivity_ViewBinding<T extends MeCreateLiveActivity> implements Unbinder {
  protected T target;

  private View viewCreateLive;

  private View viewPhoto;

  private View viewLiveTime;

  private View viewHeadBack;

  private View viewLiveType;

  /**
   * Must run on the UI thread. A missing view or a view of the wrong type fails here, and the
   * message names the field or method.
   */
  @UiThread
  public MeCreateLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mLiveMenu = Utils.findRequiredViewAsType(source, R.id.et_live_menu, "field 'mLiveMenu'", IxinchengCustomSpinner.class);
    // This view is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.live_time_layout, "field 'mLiveTimeLayout' and method 'onClickView'");
    target.mLiveTimeLayout = Utils.castView(view, R.id.live_time_layout, "field 'mLiveTimeLayout'", RelativeLayout.class);
    viewLiveTime = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mEtlivetime = Utils.findRequiredViewAsType(source, R.id.et_live_time, "field 'mEtlivetime'", TextView.class);
    target.mEttitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEttitle'", EditText.class);
    target.mETprice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mETprice'", EditText.class);
    target.mETcontent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mETcontent'", EditText.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'mTvLiveType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.createLive, "field 'mCreateLive' and method 'onClickView'");
    target.mCreateLive = Utils.castView(view, R.id.createLive, "field 'mCreateLive'", RelativeLayout.class);
    viewCreateLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mLlloadinglayout = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLlloadinglayout'", RelativeLayout.class);
    target.mTvloading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvloading'", TextView.class);
    // Views bound only for clicks are not stored in the activity, only in this binding.
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onClickView'");
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onClickView'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_live_type, "method 'onClickView'");
    viewLiveType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so this check turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadTitle = null;
    target.mLiveMenu = null;
    target.mLiveTimeLayout = null;
    target.mEtlivetime = null;
    target.mEttitle = null;
    target.mETprice = null;
    target.mETcontent = null;
    target.mIvIcon = null;
    target.mTvLiveType = null;
    target.mCreateLive = null;
    target.mLlloadinglayout = null;
    target.mTvloading = null;

    // Removing the listeners releases their references to target, which the anonymous listeners
    // hold.
    viewLiveTime.setOnClickListener(null);
    viewLiveTime = null;
    viewCreateLive.setOnClickListener(null);
    viewCreateLive = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewLiveType.setOnClickListener(null);
    viewLiveType = null;

    this.target = null;
  }
}
