/*
 * Wires a help row holder to its question and answer TextViews and releases them. Both lookups
 * throw if the row lacks the id or holds another view type there. unbind nulls the fields and
 * target, so a second call throws.
 */
package com.bj.healthlive.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorHelpAdapter$ViewHolder_ViewBinding<T extends AnchorHelpAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnchorHelpAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvQuestion = null;
    target.mTvAnswer = null;

    this.target = null;
  }
}
