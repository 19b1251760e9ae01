/*
 * Attaches the ivDoctorHead and tvDoctorName fields of a DispatchRvAdapter.ViewHolder to the
 * matching views in a row. Construction fails if either id is absent or has another type. unbind
 * clears both fields and then the target, so a repeated unbind throws IllegalStateException.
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

public class DispatchRvAdapter$ViewHolder_ViewBinding<T extends DispatchRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DispatchRvAdapter$ViewHolder_ViewBinding(T target, View source) {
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
