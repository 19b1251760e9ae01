/*
 * Looks up the five views of one bank-card row (two TextViews, two ImageViews and the
 * RelativeLayout container) and stores them in the holder, then nulls them on unbind.
 * Utils.findRequiredViewAsType fails with the quoted field name when an id is missing or the view
 * type does not match.
 */
package com.bj.healthlive.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorBankCardAdapter$ViewHolder_ViewBinding<T extends AnchorBankCardAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnchorBankCardAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.getmTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'getmTvBankName'", TextView.class);
    target.mIvBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bankicon, "field 'mIvBankIcon'", ImageView.class);
    target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mTvCardNum'", TextView.class);
    target.mIvBankBG = Utils.findRequiredViewAsType(source, R.id.iv_bankbg, "field 'mIvBankBG'", ImageView.class);
    // The container is looked up as a RelativeLayout, so the layout's rl_item must be of that
    // type.
    target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'mRlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; after the first call target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.getmTvBankName = null;
    target.mIvBankIcon = null;
    target.mTvCardNum = null;
    target.mIvBankBG = null;
    target.mRlItem = null;

    // Dropping the holder reference marks the binding as cleared for the check above.
    this.target = null;
  }
}
