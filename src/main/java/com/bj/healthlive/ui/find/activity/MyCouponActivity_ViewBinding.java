/*
 * Binds MyCouponActivity's header views and coupon list with ButterKnife and routes back-icon
 * clicks to finishAcivity. The constructor fails if any id is missing or has the wrong type.
 * unbind nulls the activity's fields, detaches the single listener and marks the binding released.
 * Construct it on the UI thread and call unbind at most once.
 */
package com.bj.healthlive.ui.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  protected T target;

  private View dialogEditLeftView;

  @UiThread
  public MyCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.dialog_edit_right = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'dialog_edit_right'", ImageView.class);
    target.dialog_edit_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialog_edit_title'", TextView.class);
    View view;
    // dialog_edit_left is both a field and a click target, so it is found once, cast for the
    // field, and the same view gets the debounced listener.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialog_edit_left' and method 'finishAcivity'");
    target.dialog_edit_left = Utils.castView(view, R.id.dialog_edit_left, "field 'dialog_edit_left'", ImageView.class);
    dialogEditLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.finishAcivity();
      }
    });
    // The RecyclerView is only bound; no listener is attached to it here.
    target.mRVcoupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon, "field 'mRVcoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of failing on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_edit_right = null;
    target.dialog_edit_title = null;
    target.dialog_edit_left = null;
    target.mRVcoupon = null;

    // The view is kept in this binding so its listener can be removed even though the activity's
    // field was nulled above.
    dialogEditLeftView.setOnClickListener(null);
    dialogEditLeftView = null;

    this.target = null;
  }
}
