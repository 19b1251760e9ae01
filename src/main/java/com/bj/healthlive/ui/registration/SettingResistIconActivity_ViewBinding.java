/*
 * Connects SettingResistIconActivity's layout to its fields and click handler. The constructor
 * finds the title, avatar, OK button, nickname field and top-left button in source and assigns
 * four of them to fields. The avatar, OK and top-left views get debounced listeners that all call
 * showOther. unbind clears those fields and listeners, and it can succeed only once.
 */
package com.bj.healthlive.ui.registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.uilibs.util.CircleImageView;

public class SettingResistIconActivity_ViewBinding<T extends SettingResistIconActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept so that unbind can remove their listeners. The top-left button has no
   * field in the activity and is held only here.
   */
  private View viewIvSelectPhoto;

  private View viewBtnOk;

  private View viewDialogEditLeft;

  @UiThread
  public SettingResistIconActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from source or the view has the wrong
    // type, and the quoted text names the field or method in the error.
    target.dialog_edit_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialog_edit_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_photo, "field 'iv_select_photo' and method 'showOther'");
    target.iv_select_photo = Utils.castView(view, R.id.iv_select_photo, "field 'iv_select_photo'", CircleImageView.class);
    viewIvSelectPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOther(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'showOther'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOther(p0);
      }
    });
    target.pl_et_nickname = Utils.findRequiredViewAsType(source, R.id.pl_et_nickname, "field 'pl_et_nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "method 'showOther'");
    viewDialogEditLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOther(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so it never clears anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_edit_title = null;
    target.iv_select_photo = null;
    target.btn_ok = null;
    target.pl_et_nickname = null;

    viewIvSelectPhoto.setOnClickListener(null);
    viewIvSelectPhoto = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;

    this.target = null;
  }
}
