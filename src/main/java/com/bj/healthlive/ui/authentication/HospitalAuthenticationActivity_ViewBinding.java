/*
 * Binds the views of HospitalAuthenticationActivity's layout into the activity's fields and routes
 * clicks back to it. The constructor looks up each view by id under source, casts it to the
 * field's type and assigns it to target. Four clickable views (dialog_edit_left, both image
 * buttons and btn_apply) also get a listener that calls target.onClickView with the clicked view,
 * and they are kept in private fields. unbind() reverses this: it nulls the target fields,
 * detaches the four listeners and drops target, so a second unbind() throws.
 */
package com.bj.healthlive.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class HospitalAuthenticationActivity_ViewBinding<T extends HospitalAuthenticationActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind(); a null value is what marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener from this view.
   */
  private View viewDialogEditLeft;

  private View viewIbZhizhao;

  private View viewIbXukezheng;

  private View viewBtnApply;

  /**
   * Must run on the UI thread. findRequiredView throws IllegalStateException naming the field in
   * its description string if an id is missing under source, and castView throws if the view is of
   * another type.
   */
  @UiThread
  public HospitalAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'iv_left' and method 'onClickView'");
    target.iv_left = Utils.castView(view, R.id.dialog_edit_left, "field 'iv_left'", ImageView.class);
    viewDialogEditLeft = view;
    // Every listener passes the clicked view, so the single onClickView method in the activity
    // serves all four clickable views and must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_zhizhao, "field 'ib_zhizhao' and method 'onClickView'");
    target.ib_zhizhao = Utils.castView(view, R.id.ib_zhizhao, "field 'ib_zhizhao'", ImageButton.class);
    viewIbZhizhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_xukezheng, "field 'ib_xukezheng' and method 'onClickView'");
    target.ib_xukezheng = Utils.castView(view, R.id.ib_xukezheng, "field 'ib_xukezheng'", ImageButton.class);
    viewIbXukezheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.ev_my_name = Utils.findRequiredViewAsType(source, R.id.ev_my_name, "field 'ev_my_name'", EditText.class);
    target.ev_my_company_name = Utils.findRequiredViewAsType(source, R.id.ev_my_company_name, "field 'ev_my_company_name'", EditText.class);
    target.ev_socilals_number = Utils.findRequiredViewAsType(source, R.id.ev_socilals_number, "field 'ev_socilals_number'", EditText.class);
    target.ev_medical_number = Utils.findRequiredViewAsType(source, R.id.ev_medical_number, "field 'ev_medical_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btn_apply' and method 'onClickView'");
    target.btn_apply = Utils.castView(view, R.id.btn_apply, "field 'btn_apply'", TextView.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  /**
   * Subclasses that override unbind must call super so these fields and listeners are still
   * cleared.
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
    target.btn_apply = null;

    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;
    viewIbZhizhao.setOnClickListener(null);
    viewIbZhizhao = null;
    viewIbXukezheng.setOnClickListener(null);
    viewIbXukezheng = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;

    this.target = null;
  }
}
