/*
 * Binds OfflineApplyActivity's ten view fields to views found in the source view and sends clicks
 * on four views, submit, the no-network retry text, the header back row and the sex row, to the
 * activity's single onViewClicked(View), which switches on the clicked id. Every lookup is
 * required, so a missing id or mismatched type fails while the binding is built. unbind nulls the
 * fields, detaches the four listeners and clears target, so it can succeed only once.
 */
package com.bj.healthlive.ui.churches.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class OfflineApplyActivity_ViewBinding<T extends OfflineApplyActivity> implements Unbinder {
  protected T target;

  /**
   * The four stored click views exist only so unbind can remove their listeners; the back and sex
   * rows have no matching field on the activity.
   */
  private View viewTvSubmit;

  private View viewTvNoNetwork;

  private View viewRlHeadBack;

  private View viewRlSex;

  @UiThread
  public OfflineApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can tell the four sources apart by id.
        target.onViewClicked(clickedView);
      }
    });
    target.mEtname = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtname'", EditText.class);
    target.mEtphone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtphone'", EditText.class);
    target.mEtwechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'mEtwechat'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
    target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    viewTvNoNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Click-only view: nothing is assigned on the activity, only the listener is attached.
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    viewRlHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadTitle = null;
    target.mTvSubmit = null;
    target.mEtname = null;
    target.mEtphone = null;
    target.mEtwechat = null;
    target.mTvSex = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;

    // Each listener captures target, so removing them drops the views' references back to the
    // activity.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvNoNetwork.setOnClickListener(null);
    viewTvNoNetwork = null;
    viewRlHeadBack.setOnClickListener(null);
    viewRlHeadBack = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;

    this.target = null;
  }
}
