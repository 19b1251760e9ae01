/*
 * Binds AnchorAuthenticationAgreementActivity's back button, title, right icon and WebView fields
 * to the layout. Clicks on the back button and the agreement button are routed to onClickView
 * through debouncing listeners. The agreement button has no field and gets only a listener, which
 * unbind detaches; unbind also clears every field and throws if called a second time.
 */
package com.bj.healthlive.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorAuthenticationAgreementActivity_ViewBinding<T extends AnchorAuthenticationAgreementActivity> implements Unbinder {
  protected T target;

  private View ivLeftView;

  private View agreementBtnView;

  @UiThread
  public AnchorAuthenticationAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'iv_left' and method 'onClickView'");
    target.iv_left = Utils.castView(view, R.id.dialog_edit_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'iv_right'", ImageView.class);
    target.wv_agreement = Utils.findRequiredViewAsType(source, R.id.wv_agreement, "field 'wv_agreement'", WebView.class);
    // Only the click handler is bound for this id, so the activity holds no reference to this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_agreement_btn, "method 'onClickView'");
    agreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_left = null;
    target.tv_title = null;
    target.iv_right = null;
    target.wv_agreement = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    // The listener is detached so the view no longer holds the activity through the callback.
    agreementBtnView.setOnClickListener(null);
    agreementBtnView = null;

    this.target = null;
  }
}
