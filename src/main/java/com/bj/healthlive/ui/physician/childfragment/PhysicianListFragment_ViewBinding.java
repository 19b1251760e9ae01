/*
 * Binds PhysicianListFragment's annotated view fields to views found in the inflated layout, and
 * routes clicks on the no-network text to onViewClicked. The constructor performs every lookup
 * once, and unbind reverses it by clearing the fields and the click listener so the fragment no
 * longer holds the views.
 */
package com.bj.healthlive.ui.physician.childfragment;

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

public class PhysicianListFragment_ViewBinding<T extends PhysicianListFragment> implements Unbinder {
  protected T target;

  private View noNetworkView;

  @UiThread
  public PhysicianListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field through the description string, when the id is
    // absent or the view has the wrong type.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.llNoCommentTips = Utils.findRequiredViewAsType(source, R.id.ll_no_commment_tips, "field 'llNoCommentTips'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The no-network view is kept in its own field because unbind must later remove the click
    // listener it receives here.
    noNetworkView = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNoNetwork' and method 'onViewClicked'");
    target.tvNoNetwork = Utils.castView(noNetworkView, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    // The debouncing listener drops rapid repeated clicks, so a quick double tap on the no-network
    // text triggers a single retry.
    noNetworkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCourseList = null;
    target.llNoCommentTips = null;
    target.tvContent = null;
    target.smartRefresh = null;
    target.tvNoNetwork = null;

    noNetworkView.setOnClickListener(null);
    noNetworkView = null;

    this.target = null;
  }
}
