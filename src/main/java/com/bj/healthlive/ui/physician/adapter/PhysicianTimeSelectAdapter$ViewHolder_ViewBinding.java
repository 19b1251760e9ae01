/*
 * Looks up the time text and selection mark of a PhysicianTimeSelectAdapter.ViewHolder row and
 * keeps the holder as target; unbind nulls both views and the target, and unbinding twice throws.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bj.healthlive.R;

public class PhysicianTimeSelectAdapter$ViewHolder_ViewBinding<T extends PhysicianTimeSelectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PhysicianTimeSelectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not of the requested type; the quoted field name
    // goes into that error.
    target.mTvYuyTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_yuy_time, "field 'mTvYuyTime'", TextView.class);
    target.mTypeSelect = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mTypeSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvYuyTime = null;
    target.mTypeSelect = null;

    this.target = null;
  }
}
