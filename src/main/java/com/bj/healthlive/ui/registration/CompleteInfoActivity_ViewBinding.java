/*
 * Connects CompleteInfoActivity's annotated fields to views in the inflated layout and sends
 * clicks from the confirm, back and send views to its showClickAction. The constructor fills the
 * fields and attaches listeners, and keeps each clickable view in a private field so unbind can
 * detach its listener later. unbind nulls the activity's view fields, removes the listeners and
 * clears target; a second call throws.
 */
package com.bj.healthlive.ui.registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class CompleteInfoActivity_ViewBinding<T extends CompleteInfoActivity> implements Unbinder {
  protected T target;

  private View viewBtnOk;

  private View viewDialogEditLeft;

  private View viewPlBtnSend;

  @UiThread
  public CompleteInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife throws if the id is missing from the layout or the view
    // has another type, and the quoted text names the field in that error.
    target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'mTvtitle'", TextView.class);
    target.pl_et_tel = Utils.findRequiredViewAsType(source, R.id.pl_et_tel, "field 'pl_et_tel'", EditText.class);
    target.pl_et_code = Utils.findRequiredViewAsType(source, R.id.pl_et_code, "field 'pl_et_code'", EditText.class);
    target.pl_et_set_pasword = Utils.findRequiredViewAsType(source, R.id.pl_et_set_pasword, "field 'pl_et_set_pasword'", EditText.class);
    // btn_ok is both a field and a click source, so the found view is cast into the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'showClickAction'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewBtnOk = view;
    // The debouncing listener lets one click through and drops repeats until a re-enable posted to
    // the main thread runs, so a quick double tap calls showClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClickAction(p0);
      }
    });
    // The back and send views have no field; they are looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "method 'showClickAction'");
    viewDialogEditLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_btn_send, "method 'showClickAction'");
    viewPlBtnSend = view;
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
    // target doubles as the bound flag, so a second unbind fails fast instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvtitle = null;
    target.pl_et_tel = null;
    target.pl_et_code = null;
    target.pl_et_set_pasword = null;
    target.btn_ok = null;

    // Each listener captures the activity through target, so listeners are removed before the view
    // references are dropped.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;
    viewPlBtnSend.setOnClickListener(null);
    viewPlBtnSend = null;

    this.target = null;
  }
}
