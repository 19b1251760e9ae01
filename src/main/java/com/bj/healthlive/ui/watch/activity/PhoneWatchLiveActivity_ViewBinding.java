/*
 * Binds PhoneWatchLiveActivity to its inflated layout: the constructor fills ten view fields by id
 * and hooks four icon views to the target's mClickAction, keeping each icon in a private field.
 * unbind reverses both steps, nulling the view fields, detaching and dropping the click listeners,
 * then clearing the target, so a second unbind throws.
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

public class PhoneWatchLiveActivity_ViewBinding<T extends PhoneWatchLiveActivity> implements Unbinder {
  protected T target;

  /**
   * The four icon views are kept only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View liveChatView;

  private View liveRankingView;

  private View liveGiftView;

  private View watchBackView;

  @UiThread
  public PhoneWatchLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The activity field is literally named FrameLayout; it receives the fl_live_fragment
    // container that the live fragment is added into.
    target.FrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_live_fragment, "field 'FrameLayout'", FrameLayout.class);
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
    // The description string names the method rather than a field, because this view is required
    // only as a click source.
    view = Utils.findRequiredView(source, R.id.iv_live_chat, "method 'mClickAction'");
    liveChatView = view;
    // Each listener is a debouncing one, so a second tap arriving before the first has been
    // handled is dropped instead of reaching mClickAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final constructor parameter, not this.target, so it is
        // unbind's removal of the listener that stops these calls.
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
    // Guards against a double unbind, since the listener fields below would already be null.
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

    // Listeners are removed before the views are released so the views no longer hold references
    // back to the activity.
    liveChatView.setOnClickListener(null);
    liveChatView = null;
    liveRankingView.setOnClickListener(null);
    liveRankingView = null;
    liveGiftView.setOnClickListener(null);
    liveGiftView = null;
    watchBackView.setOnClickListener(null);
    watchBackView = null;

    this.target = null;
  }
}
