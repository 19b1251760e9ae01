/*
 * Binds a UserAddressAdapter.ViewHolder to the name, phone, address, edit, delete and
 * default-address texts and the default icon of one address row. The constructor resolves the
 * seven views, and unbind nulls them and the target. A repeated unbind throws.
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

public class UserAddressAdapter$ViewHolder_ViewBinding<T extends UserAddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserAddressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is found by id inside the row and cast. A required id missing from the layout
    // throws at once.
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUsername'", TextView.class);
    target.mTvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'mTvUserTel'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'mTvDefaultAddress'", TextView.class);
    target.mIvicon = Utils.findRequiredViewAsType(source, R.id.iv_default_icon, "field 'mIvicon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the binding was already cleared, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvUsername = null;
    target.mTvUserTel = null;
    target.mTvAddress = null;
    target.mTvEdit = null;
    target.mTvDelete = null;
    target.mTvDefaultAddress = null;
    target.mIvicon = null;

    this.target = null;
  }
}
