/*
 * Finds the five input and button views by id when constructed, and nulls them again in unbind.
 */
package com.bj.healthlive.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

/**
 * ButterKnife binding for ResisterBaseActivity. It binds fields only, because the activity sets
 * its own click listeners in initEditListeners.
 */
public class ResisterBaseActivity_ViewBinding<T extends ResisterBaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResisterBaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pl_et_tel = Utils.findRequiredViewAsType(source, R.id.pl_et_tel, "field 'pl_et_tel'", EditText.class);
    target.pl_et_code = Utils.findRequiredViewAsType(source, R.id.pl_et_code, "field 'pl_et_code'", EditText.class);
    target.pl_et_set_pasword = Utils.findRequiredViewAsType(source, R.id.pl_et_set_pasword, "field 'pl_et_set_pasword'", EditText.class);
    target.pl_btn_send = Utils.findRequiredViewAsType(source, R.id.pl_btn_send, "field 'pl_btn_send'", Button.class);
    target.btn_resister = Utils.findRequiredViewAsType(source, R.id.btn_resister, "field 'btn_resister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pl_et_tel = null;
    target.pl_et_code = null;
    target.pl_et_set_pasword = null;
    target.pl_btn_send = null;
    target.btn_resister = null;

    this.target = null;
  }
}
