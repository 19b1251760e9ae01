/*
 * Binds MyBindingChangeMobileActivity to its layout by looking up every view the activity reads by
 * id and writing it into the matching activity field. Five clickable views get debounced listeners
 * that all forward to the activity's onViewClicked, and the binder keeps its own reference to each
 * of them. unbind reverses the work: it clears the activity fields, detaches the listeners and
 * drops the target, so calling it a second time throws.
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

public class MyBindingChangeMobileActivity_ViewBinding<T extends MyBindingChangeMobileActivity> implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener from each clickable view.
   */
  private View viewContinue;

  private View viewBinding;

  private View viewSendCode;

  private View viewSendCodeConfirm;

  private View viewHeadBack;

  @UiThread
  public MyBindingChangeMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing from the layout or has the wrong type.
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtNewMobile = Utils.findRequiredViewAsType(source, R.id.ev_new_mobile, "field 'mEtNewMobile'", EditText.class);
    // Found once, then cast, because this view backs both a field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onViewClicked'");
    target.mTvContinue = Utils.castView(view, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    viewContinue = view;
    // The listener captures the final target, which keeps the activity alive until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_banding, "field 'mTvBinding' and method 'onViewClicked'");
    target.mTvBinding = Utils.castView(view, R.id.tv_banding, "field 'mTvBinding'", TextView.class);
    viewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_send_code is bound as a field only and gets no listener, unlike the cdb_send_smscode
    // button below.
    target.mTvSendcode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'mTvSendcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cdb_send_smscode, "field 'mTvSendCode' and method 'onViewClicked'");
    // The cast fails at bind time unless the layout declares a CountdownButton under this id.
    target.mTvSendCode = Utils.castView(view, R.id.cdb_send_smscode, "field 'mTvSendCode'", CountdownButton.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdb_send_smscode_confrim, "field 'mTvSendCodeConfirm' and method 'onViewClicked'");
    target.mTvSendCodeConfirm = Utils.castView(view, R.id.cdb_send_smscode_confrim, "field 'mTvSendCodeConfirm'", CountdownButton.class);
    viewSendCodeConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'mEtVerifyCode'", EditText.class);
    target.mRlCurrentMobile = Utils.findRequiredViewAsType(source, R.id.rl_current_mobile, "field 'mRlCurrentMobile'", RelativeLayout.class);
    target.mRlNewMobile = Utils.findRequiredViewAsType(source, R.id.rl_new_mobile, "field 'mRlNewMobile'", RelativeLayout.class);
    // rl_head_back has no activity field; only its listener is bound.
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
    T target = this.target;
    // The target is cleared at the end, so repeat calls fail here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.mTvMobile = null;
    target.mEtNewMobile = null;
    target.mTvContinue = null;
    target.mTvBinding = null;
    target.mTvSendcode = null;
    target.mTvSendCode = null;
    target.mTvSendCodeConfirm = null;
    target.mEtVerifyCode = null;
    target.mRlCurrentMobile = null;
    target.mRlNewMobile = null;

    // Detaching the listeners stops the views from holding the captured activity after unbind.
    viewContinue.setOnClickListener(null);
    viewContinue = null;
    viewBinding.setOnClickListener(null);
    viewBinding = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSendCodeConfirm.setOnClickListener(null);
    viewSendCodeConfirm = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;

    this.target = null;
  }
}
