/*
 * Wires a HostClassActivity's view fields to the views found in a source layout, sends clicks on
 * the left dialog-edit image to the activity's no-argument onViewClicked, and undoes all of it in
 * unbind. Each lookup is required, so a missing id or a view of the wrong type fails while the
 * binding is being built, not later when the field is used. unbind clears the seven fields and the
 * one stored click listener, then drops target, so the constructor must have run first and unbind
 * can succeed only once.
 */
package com.bj.healthlive.ui.churches.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HostClassActivity_ViewBinding<T extends HostClassActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View viewDialogEditLeft;

  @UiThread
  public HostClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is both a field and a click target, so it is looked up once and then cast, giving
    // the field and the listener the same instance.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialogEditLeft' and method 'onViewClicked'");
    target.dialogEditLeft = Utils.castView(view, R.id.dialog_edit_left, "field 'dialogEditLeft'", ImageView.class);
    viewDialogEditLeft = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.dialogEditRight = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'dialogEditRight'", ImageView.class);
    target.dialogEditSave = Utils.findRequiredViewAsType(source, R.id.dialog_edit_save, "field 'dialogEditSave'", TextView.class);
    target.dialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialogEditTitle'", TextView.class);
    target.rvHostClass = Utils.findRequiredViewAsType(source, R.id.rv_host_class, "field 'rvHostClass'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llNoCommmentTips = Utils.findRequiredViewAsType(source, R.id.ll_no_commment_tips, "field 'llNoCommmentTips'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call stops here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogEditLeft = null;
    target.dialogEditRight = null;
    target.dialogEditSave = null;
    target.dialogEditTitle = null;
    target.rvHostClass = null;
    target.smartRefresh = null;
    target.llNoCommmentTips = null;

    // Removing the listener drops the reference it holds back to the activity through the captured
    // target.
    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;

    this.target = null;
  }
}
