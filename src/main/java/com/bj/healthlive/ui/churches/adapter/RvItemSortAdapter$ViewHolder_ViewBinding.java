/*
 * Binds the one text view of an RvItemSortAdapter row to its tvCourse field and nulls it on
 * unbind. The lookup throws, naming the field, if tv_course is missing or not a TextView, and
 * unbinding twice throws.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class RvItemSortAdapter$ViewHolder_ViewBinding<T extends RvItemSortAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RvItemSortAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCourse = null;

    this.target = null;
  }
}
