/*
 * Connects MyWallectChargeActivity's view fields and its click handler to the views of an inflated
 * layout. The constructor looks up each id in source, casts the view into the typed field, and
 * routes all ten clickable views to target.onViewClicked. unbind reverses this by clearing the
 * fields and removing the listeners. Each instance serves one target and can be unbound only once.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.ReChargeItemView;

public class MyWallectChargeActivity_ViewBinding<T extends MyWallectChargeActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * The view fields are kept only so that unbind can remove their click listeners.
   */
  private View viewHeadBack;

  private View viewItem500;

  private View viewItem1000;

  private View viewItem2000;

  private View viewItem5000;

  private View viewItem10000;

  private View viewItem01;

  private View viewAlipay;

  private View viewWeichat;

  private View viewToRecharge;

  @UiThread
  public MyWallectChargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if source lacks the id or the view is of another type; the
    // quoted text names the field in that error.
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    // The lookup and the cast are split here so the same view serves both as the field and as the
    // holder of the click listener.
    view = Utils.findRequiredView(source, R.id.rview_item_500, "field 'mRlItem500' and method 'onViewClicked'");
    target.mRlItem500 = Utils.castView(view, R.id.rview_item_500, "field 'mRlItem500'", ReChargeItemView.class);
    viewItem500 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until a reset it posts to the
    // main thread has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rview_item_1000, "field 'mRlItem1000' and method 'onViewClicked'");
    target.mRlItem1000 = Utils.castView(view, R.id.rview_item_1000, "field 'mRlItem1000'", ReChargeItemView.class);
    viewItem1000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rview_item_2000, "field 'mRlItem2000' and method 'onViewClicked'");
    target.mRlItem2000 = Utils.castView(view, R.id.rview_item_2000, "field 'mRlItem2000'", ReChargeItemView.class);
    viewItem2000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rview_item_5000, "field 'mRlItem5000' and method 'onViewClicked'");
    target.mRlItem5000 = Utils.castView(view, R.id.rview_item_5000, "field 'mRlItem5000'", ReChargeItemView.class);
    viewItem5000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rview_item_10000, "field 'mRlItem10000' and method 'onViewClicked'");
    target.mRlItem10000 = Utils.castView(view, R.id.rview_item_10000, "field 'mRlItem10000'", ReChargeItemView.class);
    viewItem10000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rview_item_01, "field 'mRviewItem01' and method 'onViewClicked'");
    target.mRviewItem01 = Utils.castView(view, R.id.rview_item_01, "field 'mRviewItem01'", ReChargeItemView.class);
    viewItem01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'mLLalipay' and method 'onViewClicked'");
    target.mLLalipay = Utils.castView(view, R.id.ll_alipay, "field 'mLLalipay'", LinearLayout.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weichat, "field 'mLLweichat' and method 'onViewClicked'");
    target.mLLweichat = Utils.castView(view, R.id.ll_weichat, "field 'mLLweichat'", LinearLayout.class);
    viewWeichat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back row is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recharge button is also bound for clicks only, and its presses go to the tv_torecharge
    // branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_torecharge, "method 'onViewClicked'");
    viewToRecharge = view;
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
    // A second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call fails at the check above.
    this.target = null;

    // After these lines the activity holds no reference to views, and any field use after unbind
    // sees null.
    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.mRlItem500 = null;
    target.mRlItem1000 = null;
    target.mRlItem2000 = null;
    target.mRlItem5000 = null;
    target.mRlItem10000 = null;
    target.mRviewItem01 = null;
    target.mLLalipay = null;
    target.mLLweichat = null;

    // Removing each listener stops clicks from reaching the activity; the stored views are then
    // dropped.
    viewItem500.setOnClickListener(null);
    viewItem500 = null;
    viewItem1000.setOnClickListener(null);
    viewItem1000 = null;
    viewItem2000.setOnClickListener(null);
    viewItem2000 = null;
    viewItem5000.setOnClickListener(null);
    viewItem5000 = null;
    viewItem10000.setOnClickListener(null);
    viewItem10000 = null;
    viewItem01.setOnClickListener(null);
    viewItem01 = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWeichat.setOnClickListener(null);
    viewWeichat = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewToRecharge.setOnClickListener(null);
    viewToRecharge = null;
  }
}
