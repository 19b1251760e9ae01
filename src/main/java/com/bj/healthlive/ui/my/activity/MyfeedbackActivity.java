/*
 * Collects free-text feedback and submits it through StatusPresenter.loadDefault. The send button
 * rejects empty text and otherwise starts the request and shows a LoadingHelper dialog.
 * showDefault closes that dialog, shows a toast with the result, and finishes the activity only on
 * success.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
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
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.presenter.StatusPresenter;
import com.bj.healthlive.presenter.view.DefaultResultView;
import com.bj.healthlive.ui.my.adapter.AnchorHelpAdapter;
import com.bj.healthlive.widget.LoadingHelper;

import javax.inject.Inject;

/**
 * 描述:意见反馈
 */

public class MyfeedbackActivity extends BaseActivity<StatusPresenter> implements DefaultResultView {

    @Inject
    Activity activity;
    /**
     * Receives the feedback text in onViewClicked and reports back through showDefault.
     */
    @Inject
    StatusPresenter statusPresenter;
    @BindView(R.id.et_content) EditText mEtContent;

    @BindView(R.id.head_title)
    TextView mHeadTitle;

    @BindView(R.id.tv_send_btn)
    TextView mSentBtn;

    private AnchorHelpAdapter adapter;

    @Override
    protected void initViews() {
        // Injection must run before any click, because the send branch uses statusPresenter and
        // activity.
        buildActivityComponent().inject(this);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_feedback;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.rl_head_back, R.id.tv_send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.tv_send_btn:
                // Only the exact empty string is rejected; whitespace-only input such as " " is
                // still sent.
                if (mEtContent.getText().toString() != null && !mEtContent.getText().toString().equals("")) {
                    statusPresenter.loadDefault(mEtContent.getText().toString());
                    LoadingHelper.getInstance().showLoading(activity, "提交反馈");
                } else {
                    Toast.makeText(activity, "输入内容不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText(activity.getResources().getString(R.string.me_feedback_title));
        // Any edit, including deleting all the text, makes the send button visible, and nothing in
        // this class hides it again.
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSentBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showDefault(DefaultBean defaultBean) {
        // The loading dialog is closed with an empty tip before success is checked, so both
        // outcomes end the loading state.
        LoadingHelper.getInstance().dismissWithTip("");
        if (defaultBean.isSuccess()) {
            Toast.makeText(activity, "反馈提交成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // On failure the activity stays open with the typed text kept, so the user can send
            // again.
            Toast.makeText(activity, defaultBean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
