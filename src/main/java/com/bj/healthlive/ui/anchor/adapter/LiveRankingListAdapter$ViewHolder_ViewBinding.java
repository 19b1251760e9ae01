/*
 * Attaches the five views of a ranking row to its holder. The rank icon, rank text, user name,
 * contribution text and avatar are each looked up by id in the row view and stored in the holder's
 * fields. unbind() nulls those fields and the target, and throws if the binding was already
 * cleared.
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

public class LiveRankingListAdapter$ViewHolder_ViewBinding<T extends LiveRankingListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LiveRankingListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or holds a view of another type, so a
    // mismatched layout fails while the holder is built.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvxuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'mTvxuhao'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvOfferNum = Utils.findRequiredViewAsType(source, R.id.tv_offer_num, "field 'mTvOfferNum'", TextView.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind(), this check is what rejects a second
    // unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvIcon = null;
    target.mTvxuhao = null;
    target.mTvUserName = null;
    target.mTvOfferNum = null;
    target.mIvUserIcon = null;

    this.target = null;
  }
}
