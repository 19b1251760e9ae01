/*
 * Binds FreeLessonFragment's list, header title and header layout by looking up each required view
 * by id in source. unbind clears those fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class FreeLessonFragment_ViewBinding<T extends FreeLessonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FreeLessonFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvFree = Utils.findRequiredViewAsType(source, R.id.rv_free, "field 'rvFree'", RecyclerView.class);
    target.mTvSpecialTitle = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'mTvSpecialTitle'", TextView.class);
    target.mRlhead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlhead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFree = null;
    target.mTvSpecialTitle = null;
    target.mRlhead = null;

    // Clearing the target releases the fragment and marks this binding as already unbound.
    this.target = null;
  }
}
