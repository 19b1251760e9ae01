/*
 * Connects HorLiveGiftDialog's layout to its fields and click handler. The constructor finds the
 * grid, balance text and send button, failing with the given description if a required view is
 * missing. It routes taps on the balance text, send button and pay icon to showAction. unbind
 * reverses this by nulling the target's fields and listeners.
 */
package com.bj.healthlive.ui.watch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class HorLiveGiftDialog_ViewBinding<T extends HorLiveGiftDialog> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View tvCoinView;

  private View btnSendView;

  private View goPayView;

  @UiThread
  public HorLiveGiftDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live_gift, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_panda_coin_num, "field 'tvCoinNum' and method 'showAction'");
    target.tvCoinNum = Utils.castView(view, R.id.tv_panda_coin_num, "field 'tvCoinNum'", TextView.class);
    tvCoinView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap calls showAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_gift, "field 'btnSendGift' and method 'showAction'");
    target.btnSendGift = Utils.castView(view, R.id.btn_send_gift, "field 'btnSendGift'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
    // The pay icon is bound only for its click, because the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_go_pay, "method 'showAction'");
    goPayView = view;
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
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvCoinNum = null;
    target.btnSendGift = null;

    tvCoinView.setOnClickListener(null);
    tvCoinView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;

    this.target = null;
  }
}
