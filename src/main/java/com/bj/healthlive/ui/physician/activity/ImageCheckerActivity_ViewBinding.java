/*
 * Finds ImageCheckerActivity's pager, back button and counter views inside a root view, and sends
 * back-button clicks to back() through a debouncing listener. unbind nulls the fields and detaches
 * the listener, and it throws if called twice.
 */
package com.bj.healthlive.ui.physician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class ImageCheckerActivity_ViewBinding<T extends ImageCheckerActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public ImageCheckerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // One lookup serves both the ibtnBack field and the click handler, so the view is fetched once
    // and then cast to its type.
    View view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'back'");
    target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.ibtnBack = null;
    target.tvIndex = null;

    // Clearing the listener stops the view from keeping the activity reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
    this.target = null;
  }
}
