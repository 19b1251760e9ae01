/*
 * Binds CourseListFragment's list, empty-tips, content text, refresh layout and no-network views
 * from the inflated layout. Debounced clicks on the no-network view go to onViewClicked, so a tap
 * retries loading. unbind nulls those fields, detaches the listener and throws if called a second
 * time.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListFragment_ViewBinding<T extends CourseListFragment> implements Unbinder {
  protected T target;

  private View tvNoNetworkView;

  @UiThread
  public CourseListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.llNoCommentTips = Utils.findRequiredViewAsType(source, R.id.ll_no_commment_tips, "field 'llNoCommentTips'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // findRequiredView throws if tv_no_network is absent. The view reference kept below lets
    // unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNoNetwork' and method 'onViewClicked'");
    target.tvNoNetwork = Utils.castView(view, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    tvNoNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCourseList = null;
    target.llNoCommentTips = null;
    target.tvContent = null;
    target.smartRefresh = null;
    target.tvNoNetwork = null;

    tvNoNetworkView.setOnClickListener(null);
    tvNoNetworkView = null;

    this.target = null;
  }
}
