/*
 * Binds MyUserAddressManagerActivity's four view fields by id and sends clicks on the back and
 * new-address views to onViewClicked. Those two views have no fields on the activity, so they are
 * kept here so that unbind can remove their listeners. unbind then nulls the fields and the
 * target, after which a second unbind throws IllegalStateException.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MyUserAddressManagerActivity_ViewBinding<T extends MyUserAddressManagerActivity> implements Unbinder {
  protected T target;

  private View viewHeadBack;

  private View viewNewAddress;

  @UiThread
  public MyUserAddressManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_address, "field 'mAddressRecyclerView'", RecyclerView.class);
    // The loading overlay must exist in the layout; if it does not, binding throws an exception
    // that names mLlloadinglayout.
    target.mLlloadinglayout = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLlloadinglayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_address, "method 'onViewClicked'");
    viewNewAddress = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.mAddressRecyclerView = null;
    target.mLlloadinglayout = null;

    // Removing the listeners drops the references that the anonymous classes hold from these views
    // to the target.
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewNewAddress.setOnClickListener(null);
    viewNewAddress = null;

    this.target = null;
  }
}
