/*
 * Finds the ranking list and empty-state stub for LiveRankingFragment by id and type, and clears
 * both fields in unbind.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class LiveRankingFragment_ViewBinding<T extends LiveRankingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveRankingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from source or names a view
    // of another type.
    target.rc_ranking = Utils.findRequiredViewAsType(source, R.id.rc_ranking, "field 'rc_ranking'", RecyclerView.class);
    target.vs_no_data = Utils.findRequiredViewAsType(source, R.id.vs_no_data, "field 'vs_no_data'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise run after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_ranking = null;
    target.vs_no_data = null;

    this.target = null;
  }
}
