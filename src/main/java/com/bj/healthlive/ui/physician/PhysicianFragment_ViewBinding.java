/*
 * Binds PhysicianFragment's view fields and click handling to its inflated layout, and undoes this
 * in unbind. Both clickable views, the search box and the no-network view, forward to the one
 * onViewClicked method, which tells them apart by id. Those two views are also kept in fields so
 * that unbind can remove their listeners.
 */
package com.bj.healthlive.ui.physician;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.FlowLayout;

public class PhysicianFragment_ViewBinding<T extends PhysicianFragment> implements Unbinder {
  protected T target;

  private View etSearchView;

  private View tvNoNetworkView;

  @UiThread
  public PhysicianFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description names both the field and the
    // click method that need the view.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    // DebouncingOnClickListener ignores further clicks until a post on the main thread re-enables
    // it, so a quick double tap runs onViewClicked only once.
    etSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", FrameLayout.class);
    target.flSearchData = Utils.findRequiredViewAsType(source, R.id.fl_search_data, "field 'flSearchData'", FlowLayout.class);
    target.rvPhysician = Utils.findRequiredViewAsType(source, R.id.rv_physician, "field 'rvPhysician'", RecyclerView.class);
    target.rlHotSearch = Utils.findRequiredViewAsType(source, R.id.rl_hot_search, "field 'rlHotSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNoNetwork' and method 'onViewClicked'");
    target.tvNoNetwork = Utils.castView(view, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    tvNoNetworkView = view;
    tvNoNetworkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.rlSearch = null;
    target.flSearchData = null;
    target.rvPhysician = null;
    target.rlHotSearch = null;
    target.tvNoNetwork = null;

    // The listeners hold a reference to target, so they are removed to keep the views from holding
    // on to the fragment after unbinding.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvNoNetworkView.setOnClickListener(null);
    tvNoNetworkView = null;

    this.target = null;
  }
}
