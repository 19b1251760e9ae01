/*
 * Connects MySettingActivity's four view fields to its layout and sends clicks from five views to
 * onViewClicked. The constructor finds each required id, casts the view where a field exists and
 * keeps every clickable view in a private field. unbind nulls the target's fields, detaches all
 * five listeners and drops the target, so a second unbind throws IllegalStateException.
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

public class MySettingActivity_ViewBinding<T extends MySettingActivity> implements Unbinder {
  protected T target;

  private View viewRightTitle;

  private View viewBangding;

  private View viewQuitLogout;

  private View viewHeadBack;

  /**
   * The about entry has no field on the activity; this reference exists only so its listener can
   * be removed.
   */
  private View viewAbout;

  @UiThread
  public MySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_right_title is both a field and a click source, so it is looked up once and then cast,
    // not found twice.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mRightTitle' and method 'onViewClicked'");
    target.mRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bangding_btn, "field 'mRlbangding' and method 'onViewClicked'");
    target.mRlbangding = Utils.castView(view, R.id.rl_bangding_btn, "field 'mRlbangding'", RelativeLayout.class);
    viewBangding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit_logout, "field 'mTvquitlogin' and method 'onViewClicked'");
    target.mTvquitlogin = Utils.castView(view, R.id.tv_quit_logout, "field 'mTvquitlogin'", TextView.class);
    viewQuitLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_head_back and rl_about_layout are bound for clicks only, yet a layout without either id
    // still makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_layout, "method 'onViewClicked'");
    viewAbout = view;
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
    // Catches a repeated unbind before the null views below would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.mRlbangding = null;
    target.mTvquitlogin = null;

    // Detaching each listener removes the views' references to the target held by the anonymous
    // classes.
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewBangding.setOnClickListener(null);
    viewBangding = null;
    viewQuitLogout.setOnClickListener(null);
    viewQuitLogout = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;

    this.target = null;
  }
}
