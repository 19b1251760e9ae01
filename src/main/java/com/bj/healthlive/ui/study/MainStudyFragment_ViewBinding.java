/*
 * Binds the six view fields of MainStudyFragment from a root view and clears them again on unbind.
 * The constructor is marked for the UI thread. Each lookup requires a view with that id and type,
 * and the quoted field name is used in the error when one is missing. unbind nulls every field and
 * then the target, so calling unbind a second time throws.
 */
package com.bj.healthlive.ui.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MainStudyFragment_ViewBinding<T extends MainStudyFragment> implements Unbinder {
  /**
   * Held only so that unbind can reach the fields; null once unbound.
   */
  protected T target;

  @UiThread
  public MainStudyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent from source or the view
    // has a different type.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.dialog_edit_left, "field 'iv_left'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'iv_right'", ImageView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.btn_goto_chose_class = Utils.findRequiredViewAsType(source, R.id.btn_goto_chose_class, "field 'btn_goto_chose_class'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_left = null;
    target.tv_title = null;
    target.iv_right = null;
    target.ll_no_data = null;
    target.btn_goto_chose_class = null;
    target.recyclerView = null;

    // Clearing the reference makes unbind a one-time call.
    this.target = null;
  }
}
