/*
 * Binds a MyWalletRecordAdapter.ViewHolder to the four text views of one wallet record row, and
 * later releases them. The constructor fills the holder's fields from the row view. unbind clears
 * those fields and drops the target, so it can succeed only once per binding.
 */
package com.bj.healthlive.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MyWalletRecordAdapter$ViewHolder_ViewBinding<T extends MyWalletRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyWalletRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches the source view by id and casts the result to TextView. If a required
    // id is missing from the layout, ButterKnife throws here instead of leaving the field null.
    target.mTvOPTitle = Utils.findRequiredViewAsType(source, R.id.tv_op_title, "field 'mTvOPTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_coin_unit, "field 'mTvUnit'", TextView.class);
    target.mTvCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'mTvCoinNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvOPTitle = null;
    target.mTvTime = null;
    target.mTvUnit = null;
    target.mTvCoinNum = null;

    this.target = null;
  }
}
