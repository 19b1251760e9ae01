/*
 * Binds AnchorAssetselectbankActivity's picker and layout fields from source. Clicks on the cancel
 * and confirm texts are routed to onViewClicked through debouncing listeners. unbind clears the
 * fields and both listeners, and throws if called a second time.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.forward.androids.views.StringScrollPicker;

import com.bj.healthlive.R;

public class AnchorAssetselectbankActivity_ViewBinding<T extends AnchorAssetselectbankActivity> implements Unbinder {
  protected T target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public AnchorAssetselectbankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or differently typed picker view makes binding fail here, naming the field
    // mStrPickerView.
    target.mStrPickerView = Utils.findRequiredViewAsType(source, R.id.strsp_view, "field 'mStrPickerView'", StringScrollPicker.class);
    target.mRlSelectBank = Utils.findRequiredViewAsType(source, R.id.rl_select_bank, "field 'mRlSelectBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    // Debouncing keeps a quick double tap on confirm from running onViewClicked, and with it
    // setResult and finish, twice in a row.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStrPickerView = null;
    target.mRlSelectBank = null;

    // Listeners are removed before the references are dropped, so the cancel and confirm views no
    // longer call into the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
