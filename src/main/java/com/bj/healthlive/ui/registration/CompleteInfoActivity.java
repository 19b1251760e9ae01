/*
 * Screen with a title, phone, code and password fields and a confirm button, driven by the same
 * presenter and view contract as the other registration screens. Its views are bound and its
 * clicks routed into showClickAction by the matching view-binding class, and dependency injection
 * runs in initViews. The contract callbacks have empty bodies, so presenter results change nothing
 * on this screen.
 */
package com.bj.healthlive.ui.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.login.UserResisterBean;
import com.bj.healthlive.presenter.LoginPresenter3;
import com.bj.healthlive.presenter.view.LoginContract;

public class CompleteInfoActivity extends BaseActivity<LoginPresenter3> implements LoginContract.RegisterView {
    @BindView(R.id.dialog_edit_title)
    TextView mTvtitle;
    @BindView(R.id.pl_et_tel)
    EditText pl_et_tel;
    @BindView(R.id.pl_et_code)
    EditText pl_et_code;
    @BindView(R.id.pl_et_set_pasword)
    EditText pl_et_set_pasword;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    @Override
    protected void initViews() {
        // Injects this activity's dependencies, including the presenter, through the activity
        // component.
        buildActivityComponent().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // The header title is set in code rather than in the layout.
        mTvtitle.setText("完善信息");
    }

    @Override
    public void onSendCode() {

    }

    @Override
    public void showRegisterResult(UserResisterBean registerResult) {

    }

    @Override
    public void onCountdown() {

    }

    @Override
    public void onAgree() {

    }

    @Override
    public void onRegisterSuccess() {

    }

    @Override
    public void showCodeResult(int countryCode, boolean success) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onLogin() {

    }

    @OnClick({R.id.dialog_edit_left, R.id.pl_btn_send, R.id.btn_ok})
    public void showClickAction(View view) {
        // The back view closes the screen; any other id falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.dialog_edit_left:
                finish();
                break;
        }
    }
}
