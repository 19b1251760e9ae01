/*
 * Binds SpecialActivity's ten @BindView fields to views in source. It also routes the five ids
 * listed in its @OnClick annotation to target.onViewClicked through debouncing listeners. unbind
 * must follow exactly one construction: it nulls all ten fields, detaches the five listeners held
 * in the private View fields, and clears target.
 */
package com.bj.healthlive.ui.churches.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class SpecialActivity_ViewBinding<T extends SpecialActivity> implements Unbinder {
  protected T target;

  /**
   * These references exist only so unbind can remove the listeners; the target's own fields are
   * nulled before them.
   */
  private View viewDialogEditLeft;

  private View viewDialogEditRight;

  private View viewRbDetails;

  private View viewRbList;

  private View viewIvClassStart;

  @UiThread
  public SpecialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and used for both the typed field and the listener; a
    // missing id or wrong widget type throws here, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialogEditLeft' and method 'onViewClicked'");
    target.dialogEditLeft = Utils.castView(view, R.id.dialog_edit_left, "field 'dialogEditLeft'", ImageView.class);
    viewDialogEditLeft = view;
    // Debouncing drops clicks that arrive before the main thread runs again, so a quick double tap
    // on back or share reaches onViewClicked once instead of building two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_edit_right, "field 'dialogEditRight' and method 'onViewClicked'");
    target.dialogEditRight = Utils.castView(view, R.id.dialog_edit_right, "field 'dialogEditRight'", ImageView.class);
    viewDialogEditRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views such as the title and cover image are found and cast in one step.
    target.dialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialogEditTitle'", TextView.class);
    target.ivTittle = Utils.findRequiredViewAsType(source, R.id.iv_tittle, "field 'ivTittle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_details, "field 'rbDetails' and method 'onViewClicked'");
    target.rbDetails = Utils.castView(view, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
    viewRbDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This listener fires on user taps; showClassDetail checking rbList from code does not trigger
    // it.
    view = Utils.findRequiredView(source, R.id.rb_list, "field 'rbList' and method 'onViewClicked'");
    target.rbList = Utils.castView(view, R.id.rb_list, "field 'rbList'", RadioButton.class);
    viewRbList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    // The order here differs from the declarations in SpecialActivity, which has no effect because
    // each lookup is by id.
    target.slv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'slv'", NestedScrollView.class);
    target.flDetailsList = Utils.findRequiredViewAsType(source, R.id.fl_details_list, "field 'flDetailsList'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_class_start, "field 'ivClassStart' and method 'onViewClicked'");
    target.ivClassStart = Utils.castView(view, R.id.iv_class_start, "field 'ivClassStart'", ImageView.class);
    viewIvClassStart = view;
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
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogEditLeft = null;
    target.dialogEditRight = null;
    target.dialogEditTitle = null;
    target.ivTittle = null;
    target.rbDetails = null;
    target.rbList = null;
    target.llHeader = null;
    target.slv = null;
    target.flDetailsList = null;
    target.ivClassStart = null;

    // Listeners are detached so the views stop referencing objects that capture the activity.
    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;
    viewDialogEditRight.setOnClickListener(null);
    viewDialogEditRight = null;
    viewRbDetails.setOnClickListener(null);
    viewRbDetails = null;
    viewRbList.setOnClickListener(null);
    viewRbList = null;
    viewIvClassStart.setOnClickListener(null);
    viewIvClassStart = null;

    this.target = null;
  }
}
