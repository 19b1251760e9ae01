/*
 * Screen for the first step of changing the bound mobile number: it shows the current number taken
 * from the launching intent, sends an SMS code to it, and asks the presenter to check the code the
 * user types. The injected AccountPresenter does the network work and reports back through the
 * UserInfoView callbacks, of which only showSmsCode and showSmsError act here. The Continue view
 * stays unclickable until the code box holds text, and the send button is locked into its
 * countdown while a code is pending. When the bean reported to showSmsError succeeded, the confirm
 * screen opens with the same number and this activity finishes.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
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
import com.bj.healthlive.presenter.AccountPresenter;
import com.bj.healthlive.presenter.view.UserInfoView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.widget.CountdownButton;

import javax.inject.Inject;

public class MyBindingChangeMobileActivity extends BaseActivity<AccountPresenter> implements UserInfoView {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    /**
     * Used as the Context for toasts, string resources and navigation.
     */
    @Inject
    Activity activity;
    @Inject
    AccountPresenter accountPresenter;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.ev_new_mobile)
    EditText mEtNewMobile;
    @BindView(R.id.tv_continue)
    TextView mTvContinue;
    @BindView(R.id.tv_banding)
    TextView mTvBinding;
    @BindView(R.id.tv_send_code)
    TextView mTvSendcode;
    @BindView(R.id.cdb_send_smscode)
    CountdownButton mTvSendCode;
    @BindView(R.id.cdb_send_smscode_confrim)
    CountdownButton mTvSendCodeConfirm;
    @BindView(R.id.tv_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.rl_current_mobile)
    RelativeLayout mRlCurrentMobile;
    @BindView(R.id.rl_new_mobile)
    RelativeLayout mRlNewMobile;
    private ResultObjectBean resultBean;
    private boolean enabled = true;

    @Override
    protected void initViews() {
        // Injects the activity's dependencies
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_binding_change_mobile_layout;
    }

    @Override
    protected void initData() {
    }

    /**
     * All five ids route to this one handler, and the switch picks the action by view id.
     */
    @OnClick({R.id.rl_head_back, R.id.tv_continue, R.id.cdb_send_smscode, R.id.cdb_send_smscode_confrim, R.id.tv_banding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.cdb_send_smscode:
                // The code goes to the number currently shown, and the type "3" sent here is
                // passed again to verifyCode.
                String mobile = mTvMobile.getText().toString();
                Log.e("tag", "cdb_send_smscode mobile=" + mobile + "vtype=" + 3);
                accountPresenter.sendSmsCode(mobile, "3");
                // Taps are blocked and the inactive background is shown before the countdown
                // starts; showSmsCode restores the button if the request fails.
                mTvSendCode.setClickable(false);
                mTvSendCode.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_normal_btn);
                mTvSendCode.startCountdown();
                break;
            case R.id.tv_continue:
                // An empty code shows a toast and returns without sending any request.
                if (TextUtils.isEmpty(mEtVerifyCode.getText().toString())) {
                    Toast.makeText(activity, "请确定已经输入短信验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                accountPresenter.verifyCode(mTvMobile.getText().toString(), mEtVerifyCode.getText().toString(), "3");
                break;
        }
    }

    @Override
    protected void initListeners() {
        resultBean = accountPresenter.getResultObject();
        mHeadTitle.setText(activity.getResources().getString(R.string.me_setting_bind_changemobile_title));
        // The number comes from the "loginname" extra; if that extra is absent the view is simply
        // left empty.
        mTvMobile.setText(getIntent().getStringExtra("loginname"));
        // Continue starts disabled and is enabled only through updateContinueButton as the user
        // types.
        mTvContinue.setClickable(false);
        mEtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // The check runs on every edit, so deleting the last character disables Continue
                // again.
                updateContinueButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Toggles Continue from the code box content: for example "" gives an unclickable view with
     * the normal drawable, while "1234" makes it clickable with the active drawable.
     */
    public void updateContinueButton() {
        if (mEtVerifyCode.getText() != null && mEtVerifyCode.getText().toString() != null && !mEtVerifyCode.getText().toString().equals("")) {
            mTvContinue.setClickable(true);
            mTvContinue.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
        } else {
            mTvContinue.setClickable(false);
            mTvContinue.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_normal_btn);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public ResultObjectBean getResultObject() {
        // This view supplies no result object, so callers receive null.
        return null;
    }

    @Override
    public void showMyHome(MyHomeBean bean) {

    }

    @Override
    public void showDefault(DefaultBean bean) {

    }

    @Override
    public void showDefaultError(DefaultBean bean) {

    }

    @Override
    public void showBindingInfo(BindingInfoBean bean) {

    }

    @Override
    public void showSmsCode(AnchorDeskSmsCodeBean bean) {
        // Only a failure is handled; on success the countdown keeps running. On failure the
        // countdown is reset, the active background and the send label are restored, and the
        // button can be used again.
        if (!bean.isSuccess()) {
            Toast.makeText(activity, bean.getErrorMessage(), Toast.LENGTH_SHORT).show();
            mTvSendCode.resetCountdown();
            mTvSendCode.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
            mTvSendCode.setText("获取验证码");
        }
    }

    @Override
    public void showSmsSent(AnchorDeskSmsCodeBean bean) {

    }

    @Override
    public void showResult(ResultObjectBean bean) {

    }

    @Override
    public void showSmsError(AnchorDeskSmsCodeBean bean) {
        // On success the confirm screen opens with the current number and this screen finishes, so
        // Back does not return here; on failure the server message is shown and the user stays on
        // this screen.
        if (bean.isSuccess()) {
            ActivityNavigator.openMyBindingChangeMobileConfirm(activity, mTvMobile.getText().toString());
            finish();
        } else {
            Toast.makeText(activity, bean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showFocusUpdate(UpdateFocusBean bean) {

    }
}
