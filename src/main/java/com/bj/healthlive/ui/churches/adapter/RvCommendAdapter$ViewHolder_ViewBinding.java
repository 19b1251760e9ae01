/*
 * Binds the title text and the nested list of an RvCommendAdapter group row to the holder's two
 * fields, and clears both on unbind. A missing or mistyped view makes the constructor throw with
 * the quoted field name, and a second unbind throws.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class RvCommendAdapter$ViewHolder_ViewBinding<T extends RvCommendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RvCommendAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvResearchCourse = Utils.findRequiredViewAsType(source, R.id.tv_research_course, "field 'tvResearchCourse'", TextView.class);
    target.rvResearchCourse = Utils.findRequiredViewAsType(source, R.id.rv_research_course, "field 'rvResearchCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvResearchCourse = null;
    target.rvResearchCourse = null;

    this.target = null;
  }
}
