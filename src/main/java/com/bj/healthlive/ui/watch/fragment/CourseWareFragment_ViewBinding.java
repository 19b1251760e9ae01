/*
 * Binds the courseware fragment's stub field by id from the root view and clears it again in
 * unbind.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class CourseWareFragment_ViewBinding<T extends CourseWareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourseWareFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks vs_no_ware or the view with that id is not a ViewStub.
    target.vs_no_ware = Utils.findRequiredViewAsType(source, R.id.vs_no_ware, "field 'vs_no_ware'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vs_no_ware = null;

    this.target = null;
  }
}
