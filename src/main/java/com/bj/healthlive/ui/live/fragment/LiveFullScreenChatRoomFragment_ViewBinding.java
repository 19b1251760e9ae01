/*
 * Binds the chat-room fragment's views from an inflated layout, wires its clickable views, and
 * undoes both on unbind. The constructor looks up each view by id and writes it into the
 * fragment's fields. For nine of the views it also installs a click listener that forwards to the
 * fragment's single onViewClicked handler. Each clicked view is kept in a private field here so
 * that unbind can detach its listener later. Unbind must follow the constructor exactly once,
 * because a second unbind throws.
 */
package com.bj.healthlive.ui.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.uilibs.util.CircleImageView;

public class LiveFullScreenChatRoomFragment_ViewBinding<T extends LiveFullScreenChatRoomFragment> implements Unbinder {
  /**
   * target holds the fragment while the bindings are live and becomes null at the end of unbind,
   * which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The nine View fields from here on hold the clickable views only so that unbind can remove
   * their listeners.
   */
  private View viewIvLiveBack;

  private View viewImgLiveHead;

  private View viewTvLiveName;

  private View viewTvAddFocus;

  private View viewIbtnChat;

  private View viewIbtnRank;

  private View viewIbtnGift;

  private View viewBtnStudyCenter;

  private View viewIbtnWatchRecycle;

  @UiThread
  public LiveFullScreenChatRoomFragment_ViewBinding(final T target, View source) {
    // findRequiredView and findRequiredViewAsType throw if source lacks the id or the view has
    // another type, and the quoted description goes into the error message. So a layout missing
    // any of these ids fails here rather than leaving a null field.
    this.target = target;

    target.giftContainer = Utils.findRequiredViewAsType(source, R.id.gift_container, "field 'giftContainer'", LinearLayout.class);
    View view;
    // The view is looked up once, then cast into the field, saved for unbind and given the
    // listener, so all three always refer to the same widget.
    view = Utils.findRequiredView(source, R.id.iv_live_back, "field 'ivLiveBack' and method 'onViewClicked'");
    target.ivLiveBack = Utils.castView(view, R.id.iv_live_back, "field 'ivLiveBack'", ImageView.class);
    viewIvLiveBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so rapid taps reach onViewClicked once. p0 is the clicked view, and
    // onViewClicked must use it to tell the nine sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live_chat, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_live_head, "field 'imgLiveHead' and method 'onViewClicked'");
    target.imgLiveHead = Utils.castView(view, R.id.img_live_head, "field 'imgLiveHead'", CircleImageView.class);
    viewImgLiveHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_name, "field 'tvLiveName' and method 'onViewClicked'");
    target.tvLiveName = Utils.castView(view, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    viewTvLiveName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_focus, "field 'tvAddFocus' and method 'onViewClicked'");
    target.tvAddFocus = Utils.castView(view, R.id.tv_add_focus, "field 'tvAddFocus'", TextView.class);
    viewTvAddFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_anchor_concern_count, "field 'tvFocusCount'", TextView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_anchor_gift_count, "field 'tvGiftCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_chat, "field 'ibtnChat' and method 'onViewClicked'");
    target.ibtnChat = Utils.castView(view, R.id.ibtn_chat, "field 'ibtnChat'", ImageButton.class);
    viewIbtnChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_rank, "field 'ibtnRank' and method 'onViewClicked'");
    target.ibtnRank = Utils.castView(view, R.id.ibtn_rank, "field 'ibtnRank'", ImageButton.class);
    viewIbtnRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_gift, "field 'ibtnGift' and method 'onViewClicked'");
    target.ibtnGift = Utils.castView(view, R.id.ibtn_gift, "field 'ibtnGift'", ImageButton.class);
    viewIbtnGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLiveTipMsg = Utils.findRequiredViewAsType(source, R.id.tv_live_tip_msg, "field 'tvLiveTipMsg'", TextView.class);
    target.tvLiveTipTime = Utils.findRequiredViewAsType(source, R.id.tv_live_tip_time, "field 'tvLiveTipTime'", TextView.class);
    // finishView is bound as a plain View with no cast, so any widget type with this id is
    // accepted.
    target.finishView = Utils.findRequiredView(source, R.id.finish_layout, "field 'finishView'");
    target.tvFinishStatus = Utils.findRequiredViewAsType(source, R.id.tv_finish_status, "field 'tvFinishStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_study_center, "field 'btnStudyCenter' and method 'onViewClicked'");
    target.btnStudyCenter = Utils.castView(view, R.id.btn_study_center, "field 'btnStudyCenter'", Button.class);
    viewBtnStudyCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_watch_recycle, "field 'ibtnWatchRecycle' and method 'onViewClicked'");
    target.ibtnWatchRecycle = Utils.castView(view, R.id.ibtn_watch_recycle, "field 'ibtnWatchRecycle'", ImageButton.class);
    viewIbtnWatchRecycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any earlier lookup threw, the constructor never completes, and target keeps whatever
    // fields were filled before the failure.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is read into a local first and this.target is nulled last, so a second call sees null
    // and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields drops its references to the old view tree, so code
    // running after unbind sees null rather than detached views.
    target.giftContainer = null;
    target.ivLiveBack = null;
    target.recyclerView = null;
    target.imgLiveHead = null;
    target.tvLiveName = null;
    target.tvAddFocus = null;
    target.tvFocusCount = null;
    target.tvGiftCount = null;
    target.ibtnChat = null;
    target.ibtnRank = null;
    target.ibtnGift = null;
    target.tvLiveTipMsg = null;
    target.tvLiveTipTime = null;
    target.finishView = null;
    target.tvFinishStatus = null;
    target.btnStudyCenter = null;
    target.ibtnWatchRecycle = null;
    target.progressbar = null;

    // Each anonymous listener captures target, so clearing the listeners stops a detached view
    // from still calling onViewClicked on the fragment.
    viewIvLiveBack.setOnClickListener(null);
    viewIvLiveBack = null;
    viewImgLiveHead.setOnClickListener(null);
    viewImgLiveHead = null;
    viewTvLiveName.setOnClickListener(null);
    viewTvLiveName = null;
    viewTvAddFocus.setOnClickListener(null);
    viewTvAddFocus = null;
    viewIbtnChat.setOnClickListener(null);
    viewIbtnChat = null;
    viewIbtnRank.setOnClickListener(null);
    viewIbtnRank = null;
    viewIbtnGift.setOnClickListener(null);
    viewIbtnGift = null;
    viewBtnStudyCenter.setOnClickListener(null);
    viewBtnStudyCenter = null;
    viewIbtnWatchRecycle.setOnClickListener(null);
    viewIbtnWatchRecycle = null;

    this.target = null;
  }
}
