/*
 * Connects MyUserInfoChangeActivity to its layout. The constructor finds nine views by id and
 * stores them in the activity's fields. It routes clicks on the right title, both sex rows and the
 * back row to onViewClicked. These four click sources are also held here so that unbind can detach
 * their listeners, null the activity's fields and drop the target; a second unbind throws.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MyUserInfoChangeActivity_ViewBinding<T extends MyUserInfoChangeActivity> implements Unbinder {
  protected T target;

  private View viewRightTitle;

  private View viewBoy;

  private View viewGirl;

  private View viewHeadBack;

  @UiThread
  public MyUserInfoChangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The right title is both a field and a click source. It is found once, cast to TextView and
    // then given the listener that leads to saving.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mRightTitle' and method 'onViewClicked'");
    target.mRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    viewRightTitle = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a fast double tap on save
    // normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mLltitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLltitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_boy, "field 'mRlboy' and method 'onViewClicked'");
    target.mRlboy = Utils.castView(view, R.id.rl_boy, "field 'mRlboy'", RelativeLayout.class);
    viewBoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_girl, "field 'mRlgirl' and method 'onViewClicked'");
    target.mRlgirl = Utils.castView(view, R.id.rl_girl, "field 'mRlgirl'", RelativeLayout.class);
    viewGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both check images are cast to ImageView here, so a layout that uses another view class for
    // these ids fails at bind time.
    target.mIvboy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'mIvboy'", ImageView.class);
    target.mIvgirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mIvgirl'", ImageView.class);
    // The back row has no field on the activity, so only the private reference keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    viewHeadBack = view;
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
    // A null target marks a finished unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.mEtTitle = null;
    target.mTvSubTitle = null;
    target.mLltitle = null;
    target.mRlboy = null;
    target.mRlgirl = null;
    target.mIvboy = null;
    target.mIvgirl = null;

    // Each listener captures target and would keep the activity reachable from its view, so every
    // listener is removed before the references are dropped.
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewBoy.setOnClickListener(null);
    viewBoy = null;
    viewGirl.setOnClickListener(null);
    viewGirl = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;

    this.target = null;
  }
}
