/*
 * Butter Knife binding for PlayBackFragment. The constructor looks up each view by id in source,
 * casts it to the field's type and stores it on the fragment. It also wires six of the views to
 * forward clicks to the fragment's showAction. unbind reverses this: it nulls the fragment's view
 * fields, detaches the six listeners and drops the fragment reference, and a second unbind then
 * throws. Construction needs the inflated layout, because every lookup is required.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.business.widget.ContainerLayout;

public class PlayBackFragment_ViewBinding<T extends PlayBackFragment> implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second call.
   */
  protected T target;

  /**
   * Each of these six fields keeps a clickable view, so unbind can remove its listener even after
   * the fragment's own field is nulled.
   */
  private View fullscreenView;

  private View ivBackLandscapeView;

  private View ivHorLiveShareView;

  private View ivStartPlayView;

  private View playSmallIconView;

  private View btnStudyCenterView;

  @UiThread
  public PlayBackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'showAction'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    fullscreenView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post runs, so a
    // fast double tap reaches showAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views land here with the clicked view, so showAction has to branch on
        // v's id.
        target.showAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_landscape, "field 'iv_back_landscape' and method 'showAction'");
    target.iv_back_landscape = Utils.castView(view, R.id.iv_back_landscape, "field 'iv_back_landscape'", ImageView.class);
    ivBackLandscapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hor_live_share, "field 'iv_hor_live_share' and method 'showAction'");
    target.iv_hor_live_share = Utils.castView(view, R.id.iv_hor_live_share, "field 'iv_hor_live_share'", ImageView.class);
    ivHorLiveShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
    // Typed as ContainerLayout, a custom widget, with no click listener.
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", ContainerLayout.class);
    target.layout_media_controller = Utils.findRequiredViewAsType(source, R.id.layout_media_controller, "field 'layout_media_controller'", RelativeLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_start_play, "field 'iv_start_play' and method 'showAction'");
    target.iv_start_play = Utils.castView(view, R.id.iv_start_play, "field 'iv_start_play'", ImageView.class);
    ivStartPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
    // tv_no_live_tips is cast to Button, so the layout element must be a Button or a subclass of
    // it.
    target.tv_no_live_tips = Utils.findRequiredViewAsType(source, R.id.tv_no_live_tips, "field 'tv_no_live_tips'", Button.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
    // The id is play but the field is mPlaySmallIcon; the description string names the field.
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlaySmallIcon' and method 'showAction'");
    target.mPlaySmallIcon = Utils.castView(view, R.id.play, "field 'mPlaySmallIcon'", ImageView.class);
    playSmallIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
    target.media_progress = Utils.findRequiredViewAsType(source, R.id.media_progress, "field 'media_progress'", SeekBar.class);
    // Kept as a plain View, so any widget type is accepted.
    target.ll_live_end = Utils.findRequiredView(source, R.id.ll_live_end, "field 'll_live_end'");
    target.ivLiveBack = Utils.findRequiredViewAsType(source, R.id.iv_live_back, "field 'ivLiveBack'", ImageView.class);
    target.tvFinishStatus = Utils.findRequiredViewAsType(source, R.id.tv_finish_status, "field 'tvFinishStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_study_center, "field 'btnStudyCenter' and method 'showAction'");
    target.btnStudyCenter = Utils.castView(view, R.id.btn_study_center, "field 'btnStudyCenter'", Button.class);
    btnStudyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAction(v);
      }
    });
    // Bound for display only; no listener is attached to this button here.
    target.ibtnWatchRecycle = Utils.findRequiredViewAsType(source, R.id.ibtn_watch_recycle, "field 'ibtnWatchRecycle'", ImageButton.class);
    target.mRlaudioLayout = Utils.findRequiredViewAsType(source, R.id.rl_audio_adjust_layout, "field 'mRlaudioLayout'", RelativeLayout.class);
    target.mRlbrinessLayout = Utils.findRequiredViewAsType(source, R.id.rl_brightness_adjust_layout, "field 'mRlbrinessLayout'", RelativeLayout.class);
    target.mTvAudioBar = Utils.findRequiredViewAsType(source, R.id.tv_audio_bar, "field 'mTvAudioBar'", ProgressBar.class);
    target.mTvBrightnessBar = Utils.findRequiredViewAsType(source, R.id.tv_brightness_bar, "field 'mTvBrightnessBar'", ProgressBar.class);
    // This is the last lookup. A throw at any earlier step leaves the fragment partly bound, with
    // earlier listeners already set.
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the old view tree be collected while the fragment itself
    // lives on.
    target.fullscreen = null;
    target.iv_back_landscape = null;
    target.iv_hor_live_share = null;
    target.rl_container = null;
    target.layout_media_controller = null;
    target.ll_root = null;
    target.iv_cover = null;
    target.iv_start_play = null;
    target.tv_no_live_tips = null;
    target.progressbar = null;
    target.tv_current_time = null;
    target.mPlaySmallIcon = null;
    target.media_progress = null;
    target.ll_live_end = null;
    target.ivLiveBack = null;
    target.tvFinishStatus = null;
    target.btnStudyCenter = null;
    target.ibtnWatchRecycle = null;
    target.mRlaudioLayout = null;
    target.mRlbrinessLayout = null;
    target.mTvAudioBar = null;
    target.mTvBrightnessBar = null;
    target.mTvEndTime = null;

    // Listeners are removed because each anonymous listener holds the fragment. This relies on the
    // constructor having set all six view fields.
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    ivBackLandscapeView.setOnClickListener(null);
    ivBackLandscapeView = null;
    ivHorLiveShareView.setOnClickListener(null);
    ivHorLiveShareView = null;
    ivStartPlayView.setOnClickListener(null);
    ivStartPlayView = null;
    playSmallIconView.setOnClickListener(null);
    playSmallIconView = null;
    btnStudyCenterView.setOnClickListener(null);
    btnStudyCenterView = null;

    // Cleared last, which marks the binding as spent for the check above.
    this.target = null;
  }
}
