/*
 * Connects NewGiftShopDialog's @BindView fields and its showAction click handler to the views of
 * an inflated layout, and undoes that in unbind. The constructor looks up each id in source and
 * casts it into the matching field of target. For the clickable ids it also installs a listener
 * that forwards to showAction and keeps the view, so unbind can remove that listener later.
 */
package com.bj.healthlive.ui.watch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

/**
 * ButterKnife.bind(this, view) in the dialog's onCreateView finds and constructs this class by its
 * name.
 */
public class NewGiftShopDialog_ViewBinding<T extends NewGiftShopDialog> implements Unbinder {
  protected T target;

  private View viewGoPay;

  private View viewXmbName;

  private View viewSendGift;

  private View viewGoPayIcon;

  private View viewDismiss;

  private View viewDialogBg;

  @UiThread
  public NewGiftShopDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    // castView fails the same way if the view has another type, so a layout mismatch shows up at
    // bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'go_pay' and method 'showAction'");
    target.go_pay = Utils.castView(view, R.id.go_pay, "field 'go_pay'", RelativeLayout.class);
    viewGoPay = view;
    // The debouncing listener drops further taps until the main thread has run its queued
    // re-enable, so a quick double tap on the send button calls showAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xmb_name, "field 'tv_xmb_name' and method 'showAction'");
    target.tv_xmb_name = Utils.castView(view, R.id.tv_xmb_name, "field 'tv_xmb_name'", TextView.class);
    viewXmbName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
    // These three views are bound without click listeners.
    target.giftshopViewpager = Utils.findRequiredViewAsType(source, R.id.giftshop_viewpager, "field 'giftshopViewpager'", ViewPager.class);
    target.giftshopRecycleview = Utils.findRequiredViewAsType(source, R.id.giftshop_recycleview, "field 'giftshopRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_send_gift, "field 'bt_send_gift' and method 'showAction'");
    target.bt_send_gift = Utils.castView(view, R.id.bt_send_gift, "field 'bt_send_gift'", Button.class);
    viewSendGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
    target.tv_xmb_nb = Utils.findRequiredViewAsType(source, R.id.tv_xmb_nb, "field 'tv_xmb_nb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_go_pay, "field 'iv_go_pay' and method 'showAction'");
    target.iv_go_pay = Utils.castView(view, R.id.iv_go_pay, "field 'iv_go_pay'", ImageView.class);
    viewGoPayIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dismiss, "field 'mRldismiss' and method 'showAction'");
    target.mRldismiss = Utils.castView(view, R.id.rl_dismiss, "field 'mRldismiss'", RelativeLayout.class);
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
    // rl_dialog_bg has no field in the dialog; only its view is kept, in viewDialogBg, for unbind.
    view = Utils.findRequiredView(source, R.id.rl_dialog_bg, "method 'showAction'");
    viewDialogBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.go_pay = null;
    target.tv_xmb_name = null;
    target.giftshopViewpager = null;
    target.giftshopRecycleview = null;
    target.bt_send_gift = null;
    target.tv_xmb_nb = null;
    target.iv_go_pay = null;
    target.mRldismiss = null;

    // Listeners are removed from the kept views so clicks no longer reach the dialog through
    // target.
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
    viewXmbName.setOnClickListener(null);
    viewXmbName = null;
    viewSendGift.setOnClickListener(null);
    viewSendGift = null;
    viewGoPayIcon.setOnClickListener(null);
    viewGoPayIcon = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewDialogBg.setOnClickListener(null);
    viewDialogBg = null;

    this.target = null;
  }
}
