/*
 * Binds the four TextViews of a chat row holder. The constructor looks up each required view by id
 * in the row view and stores it in the matching holder field, and unbind() clears those fields.
 * unbind() may run only once per binding.
 */
package com.bj.healthlive.ui.anchor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class LiveChatListAdapter$ViewHolder_ViewBinding<T extends LiveChatListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveChatListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so a layout without these ids fails here, while the holder is built.
    target.mAnchorIdentify = Utils.findRequiredViewAsType(source, R.id.tv_anchor_identify, "field 'mAnchorIdentify'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvgift = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'mTvgift'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAnchorIdentify = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvgift = null;

    this.target = null;
  }
}
