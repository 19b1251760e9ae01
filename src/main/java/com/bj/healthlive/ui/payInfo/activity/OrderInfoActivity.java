/*
 * Runs the purchase screen for one course: it submits an order for the intent's course id, loads
 * that order's details, shows the courses and price, and lets the user pay by panda coin balance,
 * Alipay or WeChat. The presenter does each request and answers through the OrderView callbacks,
 * which store orderId, orderNo, currentPrice, actualPay and pandaBalance in fields that later
 * steps read. Only one payment option is selected at a time, and it decides which presenter call a
 * pay click makes. Results return through showPayError, showLoading, the Alipay callback or RxBus
 * tags, and success opens the pay-success screen.
 */
package com.bj.healthlive.ui.payInfo.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.OrderInfoBean;
import com.bj.healthlive.bean.SubmitOrderBean;
import com.bj.healthlive.bean.WXBean;
import com.bj.healthlive.presenter.OrderPresenter;
import com.bj.healthlive.presenter.view.OrderView;
import com.bj.healthlive.ui.payInfo.adapter.OrederCourseAdapter;
import com.bj.healthlive.ui.payInfo.payment.AlipayPayment;
import com.bj.healthlive.ui.payInfo.payment.PayResultCallback;
import com.bj.healthlive.ui.payInfo.payment.WechatPayment;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.CustomTextView;
import com.bj.healthlive.widget.LoadingDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import javax.inject.Inject;

/**
 * 订单信息页面
 */

