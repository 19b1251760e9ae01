/*
 * Binds PhysicianDynamicCommentDialog's etInput field and wires the send button to its send
 * method; unbind clears both so the dialog stops referencing its views.
 */
package com.bj.healthlive.ui.physician.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class PhysicianDynamicCommentDialog_ViewBinding<T extends PhysicianDynamicCommentDialog> implements Unbinder {
  protected T target;

  private View sendView;

  @UiThread
  public PhysicianDynamicCommentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // No field holds the send button, so only this reference is kept, and unbind needs it to
    // remove the click listener.
    sendView = Utils.findRequiredView(source, R.id.btn_send, "method 'send'");
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInput = null;

    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
