/*
 * Connects an AnchorAuthenticationDetailActivity to its layout. The constructor finds each
 * required view by id in the source view and assigns it to the target's fields. It also attaches
 * debounced click listeners that call finishView on the left title icon and showAgine on the retry
 * link. unbind reverses all of this. It nulls the fields, detaches both listeners and clears
 * target, so a second call throws.
 */
package com.bj.healthlive.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorAuthenticationDetailActivity_ViewBinding<T extends AnchorAuthenticationDetailActivity> implements Unbinder {
  /**
   * Null after unbind; unbind uses it as the marker that the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View leftView;

  /**
   * Holds the retry view for the same reason as leftView.
   */
  private View agineView;

  @UiThread
  public AnchorAuthenticationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this fails with an error naming both the field and the click method
    // bound to the view.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'iv_left' and method 'finishView'");
    // Casts the found view to ImageView, and fails with the field description if the type does not
    // match.
    target.iv_left = Utils.castView(view, R.id.dialog_edit_left, "field 'iv_left'", ImageView.class);
    leftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls finishView only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.finishView();
      }
    });
    // The remaining views need no listener, so a single find-and-cast call assigns each one.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'iv_right'", ImageView.class);
    target.ev_my_name = Utils.findRequiredViewAsType(source, R.id.ev_my_name, "field 'ev_my_name'", TextView.class);
    target.ev_my_card = Utils.findRequiredViewAsType(source, R.id.ev_my_card, "field 'ev_my_card'", TextView.class);
    target.ib_add_card_front = Utils.findRequiredViewAsType(source, R.id.ib_add_card_front, "field 'ib_add_card_front'", ImageButton.class);
    target.ib_add_card_back = Utils.findRequiredViewAsType(source, R.id.ib_add_card_back, "field 'ib_add_card_back'", ImageButton.class);
    target.ib_add_doctor_certificate = Utils.findRequiredViewAsType(source, R.id.ib_add_doctor_certificate, "field 'ib_add_doctor_certificate'", ImageButton.class);
    target.ib_add_zhiye_anthentication = Utils.findRequiredViewAsType(source, R.id.ib_add_zhiye_anthentication, "field 'ib_add_zhiye_anthentication'", ImageButton.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.iv_desige = Utils.findRequiredViewAsType(source, R.id.iv_desige, "field 'iv_desige'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    // The retry text view is both a field and a click target, so it follows the same two-step
    // pattern as the left icon.
    view = Utils.findRequiredView(source, R.id.tv_auth_agine, "field 'tv_auth_agine' and method 'showAgine'");
    target.tv_auth_agine = Utils.castView(view, R.id.tv_auth_agine, "field 'tv_auth_agine'", TextView.class);
    agineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showAgine();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws an IllegalStateException here, because target is already null.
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
    target.tv_message = null;
    target.iv_desige = null;
    target.tv_tips = null;
    target.tv_auth_agine = null;

    // Removing the listeners releases the anonymous callbacks, which hold a reference to target.
    leftView.setOnClickListener(null);
    leftView = null;
    agineView.setOnClickListener(null);
    agineView = null;

    this.target = null;
  }
}
