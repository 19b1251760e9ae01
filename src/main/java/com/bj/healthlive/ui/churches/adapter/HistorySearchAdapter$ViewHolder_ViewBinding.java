/*
 * Finds the keyword text view and the delete icon for a HistorySearchAdapter.ViewHolder in its
 * row, throwing if either id is absent or of another type. unbind clears both fields and then the
 * target, so calling it a second time raises IllegalStateException.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class HistorySearchAdapter$ViewHolder_ViewBinding<T extends HistorySearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HistorySearchAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    target.ivDeleteSearch = Utils.findRequiredViewAsType(source, R.id.iv_delete_search, "field 'ivDeleteSearch'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvKeyword = null;
    target.ivDeleteSearch = null;

    this.target = null;
  }
}
