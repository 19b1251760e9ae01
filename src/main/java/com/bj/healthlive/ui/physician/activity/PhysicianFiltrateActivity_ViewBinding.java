/*
 * Connects the filter screen's layout to its activity. The constructor finds each required view
 * under the given root and stores it in the activity's fields. It also routes taps on six of the
 * views to the activity's single onViewClicked handler. The six clickable views are kept in
 * private fields so unbind can detach their listeners later. unbind clears the activity's view
 * fields, then those listeners, then the target itself, so it works once; a second call throws
 * IllegalStateException.
 */
package com.bj.healthlive.ui.physician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PhysicianFiltrateActivity_ViewBinding<T extends PhysicianFiltrateActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null here is what marks the
   * bindings as already released.
   */
  protected T target;

  /**
   * Clickable views are held here so unbind can remove their listeners; the activity's fields
   * alone would not cover them, because iv_close has no field.
   */
  private View viewDialogEditLeft;

  private View viewEtSearch;

  private View viewTvFilter;

  private View viewTvReset;

  private View viewTvConfirm;

  private View viewIvClose;

  @UiThread
  public PhysicianFiltrateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a layout change fails at bind time rather than as a
    // later NullPointerException.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialogEditLeft' and method 'onViewClicked'");
    target.dialogEditLeft = Utils.castView(view, R.id.dialog_edit_left, "field 'dialogEditLeft'", ImageView.class);
    viewDialogEditLeft = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled.
    // Every listener here forwards the view to the same onViewClicked, which tells the sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlChurches = Utils.findRequiredViewAsType(source, R.id.tl_churches, "field 'tlChurches'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpChurches = Utils.findRequiredViewAsType(source, R.id.vp_churches, "field 'vpChurches'", ViewPager.class);
    target.rvScreen = Utils.findRequiredViewAsType(source, R.id.rv_screen, "field 'rvScreen'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCondition = Utils.findRequiredViewAsType(source, R.id.rl_condition, "field 'rlCondition'", RelativeLayout.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    // Only the click is wanted for the close icon: no activity field receives it, so it is absent
    // from the field section of unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Guards against a second unbind, since the listener views below would already be null and the
    // calls on them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawerLayout = null;
    target.dialogEditLeft = null;
    target.etSearch = null;
    target.tlChurches = null;
    target.tvFilter = null;
    target.vpChurches = null;
    target.rvScreen = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.rlCondition = null;
    target.tvCondition = null;

    // Detaching the listeners stops these views from forwarding taps to the activity once the
    // binding is released.
    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    this.target = null;
  }
}
