/*
 * Binds MyClipPictureActivity's view fields and handlers to the inflated layout, then releases
 * them. The constructor finds each required view in `source`, casts it, stores it in the target,
 * and attaches listeners that forward cancel and confirm clicks to `onViewClicked` and image
 * touches to `onViewTouched`. Each view that gets a listener is also kept here so that `unbind`
 * can detach it. `unbind` may run only once; a second call throws.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MyClipPictureActivity_ViewBinding<T extends MyClipPictureActivity> implements Unbinder {
  /**
   * Activity that receives the views; `unbind` sets it to null and checks it on entry to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Kept only so `unbind` can remove this view's click listener after the target's own fields are
   * cleared.
   */
  private View cancelView;

  private View srcPicView;

  private View confirmView;

  @UiThread
  public MyClipPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the layout lacks this id; the description names both the field
    // and the handler, so the error says what expected it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.src_pic, "field 'srcPic' and method 'onViewTouched'");
    target.srcPic = Utils.castView(view, R.id.src_pic, "field 'srcPic'", ImageView.class);
    srcPicView = view;
    // Returns the activity's result unchanged, so whether the touch is consumed depends entirely
    // on `onViewTouched`.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onViewTouched(v, event);
      }
    });
    // These two views get no listener, so no extra reference is kept for them.
    target.srcLayout = Utils.findRequiredViewAsType(source, R.id.src_layout, "field 'srcLayout'", FrameLayout.class);
    target.mRlloading = Utils.findRequiredViewAsType(source, R.id.rl_loadding_bg, "field 'mRlloading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.srcPic = null;
    target.srcLayout = null;
    target.mRlloading = null;

    // Detaching the listeners stops the views from holding the anonymous classes that capture the
    // target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    srcPicView.setOnTouchListener(null);
    srcPicView = null;

    // Cleared last so the null check above catches any later call.
    this.target = null;
  }
}
