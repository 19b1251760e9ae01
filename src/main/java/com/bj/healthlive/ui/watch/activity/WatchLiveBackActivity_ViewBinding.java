/*
 * Binds WatchLiveBackActivity to its layout: the back and share image buttons are both stored on
 * the target and routed to its ViewClick method, and four more views go into plain fields. unbind
 * nulls these six fields, removes the two listeners and clears the target, throwing if called
 * again.
 */
package com.bj.healthlive.ui.watch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class WatchLiveBackActivity_ViewBinding<T extends WatchLiveBackActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View shareView;

  @UiThread
  public WatchLiveBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click hookup; castView then checks that the view is
    // an ImageButton.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'ViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and share both use ViewClick, which must tell them apart by the view it receives.
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'ViewClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageButton.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // These four views are fields only and get no listener.
    target.ll_watchback_continer = Utils.findRequiredViewAsType(source, R.id.ll_watchback_continer, "field 'll_watchback_continer'", FrameLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.vp_pc_live = Utils.findRequiredViewAsType(source, R.id.vp_pc_live, "field 'vp_pc_live'", ViewPager.class);
    target.watchliveTab = Utils.findRequiredViewAsType(source, R.id.st_pc_watchlive, "field 'watchliveTab'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivShare = null;
    target.ll_watchback_continer = null;
    target.ll_bottom = null;
    target.vp_pc_live = null;
    target.watchliveTab = null;

    // backView and shareView refer to the same objects as ivBack and ivShare, so the listeners can
    // still be removed through them after those fields are nulled.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
