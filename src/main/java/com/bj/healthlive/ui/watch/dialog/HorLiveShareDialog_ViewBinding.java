/*
 * Wires the four share buttons in HorLiveShareDialog's layout to onViewClicked. The constructor
 * finds each required view, failing with the given description if one is missing, and sets a
 * debouncing listener that forwards the tap. unbind removes the listeners and clears the target.
 */
package com.bj.healthlive.ui.watch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class HorLiveShareDialog_ViewBinding<T extends HorLiveShareDialog> implements Unbinder {
  protected T target;

  /**
   * The button views are kept only so unbind can remove their listeners.
   */
  private View wechatShareView;

  private View friendsShareView;

  private View qzoneShareView;

  private View weiboShareView;

  @UiThread
  public HorLiveShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wechat_share, "method 'onViewClicked'");
    wechatShareView = view;
    // A click arriving before the previous one has been re-enabled on the main thread is ignored,
    // so a quick double tap starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friends_share, "method 'onViewClicked'");
    friendsShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qqspace_share, "method 'onViewClicked'");
    qzoneShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_microblog_share, "method 'onViewClicked'");
    weiboShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    wechatShareView.setOnClickListener(null);
    wechatShareView = null;
    friendsShareView.setOnClickListener(null);
    friendsShareView = null;
    qzoneShareView.setOnClickListener(null);
    qzoneShareView = null;
    weiboShareView.setOnClickListener(null);
    weiboShareView = null;

    this.target = null;
  }
}
