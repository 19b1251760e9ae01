/*
 * ButterKnife binding for ResisterActivity. The constructor finds each required view in the
 * inflated source, assigns the activity's fields, and gives seven views a click listener that
 * forwards to the activity's ViewClick. unbind reverses this: it nulls the fields, removes the
 * listeners and drops the target, and a second call throws.
 */
package com.bj.healthlive.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class ResisterActivity_ViewBinding<T extends ResisterActivity> implements Unbinder {
  /**
   * Becomes null in unbind; that null is also how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views are held here so unbind can remove their listeners, including views that have no field
   * in the activity.
   */
  private View plBtnSendView;

  private View btnResisterView;

  private View ivShowPasswordView;

  private View dialogEditLeftView;

  private View tvXieyiView;

  private View tvLoginView;

  private View rlAgressBtnView;

  @UiThread
  public ResisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A "required" lookup fails with an error naming the quoted field if the layout lacks the id,
    // rather than leaving the field null.
    target.dialog_edit_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialog_edit_title'", TextView.class);
    target.pl_et_tel = Utils.findRequiredViewAsType(source, R.id.pl_et_tel, "field 'pl_et_tel'", EditText.class);
    target.pl_et_code = Utils.findRequiredViewAsType(source, R.id.pl_et_code, "field 'pl_et_code'", EditText.class);
    target.pl_et_set_pasword = Utils.findRequiredViewAsType(source, R.id.pl_et_set_pasword, "field 'pl_et_set_pasword'", EditText.class);
    // The view is found once and then cast, so the same instance serves both as the activity field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.pl_btn_send, "field 'pl_btn_send' and method 'ViewClick'");
    target.pl_btn_send = Utils.castView(view, R.id.pl_btn_send, "field 'pl_btn_send'", Button.class);
    plBtnSendView = view;
    // Every listener calls the same ViewClick, which tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resister, "field 'btn_resister' and method 'ViewClick'");
    target.btn_resister = Utils.castView(view, R.id.btn_resister, "field 'btn_resister'", Button.class);
    btnResisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showPassword, "field 'iv_showPassword' and method 'ViewClick'");
    target.iv_showPassword = Utils.castView(view, R.id.iv_showPassword, "field 'iv_showPassword'", ImageView.class);
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.mTvResister = Utils.findRequiredViewAsType(source, R.id.button_true, "field 'mTvResister'", TextView.class);
    // The back control has no activity field, so only the listener and the held view reference are
    // set up.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "method 'ViewClick'");
    dialogEditLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'ViewClick'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'ViewClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agress_btn, "method 'ViewClick'");
    rlAgressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_edit_title = null;
    target.pl_et_tel = null;
    target.pl_et_code = null;
    target.pl_et_set_pasword = null;
    target.pl_btn_send = null;
    target.btn_resister = null;
    target.iv_showPassword = null;
    target.mTvResister = null;

    // Listeners are removed so the views no longer point back to the activity through the
    // anonymous classes.
    plBtnSendView.setOnClickListener(null);
    plBtnSendView = null;
    btnResisterView.setOnClickListener(null);
    btnResisterView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    dialogEditLeftView.setOnClickListener(null);
    dialogEditLeftView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    rlAgressBtnView.setOnClickListener(null);
    rlAgressBtnView = null;

    this.target = null;
  }
}
