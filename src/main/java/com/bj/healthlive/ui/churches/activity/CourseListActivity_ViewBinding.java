/*
 * Binds the views of a CourseListActivity layout to the activity's fields and sends clicks on
 * seven views to its single onViewClicked(View) handler; unbind undoes both. The constructor finds
 * each view by resource id in the source view, checks it against the field's type and stores it on
 * the target. Views that also take clicks are kept in private fields so that unbind can later
 * detach their listeners. Each click passes the clicked view itself, so the activity tells the
 * buttons apart by view id. The constructor must run before unbind, and unbind may run only once,
 * since a second call finds target null and throws.
 */
package com.bj.healthlive.ui.churches.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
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
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CourseListActivity_ViewBinding<T extends CourseListActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the other private View fields below
   * work the same way.
   */
  private View dialogEditLeftView;

  private View etSearchView;

  private View tvFilterView;

  private View tvResetView;

  private View tvConfirmView;

  private View tvNoNetworkView;

  /**
   * The close button has no matching field on the activity, so this reference is its only handle
   * when unbind clears its listener.
   */
  private View closeView;

  @UiThread
  public CourseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialogEditLeft' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning it, so a layout that uses
    // another widget for this id fails here rather than at first use.
    target.dialogEditLeft = Utils.castView(view, R.id.dialog_edit_left, "field 'dialogEditLeft'", ImageView.class);
    dialogEditLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which does the lookup and
    // the type check in one step and keeps no separate reference.
    target.tlChurches = Utils.findRequiredViewAsType(source, R.id.tl_churches, "field 'tlChurches'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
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
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.rlCondition = Utils.findRequiredViewAsType(source, R.id.rl_condition, "field 'rlCondition'", RelativeLayout.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNoNetwork' and method 'onViewClicked'");
    target.tvNoNetwork = Utils.castView(view, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    tvNoNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is attached to iv_close; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    // Copied into a local so that the null check and the clearing below work on one reference.
    T target = this.target;
    // A second unbind stops here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any access to these view fields in the activity sees null.
    target.dialogEditLeft = null;
    target.etSearch = null;
    target.tlChurches = null;
    target.tvFilter = null;
    target.vpChurches = null;
    target.rvScreen = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.drawerLayout = null;
    target.tvCondition = null;
    target.rlCondition = null;
    target.llScreen = null;
    target.tvNoNetwork = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity as target and would otherwise keep it reachable through the views.
    dialogEditLeftView.setOnClickListener(null);
    dialogEditLeftView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvNoNetworkView.setOnClickListener(null);
    tvNoNetworkView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The last step marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
