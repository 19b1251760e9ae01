/*
 * Looks up the keyword text and delete icon of a PhysicianHistoryAdapter.ViewHolder row and keeps
 * the holder as target; unbind nulls both views and the target, and a second unbind throws.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bj.healthlive.R;

public class PhysicianHistoryAdapter$ViewHolder_ViewBinding<T extends PhysicianHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PhysicianHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row layout lacks the id or holds a view of another type.
    target.tvKeyword = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    target.ivDeleteSearch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_delete_search, "field 'ivDeleteSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvKeyword = null;
    target.ivDeleteSearch = null;

    this.target = null;
  }
}
