/*
 * Binds the back icon, right icon, title and web container of CourseOutlineActivity and sends
 * back-icon clicks to its no-argument onViewClicked. unbind clears the four fields and the
 * listener, and it throws if called a second time.
 */
package com.bj.healthlive.ui.churches.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class CourseOutlineActivity_ViewBinding<T extends CourseOutlineActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the back icon's listener even after the activity field is cleared.
   */
  private View dialogEditLeftView;

  @UiThread
  public CourseOutlineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialogEditLeft' and method 'onViewClicked'");
    target.dialogEditLeft = Utils.castView(view, R.id.dialog_edit_left, "field 'dialogEditLeft'", ImageView.class);
    dialogEditLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument; the back
        // icon is the only clickable view here.
        target.onViewClicked();
      }
    });
    target.dialogEditRight = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'dialogEditRight'", ImageView.class);
    target.dialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialogEditTitle'", TextView.class);
    target.wvIntroduction = Utils.findRequiredViewAsType(source, R.id.wv_introduction, "field 'wvIntroduction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogEditLeft = null;
    target.dialogEditRight = null;
    target.dialogEditTitle = null;
    target.wvIntroduction = null;

    dialogEditLeftView.setOnClickListener(null);
    dialogEditLeftView = null;

    this.target = null;
  }
}
