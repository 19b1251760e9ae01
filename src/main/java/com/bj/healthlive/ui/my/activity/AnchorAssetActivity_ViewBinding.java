/*
 * Binds the AnchorAssetActivity layout views to the activity's fields and routes clicks on the
 * right title, tv_tixian and the back area to onViewClicked. The three clickable views are held
 * privately so unbind can detach their listeners. unbind then clears every field and the target;
 * calling it twice throws.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class AnchorAssetActivity_ViewBinding<T extends AnchorAssetActivity> implements Unbinder {
    protected T target;

    /**
     * These three holder fields exist only so unbind can remove the listeners set on these views.
     */
    private View viewRightTitle;
    private View viewTixian;
    private View viewHeadBack;

    /**
     * Marked for the UI thread because it reads the view hierarchy and attaches listeners.
     */
    @UiThread
    public AnchorAssetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener; findRequiredView throws if the id is
        // absent, and castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mRightTitle' and method 'onViewClicked'");
        target.mRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
        viewRightTitle = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, then forwards the view so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain fields use findRequiredViewAsType, which both locates and type-checks the view in
        // one call and names the field in its error message.
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mAssetRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullload_trade_record, "field 'mAssetRecyclerView'", PullLoadMoreRecyclerView.class);
        target.mTvRmbTitle = Utils.findRequiredViewAsType(source, R.id.tv_rmb_title, "field 'mTvRmbTitle'", TextView.class);
        target.mTvRmbNum = Utils.findRequiredViewAsType(source, R.id.tv_rmb_number, "field 'mTvRmbNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'mTvtixian' and method 'onViewClicked'");
        target.mTvtixian = Utils.castView(view, R.id.tv_tixian, "field 'mTvtixian'", TextView.class);
        viewTixian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vpmyasset = Utils.findRequiredViewAsType(source, R.id.vp_myasset, "field 'vpmyasset'", ViewPager.class);
        target.tlmyasset = Utils.findRequiredViewAsType(source, R.id.tl_myasset, "field 'tlmyasset'", SmartTabLayout.class);
        // rl_head_back has no field on the activity; its view is kept only in viewHeadBack for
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

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Reading target into a local makes a second unbind throw here rather than fail on the
        // already-null holder fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields keeps the activity from holding on to views after its layout is
        // released.
        target.mRightTitle = null;
        target.mHeadTitle = null;
        target.mAssetRecyclerView = null;
        target.mTvRmbTitle = null;
        target.mTvRmbNum = null;
        target.mTvtixian = null;
        target.vpmyasset = null;
        target.tlmyasset = null;

        // Each listener captures target, so it is removed before the holder is nulled to break the
        // reference from view to activity.
        viewRightTitle.setOnClickListener(null);
        viewRightTitle = null;
        viewTixian.setOnClickListener(null);
        viewTixian = null;
        viewHeadBack.setOnClickListener(null);
        viewHeadBack = null;

        // Cleared last; a null target is what marks the binding as released.
        this.target = null;
    }
}
