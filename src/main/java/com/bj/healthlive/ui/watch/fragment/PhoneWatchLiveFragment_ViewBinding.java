/*
 * Binds PhoneWatchLiveFragment's loading bar and container by id and type, and unbind nulls both
 * fields and the target.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.business.widget.ContainerLayout;

public class PhoneWatchLiveFragment_ViewBinding<T extends PhoneWatchLiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PhoneWatchLiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The view with this id must be a ContainerLayout or a subclass, or the lookup throws
    // IllegalStateException.
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", ContainerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressbar = null;
    target.rl_container = null;

    this.target = null;
  }
}
