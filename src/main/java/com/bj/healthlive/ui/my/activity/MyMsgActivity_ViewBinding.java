/*
 * Binds MyMsgActivity's header, list, refresh layout and loading-state views to the layout ids,
 * and wires two clicks to `onViewClicked`. The constructor looks up every required view and
 * assigns it to the target's fields. It keeps the two clickable views so `unbind` can later null
 * the fields and remove both listeners.
 */
package com.bj.healthlive.ui.my.activity;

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

public class MyMsgActivity_ViewBinding<T extends MyMsgActivity> implements Unbinder {
  /**
   * Set to null by `unbind`, which checks it to reject a second call.
   */
  protected T target;

  /**
   * Kept only so `unbind` can detach the retry click listener.
   */
  private View noNetworkView;

  /**
   * `rl_head_back` has no field on the activity, so this is the only reference to it and exists
   * solely for `unbind`.
   */
  private View headBackView;

  @UiThread
  public MyMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the description string
    // names the field in that error.
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.msg_smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_msg, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlNoCourse = Utils.findRequiredViewAsType(source, R.id.rl_no_course, "field 'mRlNoCourse'", RelativeLayout.class);
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    // The retry text is both stored in a field and given a click listener, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
    target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    noNetworkView = view;
    // The debouncing listener ignores a repeated click that arrives before the first one is
    // handled, so one tap triggers at most one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNodataLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_no_data_layout, "field 'mNodataLayout'", LinearLayout.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_common_warning, "field 'mTvNodata'", TextView.class);
    // Only the handler is bound here, so the view is found but never cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    headBackView = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.smartRefresh = null;
    target.mRecyclerView = null;
    target.mRlNoCourse = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;
    target.mNodataLayout = null;
    target.mTvNodata = null;

    // Removing the listeners releases the anonymous classes that capture the target.
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;

    // Cleared last so the check at the top catches any repeated call.
    this.target = null;
  }
}
