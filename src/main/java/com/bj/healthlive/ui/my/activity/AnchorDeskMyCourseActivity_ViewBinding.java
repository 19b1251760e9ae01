/*
 * Connects the course screen's title, pager and tab strip to the activity's fields, and routes
 * clicks on the header back button to onViewClicked. The constructor must run against the inflated
 * layout before the activity reads those fields. unbind clears them again and may be called only
 * once.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class AnchorDeskMyCourseActivity_ViewBinding<T extends AnchorDeskMyCourseActivity> implements Unbinder {
  protected T target;

  private View headBackView;

  @UiThread
  public AnchorDeskMyCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is of another type; the
    // quoted text names the field for that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mTvTitle'", TextView.class);
    target.vpMycourse = Utils.findRequiredViewAsType(source, R.id.vp_mycourse, "field 'vpMycourse'", ViewPager.class);
    target.tlmycourse = Utils.findRequiredViewAsType(source, R.id.tl_mycourse, "field 'tlmycourse'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener from this view.
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.vpMycourse = null;
    target.tlmycourse = null;

    headBackView.setOnClickListener(null);
    headBackView = null;

    this.target = null;
  }
}
