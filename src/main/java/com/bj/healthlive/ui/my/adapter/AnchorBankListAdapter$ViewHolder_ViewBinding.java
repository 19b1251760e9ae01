/*
 * Wires a bank-card row holder to the three views of its inflated row and releases them again. The
 * constructor copies the views out of source by id; a missing id or a view of another type makes
 * the lookup throw, so the row layout must carry all three. unbind clears the fields and target,
 * and a second call throws.
 */
package com.bj.healthlive.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorBankListAdapter$ViewHolder_ViewBinding<T extends AnchorBankListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnchorBankListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mBankSelect = Utils.findRequiredViewAsType(source, R.id.iv_bank_select, "field 'mBankSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvUserName = null;
    target.mTvBankName = null;
    target.mBankSelect = null;

    this.target = null;
  }
}
