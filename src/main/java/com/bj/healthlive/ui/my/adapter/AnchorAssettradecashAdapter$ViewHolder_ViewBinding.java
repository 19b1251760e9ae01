/*
 * Looks up the six TextViews of one cash-record row and stores them in the holder's fields,
 * clearing them on unbind. Utils.findRequiredViewAsType fails when an id is missing or a view is
 * of the wrong type, and it names the quoted field in the error.
 */
package com.bj.healthlive.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorAssettradecashAdapter$ViewHolder_ViewBinding<T extends AnchorAssettradecashAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnchorAssettradecashAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvOPTitle = Utils.findRequiredViewAsType(source, R.id.tv_op_title, "field 'mTvOPTitle'", TextView.class);
    target.mTvOPcontent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvOPcontent'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_coin_unit, "field 'mTvUnit'", TextView.class);
    target.mTvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'mTvCoinNum'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mCreateTime'", TextView.class);
    // The divider is looked up as a TextView, so the layout's line view must be declared as one.
    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mTvLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled below and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvOPTitle = null;
    target.mTvOPcontent = null;
    target.mTvUnit = null;
    target.mTvCoinNum = null;
    target.mCreateTime = null;
    target.mTvLine = null;

    // Nulling target releases the holder and marks the binding as cleared for the check above.
    this.target = null;
  }
}
