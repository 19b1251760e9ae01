/*
 * Connects a gift row holder to its layout. The constructor fetches the name, title and count
 * TextViews and the gift ImageView by id from the row view and assigns them to the holder, and
 * unbind() sets all four back to null. Once unbound, target is null and any further unbind() call
 * throws.
 */
package com.bj.healthlive.ui.anchor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class LiveGiftListAdapter$ViewHolder_ViewBinding<T extends LiveGiftListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveGiftListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvoptitle = Utils.findRequiredViewAsType(source, R.id.tv_op_title, "field 'mTvoptitle'", TextView.class);
    target.mTvgiftnum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvgiftnum'", TextView.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag: it is set in the constructor and nulled as the last step of
    // unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvoptitle = null;
    target.mTvgiftnum = null;
    target.mIvGift = null;

    this.target = null;
  }
}
