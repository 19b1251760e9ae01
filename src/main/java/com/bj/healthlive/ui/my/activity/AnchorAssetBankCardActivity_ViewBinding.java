/*
 * Connects the bank-list activity's annotated fields to views in its layout. It also sends clicks
 * on the no-network text, the header back area and the add-bank area to the activity's
 * onViewClicked. The constructor fills the fields and installs debouncing listeners, and unbind
 * clears both and works only once.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorAssetBankCardActivity_ViewBinding<T extends AnchorAssetBankCardActivity> implements Unbinder {
    protected T target;

    /**
     * These clickable views are kept here so that unbind can remove their listeners.
     */
    private View viewNoNetwork;

    private View viewHeadBack;

    private View viewAddBank;

    @UiThread
    public AnchorAssetBankCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout, and the typed variants
        // also check the view's class.
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mBankRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_bank, "field 'mBankRecyclerView'", RecyclerView.class);
        target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
        target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
        target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
        // The no-network text is both a bound field and a click target; its click retries the list
        // load.
        view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
        target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
        viewNoNetwork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
        viewHeadBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The add-bank area has no field in the activity and is used only for its click.
        view = Utils.findRequiredView(source, R.id.rl_addbank, "method 'onViewClicked'");
        viewAddBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is set to null at the end, so calling this twice throws at the null check.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadTitle = null;
        target.mBankRecyclerView = null;
        target.mLyoutlstate = null;
        target.mLyoutloading = null;
        target.mLyoutnonet = null;
        target.mTvnonetwork = null;

        // Removing the listeners drops their references to the activity after unbinding.
        viewNoNetwork.setOnClickListener(null);
        viewNoNetwork = null;
        viewHeadBack.setOnClickListener(null);
        viewHeadBack = null;
        viewAddBank.setOnClickListener(null);
        viewAddBank = null;

        this.target = null;
    }
}
