/*
 * Connects MyfeedbackActivity's three view fields and its click handler to the inflated layout,
 * routing the send and back views to target.onViewClicked. unbind clears the fields and listeners
 * and can run only once.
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

public class MyfeedbackActivity_ViewBinding<T extends MyfeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * The two view fields are kept only so that unbind can remove their click listeners.
   */
  private View viewSendBtn;

  private View viewHeadBack;

  @UiThread
  public MyfeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    // findRequiredViewAsType fails if et_content is missing or is not an EditText.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_btn, "field 'mSentBtn' and method 'onViewClicked'");
    target.mSentBtn = Utils.castView(view, R.id.tv_send_btn, "field 'mSentBtn'", TextView.class);
    viewSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back row is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws IllegalStateException, because target is set to null on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mEtContent = null;
    target.mSentBtn = null;

    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
  }
}
