/*
 * Looks up the head image and name views of a PhysicianFeedHorListAdapter.VH row and stores them
 * in its fields; unbind clears both fields and the target, so a second unbind throws.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bj.healthlive.R;
import com.pelvador.uilibs.util.CircleImageView;

public class PhysicianFeedHorListAdapter$VH_ViewBinding<T extends PhysicianFeedHorListAdapter.VH> implements Unbinder {
  protected T target;

  @UiThread
  public PhysicianFeedHorListAdapter$VH_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.ivDoctorHead = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDoctorHead = null;
    target.tvDoctorName = null;

    this.target = null;
  }
}
