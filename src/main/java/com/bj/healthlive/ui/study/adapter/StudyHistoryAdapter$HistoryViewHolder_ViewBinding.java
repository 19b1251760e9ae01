/*
 * Binds the views of a StudyHistoryAdapter.HistoryViewHolder: the constructor finds four views in
 * the row by ID and stores them in the holder's fields, and unbind sets those fields and the kept
 * target to null. ButterKnife.bind in the holder's constructor locates this class by its name.
 */
package com.bj.healthlive.ui.study.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class StudyHistoryAdapter$HistoryViewHolder_ViewBinding<T extends StudyHistoryAdapter.HistoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StudyHistoryAdapter$HistoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another class; the quoted text names
    // the field in that error.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_history_time, "field 'mTime'", TextView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.tv_history_user, "field 'mUser'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'mTitle'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTime = null;
    target.mUser = null;
    target.mTitle = null;
    target.cutLine = null;

    this.target = null;
  }
}
