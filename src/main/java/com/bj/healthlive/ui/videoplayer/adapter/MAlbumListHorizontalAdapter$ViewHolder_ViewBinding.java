/*
 * Binds the two views of a horizontal album row holder. The constructor looks up the text and
 * container views by ID and stores them on the holder, and unbind nulls them again, so unbind can
 * run only once per binding.
 */
package com.bj.healthlive.ui.videoplayer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MAlbumListHorizontalAdapter$ViewHolder_ViewBinding<T extends com.bj.healthlive.ui.videoplayer.adapter.MAlbumListHorizontalAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MAlbumListHorizontalAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvitem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvitem'", TextView.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'itemView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvitem = null;
    target.itemView = null;

    this.target = null;
  }
}
