/*
 * Binds AnchorAssetBankListActivity's views by hand. The constructor looks up the title TextView
 * and the bank RecyclerView in source and stores them in the activity's fields, then attaches
 * debouncing click listeners to the back and add-bank rows, both calling onViewClicked. unbind
 * reverses this, clearing the fields and the listeners; the two clickable views are kept only so
 * their listeners can be removed, and unbind may run just once.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorAssetBankListActivity_ViewBinding<T extends AnchorAssetBankListActivity> implements Unbinder {
  protected T target;

  private View headBackView;

  private View addBankView;

  @UiThread
  public AnchorAssetBankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mBankRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_bank, "field 'mBankRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    headBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the
    // back row does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addbank, "method 'onViewClicked'");
    addBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadTitle = null;
    target.mBankRecyclerView = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
    addBankView.setOnClickListener(null);
    addBankView = null;

    this.target = null;
  }
}
