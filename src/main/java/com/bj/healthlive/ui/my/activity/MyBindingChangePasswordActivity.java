/*
 * Lets a signed-in user change the password. The finish button validates the old, new and
 * confirmation fields, then asks the injected AccountPresenter to change the password for the
 * login name the presenter holds. A success reported to showDefault sets RESULT_OK with "result" 1
 * and posts a message that makes mHandler call mPresenter.logout(). When showDefaultError gets a
 * successful bean, it clears the login status, opens the login screen and closes this one. A
 * watcher on the new-password field changes the finish button's background by length only; it
 * never enables or disables the button.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.widget.LoadingHelper;

import javax.inject.Inject;

public class MyBindingChangePasswordActivity extends BaseActivity<AccountPresenter> implements UserInfoView {

    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.et_oldpassword)
    EditText mEtOldpassword;
    @BindView(R.id.et_newpassword)
    EditText mEtNewpassword;
    @BindView(R.id.et_confirmpassword)
       EditText mEtConfirmpassword;
    @BindView(R.id.tv_finish_btn)
    TextView mTvFinishedBtn;
    @Inject
    AccountPresenter mPresenter;
    @Inject
    Activity mActivity;

    @Override
    protected void initViews() {
        // Fills mPresenter and mActivity, which every click handler and callback here
        // dereferences.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_binding_change_password_layout;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_head_back, R.id.tv_finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                this.finish();
                break;
            case R.id.tv_finish_btn:

                String oldpassword = mEtOldpassword.getText().toString();
                String newpassword = mEtNewpassword.getText().toString();
                String confirmpassword = mEtConfirmpassword.getText().toString();
                // Any empty field ends the click silently, with no toast.
                if (oldpassword.isEmpty() || newpassword.isEmpty() || confirmpassword.isEmpty()) {
                    return;
                }
                // The checks run in a fixed order and stop at the first failure: same as the old
                // password, then a length outside 6 to 18, then a mismatch with the confirmation.
                // Example: old "abc123" and new "abc12" pass the first check, then stop on the
                // length warning even if the confirmation also differs.
                if (oldpassword.equals(newpassword)) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.me_setting_bind_password_warning_title1), Toast.LENGTH_SHORT).show();
                    return;
                }else if(newpassword.length()<6||newpassword.length()>18){
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.me_setting_bind_password_warning_title3), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!newpassword.equals(confirmpassword)) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.me_setting_bind_password_warning_title2), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The login name comes from the presenter's stored result object, not from any
                // field on this screen.
                LogUtils.log("mobile="+mPresenter.getResultObject().getLoginName());
                mPresenter.changePassword(oldpassword, newpassword, mPresenter.getResultObject().getLoginName());
                // showDefault dismisses this spinner whatever the outcome.
                LoadingHelper.getInstance().showLoading(mActivity,"正在修改密码");
                break;
        }
    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText(mActivity.getResources().getString(R.string.me_setting_bind_changepassword_title));
        mEtNewpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The background is highlighted while the length is 6 to 18 inclusive, and plain
                // otherwise.
                if (s.length() < 6 || s.length() > 18) {
                    mTvFinishedBtn.setBackgroundResource(R.drawable.shape_ractangle_bind_finish_btn);
                } else {
                    mTvFinishedBtn.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public ResultObjectBean getResultObject() {
        return null;
    }

    @Override
    public void showSmsCode(AnchorDeskSmsCodeBean anchorDeskSmsCodeBean) {

    }

    @Override
    public void showSmsError(AnchorDeskSmsCodeBean anchorDeskSmsCodeBean) {

    }

    @Override
    public void showSmsSent(AnchorDeskSmsCodeBean anchorDeskSmsCodeBean) {

    }

    @Override
    public void showDefault(DefaultBean defaultBean) {
        // On success the server's result object becomes the toast text and the caller gets
        // RESULT_OK with "result" 1; finishing is left to the logout path. On failure the error
        // message follows a fixed prefix and the user stays on this screen to retry.
        LoadingHelper.getInstance().dismissWithTip("");
                if(defaultBean.isSuccess()){
                    Toast.makeText(mActivity,defaultBean.getResultObject(),Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("result",1);
                    setResult(RESULT_OK,intent);
                    // The logout is queued through mHandler rather than called directly, so it
                    // runs after this callback has returned.
                    mHandler.sendEmptyMessage(1);

                }else{
                    Toast.makeText(mActivity,"修改密码失败:"+defaultBean.getErrorMessage(),Toast.LENGTH_SHORT).show();
                }
    }

    @Override
    public void showMyHome(MyHomeBean myHomeBean) {

    }

    // message 1 is sent after the password was changed and triggers the logout
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mPresenter.logout();
            }
        }
    };
    @Override
    public void showDefaultError(DefaultBean defaultBean) {
        // A bean reporting failure is ignored; only success clears the login and switches to the
        // login screen.
        if(defaultBean.isSuccess()){
            mPresenter.clearLoginStatus();
            ActivityNavigator.openLogin(mActivity);
            finish();
        }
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
