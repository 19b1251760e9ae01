/*
 * Binds the views and click handler of the activity above to its layout. The constructor finds
 * each view by id in the source view, stores it in the matching target field and routes clicks on
 * four views to ViewClick. unbind reverses this: it clears the target's fields, detaches the
 * listeners and marks the binding as cleared.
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

public class PerfectInformationActivity_ViewBinding<T extends PerfectInformationActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewPlBtnSend;

  private View viewBtnSummitPi;

  private View viewIvShowPassword;

  private View viewDialogEditLeft;

  @UiThread
  public PerfectInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tv_perfect_information = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'tv_perfect_information'", TextView.class);
    target.pi_et_tel = Utils.findRequiredViewAsType(source, R.id.pl_et_tel, "field 'pi_et_tel'", EditText.class);
    target.pi_et_code = Utils.findRequiredViewAsType(source, R.id.pl_et_code, "field 'pi_et_code'", EditText.class);
    target.pi_et_set_pasword = Utils.findRequiredViewAsType(source, R.id.pl_et_set_pasword, "field 'pi_et_set_pasword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pl_btn_send, "field 'pi_btn_send' and method 'ViewClick'");
    target.pi_btn_send = Utils.castView(view, R.id.pl_btn_send, "field 'pi_btn_send'", Button.class);
    viewPlBtnSend = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling ViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_summit_pi, "field 'btn_summit_pi' and method 'ViewClick'");
    target.btn_summit_pi = Utils.castView(view, R.id.btn_summit_pi, "field 'btn_summit_pi'", Button.class);
    viewBtnSummitPi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    target.ll_pi_set_password = Utils.findRequiredViewAsType(source, R.id.ll_set_password, "field 'll_pi_set_password'", LinearLayout.class);
    // Looked up as a plain View, so no cast or type check is needed.
    target.view_set_password = Utils.findRequiredView(source, R.id.view_set_password, "field 'view_set_password'");
    view = Utils.findRequiredView(source, R.id.iv_showPassword, "field 'iv_showPassword' and method 'ViewClick'");
    target.iv_showPassword = Utils.castView(view, R.id.iv_showPassword, "field 'iv_showPassword'", ImageView.class);
    viewIvShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    // The back arrow has no field in the activity, only a click listener, so just the view
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "method 'ViewClick'");
    viewDialogEditLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_perfect_information = null;
    target.pi_et_tel = null;
    target.pi_et_code = null;
    target.pi_et_set_pasword = null;
    target.pi_btn_send = null;
    target.btn_summit_pi = null;
    target.ll_pi_set_password = null;
    target.view_set_password = null;
    target.iv_showPassword = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // target through their handlers.
    viewPlBtnSend.setOnClickListener(null);
    viewPlBtnSend = null;
    viewBtnSummitPi.setOnClickListener(null);
    viewBtnSummitPi = null;
    viewIvShowPassword.setOnClickListener(null);
    viewIvShowPassword = null;
    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;

    this.target = null;
  }
}
