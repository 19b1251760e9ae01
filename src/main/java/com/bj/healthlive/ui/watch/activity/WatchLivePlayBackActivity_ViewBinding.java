/*
 * Connects WatchLivePlayBackActivity to its layout: the constructor finds each required view in
 * the source view, casts it to the field's type and stores it on the target. Six views get
 * debounced click listeners that all call onlClickEvent, and five of those views are also fields.
 * unbind clears every field and listener and can run only once.
 */
package com.bj.healthlive.ui.watch.activity;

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
import com.bj.healthlive.widget.RatingBar;

public class WatchLivePlayBackActivity_ViewBinding<T extends WatchLivePlayBackActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind throws once this is null.
   */
  protected T target;

  /**
   * The six clickable views are kept here so unbind can detach their listeners even though
   * tv_search has no field on the target.
   */
  private View contentCommentView;

  private View dialogLeftView;

  private View dialogRightView;

  private View starView;

  private View anchorIntroView;

  private View searchView;

  @UiThread
  public WatchLivePlayBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so the same view instance gets the
    // listener and is stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_content_comment, "field 'll_content_comment' and method 'onlClickEvent'");
    target.ll_content_comment = Utils.castView(view, R.id.ll_content_comment, "field 'll_content_comment'", LinearLayout.class);
    contentCommentView = view;
    // ButterKnife's debouncing listener ignores a further click until the main thread has handled
    // the previous one, so fast taps run onlClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onlClickEvent(clicked);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.dialog_edit_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialog_edit_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialog_edit_left' and method 'onlClickEvent'");
    target.dialog_edit_left = Utils.castView(view, R.id.dialog_edit_left, "field 'dialog_edit_left'", ImageView.class);
    dialogLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onlClickEvent(clicked);
      }
    });
    target.ll_vedio_continer = Utils.findRequiredViewAsType(source, R.id.ll_vedio_continer, "field 'll_vedio_continer'", FrameLayout.class);
    target.tv_class_title = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'tv_class_title'", TextView.class);
    target.tv_class_describe = Utils.findRequiredViewAsType(source, R.id.tv_class_describe, "field 'tv_class_describe'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.tv_comment_number = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tv_comment_number'", TextView.class);
    target.jianjie_text_view = Utils.findRequiredViewAsType(source, R.id.jianjie_text_view, "field 'jianjie_text_view'", TextView.class);
    target.expand_text_view = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expand_text_view'", TextView.class);
    target.rv_recomment = Utils.findRequiredViewAsType(source, R.id.rv_recomment, "field 'rv_recomment'", RecyclerView.class);
    target.ll_no_commment_tips = Utils.findRequiredViewAsType(source, R.id.ll_no_commment_tips, "field 'll_no_commment_tips'", LinearLayout.class);
    target.tv_live_name = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tv_live_name'", TextView.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.tv_live_status = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tv_live_status'", TextView.class);
    target.tv_class_adress = Utils.findRequiredViewAsType(source, R.id.tv_class_adress, "field 'tv_class_adress'", TextView.class);
    target.ll_class_adress = Utils.findRequiredViewAsType(source, R.id.ll_class_adress, "field 'll_class_adress'", LinearLayout.class);
    target.tv_bottom_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment_count, "field 'tv_bottom_comment_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_edit_right, "field 'dialogEditRight' and method 'onlClickEvent'");
    target.dialogEditRight = Utils.castView(view, R.id.dialog_edit_right, "field 'dialogEditRight'", ImageView.class);
    dialogRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onlClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star, "field 'll_star' and method 'onlClickEvent'");
    target.ll_star = Utils.castView(view, R.id.ll_star, "field 'll_star'", LinearLayout.class);
    starView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onlClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_anchor_introduction, "field 'll_live_anchor_introduction' and method 'onlClickEvent'");
    target.ll_live_anchor_introduction = Utils.castView(view, R.id.ll_live_anchor_introduction, "field 'll_live_anchor_introduction'", LinearLayout.class);
    anchorIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onlClickEvent(clicked);
      }
    });
    // tv_search has no field on the activity, so it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onlClickEvent'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onlClickEvent(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected while the activity object still exists.
    target.ll_title = null;
    target.ll_content = null;
    target.ll_content_comment = null;
    target.ll_comment = null;
    target.dialog_edit_title = null;
    target.dialog_edit_left = null;
    target.ll_vedio_continer = null;
    target.tv_class_title = null;
    target.tv_class_describe = null;
    target.rating_bar = null;
    target.tv_comment_number = null;
    target.jianjie_text_view = null;
    target.expand_text_view = null;
    target.rv_recomment = null;
    target.ll_no_commment_tips = null;
    target.tv_live_name = null;
    target.tv_live_time = null;
    target.tv_live_status = null;
    target.tv_class_adress = null;
    target.ll_class_adress = null;
    target.tv_bottom_comment_count = null;
    target.dialogEditRight = null;
    target.ll_star = null;
    target.ll_live_anchor_introduction = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity reachable.
    contentCommentView.setOnClickListener(null);
    contentCommentView = null;
    dialogLeftView.setOnClickListener(null);
    dialogLeftView = null;
    dialogRightView.setOnClickListener(null);
    dialogRightView = null;
    starView.setOnClickListener(null);
    starView = null;
    anchorIntroView.setOnClickListener(null);
    anchorIntroView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    // Marks the bindings as cleared for the check at the top of unbind.
    this.target = null;
  }
}
