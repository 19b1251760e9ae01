/*
 * Connects PhysicianIntroduceFragment's view fields to the inflated layout and wires its two
 * tappable texts to onViewClicked. The constructor resolves every field from source by id. unbind
 * later reverses that: it nulls each field, detaches the two click listeners and clears target.
 * The two clickable views are kept in their own fields so unbind can still reach them after the
 * fragment's references are gone. Construction must come before unbind, and unbind may run only
 * once per instance.
 */
package com.bj.healthlive.ui.physician.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class PhysicianIntroduceFragment_ViewBinding<T extends PhysicianIntroduceFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value marks this binding as already released.
   */
  protected T target;

  /**
   * The view behind mTvPhone, retained only so that unbind can remove its listener.
   */
  private View phoneView;

  private View noNetworkView;

  @UiThread
  public PhysicianIntroduceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the id is missing from source or the view has another type, the
    // helper throws, and the fragment receives none of the later fields.
    target.mWvIntroduce = Utils.findRequiredViewAsType(source, R.id.wv_introduce, "field 'mWvIntroduce'", WebView.class);
    target.mTvAM1 = Utils.findRequiredViewAsType(source, R.id.tv_am_1, "field 'mTvAM1'", TextView.class);
    target.mTvAM2 = Utils.findRequiredViewAsType(source, R.id.tv_am_2, "field 'mTvAM2'", TextView.class);
    target.mTvAM3 = Utils.findRequiredViewAsType(source, R.id.tv_am_3, "field 'mTvAM3'", TextView.class);
    target.mTvAM4 = Utils.findRequiredViewAsType(source, R.id.tv_am_4, "field 'mTvAM4'", TextView.class);
    target.mTvAM5 = Utils.findRequiredViewAsType(source, R.id.tv_am_5, "field 'mTvAM5'", TextView.class);
    target.mTvAM6 = Utils.findRequiredViewAsType(source, R.id.tv_am_6, "field 'mTvAM6'", TextView.class);
    target.mTvAM7 = Utils.findRequiredViewAsType(source, R.id.tv_am_7, "field 'mTvAM7'", TextView.class);
    target.mTvPM1 = Utils.findRequiredViewAsType(source, R.id.tv_pm_1, "field 'mTvPM1'", TextView.class);
    target.mTvPM2 = Utils.findRequiredViewAsType(source, R.id.tv_pm_2, "field 'mTvPM2'", TextView.class);
    target.mTvPM3 = Utils.findRequiredViewAsType(source, R.id.tv_pm_3, "field 'mTvPM3'", TextView.class);
    target.mTvPM4 = Utils.findRequiredViewAsType(source, R.id.tv_pm_4, "field 'mTvPM4'", TextView.class);
    target.mTvPM5 = Utils.findRequiredViewAsType(source, R.id.tv_pm_5, "field 'mTvPM5'", TextView.class);
    target.mTvPM6 = Utils.findRequiredViewAsType(source, R.id.tv_pm_6, "field 'mTvPM6'", TextView.class);
    target.mTvPM7 = Utils.findRequiredViewAsType(source, R.id.tv_pm_7, "field 'mTvPM7'", TextView.class);
    target.mTvchuzheng = Utils.findRequiredViewAsType(source, R.id.tv_chuzheng, "field 'mTvchuzheng'", TextView.class);
    // The phone text is found once as a plain View and then cast for the field, because the same
    // View object also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    phoneView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap on the phone text calls
    // onViewClicked once. The fragment tells the two texts apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mNoRecord = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'mNoRecord'", RelativeLayout.class);
    target.mTvwarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvwarning'", TextView.class);
    target.mLlcontent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlcontent'", LinearLayout.class);
    target.mLlworktime = Utils.findRequiredViewAsType(source, R.id.ll_worktime, "field 'mLlworktime'", LinearLayout.class);
    target.mLlinfotitle = Utils.findRequiredViewAsType(source, R.id.ll_info_title, "field 'mLlinfotitle'", LinearLayout.class);
    target.mLlyiguan = Utils.findRequiredViewAsType(source, R.id.ll_yiguan, "field 'mLlyiguan'", LinearLayout.class);
    target.mLladdress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLladdress'", LinearLayout.class);
    target.mLlphone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlphone'", LinearLayout.class);
    target.mLlyiguanlayout = Utils.findRequiredViewAsType(source, R.id.ll_yiguan_layout, "field 'mLlyiguanlayout'", LinearLayout.class);
    target.mLlintroducelayout = Utils.findRequiredViewAsType(source, R.id.ll_introduce_layout, "field 'mLlintroducelayout'", LinearLayout.class);
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    // The retry text follows the same pattern as the phone text: it feeds onViewClicked, which
    // reloads the introduction.
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
    target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    noNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mRlLoading is bound last; showLoadingState toggles it together with the three loading-state
    // layouts.
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading12, "field 'mRlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after target was cleared, fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops this binding's hold on the view tree; any fragment method that
    // touches these fields after unbind will hit a null.
    target.mWvIntroduce = null;
    target.mTvAM1 = null;
    target.mTvAM2 = null;
    target.mTvAM3 = null;
    target.mTvAM4 = null;
    target.mTvAM5 = null;
    target.mTvAM6 = null;
    target.mTvAM7 = null;
    target.mTvPM1 = null;
    target.mTvPM2 = null;
    target.mTvPM3 = null;
    target.mTvPM4 = null;
    target.mTvPM5 = null;
    target.mTvPM6 = null;
    target.mTvPM7 = null;
    target.mTvchuzheng = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mNoRecord = null;
    target.mTvwarning = null;
    target.mLlcontent = null;
    target.mLlworktime = null;
    target.mLlinfotitle = null;
    target.mLlyiguan = null;
    target.mLladdress = null;
    target.mLlphone = null;
    target.mLlyiguanlayout = null;
    target.mLlintroducelayout = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;
    target.mRlLoading = null;

    // The listeners are removed so the views no longer hold the anonymous classes that capture
    // target.
    phoneView.setOnClickListener(null);
    phoneView = null;
    noNetworkView.setOnClickListener(null);
    noNetworkView = null;

    // target is cleared last so that the guard above rejects any further unbind.
    this.target = null;
  }
}
