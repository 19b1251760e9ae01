/*
 * Connects the help screen's title and list to the activity's fields and sends clicks on the
 * header back button to onViewClicked. unbind clears all of these again and throws if it is called
 * a second time.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorhelpActivity_ViewBinding<T extends AnchorhelpActivity> implements Unbinder {
  protected T target;

  private View headBackView;

  @UiThread
  public AnchorhelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both lookups throw when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mHelpRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_help, "field 'mHelpRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    // Kept so unbind can take the listener off the back view.
    headBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadTitle = null;
    target.mHelpRecyclerView = null;

    // Removing the listener keeps the view from calling back into the activity after unbinding.
    headBackView.setOnClickListener(null);
    headBackView = null;

    this.target = null;
  }
}
