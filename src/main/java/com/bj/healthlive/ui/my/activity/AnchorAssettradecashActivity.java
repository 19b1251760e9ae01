/*
 * Runs the screen where an anchor withdraws earnings to a bank card. On start it resets the chosen
 * card, asks the presenter for the bank list and the home profile, and reads the "money" extra as
 * the maximum amount. The presenter answers through the SettleView callbacks, which fill in the
 * first card and the login name. The send-code button asks for an SMS code for that login name.
 * The trade button checks the amount, the code and the card, then submits. A successful result
 * passes through the handler, which shows a toast, posts "tradecash_finish" on the bus and closes
 * the screen.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.healthlive.bean.my.AnchorDeskSettleBean;
import com.bj.healthlive.bean.my.AnchorDeskSmsCodeBean;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.SettlePresenter;
import com.bj.healthlive.presenter.view.SettleView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.widget.CountdownButton;
import com.bj.healthlive.widget.LoadingHelper;

import javax.inject.Inject;

/**
 * 主播收益，提现
 */

public class AnchorAssettradecashActivity extends BaseActivity<SettlePresenter> implements SettleView {

    @BindView(R.id.tv_right_title)
    TextView mRithtTitle;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_bankname)
    TextView mBankcardname;
    @BindView(R.id.tv_bankid)
    TextView mBankId;
    /**
     * Amount entry; its hint is set from the maximum amount in initListeners.
     */
    @BindView(R.id.et_rmbnumber)
    EditText mRmbNumber;
    /**
     * Holds the SMS verification code that the trade click reads and submits.
     */
    @BindView(R.id.et_trade)
    EditText mEtSmsCode;
    @BindView(R.id.tv_title1)
    TextView mTvTitle1;
    /**
     * The countdown starts on a send tap and is stopped only when showSmsCode reports a failed
     * send.
     */
    @BindView(R.id.cdb_send_smscode)
    CountdownButton mTvSendcode;
    /**
     * Made unclickable at the end of initListeners; only the two text watchers make it clickable
     * again.
     */
    @BindView(R.id.tv_trade)
    TextView mTvTrade;

    @BindView(R.id.tv_current_num)
    TextView mTvCurrentNum;

    /**
     * Injected context used for toasts and the loading dialog; it is null until initViews runs the
     * injection.
     */
    @Inject
    Activity activity;

    private static Double defaultAmount = 0.00;//默认的提现金额
    private static Double tradeAmount;//输入的提现金额
    private static Double maxCashAmount;//最大提现金额，在上一个页面传进来
    /**
     * These fields are static, so they keep their values across instances of this screen;
     * initListeners resets only bankId and selectedBankId.
     */
    private static int smsCode = 0;
    /**
     * Set from the first card in the list or from the picker result; 0 makes the trade click
     * refuse with warning4.
     */
    private static int bankId = 0;//默认选中储蓄卡的id数字
    /**
     * Passed to the bank list screen when it is opened from rl_select_bank.
     */
    private static int selectedBankId = 0;
    /**
     * Only its last four characters are shown next to the bank name.
     */
    private static String accountPan;
    @Inject
    SettlePresenter settlePresenter;

    private UserBankListBean.ResultObjectBean selectedBank;
    /**
     * Stays empty until showMyHome succeeds, so send-code taps before then do nothing.
     */
    private String loginName = "";

    /**
     * Message 1 is the withdrawal-success path; message 2 shows the String carried in obj as a
     * toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(activity, activity.getResources().getString(R.string.me_anchor_asset_trade_warning5), Toast.LENGTH_SHORT).show();
                MainThreadBus.getInstance().post("tradecash_finish", "");
                finish();
            } else if (msg.what == 2) {
                Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void showMessage(String message) {
        // Dismisses the dialog shown by the trade click first, so an error message does not leave
        // it on screen.
        LoadingHelper.getInstance().dismissLoading();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initViews() {
        // Fills the @Inject fields; settlePresenter and activity are null before this call.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_asset_tradecash;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rl_head_back, R.id.rl_select_bank, R.id.tv_trade, R.id.cdb_send_smscode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.rl_select_bank:
                ActivityNavigator.openAnchorAssetBankList(this, selectedBankId);
                break;
            case R.id.cdb_send_smscode:
                // Without a login name from showMyHome there is no number to send to, so the tap
                // is ignored.
                if (loginName != null && !loginName.equals("")) {
                    settlePresenter.sendSmsCode(loginName);
                    // The button is blocked during the countdown; showSmsCode unblocks it if the
                    // send fails.
                    mTvSendcode.setClickable(false);
                    mTvSendcode.startCountdown();
                }
                break;
            case R.id.tv_trade:
                String tradeAmountView = mRmbNumber.getText().toString();
                // When this returns true the tap counts as too soon after the last one and is
                // dropped without a message.
                if (!DateUtils.isWithinClickInterval()) {
                    try {
                        // An empty field or text such as "abc" throws here and shows warning1.
                        tradeAmount = Double.valueOf(tradeAmountView);
                    } catch (NumberFormatException e) {
                        Log.e("tag", "not xmnumber input");
                        Toast.makeText(this, getResources().getString(R.string.me_anchor_asset_trade_warning1), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // For example, 0.05 is rejected, while 0.1 passes.
                    if (tradeAmount < 0.1) {
                        Toast.makeText(this, getResources().getString(R.string.me_anchor_asset_trade_warning1), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With a maximum of 100.0, an input of 120 shows "本次最多可以提现100.0人民币" and stops.
                    if (tradeAmount > maxCashAmount) {
                        Toast.makeText(this, "本次最多可以提现" + maxCashAmount + "人民币", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String mTvSmsCode = mEtSmsCode.getText().toString();
                    try {
                        // Parsed only to check that the code is numeric; the original string is
                        // submitted, so "0123" is sent as "0123", not as 123.
                        smsCode = Integer.valueOf(mTvSmsCode);
                    } catch (NumberFormatException e) {
                        Log.e("tag", "mTvSmsCode not xmnumber input+" + mTvSmsCode);
                        Toast.makeText(this, getResources().getString(R.string.me_anchor_asset_trade_warning3), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (bankId == 0) {
                        Log.e("tag", "not id input");
                        Toast.makeText(this, getResources().getString(R.string.me_anchor_asset_trade_warning4), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    LoadingHelper.getInstance().showLoading(activity, "正在提现中...");
                    // The loading dialog shown above is dismissed in showSettleResult or
                    // showMessage.
                    settlePresenter.submitSettle(tradeAmount, bankId, mTvSmsCode, 3);
                }
                break;

        }
    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText("提现");
        // The static ids would otherwise keep the card chosen on an earlier visit.
        bankId = 0;
        selectedBankId = 0;
        // Both results arrive later, in showSettleBankList and showMyHome.
        settlePresenter.loadBankList();
        settlePresenter.loadHome();
        Intent intent = getIntent();
        if (intent != null) {
            String tradeAmountStr = intent.getStringExtra("money");
            // With no extra the maximum becomes 0, so any amount of 0.1 or more fails the maximum
            // check.
            if (tradeAmountStr == null || tradeAmountStr.equals("")) {
                tradeAmountStr = "0";
            }
            maxCashAmount = Double.valueOf(tradeAmountStr);
            StringBuffer inputHint = new StringBuffer();
            inputHint.append("本次最多可以提现").append(maxCashAmount).append("人民币");
            mRmbNumber.setHint(inputHint.toString());
            StringBuffer loginAccount = new StringBuffer();
            loginAccount.append("验证码将发送到您注册用的").append("").append("手机号上");
            mTvTitle1.setText(loginAccount.toString());
            StringBuffer currentNum = new StringBuffer();
            currentNum.append("(当前余额为").append(maxCashAmount).append("元)");
            mTvCurrentNum.setText(currentNum.toString());
        }
        mRmbNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Makes the button clickable only when both fields have text. Clearing a field
                // does not undo this, so the click handler's checks still catch empty input.
                if (s.length() > 0 && mEtSmsCode.getText().toString() != null && !mEtSmsCode.getText().toString().equals("")) {
                    mTvTrade.setClickable(true);
                    mTvTrade.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && mRmbNumber.getText().toString() != null && !mRmbNumber.getText().toString().equals("")) {
                    mTvTrade.setClickable(true);
                    mTvTrade.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTvTrade.setClickable(false);
    }

    @Override
    public void showSettleDetail(AnchorDeskSettleBean bean) {

    }

    @Override
    public void showSettleResult(AnchorDeskSettleBean bean) {
        // Dismisses the dialog before either outcome is shown.
        LoadingHelper.getInstance().dismissWithTip("正在提现中...");
        if (bean.isSuccess()) {
            // Success goes through the handler, so the toast, the bus post and finish run on a
            // later pass of the message loop.
            handler.sendEmptyMessage(1);
        } else {
            Toast.makeText(activity, bean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for request 107 change the selected card.
        if (requestCode == 107 && resultCode == RESULT_OK) {
            // The picker returns "acctname", "id" and "bankname". A missing id gives 0, which
            // keeps the trade blocked.
            mBankcardname.setText(data.getStringExtra("acctname"));
            bankId = data.getIntExtra("id", 0);
            selectedBankId = bankId;
            StringBuffer bankName = new StringBuffer();
            bankName.append(data.getStringExtra("bankname"));
            mBankId.setText(bankName.toString());
        }
    }

    @Override
    public void showSettleBankList(UserBankListBean bean) {
        // The view null checks cover a list that arrives after unbind has cleared the bound
        // fields.
        if (bean.isSuccess() && bean.getResultObject() != null && !bean.getResultObject().isEmpty()
                && mBankcardname != null && mBankId != null) {
            // The first card in the list becomes the default selection.
            mBankcardname.setText(bean.getResultObject().get(0).getAcctName());
            bankId = bean.getResultObject().get(0).getId();
            selectedBankId = bankId;
            accountPan = bean.getResultObject().get(0).getAcctPan();
            StringBuffer bankName = new StringBuffer();
            // For an account number "12345678" this shows the bank name followed by "(5678)"; a
            // number of four or fewer characters is shown whole.
            bankName.append(bean.getResultObject().get(0).getBankName())
                    .append("(")
                    .append(accountPan.length() > 4 ? accountPan.substring(accountPan.length() - 4) : accountPan)
                    .append(")");
            mBankId.setText(bankName.toString());
        }

    }

    @Override
    public void showSmsCode(AnchorDeskSmsCodeBean bean) {
        if (bean.isSuccess()) {
            // On success the text in resultObject is shown as the toast.
            Toast.makeText(this, bean.getResultObject(), Toast.LENGTH_SHORT).show();
        } else {
            mTvSendcode.stopCountdown();
            mTvSendcode.setClickable(true);
            Toast.makeText(this, bean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMyHome(MyHomeBean bean) {
        if (bean.isSuccess()) {
            StringBuffer loginAccount = new StringBuffer();
            loginAccount.append("验证码将发送到您注册用的").append(bean.getResultObject().getUser().getLoginName()).append("手机号上");
            // Stored so that the send-code click has a number to send to.
            loginName = bean.getResultObject().getUser().getLoginName();
            mTvTitle1.setText(loginAccount.toString());
        }
    }
}
