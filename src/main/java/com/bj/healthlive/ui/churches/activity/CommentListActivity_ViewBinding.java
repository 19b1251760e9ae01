/*
 * Connects the views of a comment-list screen to fields of its activity, routes clicks on three of
 * them to the activity's onViewClicked, and undoes all of it on unbind. The constructor looks up
 * each view by id in the source view, casts it to the field's type and stores it on the target.
 * The three clickable views are also kept in private fields so that unbind can detach their
 * listeners. unbind may run only once: a second call throws, because target has been cleared.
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

/**
 * Generic over T so a subclass of CommentListActivity can reuse these bindings; target holds the
 * bound activity until unbind clears it.
 */
public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other two view
   * fields.
   */
  private View viewDialogEditLeft;

  private View viewLlComment;

  private View viewTvNoNetwork;

  @UiThread
  public CommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialogEditLeft' and method 'onViewClicked'");
    target.dialogEditLeft = Utils.castView(view, R.id.dialog_edit_left, "field 'dialogEditLeft'", ImageView.class);
    viewDialogEditLeft = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; all three
    // listeners forward to the same onViewClicked, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call, so no extra reference is kept
    // for them.
    target.dialogEditRight = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'dialogEditRight'", ImageView.class);
    target.dialogEditSave = Utils.findRequiredViewAsType(source, R.id.dialog_edit_save, "field 'dialogEditSave'", TextView.class);
    target.dialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialogEditTitle'", TextView.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.llNoCommmentTips = Utils.findRequiredViewAsType(source, R.id.ll_no_commment_tips, "field 'llNoCommmentTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNoNetwork' and method 'onViewClicked'");
    target.tvNoNetwork = Utils.castView(view, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    viewTvNoNetwork = view;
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
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogEditLeft = null;
    target.dialogEditRight = null;
    target.dialogEditSave = null;
    target.dialogEditTitle = null;
    target.rvCommentList = null;
    target.llNoCommmentTips = null;
    target.llComment = null;
    target.smartRefresh = null;
    target.tvNoNetwork = null;

    // Listeners are removed so the anonymous classes, which capture target, stop referencing the
    // activity.
    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewTvNoNetwork.setOnClickListener(null);
    viewTvNoNetwork = null;

    // Cleared last so the guard above fires on any later call.
    this.target = null;
  }
}
