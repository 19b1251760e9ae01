/*
 * Fills SettingPasswordActivity's title, code and password fields and its OK, send and eye views
 * from the inflated layout, and sends clicks on OK, send, the eye icon and the back view to
 * showView. Each clickable view is also kept in a private field, because unbind has to remove its
 * listener. unbind nulls the activity's six view fields, removes all four listeners and clears
 * target; a second call throws, since target serves as the bound flag.
 */
package com.bj.healthlive.ui.registration;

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

public class SettingPasswordActivity_ViewBinding<T extends SettingPasswordActivity> implements Unbinder {
  protected T target;

  private View viewBtnOk;

  private View viewPlBtnSend;

  private View viewIvShowPassword;

  private View viewDialogEditLeft;

  @UiThread
  public SettingPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view's type does not match, naming the
    // field from the quoted text.
    target.dialog_edit_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialog_edit_title'", TextView.class);
    target.pl_et_code = Utils.findRequiredViewAsType(source, R.id.pl_et_code, "field 'pl_et_code'", EditText.class);
    target.pl_et_set_pasword = Utils.findRequiredViewAsType(source, R.id.pl_et_set_pasword, "field 'pl_et_set_pasword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'showView'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewBtnOk = view;
    // Debounced, so a double tap on OK calls showView once, giving one loading dialog and one
    // updateFocus call for that tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_btn_send, "field 'pl_btn_send' and method 'showView'");
    target.pl_btn_send = Utils.castView(view, R.id.pl_btn_send, "field 'pl_btn_send'", Button.class);
    viewPlBtnSend = view;
    // Debouncing also keeps a double tap on send from requesting two SMS codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showView(p0);
      }
    });
    // The eye icon is an ImageView yet clickable, so it gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.iv_showPassword, "field 'iv_showPassword' and method 'showView'");
    target.iv_showPassword = Utils.castView(view, R.id.iv_showPassword, "field 'iv_showPassword'", ImageView.class);
    viewIvShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showView(p0);
      }
    });
    // The back view is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "method 'showView'");
    viewDialogEditLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_edit_title = null;
    target.pl_et_code = null;
    target.pl_et_set_pasword = null;
    target.btn_ok = null;
    target.pl_btn_send = null;
    target.iv_showPassword = null;

    // Listeners capture the activity, so removing them lets it be collected after unbind.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewPlBtnSend.setOnClickListener(null);
    viewPlBtnSend = null;
    viewIvShowPassword.setOnClickListener(null);
    viewIvShowPassword = null;
    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;

    this.target = null;
  }
}
