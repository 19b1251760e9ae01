/*
 * Connects MyUserDetailActivity to its inflated layout. The constructor looks up each view by id
 * in the source view and writes it into a field of the target activity. It also sends clicks from
 * eleven views to the target's single onViewClicked(View), which must tell them apart by id. The
 * clickable views are kept in private fields of this object so that unbind can remove their
 * listeners later. unbind clears the target's fields, detaches every listener and drops the target
 * reference, and it can succeed only once.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.uilibs.util.CircleImageView;

/**
 * The type parameter lets a subclass of MyUserDetailActivity be bound. The binder holds the target
 * until unbind sets it to null, and that null is how a second unbind is detected.
 */
public class MyUserDetailActivity_ViewBinding<T extends MyUserDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These private fields hold only the views that carry click listeners. Several of them, the
   * head-back view and the userdetail rows, are never stored on the activity, yet unbind still
   * needs them to remove the listeners.
   */
  private View viewNoNetwork;

  private View viewHeadBack;

  private View viewIcon;

  private View viewName;

  private View viewSex;

  private View viewEmail;

  private View viewAddress;

  private View viewSignature;

  private View viewShenfen;

  private View viewZhiye;

  private View viewAddressManager;

  @UiThread
  public MyUserDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted text only names the field in that failure message, so a layout missing any
    // of these ids stops binding here.
    target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.icon_image, "field 'mIconImage'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvMySignature = Utils.findRequiredViewAsType(source, R.id.tv_mysignature, "field 'mTvMySignature'", TextView.class);
    target.mTvshenfen = Utils.findRequiredViewAsType(source, R.id.tv_shenfen, "field 'mTvshenfen'", TextView.class);
    target.mTvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'mTvZhiye'", TextView.class);
    target.mIsLoadingLayout = Utils.findRequiredViewAsType(source, R.id.is_loading_layout, "field 'mIsLoadingLayout'", RelativeLayout.class);
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    // This view is both a target field and a click source. It is found once untyped, cast into
    // mTvnonetwork and then given the listener, while the views after it are only listened to.
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
    target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    viewNoNetwork = view;
    // DebouncingOnClickListener is ButterKnife's guard against rapid repeat clicks, so a fast
    // double tap normally reaches onViewClicked once. The target switches on v.getId() to decide
    // what each view does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views have no field on the activity. The local view variable is reused, and
    // each reference survives only in the matching private field.
    view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
    viewHeadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userdetail_rl_icon, "method 'onViewClicked'");
    viewIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userdetail_rl_name, "method 'onViewClicked'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userdetail_rl_sex, "method 'onViewClicked'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userdetail_rl_email, "method 'onViewClicked'");
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userdetail_rl_address, "method 'onViewClicked'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userdetail_rl_signature, "method 'onViewClicked'");
    viewSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userdetail_rl_shenfen, "method 'onViewClicked'");
    viewShenfen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userdetail_rl_zhiye, "method 'onViewClicked'");
    viewZhiye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userdetail_rl_address_manager, "method 'onViewClicked'");
    viewAddressManager = view;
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
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the views be released even if the activity object
    // lives on.
    target.mRightTitle = null;
    target.mHeadTitle = null;
    target.mIconImage = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvEmail = null;
    target.mTvAddress = null;
    target.mTvMySignature = null;
    target.mTvshenfen = null;
    target.mTvZhiye = null;
    target.mIsLoadingLayout = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;

    // Each anonymous listener captures target, so removing the listeners breaks the chain from the
    // views back to the activity.
    viewNoNetwork.setOnClickListener(null);
    viewNoNetwork = null;
    viewHeadBack.setOnClickListener(null);
    viewHeadBack = null;
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSignature.setOnClickListener(null);
    viewSignature = null;
    viewShenfen.setOnClickListener(null);
    viewShenfen = null;
    viewZhiye.setOnClickListener(null);
    viewZhiye = null;
    viewAddressManager.setOnClickListener(null);
    viewAddressManager = null;

    // Cleared last, because it is the marker checked at the top of this method.
    this.target = null;
  }
}
