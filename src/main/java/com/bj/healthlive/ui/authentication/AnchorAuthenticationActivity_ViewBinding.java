/*
 * Connects AnchorAuthenticationActivity's @BindView fields and its onClickView handler to the
 * views under the given layout root. The constructor looks up each id, casts the view to the
 * field's type and stores it on the target. For the back button, the four photo buttons and the
 * apply button, it also installs a listener that forwards clicks to onClickView, and keeps the
 * view so unbind can later detach it. unbind reverses all of this once, clearing fields, listeners
 * and the target.
 */
package com.bj.healthlive.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorAuthenticationActivity_ViewBinding<T extends AnchorAuthenticationActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View ivLeftView;

  private View cardFrontView;

  private View cardBackView;

  private View doctorCertificateView;

  private View zhiyeAnthenticationView;

  private View applyView;

  @UiThread
  public AnchorAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method description if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'iv_left' and method 'onClickView'");
    target.iv_left = Utils.castView(view, R.id.dialog_edit_left, "field 'iv_left'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops repeat taps that arrive in the same frame, so a quick double
    // tap reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'iv_right'", ImageView.class);
    target.ev_my_name = Utils.findRequiredViewAsType(source, R.id.ev_my_name, "field 'ev_my_name'", EditText.class);
    target.ev_my_card = Utils.findRequiredViewAsType(source, R.id.ev_my_card, "field 'ev_my_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_add_card_front, "field 'ib_add_card_front' and method 'onClickView'");
    target.ib_add_card_front = Utils.castView(view, R.id.ib_add_card_front, "field 'ib_add_card_front'", ImageButton.class);
    cardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_add_card_back, "field 'ib_add_card_back' and method 'onClickView'");
    target.ib_add_card_back = Utils.castView(view, R.id.ib_add_card_back, "field 'ib_add_card_back'", ImageButton.class);
    cardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_add_doctor_certificate, "field 'ib_add_doctor_certificate' and method 'onClickView'");
    target.ib_add_doctor_certificate = Utils.castView(view, R.id.ib_add_doctor_certificate, "field 'ib_add_doctor_certificate'", ImageButton.class);
    doctorCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_add_zhiye_anthentication, "field 'ib_add_zhiye_anthentication' and method 'onClickView'");
    target.ib_add_zhiye_anthentication = Utils.castView(view, R.id.ib_add_zhiye_anthentication, "field 'ib_add_zhiye_anthentication'", ImageButton.class);
    zhiyeAnthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btn_apply' and method 'onClickView'");
    target.btn_apply = Utils.castView(view, R.id.btn_apply, "field 'btn_apply'", Button.class);
    applyView = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_left = null;
    target.tv_title = null;
    target.iv_right = null;
    target.ev_my_name = null;
    target.ev_my_card = null;
    target.ib_add_card_front = null;
    target.ib_add_card_back = null;
    target.ib_add_doctor_certificate = null;
    target.ib_add_zhiye_anthentication = null;
    target.btn_apply = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // callbacks.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    cardFrontView.setOnClickListener(null);
    cardFrontView = null;
    cardBackView.setOnClickListener(null);
    cardBackView = null;
    doctorCertificateView.setOnClickListener(null);
    doctorCertificateView = null;
    zhiyeAnthenticationView.setOnClickListener(null);
    zhiyeAnthenticationView = null;
    applyView.setOnClickListener(null);
    applyView = null;

    this.target = null;
  }
}
