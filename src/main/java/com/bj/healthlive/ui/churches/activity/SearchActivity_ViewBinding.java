/*
 * Connects SearchActivity's layout to its fields and click handler. The constructor looks up
 * eleven views in source and assigns them to the target. It also gives each of four clickable
 * views a debouncing listener that forwards to target.onViewClicked. unbind reverses this by
 * nulling the view fields, detaching the four listeners and dropping target, so it may run only
 * once per binding.
 */
package com.bj.healthlive.ui.churches.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.FlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * The four View fields keep the clickable views themselves, so unbind can clear their listeners
   * after the target's fields have been nulled.
   */
  private View viewDialogEditLeft;

  private View viewTvSearch;

  private View viewTvClear;

  private View viewTvNoNetwork;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialogEditLeft' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a changed widget type fails here
    // instead of at first use.
    target.dialogEditLeft = Utils.castView(view, R.id.dialog_edit_left, "field 'dialogEditLeft'", ImageView.class);
    viewDialogEditLeft = view;
    // The debouncing listener drops clicks, on this or any other debounced view, until the main
    // thread has run again, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tvHotSearch'", TextView.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", FlowLayout.class);
    target.tvHistorySearch = Utils.findRequiredViewAsType(source, R.id.tv_history_search, "field 'tvHistorySearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistorySearch'", RecyclerView.class);
    target.rlHistorySearch = Utils.findRequiredViewAsType(source, R.id.rl_history_search, "field 'rlHistorySearch'", RelativeLayout.class);
    target.rlHotSearch = Utils.findRequiredViewAsType(source, R.id.rl_hot_search, "field 'rlHotSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNoNetwork' and method 'onViewClicked'");
    target.tvNoNetwork = Utils.castView(view, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    viewTvNoNetwork = view;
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogEditLeft = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvHotSearch = null;
    target.rvHotSearch = null;
    target.tvHistorySearch = null;
    target.tvClear = null;
    target.rvHistorySearch = null;
    target.rlHistorySearch = null;
    target.rlHotSearch = null;
    target.tvNoNetwork = null;

    // Listeners are removed before the references are dropped, so the views stop holding listener
    // objects that capture target.
    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvNoNetwork.setOnClickListener(null);
    viewTvNoNetwork = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
