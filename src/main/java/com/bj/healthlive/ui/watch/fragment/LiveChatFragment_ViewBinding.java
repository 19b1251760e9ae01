/*
 * Wires LiveChatFragment to its layout, sending clicks on tv_search and iv_gift to showAction;
 * unbind nulls the fields and detaches both listeners through the views kept here.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class LiveChatFragment_ViewBinding<T extends LiveChatFragment> implements Unbinder {
  protected T target;

  private View searchView;

  private View giftView;

  @UiThread
  public LiveChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rl_chat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rl_chat'", RecyclerView.class);
    View view;
    // tv_search is both a field and a click target, so it is found once as a plain View and cast
    // afterwards for the field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'showAction'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    searchView = view;
    // The debouncing listener ignores further clicks until the main thread next runs its queue, so
    // a quick double tap reaches showAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift, "method 'showAction'");
    // iv_gift has no fragment field, so this reference is what lets unbind remove its listener.
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_chat = null;
    target.tv_search = null;

    searchView.setOnClickListener(null);
    searchView = null;
    giftView.setOnClickListener(null);
    giftView = null;

    this.target = null;
  }
}
