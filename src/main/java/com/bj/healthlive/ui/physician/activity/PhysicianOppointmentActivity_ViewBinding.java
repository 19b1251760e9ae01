/*
 * Binds the booking form layout to PhysicianOppointmentActivity. The constructor looks up the ten
 * views the activity holds as fields. It sends taps on submit, the no-network label, the back row
 * and the time row to the activity's onViewClicked. These four tapped views are kept here so
 * unbind can detach their listeners. unbind clears the activity's fields, then the listeners, then
 * the target, and can run only once.
 */
package com.bj.healthlive.ui.physician.activity;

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

public class PhysicianOppointmentActivity_ViewBinding<T extends PhysicianOppointmentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null means the bindings were already released.
   */
  protected T target;

  private View viewTvYuyueSubmit;

  private View viewTvNoNetwork;

  private View viewRlHeadBack;

  private View viewRlTime;

  @UiThread
  public PhysicianOppointmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mTvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvname'", TextView.class);
    // The view with id tv_phone is bound as an EditText, so the layout must hold an editable view
    // at that id, or the lookup fails with an exception naming mEtphone.
    target.mEtphone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mEtphone'", EditText.class);
    target.mTvYuyueTime = Utils.findRequiredViewAsType(source, R.id.tv_oppointment_time, "field 'mTvYuyueTime'", TextView.class);
    target.mEtQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'mEtQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yuyue_submit, "field 'mTvsubmit' and method 'onViewClicked'");
    target.mTvsubmit = Utils.castView(view, R.id.tv_yuyue_submit, "field 'mTvsubmit'", TextView.class);
    viewTvYuyueSubmit = view;
    // Each listener forwards to one handler that switches on view id; DebouncingOnClickListener
    // drops a repeated tap that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
    target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    viewTvNoNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and time rows are wanted only for taps, so they have no activity field and are
    // absent from unbind's field section.
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    viewRlHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    viewRlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the listener views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadTitle = null;
    target.mTvname = null;
    target.mEtphone = null;
    target.mTvYuyueTime = null;
    target.mEtQuestion = null;
    target.mTvsubmit = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;

    // Removing the listeners stops these views from calling back into the activity once it has
    // been unbound.
    viewTvYuyueSubmit.setOnClickListener(null);
    viewTvYuyueSubmit = null;
    viewTvNoNetwork.setOnClickListener(null);
    viewTvNoNetwork = null;
    viewRlHeadBack.setOnClickListener(null);
    viewRlHeadBack = null;
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;

    this.target = null;
  }
}
