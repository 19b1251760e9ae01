/*
 * Binds HospitalAuthenticationDetailsActivity's read-only layout into its fields. The constructor
 * finds each view by id under source and casts it, including the four text fields as TextView. It
 * attaches listeners to the two clickable views: dialog_edit_left calls target.onClickView() and
 * tv_auth_agine calls target.showAgine(), and neither receives the view. Those two views are kept
 * in private fields so unbind() can detach their listeners after nulling all thirteen target
 * fields, and it then drops the target itself.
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

public class HospitalAuthenticationDetailsActivity_ViewBinding<T extends HospitalAuthenticationDetailsActivity> implements Unbinder {
  /**
   * Becomes null after unbind(); a second unbind() sees that and throws IllegalStateException.
   */
  protected T target;

  private View viewDialogEditLeft;

  private View viewTvAuthAgine;

  /**
   * Runs on the UI thread. A missing id or a view of the wrong type throws IllegalStateException,
   * with the description string naming the field and method.
   */
  @UiThread
  public HospitalAuthenticationDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'iv_left' and method 'onClickView'");
    target.iv_left = Utils.castView(view, R.id.dialog_edit_left, "field 'iv_left'", ImageView.class);
    viewDialogEditLeft = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'iv_right'", ImageView.class);
    // The image buttons get no click listener from this binding on this screen.
    target.ib_zhizhao = Utils.findRequiredViewAsType(source, R.id.ib_zhizhao, "field 'ib_zhizhao'", ImageButton.class);
    target.ib_xukezheng = Utils.findRequiredViewAsType(source, R.id.ib_xukezheng, "field 'ib_xukezheng'", ImageButton.class);
    target.ev_my_name = Utils.findRequiredViewAsType(source, R.id.ev_my_name, "field 'ev_my_name'", TextView.class);
    target.ev_my_company_name = Utils.findRequiredViewAsType(source, R.id.ev_my_company_name, "field 'ev_my_company_name'", TextView.class);
    target.ev_socilals_number = Utils.findRequiredViewAsType(source, R.id.ev_socilals_number, "field 'ev_socilals_number'", TextView.class);
    target.ev_medical_number = Utils.findRequiredViewAsType(source, R.id.ev_medical_number, "field 'ev_medical_number'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.iv_desige = Utils.findRequiredViewAsType(source, R.id.iv_desige, "field 'iv_desige'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_agine, "field 'tv_auth_agine' and method 'showAgine'");
    target.tv_auth_agine = Utils.castView(view, R.id.tv_auth_agine, "field 'tv_auth_agine'", TextView.class);
    viewTvAuthAgine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAgine();
      }
    });
  }

  /**
   * Subclasses that override unbind must call super so these fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_left = null;
    target.tv_title = null;
    target.iv_right = null;
    target.ib_zhizhao = null;
    target.ib_xukezheng = null;
    target.ev_my_name = null;
    target.ev_my_company_name = null;
    target.ev_socilals_number = null;
    target.ev_medical_number = null;
    target.tv_message = null;
    target.iv_desige = null;
    target.tv_tips = null;
    target.tv_auth_agine = null;

    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;
    viewTvAuthAgine.setOnClickListener(null);
    viewTvAuthAgine = null;

    this.target = null;
  }
}
