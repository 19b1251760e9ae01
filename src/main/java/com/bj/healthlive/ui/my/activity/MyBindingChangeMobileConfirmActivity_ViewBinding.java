/*
 * Connects the confirm-mobile activity's fields to views found in its layout. Clicks on the bind
 * button, the send-code button and the back area are routed to its onViewClicked. Each listener is
 * a Butter Knife DebouncingOnClickListener, which ignores a click arriving before its posted reset
 * has run, so a rapid double tap calls onViewClicked once. unbind undoes all of this once; a
 * second call throws IllegalStateException.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.CountdownButton;

public class MyBindingChangeMobileConfirmActivity_ViewBinding<T extends MyBindingChangeMobileConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View headBackView;

  private View bindingView;

  private View sendCodeView;

  @UiThread
  public MyBindingChangeMobileConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mEtNewMobile = Utils.findRequiredViewAsType(source, R.id.ev_new_mobile, "field 'mEtNewMobile'", EditText.class);
    // The view is fetched untyped first so the same instance can both be cast into the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_banding, "field 'mTvBinding' and method 'onViewClicked'");
    target.mTvBinding = Utils.castView(view, R.id.tv_banding, "field 'mTvBinding'", TextView.class);
    bindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdb_send_smscode_confrim, "field 'mTvSendCodeConfirm' and method 'onViewClicked'");
    target.mTvSendCodeConfirm = Utils.castView(view, R.id.cdb_send_smscode_confrim, "field 'mTvSendCodeConfirm'", CountdownButton.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'mEtVerifyCode'", EditText.class);
    target.mRlNewMobile = Utils.findRequiredViewAsType(source, R.id.rl_new_mobile, "field 'mRlNewMobile'", RelativeLayout.class);
    // The back area gets a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so this check makes a repeated unbind fail instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.mEtNewMobile = null;
    target.mTvBinding = null;
    target.mTvSendCodeConfirm = null;
    target.mEtVerifyCode = null;
    target.mRlNewMobile = null;

    bindingView.setOnClickListener(null);
    bindingView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;

    this.target = null;
  }
}
