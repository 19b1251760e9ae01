/*
 * Lets the user pick a recharge amount and a payment channel, then asks WalletPresenter to start
 * the payment. Click handling keeps two pieces of state: rechargeIndex, which says which of six
 * ReChargeItemView tiles is checked and is also the index into the recharge_num string array, and
 * payType, which is 1 for the Alipay row and 2 for the WeChat row. Pressing recharge shows a
 * blocking loading dialog and calls showMessage or bindWeChat on the presenter. The callbacks
 * showDefaultError and showWxPay close that dialog and hand the returned object to AlipayPayment
 * or WechatPayment. WeChat outcomes arrive as RxBus events, and any failure opens a dialog that
 * can resend the same request.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.WXBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyWalletBean;
import com.bj.healthlive.presenter.WalletPresenter;
import com.bj.healthlive.presenter.view.WalletView;
import com.bj.healthlive.ui.payInfo.payment.AlipayPayment;
import com.bj.healthlive.ui.payInfo.payment.PayResultCallback;
import com.bj.healthlive.ui.payInfo.payment.WechatPayment;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.bj.healthlive.widget.LoadingDialog;
import com.bj.healthlive.widget.ReChargeItemView;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import javax.inject.Inject;

public class MyWallectChargeActivity extends BaseActivity<WalletPresenter> implements WalletView {

    /**
     * Passed unchanged as the second argument of every bindWeChat call, both from the recharge
     * button and from the retry dialog.
     */
    private static final String WECHAT_PAY_TYPE = "5";

    /**
     * Filled by MyWallectChargeActivity_MembersInjector from the same provider as the base class
     * presenter; every payment request in this class goes through this field.
     */
    @Inject
    WalletPresenter walletPresenter;
    /**
     * Injected Activity used as the context for toasts, resource lookups and both payment helpers.
     */
    @Inject
    Activity activity;

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;

    /**
     * The six tiles act as one radio group: selectRechargeItem unchecks all of them and then
     * checks the one matching rechargeIndex.
     */
    @BindView(R.id.rview_item_500)
    ReChargeItemView mRlItem500;
    @BindView(R.id.rview_item_1000)
    ReChargeItemView mRlItem1000;
    @BindView(R.id.rview_item_2000)
    ReChargeItemView mRlItem2000;
    @BindView(R.id.rview_item_5000)
    ReChargeItemView mRlItem5000;
    @BindView(R.id.rview_item_10000)
    ReChargeItemView mRlItem10000;
    @BindView(R.id.rview_item_01)
    ReChargeItemView mRviewItem01;
    @BindView(R.id.ll_alipay)
    LinearLayout mLLalipay;
    @BindView(R.id.ll_weichat)
    LinearLayout mLLweichat;
    /**
     * Starts at 1, the index of the tile that initListeners checks (mRlItem500), so a recharge
     * made without tapping any tile uses recharge_num[1].
     */
    private int rechargeIndex = 1;
    /**
     * 1 means Alipay and 2 means WeChat; with any other value the recharge button and the retry
     * button do nothing. initListeners sets it to 1.
     */
    private int payType = -1;
    /**
     * Holds only the most recently shown dialog, because showLoadingDialog replaces it on every
     * call.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initViews() {
        // Injection runs here so that walletPresenter and activity are set before any click or
        // presenter callback uses them.
        buildActivityComponent().inject(this);
    }

    @Override
    public void showMessage(String message) {
        // A presenter message ends a request, so the loading dialog opened by the recharge button
        // is closed before the toast.
        dismissLoadingDialog();
        ToastUtils.showToast(activity, message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_wallet_charge_layout;
    }

    @Override
    protected void initData() {
        // Hides the 0.1 yuan tile, so no click can reach selectRechargeItem(6) unless the view is
        // shown again.
        mRviewItem01.setVisibility(View.GONE);
    }

    @OnClick({R.id.rl_head_back, R.id.rview_item_500,
            R.id.rview_item_1000, R.id.rview_item_2000, R.id.rview_item_5000, R.id.rview_item_10000,
            R.id.tv_torecharge, R.id.ll_alipay, R.id.ll_weichat, R.id.rview_item_01})
    public void onViewClicked(View view) {
        // Tile clicks map to indices 1 to 6 in on-screen order. For example, the 200 coin tile
        // calls selectRechargeItem(3), so a later recharge sends recharge_num[3].
        switch (view.getId()) {
            case R.id.rl_head_back://返回
                finish();
                break;
            case R.id.rview_item_500://50熊猫币
                selectRechargeItem(1);
                break;
            case R.id.rview_item_1000://100熊猫币
                selectRechargeItem(2);
                break;
            case R.id.rview_item_2000://200熊猫币
                selectRechargeItem(3);
                break;
            case R.id.rview_item_5000://500熊猫币
                selectRechargeItem(4);
                break;
            case R.id.rview_item_10000://1000熊猫币
                selectRechargeItem(5);
                break;
            case R.id.rview_item_01:
                // 0.1元
                selectRechargeItem(6);
                break;
            // The channel rows only record payType and swap the selected and normal backgrounds;
            // nothing is sent until the recharge button is pressed.
            case R.id.ll_alipay:
                payType = 1;
                mLLalipay.setBackgroundResource(R.drawable.shape_wallect_rechargeview_selected);
                mLLweichat.setBackgroundResource(R.drawable.shape_wallect_rechargeview_normal);
                break;
            case R.id.ll_weichat:
                payType = 2;
                mLLalipay.setBackgroundResource(R.drawable.shape_wallect_rechargeview_normal);
                mLLweichat.setBackgroundResource(R.drawable.shape_wallect_rechargeview_selected);
                break;
            case R.id.tv_torecharge://充值
                // The amount string is read from resources on every press using the current
                // rechargeIndex; an index past the array's end throws
                // ArrayIndexOutOfBoundsException.
                if (payType == 1) {
                    showLoadingDialog();
                    // Alipay path: the presenter receives only the amount string, and no channel
                    // code.
                    walletPresenter.showMessage(activity.getResources().getStringArray(R.array.recharge_num)[rechargeIndex]);
                } else if (payType == 2) {
                    showLoadingDialog();
                    walletPresenter.bindWeChat(activity.getResources().getStringArray(R.array.recharge_num)[rechargeIndex], WECHAT_PAY_TYPE);
                }
                break;
        }
    }

    /**
     * Builds a new dialog on every call. Because it cannot be cancelled by back press or an
     * outside touch, it stays open until some callback calls dismissLoadingDialog.
     */
    public void showLoadingDialog() {
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoadingDialog() {
        // The null check covers callbacks that arrive before any dialog was ever shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Sets rechargeIndex first, clears all six tiles, then checks one. An index outside 1 to 6
     * still changes rechargeIndex but leaves every tile unchecked.
     */
    private void selectRechargeItem(int index) {
        rechargeIndex = index;
        mRlItem500.setReChargeViewChecked(false);
        mRlItem1000.setReChargeViewChecked(false);
        mRlItem2000.setReChargeViewChecked(false);
        mRlItem5000.setReChargeViewChecked(false);
        mRlItem10000.setReChargeViewChecked(false);
        mRviewItem01.setReChargeViewChecked(false);
        switch (index) {
            case 1:
                mRlItem500.setReChargeViewChecked(true);
                break;
            case 2:
                mRlItem1000.setReChargeViewChecked(true);
                break;
            case 3:
                mRlItem2000.setReChargeViewChecked(true);
                break;
            case 4:
                mRlItem5000.setReChargeViewChecked(true);
                break;
            case 5:
                mRlItem10000.setReChargeViewChecked(true);
                break;
            case 6:
                mRviewItem01.setReChargeViewChecked(true);
                break;
        }
    }

    @Override
    protected void initListeners() {
        // Fills the tiles with coin and price labels at ten coins per yuan, for example 50 coins
        // for 5 yuan and 1 coin for 0.1 yuan. It then sets the default state, with the first tile
        // checked and Alipay highlighted, which matches rechargeIndex 1 and payType 1.
        mRightTitle.setVisibility(View.GONE);
        mHeadTitle.setText(getString(R.string.me_wallet_rechargetitle1));
        mRlItem500.setData("50 熊猫币", "5 元");
        mRlItem1000.setData("100 熊猫币", "10 元");
        mRlItem2000.setData("200 熊猫币", "20 元");
        mRlItem5000.setData("500 熊猫币", "50 元");
        mRlItem10000.setData("1000 熊猫币", "100 元");
        mRviewItem01.setData("1 熊猫币", "0.1 元");
        mRlItem500.setReChargeViewChecked(true);
        payType = 1;
        mLLalipay.setBackgroundResource(R.drawable.shape_wallect_rechargeview_selected);
        mLLweichat.setBackgroundResource(R.drawable.shape_wallect_rechargeview_normal);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDefault(DefaultBean defaultBean) {

    }

    @Override
    public void showWallet(MyWalletBean walletBean) {

    }

    @Override
    public void showDefaultError(DefaultBean defaultBean) {
        // Closes the loading dialog, then passes the bean's result object to AlipayPayment. A
        // successful payment finishes the activity and a failed one opens the retry dialog.
        dismissLoadingDialog();
        new AlipayPayment(activity).pay(defaultBean.getResultObject(), new PayResultCallback() {
            @Override
            public void onPaySuccess() {
                finish();
            }

            @Override
            public void onPayFailure() {
                showRechargeFailDialog();
            }
        });
    }

    @Override
    public void showWxPay(WXBean wxBean) {
        dismissLoadingDialog();
        // Only a successful bean starts the WeChat payment. This method handles no payment
        // outcome; the wx_pay_success and wx_pay_fail subscribers below handle results posted on
        // the bus.
        if (wxBean.isSuccess()) {
            new WechatPayment(activity).pay(wxBean.getResultObject());
        } else {
            ToastUtils.showToast(activity, activity.getResources().getString(R.string.me_loading_fail));
        }
    }

    /**
     * Receives RxBus events posted under the tag wx_pay_success while this activity is registered
     * with the bus; the message argument is ignored.
     */
    @Subscribe(tags = {@Tag("wx_pay_success")})
    public void wxPaySuccess(String message) {
        ToastUtils.showToast(this, getResources().getString(R.string.tip_pay_success));
        finish();
    }

    /**
     * Receives wx_pay_fail events on the bus in the same way and opens the retry dialog; the
     * message argument is ignored.
     */
    @Subscribe(tags = {@Tag("wx_pay_fail")})
    public void wxPayFail(String message) {
        showRechargeFailDialog();
    }

    /**
     * The dialog cannot be cancelled. Its negative button repeats the recharge request with
     * whatever payType and rechargeIndex hold at that moment.
     */
    private void showRechargeFailDialog() {
        new CustomAlertDialog(this)
                .build()
                .setTitle(getResources().getString(R.string.me_wallet_rechargetitle_fail))
                .setCancelable(false)
                .setMessage(getResources().getString(R.string.me_wallet_norecharge_fail))
                .setNegativeButton(getResources().getString(R.string.me_wallet_recharge_too),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Mirrors the tv_torecharge branch of onViewClicked, so a change
                                // to one request path must also be made in the other.
                                if (payType == 1) {
                                    showLoadingDialog();
                                    walletPresenter.showMessage(activity.getResources()
                                            .getStringArray(R.array.recharge_num)[rechargeIndex]);

                                } else if (payType == 2) {
                                    showLoadingDialog();
                                    walletPresenter.bindWeChat(activity.getResources()
                                            .getStringArray(R.array.recharge_num)[rechargeIndex], WECHAT_PAY_TYPE);
                                }
                            }
                        })
                .setPositiveButton(getResources().getString(R.string.ysf_cancel),
                        new View.OnClickListener() {
                            // An empty listener: this button performs no action of its own.
                            @Override
                            public void onClick(View v) {

                            }
                        })
                .show();
    }
}
