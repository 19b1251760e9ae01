/*
 * Connects the change-password activity's text fields and buttons to views in its layout. Clicks
 * on the finish button and the back area are routed to onViewClicked through Butter Knife
 * DebouncingOnClickListener instances, which drop a repeat click arriving before their posted
 * reset. unbind clears the six fields and both listeners and can run only once.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MyBindingChangePasswordActivity_ViewBinding<T extends MyBindingChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the finish button's listener after mTvFinishedBtn is nulled.
   */
  private View finishBtnView;

  private View headBackView;

  @UiThread
  public MyBindingChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mEtOldpassword = Utils.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'mEtOldpassword'", EditText.class);
    target.mEtNewpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'mEtNewpassword'", EditText.class);
    target.mEtConfirmpassword = Utils.findRequiredViewAsType(source, R.id.et_confirmpassword, "field 'mEtConfirmpassword'", EditText.class);
    // The finish button is fetched untyped so one view both fills mTvFinishedBtn and gets the
    // click listener. A missing id or wrong type throws with the quoted field name.
    view = Utils.findRequiredView(source, R.id.tv_finish_btn, "field 'mTvFinishedBtn' and method 'onViewClicked'");
    target.mTvFinishedBtn = Utils.castView(view, R.id.tv_finish_btn, "field 'mTvFinishedBtn'", TextView.class);
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so a second unbind throws here instead of detaching
    // listeners from cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.mEtOldpassword = null;
    target.mEtNewpassword = null;
    target.mEtConfirmpassword = null;
    target.mTvFinishedBtn = null;

    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;

    this.target = null;
  }
}
