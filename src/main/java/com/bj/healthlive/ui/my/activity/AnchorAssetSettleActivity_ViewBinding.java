/*
 * Binds AnchorAssetSettleActivity's views. The constructor looks up the amount field, title texts,
 * cash label and settle button in source and stores them in the activity. It then routes clicks on
 * the settle button and the back row to onViewClicked through debouncing listeners. unbind clears
 * those fields, removes both listeners, and throws if it runs a second time.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorAssetSettleActivity_ViewBinding<T extends AnchorAssetSettleActivity> implements Unbinder {
  protected T target;

  private View settleButtonView;

  private View headBackView;

  @UiThread
  public AnchorAssetSettleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mXmNumber = Utils.findRequiredViewAsType(source, R.id.et_xm_number, "field 'mXmNumber'", EditText.class);
    target.mRithtTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRithtTitle'", TextView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mTvsettleTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_settle_title1, "field 'mTvsettleTitle1'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    // The settle button is both a field and a click target, so it is looked up once as a plain
    // View, cast to RelativeLayout for mRlsettleBtn, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_settle_btn, "field 'mRlsettleBtn' and method 'onViewClicked'");
    target.mRlsettleBtn = Utils.castView(view, R.id.rl_settle_btn, "field 'mRlsettleBtn'", RelativeLayout.class);
    settleButtonView = view;
    // The listener stays attached for the life of the binding; setSettleEnabled only toggles the
    // view's clickable flag, which decides whether taps reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    headBackView = view;
    // The back row is bound only for its click, so no field of the activity is set for it.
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
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXmNumber = null;
    target.mRithtTitle = null;
    target.mHeadTitle = null;
    target.mTvsettleTitle1 = null;
    target.mTvNumber = null;
    target.mRlsettleBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    settleButtonView.setOnClickListener(null);
    settleButtonView = null;
    headBackView.setOnClickListener(null);
    headBackView = null;

    this.target = null;
  }
}
