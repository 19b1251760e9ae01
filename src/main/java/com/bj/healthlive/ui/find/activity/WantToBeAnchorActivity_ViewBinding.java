/*
 * Binds WantToBeAnchorActivity's header, its two authentication buttons and its loading-state
 * layouts with ButterKnife. Back-icon clicks go to viewOnClick, and the two buttons go to
 * showAnchor and showHospital. The constructor fails if an id is missing or has the wrong type.
 * unbind nulls every bound field, detaches all three listeners and marks the binding released.
 * Construct it on the UI thread and call unbind at most once.
 */
package com.bj.healthlive.ui.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class WantToBeAnchorActivity_ViewBinding<T extends WantToBeAnchorActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are held only so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View dialogEditLeftView;

  private View yishiButtonView;

  private View yiguanButtonView;

  @UiThread
  public WantToBeAnchorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.dialog_edit_right = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'dialog_edit_right'", ImageView.class);
    target.dialog_edit_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialog_edit_title'", TextView.class);
    View view;
    // Each clickable view is found once, cast for its field, and then given a debounced listener
    // on that same instance.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialog_edit_left' and method 'viewOnClick'");
    target.dialog_edit_left = Utils.castView(view, R.id.dialog_edit_left, "field 'dialog_edit_left'", ImageView.class);
    dialogEditLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOnClick();
      }
    });
    // A click on btn_anthen_yishi runs showAnchor, and the debouncing means a quick double tap
    // cannot start two navigations.
    view = Utils.findRequiredView(source, R.id.btn_anthen_yishi, "field 'btn_anthen_yishi' and method 'showAnchor'");
    target.btn_anthen_yishi = Utils.castView(view, R.id.btn_anthen_yishi, "field 'btn_anthen_yishi'", Button.class);
    yishiButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAnchor();
      }
    });
    // A click on btn_anthen_yiguan runs showHospital.
    view = Utils.findRequiredView(source, R.id.btn_anthen_yiguan, "field 'btn_anthen_yiguan' and method 'showHospital'");
    target.btn_anthen_yiguan = Utils.castView(view, R.id.btn_anthen_yiguan, "field 'btn_anthen_yiguan'", Button.class);
    yiguanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showHospital();
      }
    });
    // These loading-state layouts are bound as fields only; showAppointment toggles their
    // visibility.
    target.mLoadingFailed = Utils.findRequiredViewAsType(source, R.id.ll_net_loading_failed, "field 'mLoadingFailed'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_net_loading, "field 'mLoadingView'", LinearLayout.class);
    target.mLlloading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlloading'", LinearLayout.class);
    target.mLayout_tobe_anchor = Utils.findRequiredViewAsType(source, R.id.layout_tobe_anchor, "field 'mLayout_tobe_anchor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_edit_right = null;
    target.dialog_edit_title = null;
    target.dialog_edit_left = null;
    target.btn_anthen_yishi = null;
    target.btn_anthen_yiguan = null;
    target.mLoadingFailed = null;
    target.mLoadingView = null;
    target.mLlloading = null;
    target.mLayout_tobe_anchor = null;

    // Detaching the listeners drops their references to the activity held by the views.
    dialogEditLeftView.setOnClickListener(null);
    dialogEditLeftView = null;
    yishiButtonView.setOnClickListener(null);
    yishiButtonView = null;
    yiguanButtonView.setOnClickListener(null);
    yiguanButtonView = null;

    this.target = null;
  }
}
