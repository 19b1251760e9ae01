/*
 * Binds AnchorInfoFragment's annotated view fields to the inflated layout and routes clicks on the
 * start icon and the phone text to onViewClicked. The constructor runs with the inflated root as
 * source. unbind reverses every binding and can run only once.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorInfoFragment_ViewBinding<T extends AnchorInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View ivVideoStartView;

  private View tvPhoneView;

  @UiThread
  public AnchorInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has a different type.
    target.tvDoctorOration = Utils.findRequiredViewAsType(source, R.id.tv_doctor_oration, "field 'tvDoctorOration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_start, "field 'ivVideoStart' and method 'onViewClicked'");
    target.ivVideoStart = Utils.castView(view, R.id.iv_video_start, "field 'ivVideoStart'", ImageView.class);
    ivVideoStartView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flVideoPlay = Utils.findRequiredViewAsType(source, R.id.fl_video_play, "field 'flVideoPlay'", FrameLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.rlIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
    target.tvClinicDoctor = Utils.findRequiredViewAsType(source, R.id.tv_clinic_doctor, "field 'tvClinicDoctor'", TextView.class);
    target.tvClinic = Utils.findRequiredViewAsType(source, R.id.tv_clinic, "field 'tvClinic'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llDoctorClinic = Utils.findRequiredViewAsType(source, R.id.ll_doctor_clinic, "field 'llDoctorClinic'", LinearLayout.class);
    target.slAnchor = Utils.findRequiredViewAsType(source, R.id.sl_anchor, "field 'slAnchor'", NestedScrollView.class);
    target.wvSpeaker = Utils.findRequiredViewAsType(source, R.id.wv_speaker, "field 'wvSpeaker'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDoctorOration = null;
    target.ivVideoStart = null;
    target.flVideoPlay = null;
    target.tvIntroduce = null;
    target.rlIntroduce = null;
    target.tvClinicDoctor = null;
    target.tvClinic = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llDoctorClinic = null;
    target.slAnchor = null;
    target.wvSpeaker = null;

    // Listeners are removed so the views stop holding the fragment through the anonymous listener
    // classes.
    ivVideoStartView.setOnClickListener(null);
    ivVideoStartView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;

    this.target = null;
  }
}
