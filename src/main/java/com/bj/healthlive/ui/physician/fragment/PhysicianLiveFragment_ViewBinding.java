/*
 * Connects PhysicianLiveFragment's annotated fields and its onViewClicked handler to the views of
 * an inflated layout. The constructor looks up each required view by id, casts it to the field's
 * type, and attaches debounced click listeners to the play button, the no-network text and the
 * tv_tochures view. Each listener forwards to onViewClicked. The three clickable views are kept in
 * fields so unbind can remove their listeners, and unbind also clears every bound field and the
 * target.
 */
package com.bj.healthlive.ui.physician.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.CountdownTextView;

/**
 * target is held until unbind so the listeners and unbind can reach the fragment.
 */
public class PhysicianLiveFragment_ViewBinding<T extends PhysicianLiveFragment> implements Unbinder {
  protected T target;

  private View playBtnView;

  private View noNetworkView;

  private View tochuresView;

  @UiThread
  public PhysicianLiveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.mRlvPyhsician = Utils.findRequiredViewAsType(source, R.id.rlv_pyhsician, "field 'mRlvPyhsician'", RecyclerView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mLllive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'mLllive'", RelativeLayout.class);
    target.mLlnolive = Utils.findRequiredViewAsType(source, R.id.ll_nolive, "field 'mLlnolive'", LinearLayout.class);
    target.mTvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
    target.mTvtitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvtitle1'", CountdownTextView.class);
    View view;
    // Fetched as a plain View first, so the same view is cast into mPlaybtn and also given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'mPlaybtn' and method 'onViewClicked'");
    target.mPlaybtn = Utils.castView(view, R.id.play_btn, "field 'mPlaybtn'", RelativeLayout.class);
    playBtnView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding one to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
    target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    noNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading12, "field 'mRlLoading'", RelativeLayout.class);
    // This view binds only the click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_tochures, "method 'onViewClicked'");
    tochuresView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlvPyhsician = null;
    target.mIvBg = null;
    target.mLllive = null;
    target.mLlnolive = null;
    target.mTvGradeName = null;
    target.mTvtitle1 = null;
    target.mPlaybtn = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;
    target.mRlLoading = null;

    // Listeners are removed so the views no longer hold a path back to the fragment.
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;
    tochuresView.setOnClickListener(null);
    tochuresView = null;

    // Clearing target marks the bindings as released for the guard above.
    this.target = null;
  }
}
