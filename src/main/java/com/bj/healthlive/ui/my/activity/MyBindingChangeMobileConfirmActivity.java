/*
 * Collects a new mobile number and an SMS verification code, then submits a number change through
 * the injected AccountPresenter and reacts to the UserInfoView callbacks it implements. The
 * send-code button requests a code for the typed number and starts its countdown. A failed send
 * reverses that in showSmsCode. Two text watchers keep the bind button enabled only while both
 * fields hold text. The old number comes from the "loginname" intent extra; if that is null, a
 * bind tap fetches the profile, and showMyHome fills the number in before the user taps again.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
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
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.my.AnchorDeskSmsCodeBean;
import com.bj.healthlive.bean.my.BindingInfoBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.presenter.view.UserInfoView;
import com.bj.healthlive.presenter.AccountPresenter;
import com.bj.healthlive.widget.CountdownButton;
import com.bj.healthlive.widget.LoadingHelper;

import javax.inject.Inject;

public class MyBindingChangeMobileConfirmActivity extends BaseActivity<AccountPresenter> implements UserInfoView {

    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.ev_new_mobile)
    EditText mEtNewMobile;
    @BindView(R.id.tv_banding)
    TextView mTvBinding;
    private ResultObjectBean mResultObject;
    private boolean mIsFirstStep = true;
    @BindView(R.id.cdb_send_smscode_confrim)
    CountdownButton mTvSendCodeConfirm;
    @BindView(R.id.tv_verify_code)
    EditText mEtVerifyCode;
    private String mNewMobile;
    @BindView(R.id.rl_new_mobile)
    RelativeLayout mRlNewMobile;
    private String mSmsType = "4";
    @Inject
    AccountPresenter mPresenter;
    @Inject
    Activity mActivity;

    /**
     * Number the user is moving away from. It is overwritten from the intent in initListeners and,
     * when that gives null, from the profile in showMyHome. It is compared with the typed number
     * so the same number cannot be submitted again.
     */
    private String mOldMobile="";
    @Override
    protected void initViews() {
        // Fills the @Inject fields mPresenter and mActivity, which every click handler and
        // callback here dereferences.
        buildActivityComponent().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_binding_change_mobile_confirm_layout;
    }
    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_head_back, R.id.cdb_send_smscode_confrim, R.id.tv_banding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                this.finish();
                break;
            case R.id.cdb_send_smscode_confrim:
                mSmsType="4";
                mNewMobile = mEtNewMobile.getText().toString();
                // Only emptiness is checked; no format check happens before the request is sent.
                if(TextUtils.isEmpty(mNewMobile)){
                    Toast.makeText(mActivity,"请确定已经输入新手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("tag","cdb_send_smscode mobil11e="+mNewMobile+"vtype="+mSmsType);
                mPresenter.sendSmsCode(mNewMobile,"4");
                // The button is disabled and greyed as soon as the request goes out, not after a
                // reply; showSmsCode undoes this only when the reply reports failure.
                mTvSendCodeConfirm.setClickable(false);
                mTvSendCodeConfirm.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_normal_btn);
                mTvSendCodeConfirm.startCountdown();
                break;
            case R.id.tv_banding:
                String s = mEtNewMobile.getText().toString();
                // The bind button is disabled before validation. Each early return below therefore
                // leaves it unclickable until a text change runs updateBindButton or showMyHome
                // re-enables it.
                mTvBinding.setClickable(false);
                if(TextUtils.isEmpty(s)){
                    Toast.makeText(mActivity,"请确定已经输入新手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A null old number means the intent carried no "loginname" extra. This tap then
                // only starts a profile load behind a spinner, and the user has to tap again after
                // showMyHome stores the number.
                if(mOldMobile == null){
                    LoadingHelper.getInstance().showLoading(mActivity,"");
                    mPresenter.loadMyHome();
                    return;
                }
                // An exact string match is required, so the same digits with an extra space count
                // as a different number.
                if(s.equals(mOldMobile)){
                    Toast.makeText(mActivity,"请更换跟原手机不同的号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(mEtVerifyCode.getText().toString())){
                    Toast.makeText(mActivity,"请确定已经输入短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This path does not re-enable the bind button itself; showSmsSent does so when it
                // runs.
                mPresenter.changeMobile(mOldMobile, s, mEtVerifyCode.getText().toString(), "4");

                break;
        }
    }

    @Override
    protected void initListeners() {
        mResultObject = mPresenter.getResultObject();
        mHeadTitle.setText(mActivity.getResources().getString(R.string.me_setting_bind_changemobile_title));
        // getStringExtra returns null when the extra is absent, which is the case the bind handler
        // checks for.
        mOldMobile = getIntent().getStringExtra("loginname");
        // Both watchers act in onTextChanged, so the bind button's state follows every keystroke
        // in either field.
        mEtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                updateBindButton();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtNewMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateBindButton();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Enables and highlights the bind button only when both the new number and the code are
     * non-empty; otherwise it disables the button with the plain background. Example: a typed
     * number with an empty code gives the plain, unclickable state.
     */
    public void updateBindButton(){
        Log.e("tag","updateBindButton");
        if (mEtNewMobile.getText().toString()!= null&&!mEtNewMobile.getText().toString().equals("")&&mEtVerifyCode.getText().toString()!=null&&!mEtVerifyCode.getText().toString().equals("")) {
            mTvBinding.setClickable(true);
            mTvBinding.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
        }else{
            mTvBinding.setClickable(false);
            mTvBinding.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_normal_btn);

        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public ResultObjectBean getResultObject() {
        // Returns null; this activity reads the result object from mPresenter instead.
        return null;
    }

    @Override
    public void showSmsCode(AnchorDeskSmsCodeBean anchorDeskSmsCodeBean) {
        // Only failure is handled: the error is shown, the countdown is cancelled, and the
        // button's highlighted background and label are restored so another code can be requested.
        // A successful send leaves the countdown running.
        if(!anchorDeskSmsCodeBean.isSuccess()){
            Toast.makeText(mActivity,anchorDeskSmsCodeBean.getErrorMessage(), Toast.LENGTH_SHORT).show();
            mTvSendCodeConfirm.cancelCountdown();
            mTvSendCodeConfirm.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
            mTvSendCodeConfirm.setText("获取验证码");
        }

    }

    @Override
    public void showSmsError(AnchorDeskSmsCodeBean anchorDeskSmsCodeBean) {
        // The code field is cleared whatever the outcome. On success the new-number row, the bind
        // button and the send button become visible, focus moves to the number field, and the code
        // field stops taking focus.
        mEtVerifyCode.setText("");
        if(anchorDeskSmsCodeBean.isSuccess()){
            mRlNewMobile.setVisibility(View.VISIBLE);
            mTvBinding.setVisibility(View.VISIBLE);
            mTvSendCodeConfirm.setVisibility(View.VISIBLE);
            mIsFirstStep = false;
            mEtNewMobile.requestFocus();
            mEtVerifyCode.setFocusable(false);
        }else{
            Toast.makeText(mActivity,anchorDeskSmsCodeBean.getErrorMessage(), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void showSmsSent(AnchorDeskSmsCodeBean anchorDeskSmsCodeBean) {
        // The bind button is re-enabled first so a failed attempt can be retried. On success the
        // server's result object becomes the toast text, and the typed new number goes back to the
        // caller under "mobile" with RESULT_OK.
        mTvBinding.setClickable(true);
        if(anchorDeskSmsCodeBean.isSuccess()){
            Toast.makeText(mActivity,anchorDeskSmsCodeBean.getResultObject(), Toast.LENGTH_SHORT).show();
            Intent data = new Intent();
            data.putExtra("mobile",mEtNewMobile.getText().toString());
            setResult(RESULT_OK,data);
            finish();
        }else{
            Toast.makeText(mActivity,anchorDeskSmsCodeBean.getErrorMessage(), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void showDefault(DefaultBean defaultBean) {

    }

    @Override
    public void showMyHome(MyHomeBean myHomeBean) {
        // Dismisses the spinner shown by the bind handler's null-number branch and re-enables the
        // button that branch left disabled.
        LoadingHelper.getInstance().dismissWithTip("");
        mTvBinding.setClickable(true);
        if (myHomeBean.isSuccess()) {
            // The profile's login name becomes the old number that later bind taps compare against
            // and submit.
            mOldMobile = myHomeBean.getResultObject().getUser().getLoginName();
        } else {
            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.me_loading_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDefaultError(DefaultBean defaultBean) {

    }

    @Override
    public void showBindingInfo(BindingInfoBean bindingInfoBean) {

    }

    @Override
    public void showFocusUpdate(UpdateFocusBean bindingInfoBean) {

    }

    @Override
    public void showResult(ResultObjectBean result) {

    }
}
