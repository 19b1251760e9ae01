/*
 * Butter Knife binding for MyWallectActivity. The constructor assigns each required view to the
 * activity's fields and sends clicks on the no-network text, the back area and the recharge button
 * to onViewClicked through DebouncingOnClickListener. unbind nulls those fields, detaches the
 * three click listeners and clears target, so a second call throws IllegalStateException.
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

public class MyWallectActivity_ViewBinding<T extends MyWallectActivity> implements Unbinder {
  protected T target;

  private View rightTitleView;

  private View headBackView;

  private View rechargeView;

  @UiThread
  public MyWallectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // tv_right_title is only bound as a field; it gets no click listener here.
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mTvXmbNum = Utils.findRequiredViewAsType(source, R.id.tv_xmb_number, "field 'mTvXmbNum'", TextView.class);
    target.mLLnorecord = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'mLLnorecord'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.wallect_smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_wallect, "field 'mRecyclerView'", RecyclerView.class);
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    View view;
    // tv_no_network is both a field and a click source, and its view is stored in rightTitleView,
    // so that field refers to the no-network text, not to tv_right_title.
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
    target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area has no field; the view is kept only so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    headBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recharge button has no field either; it is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    rechargeView = view;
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
    // target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.mTvXmbNum = null;
    target.mLLnorecord = null;
    target.smartRefresh = null;
    target.mRecyclerView = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;

    // rightTitleView holds the no-network text, so this line removes that view's click listener.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;

    this.target = null;
  }
}
