/*
 * Wires PhoneWatchLivePlayBackActivity to its inflated layout the same way as the live screen's
 * binding, except that the FrameLayout field gets ll_vedio_continer. The constructor resolves ten
 * views into the target's fields, then gives the chat, ranking, gift and back icons listeners that
 * call mClickAction, remembering each icon. unbind clears the fields, detaches and drops those
 * listeners and nulls the target; calling it twice throws IllegalStateException.
 */
package com.bj.healthlive.ui.watch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.uilibs.util.CircleImageView;

public class PhoneWatchLivePlayBackActivity_ViewBinding<T extends PhoneWatchLivePlayBackActivity> implements Unbinder {
  protected T target;

  /**
   * Icon references are held so unbind can detach their listeners; no activity field stores them.
   */
  private View liveChatView;

  private View liveRankingView;

  private View liveGiftView;

  private View watchBackView;

  @UiThread
  public PhoneWatchLivePlayBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Binds the playback container; a missing view or one that is not a FrameLayout raises an
    // exception naming the field.
    target.FrameLayout = Utils.findRequiredViewAsType(source, R.id.ll_vedio_continer, "field 'FrameLayout'", FrameLayout.class);
    target.chatFrame = Utils.findRequiredViewAsType(source, R.id.chatFrame, "field 'chatFrame'", FrameLayout.class);
    target.tv_anchor_avatar = Utils.findRequiredViewAsType(source, R.id.tv_anchor_avatar, "field 'tv_anchor_avatar'", CircleImageView.class);
    target.tv_anchor_concern = Utils.findRequiredViewAsType(source, R.id.tv_anchor_concern, "field 'tv_anchor_concern'", TextView.class);
    target.tv_anchor_name = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tv_anchor_name'", TextView.class);
    target.tv_anchor_concern_count = Utils.findRequiredViewAsType(source, R.id.tv_anchor_concern_count, "field 'tv_anchor_concern_count'", TextView.class);
    target.tv_anchor_gift_count = Utils.findRequiredViewAsType(source, R.id.tv_anchor_gift_count, "field 'tv_anchor_gift_count'", TextView.class);
    target.ll_no_live = Utils.findRequiredViewAsType(source, R.id.ll_no_live, "field 'll_no_live'", LinearLayout.class);
    target.tv_class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tv_class_time'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    View view;
    // findRequiredView is used rather than the typed variant, because only the View's click
    // behaviour is needed for these icons.
    view = Utils.findRequiredView(source, R.id.iv_live_chat, "method 'mClickAction'");
    liveChatView = view;
    // Debouncing listeners drop further taps until the posted re-enable runs, so a quick burst on
    // one icon reaches mClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every icon calls the same method, and mClickAction tells them apart by view id.
        target.mClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_ranking, "method 'mClickAction'");
    liveRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_gift, "method 'mClickAction'");
    liveGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_watch_back, "method 'mClickAction'");
    watchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClickAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.FrameLayout = null;
    target.chatFrame = null;
    target.tv_anchor_avatar = null;
    target.tv_anchor_concern = null;
    target.tv_anchor_name = null;
    target.tv_anchor_concern_count = null;
    target.tv_anchor_gift_count = null;
    target.ll_no_live = null;
    target.tv_class_time = null;
    target.tv_class_name = null;

    // Each icon's listener is set to null before its reference is dropped; the icons themselves
    // stay in the view tree.
    liveChatView.setOnClickListener(null);
    liveChatView = null;
    liveRankingView.setOnClickListener(null);
    liveRankingView = null;
    liveGiftView.setOnClickListener(null);
    liveGiftView = null;
    watchBackView.setOnClickListener(null);
    watchBackView = null;

    // Cleared last so the guard above rejects any later unbind.
    this.target = null;
  }
}
