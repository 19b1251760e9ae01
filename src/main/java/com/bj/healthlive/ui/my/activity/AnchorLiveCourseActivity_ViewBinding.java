/*
 * Connects the live-course screen's title, right title, empty-state layout and list to the
 * activity's fields, and sends clicks on the header back button to onViewClicked. unbind clears
 * these fields and the listener so the activity no longer holds its views. It can run only once
 * per binding.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class AnchorLiveCourseActivity_ViewBinding<T extends AnchorLiveCourseActivity> implements Unbinder {
  protected T target;

  private View headBackView;

  @UiThread
  public AnchorLiveCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has another type, so the
    // layout must contain all four views.
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mRlNoClass = Utils.findRequiredViewAsType(source, R.id.rl_no_class, "field 'mRlNoClass'", RelativeLayout.class);
    target.mLiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.livecourseRecyclerView, "field 'mLiveRecyclerView'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    // Stored only so unbind can remove the click listener.
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.mRlNoClass = null;
    target.mLiveRecyclerView = null;

    headBackView.setOnClickListener(null);
    headBackView = null;

    this.target = null;
  }
}
