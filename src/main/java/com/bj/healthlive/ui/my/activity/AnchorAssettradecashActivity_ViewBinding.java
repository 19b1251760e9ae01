/*
 * Binds the withdrawal screen's views and clicks. The constructor looks up each view by id and
 * assigns it to the activity's field. Four views get listeners that forward the click to
 * onViewClicked: the send-code button, the trade button, the back area and the bank-select area.
 * The view references are kept so unbind can clear the fields and detach the listeners; a second
 * unbind throws.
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
import com.bj.healthlive.widget.CountdownButton;

public class AnchorAssettradecashActivity_ViewBinding<T extends AnchorAssettradecashActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View sendSmsCodeView;
    private View tradeView;
    private View headBackView;
    private View selectBankView;

    @UiThread
    public AnchorAssettradecashActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mRithtTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRithtTitle'", TextView.class);
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mBankcardname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'mBankcardname'", TextView.class);
        target.mBankId = Utils.findRequiredViewAsType(source, R.id.tv_bankid, "field 'mBankId'", TextView.class);
        target.mRmbNumber = Utils.findRequiredViewAsType(source, R.id.et_rmbnumber, "field 'mRmbNumber'", EditText.class);
        target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_trade, "field 'mEtSmsCode'", EditText.class);
        target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvTitle1'", TextView.class);
        // This view is both a field and a click target, so it is looked up once and then cast.
        View view = Utils.findRequiredView(source, R.id.cdb_send_smscode, "field 'mTvSendcode' and method 'onViewClicked'");
        target.mTvSendcode = Utils.castView(view, R.id.cdb_send_smscode, "field 'mTvSendcode'", CountdownButton.class);
        sendSmsCodeView = view;
        // The debouncing listener drops repeated rapid clicks before forwarding to onViewClicked,
        // on top of the activity's own interval check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_trade, "field 'mTvTrade' and method 'onViewClicked'");
        target.mTvTrade = Utils.castView(view, R.id.tv_trade, "field 'mTvTrade'", TextView.class);
        tradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'mTvCurrentNum'", TextView.class);
        // rl_head_back and rl_select_bank only receive clicks and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
        headBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_bank, "method 'onViewClicked'");
        selectBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second call finds target already cleared and fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // After this the activity's view fields are null, which showSettleBankList checks for.
        target.mRithtTitle = null;
        target.mHeadTitle = null;
        target.mBankcardname = null;
        target.mBankId = null;
        target.mRmbNumber = null;
        target.mEtSmsCode = null;
        target.mTvTitle1 = null;
        target.mTvSendcode = null;
        target.mTvTrade = null;
        target.mTvCurrentNum = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // classes.
        sendSmsCodeView.setOnClickListener(null);
        sendSmsCodeView = null;
        tradeView.setOnClickListener(null);
        tradeView = null;
        headBackView.setOnClickListener(null);
        headBackView = null;
        selectBankView.setOnClickListener(null);
        selectBankView = null;

        this.target = null;
    }
}
