/*
 * A Butter Knife binding for SortFragment: the constructor finds the list, the progress bar and
 * the no-network text by id and stores them in the fragment. A click on the no-network text is
 * forwarded to onViewClicked through a DebouncingOnClickListener, which drops rapid repeated
 * clicks. unbind clears the fields and removes that click listener.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bj.healthlive.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SortFragment_ViewBinding<T extends SortFragment> implements Unbinder {
  protected T target;

  private View noNetworkView;

  @UiThread
  public SortFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNoNetwork' and method 'onViewClicked'");
    target.tvNoNetwork = Utils.castView(view, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    // The view is kept here so that unbind can remove the click listener after the fragment's
    // field has been cleared.
    noNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSort = null;
    target.progressBar = null;
    target.tvNoNetwork = null;

    // Removing the listener ends the listener's reference to the fragment that the constructor's
    // anonymous class created.
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;

    this.target = null;
  }
}
