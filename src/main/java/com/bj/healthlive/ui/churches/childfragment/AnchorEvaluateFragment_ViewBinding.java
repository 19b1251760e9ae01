/*
 * Binds AnchorEvaluateFragment's five view fields from the inflated layout and routes clicks on
 * the comment bar to onViewClicked; unbind undoes both.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnchorEvaluateFragment_ViewBinding<T extends AnchorEvaluateFragment> implements Unbinder {
  protected T target;

  private View inputViewRef;

  @UiThread
  public AnchorEvaluateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.fm_anchor_evaluate, "field 'rootView'", RelativeLayout.class);
    target.rvAnchorEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_anchor_evaluate, "field 'rvAnchorEvaluate'", RecyclerView.class);
    View view;
    // The comment bar is both a field and a click source, so it is found once, cast for the field,
    // and kept in inputViewRef for unbind; the quoted text names both uses in any lookup error.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'inputView' and method 'onViewClicked'");
    target.inputView = Utils.castView(view, R.id.ll_comment, "field 'inputView'", LinearLayout.class);
    inputViewRef = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has
    // finished posting, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.rvAnchorEvaluate = null;
    target.inputView = null;
    target.smartRefresh = null;
    target.tvNoData = null;

    // The anonymous listener captures target, so removing it stops the view from holding the
    // fragment after unbind.
    inputViewRef.setOnClickListener(null);
    inputViewRef = null;

    this.target = null;
  }
}
