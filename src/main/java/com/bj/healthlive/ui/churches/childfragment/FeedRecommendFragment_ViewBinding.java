/*
 * Binds the views of FeedRecommendFragment. The constructor finds each required view by id in
 * source and casts it into the target field. It routes taps on the no-network text to
 * onViewClicked through a debouncing listener and reads the recommend teacher string. unbind
 * clears the view fields and the click listener and drops the target.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedRecommendFragment_ViewBinding<T extends FeedRecommendFragment> implements Unbinder {
  protected T target;

  private View noNetworkView;

  @UiThread
  public FeedRecommendFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend_course, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'progressBar'", ProgressBar.class);
      // The no-network view is kept in its own field so unbind can remove its click listener after
      // the target's field is cleared.
      View tvNoNetworkView = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNoNetwork' and method 'onViewClicked'");
    target.tvNoNetwork = Utils.castView(tvNoNetworkView, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    noNetworkView = tvNoNetworkView;
    noNetworkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleRecommendTeacher = source.getResources().getString(R.string.recommend_teacher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.smartRefresh = null;
    target.progressBar = null;
    target.tvNoNetwork = null;

    noNetworkView.setOnClickListener(null);
    noNetworkView = null;

    this.target = null;
  }
}