public class OrderInfoActivity extends BaseActivity<OrderPresenter> implements OrderView {
    @Inject
    OrderPresenter orderPresenter;
    @BindView(R.id.dialog_edit_left)
    ImageView dialogEditLeft;
    @BindView(R.id.dialog_edit_right)
    ImageView dialogEditRight;
    @BindView(R.id.dialog_edit_title)
    TextView dialogEditTitle;
    @BindView(R.id.ctv_coupon)
    CustomTextView ctvCoupon;
    @BindView(R.id.ctv_member)
    CustomTextView ctvMember;
    @BindView(R.id.ctv_total_price)
    CustomTextView ctvTotalPrice;
    @BindView(R.id.tv_panda_money)
    TextView tvPandaMoney;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_wechat_pay)
    TextView tvWechatPay;
    @BindView(R.id.tv_remaining_sum)
    TextView tvRemainingSum;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_to_pay_text)
    TextView tvToPayText;
    @BindView(R.id.rv_order_course)
    RecyclerView rvOrderCourse;

    /**
     * Created in initListeners and filled in showOrderInfo, so order details must not arrive
     * before the listeners are set up.
     */
    private OrederCourseAdapter courseAdapter;

    private String courseId;

    private String orderId;
    /**
     * Price from the submitted order; the Alipay and WeChat pay labels show this, while the
     * balance path compares and shows actualPay from the order details.
     */
    private double currentPrice;
    private String orderNo;
    private double actualPay;
    private LoadingDialog loadingDialog;
    /**
     * Balance as text, set by showError; empty until then, and it must parse as a double wherever
     * it is compared with actualPay.
     */
    private String pandaBalance;


    @Override
    public void showMessage(String message) {
        // Any message other than "1000" sends the user to the register screen; "1000" is ignored.
        if(!message.equals("1000")){
            ActivityNavigator.openResister(this);
        }
    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void initData() {
        requestCourse();
        dialogEditRight.setVisibility(View.GONE);
        dialogEditTitle.setText("购买");

        String text = getResources().getString(R.string.tv_to_pay_text);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Greys the characters from index 4 to the end and leaves the first four in the default
        // color; a 10-character text gets indices 4 to 9 coloured. The string needs at least four
        // characters or setSpan throws.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_888888)), 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvToPayText.setText(builder);
    }

    private void requestCourse() {
        courseId = getIntent().getStringExtra("courseId");

        // Submits an order for the course with the fixed type argument "3"; the order fields read
        // later are filled in by onOrderSubmitted.
        orderPresenter.submitOrder(courseId, "3");
    }

    @Override
    protected void initListeners() {
        rvOrderCourse.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new OrederCourseAdapter(this);
        rvOrderCourse.setAdapter(courseAdapter);

        // Balance payment is the default choice when the screen opens.
        tvPandaMoney.setSelected(true);
    }

    private void submitPayment() {

        // The three checks are separate ifs, but onViewClicked always leaves only one option
        // selected, so one request goes out.
        if (tvPandaMoney.isSelected()) {
            if (TextUtils.isEmpty(pandaBalance)) {
                return;
            }
            // Example: balance "50" with actualPay 30 pays from the balance by orderNo; balance
            // "20" opens the wallet top-up screen and shows no loading dialog.
            if (Double.parseDouble(pandaBalance) >= actualPay) {
                showPayLoading();
                orderPresenter.updateFocus(orderNo);
            } else {
                ActivityNavigator.openMyWallectCharge(this);
            }
        }
        if (tvAlipay.isSelected()) {
            showPayLoading();
            // The Alipay and WeChat paths identify the order by orderId, while the balance path
            // uses orderNo.
            orderPresenter.cancelFocus(orderId);
        }
        if (tvWechatPay.isSelected()) {
                showPayLoading();
                orderPresenter.wxPay(orderId, "5");
        }

    }

    @OnClick({R.id.tv_pay,R.id.dialog_edit_left, R.id.tv_panda_money, R.id.tv_alipay, R.id.tv_wechat_pay, R.id.ctv_coupon, R.id.ctv_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // An empty pay label means no amount has been shown yet, so the click is ignored.
                if(TextUtils.isEmpty(tvPay.getText().toString().trim())){
                    return;
                }
                // Drops a click that comes too soon after the last one, so one tap cannot start
                // two payment requests.
                if (DateUtils.isWithinClickInterval()) {
                    return;
                }
                submitPayment();
                break;
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.tv_panda_money:
                resetPaymentSelection();
                tvPandaMoney.setSelected(true);
                updatePayText();
                break;
            case R.id.tv_alipay:
                resetPaymentSelection();
                tvAlipay.setSelected(true);
                // Alipay and WeChat show currentPrice in yuan, while the balance option rebuilds
                // its label through updatePayText; coupon and member clicks match no case and do
                // nothing.
                tvPay.setText("去支付" + StringUtils.formatDouble(currentPrice)+"元");
                break;
            case R.id.tv_wechat_pay:
                resetPaymentSelection();
                tvWechatPay.setSelected(true);
                tvPay.setText("去支付" + StringUtils.formatDouble(currentPrice)+"元");
                break;
        }
    }

    private void resetPaymentSelection() {
        tvPandaMoney.setSelected(false);
        tvAlipay.setSelected(false);
        tvWechatPay.setSelected(false);
    }

    @Override
    public void onOrderSubmitted(SubmitOrderBean.ResultObject resultObject) {
        // A null result stops the flow here, and no order details are requested.
        if (resultObject == null) return;
        orderId = resultObject.getOrderId();
        currentPrice = resultObject.getCurrentPrice();
        orderNo = resultObject.getOrderNo();
        // Details are fetched only once orderId is known, because the request is keyed by it.
        orderPresenter.getOrderInfo(orderId);

    }

    @Override
    public void showOrderInfo(OrderInfoBean.ResultObject resultObject) {
        if (resultObject == null) return;
        courseAdapter.setCourseList(resultObject.getAllCourse());
        actualPay = resultObject.getActualPay();

        ctvTotalPrice.settvMessage(StringUtils.formatDouble(actualPay) + " 熊猫币");
        updatePayText();
    }

    private void updatePayText() {
        // Needs both the balance and actualPay; with no balance yet the label is left as it is. A
        // balance below actualPay shows the to_pay text; otherwise the label shows actualPay in
        // panda coins, but only when actualPay is above zero, so an order with actualPay 0 keeps
        // its old label.
        if (!TextUtils.isEmpty(pandaBalance)) {
            if (Double.parseDouble(pandaBalance) < actualPay) {
                tvPay.setText(getResources().getString(R.string.to_pay));
            } else {
                if (actualPay > 0) {
                    tvPay.setText("去支付" + StringUtils.formatDouble(actualPay) + "熊猫币");
                }

            }
        }
    }

    @Override
    public void showError(String balance) {
        // Receives the balance string and stores it for submitPayment and updatePayText.
        pandaBalance = balance;
        tvRemainingSum.setText("余额:  " +  balance + "熊猫币");
        // The label is refreshed only while balance payment is selected, so an Alipay or WeChat
        // label showing currentPrice is not overwritten.
        if (tvPandaMoney.isSelected()) {
            updatePayText();
        }
    }

    @Override
    public void showPayError(String error) {


        hideLoading();
        // Only the exact text "购买成功" counts as success; any other text is shown as a toast and the
        // screen stays open.
        if (error.equals("购买成功")) {

            ActivityNavigator.openPaySuccess(this, courseId);
            finish();
        } else {
            ToastUtils.show(this,  error);
        }


    }

    @Override
    public void showPayStatus(String aliPay) {

        hideLoading();
        // The callback fires on success and on failure alike, and both just ask the server for the
        // order's pay state by orderId.
        new AlipayPayment(this).pay(aliPay, new PayResultCallback() {
            @Override
            public void onPaySuccess() {
                //向后台发请求  更新最新的支付状态
                orderPresenter.checkPayState(orderId);
            }

            @Override
            public void onPayFailure() {
                orderPresenter.checkPayState(orderId);
            }
        });
    }

    @Override
    public void showWxPayInfo(WXBean.ResultObject resultObject) {
        hideLoading();
        new WechatPayment(this).pay(resultObject);
    }

    @Subscribe(tags = {
            @Tag("wx_pay_success")
    })
    public void wxPaySuccess(String result) {
        // Success and failure events both re-check the pay state by orderId instead of relying on
        // the event.
        orderPresenter.checkPayState(orderId);
    }

    @Subscribe(tags = {
            @Tag("wx_pay_fail")
    })
    public void wxPayFail(String result) {
        orderPresenter.checkPayState(orderId);
    }

    @Override
    public void showLoading() {
        ToastUtils.show(this, getResources().getString(R.string.tip_pay_success));
        ActivityNavigator.openPaySuccess(this, courseId);
        finish();

    }

    public void showPayLoading() {
        // Each call creates a new dialog and replaces the stored one, so hideLoading dismisses
        // only the latest. It cannot be cancelled by back or outside touches while a payment
        // request runs.
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the top-up screen or a payment app.
        orderPresenter.getPayConfig();
    }
}
