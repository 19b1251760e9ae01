/*
 * Sets the ivDoctorHead and tvDoctorName fields of a FeedHorListAdapter.VH from views in its row,
 * and both ids must exist with the stated types. unbind nulls both fields and then the target, so
 * the holder stops referencing the views, and a second unbind throws IllegalStateException.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.uilibs.util.CircleImageView;

public class FeedHorListAdapter$VH_ViewBinding<T extends FeedHorListAdapter.VH> implements Unbinder {
  protected T target;

  @UiThread
  public FeedHorListAdapter$VH_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDoctorHead = null;
    target.tvDoctorName = null;

    this.target = null;
  }
}
