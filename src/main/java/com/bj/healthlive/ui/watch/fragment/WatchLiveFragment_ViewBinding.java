/*
 * Butter Knife binding for WatchLiveFragment. The constructor finds every required view in source
 * by id, casts each to the type of its field on the fragment, and routes clicks on eleven of them
 * to the fragment's clickView through debouncing listeners. The other views are bound without
 * listeners: the end-of-live panel, anchor counts, player, audio and brightness bars, gift area,
 * danmaku, and the landscape title and input bars. unbind clears all fragment fields, detaches the
 * eleven listeners and forgets the fragment, and it throws if called again.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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

import master.flame.danmaku.ui.widget.DanmakuView;

public class WatchLiveFragment_ViewBinding<T extends WatchLiveFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to reject repeat calls.
   */
  protected T target;

  /**
   * These eleven fields hold the views given click listeners, so unbind can reach them after the
   * fragment's fields are cleared.
   */
  private View ivWatchBackView;

  private View fullscreenView;

  private View ivLiveBackView;

  private View btnStudyCenterView;

  private View ibtnWatchRecycleView;

  private View rlContainerView;

  private View ivHorLiveBackView;

  private View ivHorLiveShareView;

  private View tvHorLiveChatView;

  private View ibtnHorDanmuView;

  private View ibtnHorGiftView;

  @UiThread
  public WatchLiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // blackBg is taken as a plain View, so there is no cast and any widget type fits.
    target.blackBg = Utils.findRequiredView(source, R.id.black_bg, "field 'blackBg'");
    // findRequiredView plus castView is used wherever a click is wired, because the listener goes
    // on the raw view kept in ivWatchBackView.
    view = Utils.findRequiredView(source, R.id.iv_watch_back, "field 'ivWatchBack' and method 'clickView'");
    target.ivWatchBack = Utils.castView(view, R.id.iv_watch_back, "field 'ivWatchBack'", ImageView.class);
    ivWatchBackView = view;
    // Debounced: once a click is taken, further clicks are dropped until the re-enable post runs,
    // so clickView sees one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call clickView, so the fragment must tell them apart by v's id.
        target.clickView(v);
      }
    });
    // Another untyped View, like blackBg.
    target.liveDataCount = Utils.findRequiredView(source, R.id.live_data_count, "field 'liveDataCount'");
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'clickView'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // ll_live_end is also stored untyped.
    target.ll_live_end = Utils.findRequiredView(source, R.id.ll_live_end, "field 'll_live_end'");
    view = Utils.findRequiredView(source, R.id.iv_live_back, "field 'ivLiveBack' and method 'clickView'");
    target.ivLiveBack = Utils.castView(view, R.id.iv_live_back, "field 'ivLiveBack'", ImageView.class);
    ivLiveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // tvFinishStatus is typed but not clickable, unlike ivLiveBack and btnStudyCenter beside it.
    target.tvFinishStatus = Utils.findRequiredViewAsType(source, R.id.tv_finish_status, "field 'tvFinishStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_study_center, "field 'btnStudyCenter' and method 'clickView'");
    target.btnStudyCenter = Utils.castView(view, R.id.btn_study_center, "field 'btnStudyCenter'", Button.class);
    btnStudyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The replay image button is given a click listener in this binding.
    view = Utils.findRequiredView(source, R.id.ibtn_watch_recycle, "field 'ibtnWatchRecycle' and method 'clickView'");
    target.ibtnWatchRecycle = Utils.castView(view, R.id.ibtn_watch_recycle, "field 'ibtnWatchRecycle'", ImageButton.class);
    ibtnWatchRecycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The anchor concern and gift counts are TextViews with no listener.
    target.mAnchorConcernCount = Utils.findRequiredViewAsType(source, R.id.tv_anchor_concern_count, "field 'mAnchorConcernCount'", TextView.class);
    target.mAnchorGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_anchor_gift_count, "field 'mAnchorGiftCount'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The whole video container is clickable and is typed as ContainerLayout, so taps on it also
    // go to clickView.
    view = Utils.findRequiredView(source, R.id.rl_container, "field 'rl_container' and method 'clickView'");
    target.rl_container = Utils.castView(view, R.id.rl_container, "field 'rl_container'", ContainerLayout.class);
    rlContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // mIvPlaybg comes from id iv_player_bg; the field and id names differ.
    target.mIvPlaybg = Utils.findRequiredViewAsType(source, R.id.iv_player_bg, "field 'mIvPlaybg'", ImageView.class);
    target.ll_no_live = Utils.findRequiredViewAsType(source, R.id.ll_no_live, "field 'll_no_live'", LinearLayout.class);
    target.tv_class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tv_class_time'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.mRlaudioLayout = Utils.findRequiredViewAsType(source, R.id.rl_audio_adjust_layout, "field 'mRlaudioLayout'", RelativeLayout.class);
    target.mRlbrinessLayout = Utils.findRequiredViewAsType(source, R.id.rl_brightness_adjust_layout, "field 'mRlbrinessLayout'", RelativeLayout.class);
    target.mTvAudioBar = Utils.findRequiredViewAsType(source, R.id.tv_audio_bar, "field 'mTvAudioBar'", ProgressBar.class);
    target.mTvBrightnessBar = Utils.findRequiredViewAsType(source, R.id.tv_brightness_bar, "field 'mTvBrightnessBar'", ProgressBar.class);
    // Bound separately from the audio and brightness layouts above, so it needs its own id in the
    // layout.
    target.rlaudioorbrightness = Utils.findRequiredViewAsType(source, R.id.rl_audio_or_brightness, "field 'rlaudioorbrightness'", RelativeLayout.class);
    target.giftContainer = Utils.findRequiredViewAsType(source, R.id.gift_container, "field 'giftContainer'", LinearLayout.class);
    // live_hor_layout is stored untyped as horLiveLayout.
    target.horLiveLayout = Utils.findRequiredView(source, R.id.live_hor_layout, "field 'horLiveLayout'");
    // DanmakuView comes from the master.flame.danmaku library; the cast fails if the layout uses
    // another class.
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmu_view, "field 'mDanmakuView'", DanmakuView.class);
    // title_bar_container is stored untyped as titleBarHor.
    target.titleBarHor = Utils.findRequiredView(source, R.id.title_bar_container, "field 'titleBarHor'");
    view = Utils.findRequiredView(source, R.id.iv_hor_live_back, "field 'ivHorLiveBack' and method 'clickView'");
    target.ivHorLiveBack = Utils.castView(view, R.id.iv_hor_live_back, "field 'ivHorLiveBack'", ImageView.class);
    ivHorLiveBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvHorLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_hor_live_title, "field 'tvHorLiveTitle'", TextView.class);
    // The share icon in the landscape bar forwards to clickView like the others.
    view = Utils.findRequiredView(source, R.id.iv_hor_live_share, "field 'ivHorLiveShare' and method 'clickView'");
    target.ivHorLiveShare = Utils.castView(view, R.id.iv_hor_live_share, "field 'ivHorLiveShare'", ImageView.class);
    ivHorLiveShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // input_container becomes inputLayoutHor as a plain View.
    target.inputLayoutHor = Utils.findRequiredView(source, R.id.input_container, "field 'inputLayoutHor'");
    view = Utils.findRequiredView(source, R.id.tv_hor_live_chat, "field 'tvHorLiveChat' and method 'clickView'");
    // tvHorLiveChat is a TextView that still takes clicks.
    target.tvHorLiveChat = Utils.castView(view, R.id.tv_hor_live_chat, "field 'tvHorLiveChat'", TextView.class);
    tvHorLiveChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The danmu and gift image buttons follow the same find, cast and listen pattern.
    view = Utils.findRequiredView(source, R.id.ibtn_hor_danmu, "field 'ibtnHorDanmu' and method 'clickView'");
    target.ibtnHorDanmu = Utils.castView(view, R.id.ibtn_hor_danmu, "field 'ibtnHorDanmu'", ImageButton.class);
    ibtnHorDanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // This is the last binding. A throw at any earlier lookup leaves later fields unset and
    // earlier listeners already attached.
    view = Utils.findRequiredView(source, R.id.ibtn_hor_gift, "field 'ibtnHorGift' and method 'clickView'");
    target.ibtnHorGift = Utils.castView(view, R.id.ibtn_hor_gift, "field 'ibtnHorGift'", ImageButton.class);
    ibtnHorGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All thirty-three bound fields are nulled, so the fragment no longer holds views from the
    // discarded layout.
    target.blackBg = null;
    target.ivWatchBack = null;
    target.liveDataCount = null;
    target.fullscreen = null;
    target.ll_live_end = null;
    target.ivLiveBack = null;
    target.tvFinishStatus = null;
    target.btnStudyCenter = null;
    target.ibtnWatchRecycle = null;
    target.mAnchorConcernCount = null;
    target.mAnchorGiftCount = null;
    target.progressbar = null;
    target.rl_container = null;
    target.mIvPlaybg = null;
    target.ll_no_live = null;
    target.tv_class_time = null;
    target.tv_class_name = null;
    target.mRlaudioLayout = null;
    target.mRlbrinessLayout = null;
    target.mTvAudioBar = null;
    target.mTvBrightnessBar = null;
    target.rlaudioorbrightness = null;
    target.giftContainer = null;
    target.horLiveLayout = null;
    target.mDanmakuView = null;
    target.titleBarHor = null;
    target.ivHorLiveBack = null;
    target.tvHorLiveTitle = null;
    target.ivHorLiveShare = null;
    target.inputLayoutHor = null;
    target.tvHorLiveChat = null;
    target.ibtnHorDanmu = null;
    target.ibtnHorGift = null;

    // Each listener captures the fragment, so removing it stops the view from keeping the fragment
    // reachable.
    ivWatchBackView.setOnClickListener(null);
    ivWatchBackView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    ivLiveBackView.setOnClickListener(null);
    ivLiveBackView = null;
    btnStudyCenterView.setOnClickListener(null);
    btnStudyCenterView = null;
    ibtnWatchRecycleView.setOnClickListener(null);
    ibtnWatchRecycleView = null;
    rlContainerView.setOnClickListener(null);
    rlContainerView = null;
    ivHorLiveBackView.setOnClickListener(null);
    ivHorLiveBackView = null;
    ivHorLiveShareView.setOnClickListener(null);
    ivHorLiveShareView = null;
    tvHorLiveChatView.setOnClickListener(null);
    tvHorLiveChatView = null;
    ibtnHorDanmuView.setOnClickListener(null);
    ibtnHorDanmuView = null;
    ibtnHorGiftView.setOnClickListener(null);
    ibtnHorGiftView = null;

    // Marks this binding as spent; it cannot be rebound, and a new view tree needs a new binding.
    this.target = null;
  }
}
