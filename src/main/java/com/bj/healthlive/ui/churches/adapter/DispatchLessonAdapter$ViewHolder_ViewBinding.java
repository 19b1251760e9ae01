/*
 * Connects a DispatchLessonAdapter.ViewHolder's ivLesson, tvLesson and ivMap fields to the
 * matching views of a row. The constructor throws at once if any id is missing or has another view
 * type. unbind nulls every field and then the target, so the holder keeps no view references
 * afterwards.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.uilibs.util.CircleImageView;

public class DispatchLessonAdapter$ViewHolder_ViewBinding<T extends DispatchLessonAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DispatchLessonAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivLesson = Utils.findRequiredViewAsType(source, R.id.iv_lesson, "field 'ivLesson'", CircleImageView.class);
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so a second call on the same binding reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLesson = null;
    target.tvLesson = null;
    target.ivMap = null;

    this.target = null;
  }
}
