/*
 * Butter Knife binding for LoginActivity. The constructor finds every bound view in source and
 * assigns the field views to the activity. It also gives each clickable view a
 * DebouncingOnClickListener that forwards to onClickAction, where the activity tells the views
 * apart by id. unbind nulls the activity's fields, detaches and drops each stored click view, and
 * clears target last.
 */
package com.bj.healthlive.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

/**
 * Binds seven view fields and routes eight click targets to onClickAction. Each click view is kept
 * in its own field only so unbind can detach its listener.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * This is null after unbind, and unbind checks it to refuse a second call.
   */
  protected T target;

  private View loginButtonView;

  private View showPasswordView;

  private View backView;

  private View qqView;

  private View weiboView;

  private View wechatView;

  private View findPasswordView;

  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so a layout mismatch fails at bind time rather than later.
    target.dialog_edit_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialog_edit_title'", TextView.class);
    View view;
    // A single lookup serves both the btn_login field and its click handler. castView checks the
    // type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClickAction'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched.
    // This is in addition to the interval check inside onClickAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.username, "field 'et_phone_number'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showPassword, "field 'iv_showPassword' and method 'onClickAction'");
    target.iv_showPassword = Utils.castView(view, R.id.iv_showPassword, "field 'iv_showPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    target.ll_third_login = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'll_third_login'", LinearLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    // From here on the views are click targets only, so the activity gets no field and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "method 'onClickAction'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClickAction'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onClickAction'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClickAction'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.findpassword, "method 'onClickAction'");
    findPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resister, "method 'onClickAction'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The constructor sets all eight click views, so none of them is null when unbind runs for the
    // first time.
    target.dialog_edit_title = null;
    target.btn_login = null;
    target.et_phone_number = null;
    target.et_password = null;
    target.iv_showPassword = null;
    target.ll_third_login = null;
    target.ll_other = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    backView.setOnClickListener(null);
    backView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    findPasswordView.setOnClickListener(null);
    findPasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    // Clearing target last is what makes a second unbind throw.
    this.target = null;
  }
}
