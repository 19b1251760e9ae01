/*
 * Binds CourseOfflineActivity's title, list and right-icon views, sends clicks on the back icon
 * and the check-more button to onViewClicked(View), and fills the two header strings from
 * resources. unbind reverses the view and listener parts and throws if target is already null, so
 * it may run only once.
 */
package com.bj.healthlive.ui.churches.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class CourseOfflineActivity_ViewBinding<T extends CourseOfflineActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back icon's listener; the activity has no field for this
   * view.
   */
  private View dialogEditLeftView;

  /**
   * Kept only so unbind can detach the check-more listener; the activity has no field for this
   * button.
   */
  private View checkMoreView;

  @UiThread
  public CourseOfflineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'ivRight'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "method 'onViewClicked'");
    dialogEditLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_more, "method 'onViewClicked'");
    checkMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The strings come from the source view's resources. unbind leaves them on the activity
    // because they hold no view.
    Resources res = source.getResources();
    target.courseOffline = res.getString(R.string.course_offline);
    target.articleOffline = res.getString(R.string.article_offline);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recyclerView = null;
    target.ivRight = null;

    dialogEditLeftView.setOnClickListener(null);
    dialogEditLeftView = null;
    checkMoreView.setOnClickListener(null);
    checkMoreView = null;

    this.target = null;
  }
}
