/*
 * Lets the user settle part of a balance. The caller passes the balance as the "money" string
 * extra; initListeners shows it, and a text watcher on the amount field shows the cash value at
 * one tenth of the entered number and enables the settle button only for a whole number not above
 * the balance. Pressing the button checks the amount again, sends it through
 * SettlePresenter.loadDeskSettle and shows a loading dialog. The reply arrives in
 * showSettleDetail, which closes the dialog and, on success, posts "settle_finish" on
 * MainThreadBus and closes the screen.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.widget.LoadingHelper;

import javax.inject.Inject;

/**
 * 结算金额
 */

public class AnchorAssetSettleActivity extends BaseActivity<SettlePresenter> implements SettleView {


    @BindView(R.id.et_xm_number)
    EditText mXmNumber;
    @BindView(R.id.tv_right_title)
    TextView mRithtTitle;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_settle_title1)
    TextView mTvsettleTitle1;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.rl_settle_btn)
    RelativeLayout mRlsettleBtn;
    private int selectedCount = 0;

    /**
     * Upper limit read from the "money" extra; it stays 0 if there is no intent, and then every
     * positive amount is refused.
     */
    private Double balance = 0D;
    /**
     * Amount parsed on the latest settle press; this is the value loadDeskSettle receives.
     */
    private int settleAmount;
    private String balanceText;
    @Inject
    SettlePresenter presenter;
    @Inject
    Activity activity;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_asset_settle;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_head_back, R.id.rl_settle_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.rl_settle_btn:
                String xmnumber = mXmNumber.getText().toString();
                // The amount is parsed and checked only when DateUtils.isWithinClickInterval
                // returns false; otherwise the press does nothing.
                if (!DateUtils.isWithinClickInterval()) {
                    try {
                        // Integer.valueOf rejects empty text, decimals such as "1.5" and values
                        // beyond int range, and all of these end here with the warning toast.
                        settleAmount = Integer.valueOf(xmnumber);
                    } catch (NumberFormatException exception) {
                        Log.e("tag", "not xmnumber input");
                        Toast.makeText(this, getResources().getString(R.string.me_anchor_asset_settle_warning1), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Needed even though the text watcher gates the button, because the watcher
                    // enables it for 0 and for negatives such as "-5".
                    if (settleAmount <= 0) {
                        Toast.makeText(this, getResources().getString(R.string.me_anchor_asset_settle_warning7), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The int is compared with the Double balance after unboxing: with a balance
                    // of 100.5, 100 passes and 101 is refused with the maximum shown.
                    if (settleAmount > balance) {
                        StringBuffer maxTip = new StringBuffer().append("本次最多可以结算").append(balance).append("熊猫币");
                        Toast.makeText(this, maxTip.toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The loading dialog shown next stays up until showSettleDetail dismisses it.
                    presenter.loadDeskSettle("1", settleAmount, 3);
                    LoadingHelper.getInstance().showLoading(this, "结算中...");
                }

                break;

        }
    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText(getString(R.string.me_anchor_desk_settlepment));
        // Starts disabled; only the text watcher, through setSettleEnabled, turns it on.
        mRlsettleBtn.setClickable(false);
        Intent intent = getIntent();
        if (intent != null) {
            balanceText = intent.getStringExtra("money");
            // Double.valueOf throws if the "money" extra is missing or not a number, so the caller
            // has to supply a numeric string.
            balance = Double.valueOf(balanceText);
        }
        StringBuffer buffer = new StringBuffer().append("请输入结算金额");
        StringBuffer balanceTitle = new StringBuffer().append("(当前余额为" + balanceText).append("熊猫币)");
        mTvsettleTitle1.setText(balanceTitle.toString());
        mXmNumber.setHint(buffer.toString());
        mXmNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field falls to the else branch, which shows ¥0 and disables settling.
                if (mXmNumber.getText().toString() != null && !mXmNumber.getText().toString().equals("")) {
                    Double rmbnumber;
                    try {
                        // The cash value is the entered number divided by 10: "25" shows ¥2.5 and
                        // "100" shows ¥10.0, while text that is not a number shows ¥0.0.
                        rmbnumber =Double.valueOf(mXmNumber.getText().toString())/10.0;
                    } catch (NumberFormatException exception) {
                        rmbnumber = 0D;
                    }
                    mTvNumber.setText("¥"+rmbnumber );
                    String number = mXmNumber.getText().toString();
                    int enteredAmount = 0;
                    try {
                        // Text that parses as a double but not as an int, such as "2.5", still
                        // shows its cash value above but is refused here and disables the button.
                        enteredAmount = Integer.valueOf(mXmNumber.getText().toString());
                    } catch (NumberFormatException exception) {
                        Log.e("tag", "not xmnumber input");
                        Toast.makeText(activity, "请先输入结算的熊猫币数目", Toast.LENGTH_SHORT).show();
                        setSettleEnabled(false);
                        return;
                    }
                    // Example: with a balance of 50, typing 60 shows the maximum toast and
                    // disables the button, while 50 enables it.
                    if (enteredAmount > balance) {
                        StringBuffer maxTip = new StringBuffer().append("本次最多可以结算").append(balance).append("熊猫币");
                        Toast.makeText(activity, maxTip.toString(), Toast.LENGTH_SHORT).show();
                        setSettleEnabled(false);
                    } else {
                        setSettleEnabled(true);
                    }
                } else {
                    mTvNumber.setText("¥" + 0);
                    setSettleEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keeps clickability and background in step, switching between the active and the normal
     * button drawables.
     */
    public void setSettleEnabled(boolean enabled) {
        if (enabled) {
            mRlsettleBtn.setClickable(true);
            mRlsettleBtn.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
        } else {
            mRlsettleBtn.setClickable(false);
            mRlsettleBtn.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_normal_btn);
        }
    }

    @Override
    public void showSettleDetail(AnchorDeskSettleBean mNewAnchorsettleResultBean) {
        LoadingHelper.getInstance().dismissLoading();
        // On failure the screen stays open with the typed amount still in the field.
        if (mNewAnchorsettleResultBean.isSuccess()) {
            //提现成功
            Toast.makeText(this, getResources().getString(R.string.me_anchor_asset_settle_warning3), Toast.LENGTH_SHORT).show();
            // Posts the "settle_finish" event before finishing, so any subscriber to that tag can
            // react to the successful settlement.
            MainThreadBus.getInstance().post("settle_finish", "");
            finish();
        } else {
            //提现失败
            Toast.makeText(this, getResources().getString(R.string.me_anchor_asset_settle_warning4), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSettleResult(AnchorDeskSettleBean mAnchorDeskSettleBean) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showSettleBankList(UserBankListBean mUserBankListBean) {

    }

    @Override
    public void showMyHome(MyHomeBean mMyHomeBean) {
    }

    @Override
    public void showSmsCode(AnchorDeskSmsCodeBean beans) {

    }
}
