/*
 * Connects the views of LabelDetailsActivity to its fields and click handler. The constructor
 * looks up each required view by id in source, checks its type, stores it in a field of target,
 * and attaches a debouncing click listener to four views that all call target.onViewClicked.
 * unbind reverses this by clearing every field and listener, and it throws if it is called a
 * second time.
 */
package com.bj.healthlive.ui.physician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LabelDetailsActivity_ViewBinding<T extends LabelDetailsActivity> implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses a null value to detect that
   * the bindings were already cleared.
   */
  protected T target;

  /**
   * These four view references are kept only so that unbind can remove the click listeners it
   * attached.
   */
  private View dialogEditRightView;

  private View tvNoDataView;

  private View llCommentView;

  private View dialogEditLeftView;

  @UiThread
  public LabelDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.dialog_edit_right, "field 'dialogEditRight' and method 'onViewClicked'");
    target.dialogEditRight = Utils.castView(view, R.id.dialog_edit_right, "field 'dialogEditRight'", ImageView.class);
    dialogEditRightView = view;
    // Like the other three click views, this one sends its clicks to onViewClicked, which branches
    // on the view id; the debouncing listener drops a click that comes too soon after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together, and it fails if the view is
    // missing or has a different type.
    target.dialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialogEditTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGreatTime = Utils.findRequiredViewAsType(source, R.id.tv_great_time, "field 'tvGreatTime'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", FrameLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData' and method 'onViewClicked'");
    target.tvNoData = Utils.castView(view, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    tvNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCommentBottom = Utils.findRequiredViewAsType(source, R.id.ll_comment_bottom, "field 'llCommentBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.llArticle = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    target.rlWritings = Utils.findRequiredViewAsType(source, R.id.rl_writings, "field 'rlWritings'", RelativeLayout.class);
    target.ivBook = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivBook'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookTime = Utils.findRequiredViewAsType(source, R.id.tv_book_time, "field 'tvBookTime'", TextView.class);
    // This view is bound only for its click, so it has no field on target and is kept only in
    // dialogEditLeftView.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "method 'onViewClicked'");
    dialogEditLeftView = view;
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
    // A second call to unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogEditRight = null;
    target.dialogEditTitle = null;
    target.tvTitle = null;
    target.tvGreatTime = null;
    target.tvData = null;
    target.rvComment = null;
    target.tvNoData = null;
    target.llCommentBottom = null;
    target.llComment = null;
    target.smartRefresh = null;
    target.llArticle = null;
    target.rlWritings = null;
    target.ivBook = null;
    target.tvBookName = null;
    target.tvBookTime = null;

    // Removing the listeners stops the views from holding references to target after it is
    // unbound.
    dialogEditRightView.setOnClickListener(null);
    dialogEditRightView = null;
    tvNoDataView.setOnClickListener(null);
    tvNoDataView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    dialogEditLeftView.setOnClickListener(null);
    dialogEditLeftView = null;

    // target is cleared last, because every step above still reads from it.
    this.target = null;
  }
}
