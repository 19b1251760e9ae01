/*
 * Binds the review fragment's eight view fields from an inflated layout, makes the play image call
 * the fragment's play method, and clears both on unbind. Only one view gets a listener, and it is
 * kept in a private field so unbind can detach it. A second unbind throws because target is
 * already null.
 */
package com.bj.healthlive.ui.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.business.widget.ContainerLayout;

public class LiveFullScreenReviewFragment_ViewBinding<T extends LiveFullScreenReviewFragment> implements Unbinder {
  protected T target;

  private View view2131755987;

  @UiThread
  public LiveFullScreenReviewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so the
    // constructor never leaves a view field null.
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", ContainerLayout.class);
    target.ivLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
    target.ibtnPlay = Utils.findRequiredViewAsType(source, R.id.ibtn_play, "field 'ibtnPlay'", ImageButton.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'play'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131755987 = view;
    // The debounced listener drops rapid repeat clicks and calls play() without the clicked view,
    // since only this one view is wired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.media_progress, "field 'seekBar'", SeekBar.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoLayout = null;
    target.ivLiveCover = null;
    target.ibtnPlay = null;
    target.progressbar = null;
    target.ivPlay = null;
    target.tvCurrentTime = null;
    target.seekBar = null;
    target.tvAllTime = null;

    // The listener captures target, so it is removed before the reference is dropped, stopping a
    // detached view from calling play().
    view2131755987.setOnClickListener(null);
    view2131755987 = null;

    this.target = null;
  }
}
