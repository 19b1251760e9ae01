/*
 * Binds the two views LiveFullScreenActivity declares with @BindView. The constructor looks each
 * id up in the source view, checks its type and assigns it to the activity's field. unbind clears
 * both fields and the target.
 */
package com.bj.healthlive.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.business.widget.ContainerLayout;

public class LiveFullScreenActivity_ViewBinding<T extends LiveFullScreenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LiveFullScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", ContainerLayout.class);
    target.ivLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlContainer = null;
    target.ivLiveCover = null;

    this.target = null;
  }
}
