/*
 * Binds FindFragment's layout views to its fields with ButterKnife and sends clicks on four views
 * to the fragment's single onClicked handler. The constructor finds each view in the given root
 * and fails at once if an id is missing or the view has the wrong type. unbind undoes this by
 * nulling the fragment's fields and detaching the listeners. The binding keeps its own references
 * to the clickable views so unbind can still reach them after the fragment's fields are cleared.
 * Construct it on the UI thread and call unbind at most once.
 */
package com.bj.healthlive.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener; the three fields below serve the same
   * purpose for their views.
   */
  private View noNetworkClickView;

  private View myCouponView;

  private View teacherLiveView;

  private View tobeAnchorView;

  @UiThread
  public FindFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the view is absent, so the fragment's layout must contain
    // every id bound here.
    target.dialog_edit_right = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'dialog_edit_right'", ImageView.class);
    target.dialog_edit_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialog_edit_title'", TextView.class);
    target.dialog_edit_left = Utils.findRequiredViewAsType(source, R.id.dialog_edit_left, "field 'dialog_edit_left'", ImageView.class);
    target.mFindWebview = Utils.findRequiredViewAsType(source, R.id.wv_find, "field 'mFindWebview'", WebView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'mHeadLayout'", LinearLayout.class);
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    View view;
    // tv_no_network is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onClicked'");
    target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    noNetworkClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap runs onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    // find_my_coupon, find_teacher_live and find_tobe_anchor have no field. All four listeners
    // call the same onClicked, which must tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.find_my_coupon, "method 'onClicked'");
    myCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_teacher_live, "method 'onClicked'");
    teacherLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_tobe_anchor, "method 'onClicked'");
    tobeAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_edit_right = null;
    target.dialog_edit_title = null;
    target.dialog_edit_left = null;
    target.mFindWebview = null;
    target.mHeadLayout = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;

    // Clearing the listeners drops the anonymous classes that reference the fragment, so the views
    // no longer hold it after unbinding.
    noNetworkClickView.setOnClickListener(null);
    noNetworkClickView = null;
    myCouponView.setOnClickListener(null);
    myCouponView = null;
    teacherLiveView.setOnClickListener(null);
    teacherLiveView = null;
    tobeAnchorView.setOnClickListener(null);
    tobeAnchorView = null;

    this.target = null;
  }
}
