/*
 * Fills AnchorCourseFragment's three view fields from the inflated layout when constructed and
 * clears them in unbind.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnchorCourseFragment_ViewBinding<T extends AnchorCourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AnchorCourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rvAnchorCourse = Utils.findRequiredViewAsType(source, R.id.rv_anchor_course, "field 'rvAnchorCourse'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvAnchorCourse = null;
    target.smartRefresh = null;
    target.tvNoData = null;

    this.target = null;
  }
}
