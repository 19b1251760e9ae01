/*
 * Butter Knife binding for MyUserNewAddressActivity. The constructor looks up each required view
 * in source, assigns it to the activity's fields, and routes clicks on the save title, the back
 * area and the region row to onViewClicked through DebouncingOnClickListener. It keeps the three
 * clickable views so that unbind can detach their listeners before it nulls the activity fields
 * and its own target.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MyUserNewAddressActivity_ViewBinding<T extends MyUserNewAddressActivity> implements Unbinder {
  protected T target;

  private View rightTitleView;

  private View headBackView;

  private View selectAddressView;

  @UiThread
  public MyUserNewAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_right_title is both a bound field and a click source, so it is found once and then cast
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mRightTitle' and method 'onViewClicked'");
    target.mRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    rightTitleView = view;
    // The debouncing listener ignores a click that follows the previous one too closely, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mEtConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'mEtConsignee'", EditText.class);
    target.mEttel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEttel'", EditText.class);
    target.mEtxiangxi = Utils.findRequiredViewAsType(source, R.id.et_xiangxi, "field 'mEtxiangxi'", EditText.class);
    target.mTvcity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvcity'", TextView.class);
    // The back and region rows have no fields; they are kept here only so that unbind can clear
    // their listeners.
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_address, "method 'onViewClicked'");
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.mEtConsignee = null;
    target.mEttel = null;
    target.mEtxiangxi = null;
    target.mTvcity = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture target.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;

    this.target = null;
  }
}
