/*
 * Binds the order screen's views to OrderInfoActivity's fields and routes clicks on seven of them
 * to onViewClicked. The constructor looks up each view in the given root and, for clickable ones,
 * keeps a private reference so unbind can later detach the listener. unbind reverses this by
 * nulling the activity's fields and the listeners, and may run only once.
 */
package com.bj.healthlive.ui.payInfo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.CustomTextView;

public class OrderInfoActivity_ViewBinding<T extends OrderInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  protected T target;

  /**
   * These private view fields exist only so unbind can remove the click listeners it attached;
   * views without a listener get none.
   */
  private View viewDialogEditLeft;

  private View viewCtvCoupon;

  private View viewCtvMember;

  private View viewTvPandaMoney;

  private View viewTvAlipay;

  private View viewTvWechatPay;

  private View viewTvPay;

  @UiThread
  public OrderInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message, so a layout without any of these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialogEditLeft' and method 'onViewClicked'");
    target.dialogEditLeft = Utils.castView(view, R.id.dialog_edit_left, "field 'dialogEditLeft'", ImageView.class);
    viewDialogEditLeft = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so rapid taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType looks the view up and casts it in one step, for views that need no
    // listener.
    target.dialogEditRight = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'dialogEditRight'", ImageView.class);
    target.dialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialogEditTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_coupon, "field 'ctvCoupon' and method 'onViewClicked'");
    target.ctvCoupon = Utils.castView(view, R.id.ctv_coupon, "field 'ctvCoupon'", CustomTextView.class);
    viewCtvCoupon = view;
    // Coupon and member clicks also reach onViewClicked, which has no case for them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_member, "field 'ctvMember' and method 'onViewClicked'");
    target.ctvMember = Utils.castView(view, R.id.ctv_member, "field 'ctvMember'", CustomTextView.class);
    viewCtvMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ctvTotalPrice = Utils.findRequiredViewAsType(source, R.id.ctv_total_price, "field 'ctvTotalPrice'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_panda_money, "field 'tvPandaMoney' and method 'onViewClicked'");
    target.tvPandaMoney = Utils.castView(view, R.id.tv_panda_money, "field 'tvPandaMoney'", TextView.class);
    viewTvPandaMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipay' and method 'onViewClicked'");
    target.tvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    viewTvAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_pay, "field 'tvWechatPay' and method 'onViewClicked'");
    target.tvWechatPay = Utils.castView(view, R.id.tv_wechat_pay, "field 'tvWechatPay'", TextView.class);
    viewTvWechatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRemainingSum = Utils.findRequiredViewAsType(source, R.id.tv_remaining_sum, "field 'tvRemainingSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToPayText = Utils.findRequiredViewAsType(source, R.id.tv_to_pay_text, "field 'tvToPayText'", TextView.class);
    target.rvOrderCourse = Utils.findRequiredViewAsType(source, R.id.rv_order_course, "field 'rvOrderCourse'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields makes the activity drop its view references after unbinding.
    target.dialogEditLeft = null;
    target.dialogEditRight = null;
    target.dialogEditTitle = null;
    target.ctvCoupon = null;
    target.ctvMember = null;
    target.ctvTotalPrice = null;
    target.tvPandaMoney = null;
    target.tvAlipay = null;
    target.tvWechatPay = null;
    target.tvRemainingSum = null;
    target.tvPay = null;
    target.tvToPayText = null;
    target.rvOrderCourse = null;

    // Listeners are removed too, because each one captured the target and would keep it reachable
    // from the views.
    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;
    viewCtvCoupon.setOnClickListener(null);
    viewCtvCoupon = null;
    viewCtvMember.setOnClickListener(null);
    viewCtvMember = null;
    viewTvPandaMoney.setOnClickListener(null);
    viewTvPandaMoney = null;
    viewTvAlipay.setOnClickListener(null);
    viewTvAlipay = null;
    viewTvWechatPay.setOnClickListener(null);
    viewTvWechatPay = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;

    this.target = null;
  }
}
