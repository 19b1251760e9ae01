/*
 * Connects the add-bank activity's annotated view fields to views found in its layout, and sends
 * clicks on the bank label, the next button and the header back area to the activity's
 * onViewClicked. The constructor fills the fields and installs the listeners. unbind reverses both
 * and may run only once.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorAssetAddNewBankActivity_ViewBinding<T extends AnchorAssetAddNewBankActivity> implements Unbinder {
    protected T target;

    /**
     * The three clickable views are kept here so that unbind can detach their listeners.
     */
    private View viewCardType;

    private View viewNext;

    private View viewHeadBack;

    /**
     * Each required lookup throws if the id is missing from the layout, so a renamed id fails at
     * bind time rather than later.
     */
    @UiThread
    public AnchorAssetAddNewBankActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cardtype, "field 'mTvCardType' and method 'onViewClicked'");
        target.mTvCardType = Utils.castView(view, R.id.tv_cardtype, "field 'mTvCardType'", TextView.class);
        viewCardType = view;
        // A debouncing listener ignores a second click that arrives right after the first, which
        // stops double submissions or double dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUserName'", EditText.class);
        target.mEtCardName = Utils.findRequiredViewAsType(source, R.id.et_cardname, "field 'mEtCardName'", EditText.class);
        target.mShenfenNumber = Utils.findRequiredViewAsType(source, R.id.et_shenfennumber, "field 'mShenfenNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back area has no field in the activity; only its click is routed.
        view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
        viewHeadBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is cleared at the end, so a second call hits the null check and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadTitle = null;
        target.mTvCardType = null;
        target.mEtUserName = null;
        target.mEtCardName = null;
        target.mShenfenNumber = null;
        target.mTvNext = null;

        // Detaching the listeners drops their references to the activity.
        viewCardType.setOnClickListener(null);
        viewCardType = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewHeadBack.setOnClickListener(null);
        viewHeadBack = null;

        this.target = null;
    }
}
