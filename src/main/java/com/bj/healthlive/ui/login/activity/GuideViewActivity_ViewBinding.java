/*
 * Butter Knife view binding for GuideViewActivity. The constructor finds vp_guide in source and
 * assigns it to vpGuide. unbind clears that field and then the target, so a second call throws.
 */
package com.bj.healthlive.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class GuideViewActivity_ViewBinding<T extends GuideViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpGuide = null;

    this.target = null;
  }
}
