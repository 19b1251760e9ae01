/*
 * Binds LiveFullScreenReviewActivity's @BindView fields and routes five views to its
 * onViewClicked. The constructor looks each id up in the source view, casts it to the field's type
 * and assigns it. The five clickable views are also kept in private fields so that unbind can
 * later detach their listeners. unbind clears every bound field, removes those listeners and drops
 * the target, and it may run only once.
 */
package com.bj.healthlive.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.uilibs.util.CircleImageView;

public class LiveFullScreenReviewActivity_ViewBinding<T extends LiveFullScreenReviewActivity> implements Unbinder {
  protected T target;

  private View ivLiveBackView;

  private View ibtnShareView;

  private View tvAddFocusView;

  private View ibtnRankView;

  private View btnStudyCenterView;

  @UiThread
  public LiveFullScreenReviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with a click handler are first found untyped, so the same reference can be cast into
    // the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_live_room_back, "field 'ivLiveBack' and method 'onViewClicked'");
    target.ivLiveBack = Utils.castView(view, R.id.iv_live_room_back, "field 'ivLiveBack'", ImageView.class);
    ivLiveBackView = view;
    // DebouncingOnClickListener forwards a click to onViewClicked and drops further clicks that
    // arrive before it resets, so a rapid double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_share, "field 'ibtnShare' and method 'onViewClicked'");
    target.ibtnShare = Utils.castView(view, R.id.ibtn_share, "field 'ibtnShare'", ImageButton.class);
    ibtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are fetched already typed. A missing id or a wrong type throws here,
    // and the message names the field.
    target.ivAnchorHead = Utils.findRequiredViewAsType(source, R.id.iv_anchor_head, "field 'ivAnchorHead'", CircleImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_focus, "field 'tvAddFocus' and method 'onViewClicked'");
    target.tvAddFocus = Utils.castView(view, R.id.tv_add_focus, "field 'tvAddFocus'", TextView.class);
    tvAddFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live_chat, "field 'recyclerView'", RecyclerView.class);
    target.ibtnChat = Utils.findRequiredViewAsType(source, R.id.ibtn_chat, "field 'ibtnChat'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ibtn_rank, "field 'ibtnRank' and method 'onViewClicked'");
    target.ibtnRank = Utils.castView(view, R.id.ibtn_rank, "field 'ibtnRank'", ImageButton.class);
    ibtnRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ibtnGift = Utils.findRequiredViewAsType(source, R.id.ibtn_gift, "field 'ibtnGift'", ImageButton.class);
    // ll_live_end is bound as a plain View, so no type check is needed.
    target.ll_live_end = Utils.findRequiredView(source, R.id.ll_live_end, "field 'll_live_end'");
    target.ivLiveRecycleBack = Utils.findRequiredViewAsType(source, R.id.iv_live_back, "field 'ivLiveRecycleBack'", ImageView.class);
    target.tvFinishStatus = Utils.findRequiredViewAsType(source, R.id.tv_finish_status, "field 'tvFinishStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_study_center, "field 'btnStudyCenter' and method 'onViewClicked'");
    target.btnStudyCenter = Utils.castView(view, R.id.btn_study_center, "field 'btnStudyCenter'", Button.class);
    btnStudyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ibtnWatchRecycle = Utils.findRequiredViewAsType(source, R.id.ibtn_watch_recycle, "field 'ibtnWatchRecycle'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity no longer holds the views after unbind.
    target.ivLiveBack = null;
    target.ibtnShare = null;
    target.ivAnchorHead = null;
    target.tvAnchorName = null;
    target.tvAddFocus = null;
    target.recyclerView = null;
    target.ibtnChat = null;
    target.ibtnRank = null;
    target.ibtnGift = null;
    target.ll_live_end = null;
    target.ivLiveRecycleBack = null;
    target.tvFinishStatus = null;
    target.btnStudyCenter = null;
    target.ibtnWatchRecycle = null;

    // Each stored clickable view has its listener removed before the reference is dropped, so no
    // listener keeps pointing at target.
    ivLiveBackView.setOnClickListener(null);
    ivLiveBackView = null;
    ibtnShareView.setOnClickListener(null);
    ibtnShareView = null;
    tvAddFocusView.setOnClickListener(null);
    tvAddFocusView = null;
    ibtnRankView.setOnClickListener(null);
    ibtnRankView = null;
    btnStudyCenterView.setOnClickListener(null);
    btnStudyCenterView = null;

    this.target = null;
  }
}
