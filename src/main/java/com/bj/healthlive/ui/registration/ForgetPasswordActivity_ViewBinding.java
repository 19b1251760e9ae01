/*
 * Fills ForgetPasswordActivity's title, phone field and Next button from the inflated layout and
 * sends clicks on Next and the back view to showClickAction. The clickable views are kept in
 * private fields so unbind can remove their listeners. unbind then nulls the activity's view
 * fields and clears target, and a second call throws.
 */
package com.bj.healthlive.ui.registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View viewBtnNext;

  private View viewDialogEditLeft;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dialog_edit_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialog_edit_title'", TextView.class);
    target.pl_et_tel = Utils.findRequiredViewAsType(source, R.id.pl_et_tel, "field 'pl_et_tel'", EditText.class);
    // Next is a TextView here, matching its declared field type; the view is cast into the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'showClickAction'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    viewBtnNext = view;
    // Debounced: repeat clicks are dropped until the main thread re-enables clicks, so a double
    // tap on Next calls updateAccount once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "method 'showClickAction'");
    viewDialogEditLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClickAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is the bound flag, so a second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_edit_title = null;
    target.pl_et_tel = null;
    target.btn_next = null;

    // Listeners capture the activity, so removing them lets it be collected once unbind has run.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;

    this.target = null;
  }
}
