/*
 * Binds PhoneLivePlayBackFragment's loading bar, chat container and media controller views, and
 * sends taps on the play area to mClickAction; unbind nulls all nine fields and removes the play
 * listener through the view kept in playView.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.business.widget.ContainerLayout;

public class PhoneLivePlayBackFragment_ViewBinding<T extends PhoneLivePlayBackFragment> implements Unbinder {
  protected T target;

  private View playView;

  @UiThread
  public PhoneLivePlayBackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", ContainerLayout.class);
    View view;
    // media_controller_play is both the mRlPlay field and the click target, so it is found once as
    // a View, cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.media_controller_play, "field 'mRlPlay' and method 'mClickAction'");
    target.mRlPlay = Utils.castView(view, R.id.media_controller_play, "field 'mRlPlay'", RelativeLayout.class);
    playView = view;
    // The debouncing listener ignores further clicks until the main thread next runs its queue, so
    // a double tap calls mClickAction once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClickAction(p0);
      }
    });
    // These lookups throw IllegalStateException if an id is missing from the layout or names a
    // different view type, so a layout change must keep every id and type.
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.media_controller_iv_play, "field 'mIvPlay'", ImageView.class);
    target.mTvCurTime = Utils.findRequiredViewAsType(source, R.id.media_controller_tv_current_time, "field 'mTvCurTime'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.media_controller_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.media_controller_end_time, "field 'mTvEndTime'", TextView.class);
    target.mLLMediaContrl = Utils.findRequiredViewAsType(source, R.id.ll_media_contrl, "field 'mLLMediaContrl'", LinearLayout.class);
    target.mRlPlaylayout = Utils.findRequiredViewAsType(source, R.id.rl_play_back_layout, "field 'mRlPlaylayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressbar = null;
    target.rl_container = null;
    target.mRlPlay = null;
    target.mIvPlay = null;
    target.mTvCurTime = null;
    target.mProgressBar = null;
    target.mTvEndTime = null;
    target.mLLMediaContrl = null;
    target.mRlPlaylayout = null;

    // The listener holds target, so removing it stops a late click from calling into the unbound
    // fragment.
    playView.setOnClickListener(null);
    playView = null;

    this.target = null;
  }
}
