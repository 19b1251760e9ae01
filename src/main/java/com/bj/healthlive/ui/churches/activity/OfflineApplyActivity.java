/*
 * Shows a form for applying to a course (real name, phone, WeChat id, sex), prefilled from the
 * presenter, and submits it through the presenter. initListeners reads the course id and free flag
 * from the intent, shows the loading overlay and requests the existing apply info; showApplyInfo
 * fills the form, and showDefault handles the submit result. The sex field holds 0 or 1 once
 * chosen through the dialog or the prefill, and checkFormValid re-checks the form after each
 * change to set whether submit is clickable. setLoadingState switches the overlay layouts between
 * loading, no-network and hidden.
 */
package com.bj.healthlive.ui.churches.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ApplyInfoClassBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.LiveTypeSelectBean;
import com.bj.healthlive.presenter.LiveApplyPresenter;
import com.bj.healthlive.presenter.view.ApplyInfoView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.widget.LiveTypeSelectDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfflineApplyActivity extends BaseActivity<LiveApplyPresenter> implements ApplyInfoView, LiveTypeSelectDialog.OnTypeSelectListener {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_name)
    EditText mEtname;
    @BindView(R.id.et_phone)
    EditText mEtphone;
    @BindView(R.id.et_wechat)
    EditText mEtwechat;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    @Inject
    LiveApplyPresenter applyPresenter;
    /**
     * One dialog instance is reused for picking sex; this activity is its listener, and onConfirm
     * supplies its two options and the current selection.
     */
    final LiveTypeSelectDialog sexDialog = new LiveTypeSelectDialog();
    private String courseId;
    /**
     * -1 until a sex is chosen or prefilled; checkFormValid only accepts 0 or 1, the same values
     * used to index R.array.sex.
     */
    private int sex = -1;
    /**
     * Read from the intent; in showDefault it decides whether a successful submit goes straight to
     * the pay-success screen or only calls updateFocus.
     */
    private boolean isFree;
    @Inject
    Activity activity;

    @Override
    public void showMessage(String msg) {
        // Only the literal message "invalid" is acted on: it swaps the loading overlay for the
        // no-network one so the user can retry; any other message, including null, is ignored.
        if (msg != null && msg.equals("invalid")) {
            setLoadingState(LoadState.NO_NETWORK);
        }


    }

    @Override
    protected void initViews() {
        // Fills the @Inject fields applyPresenter and activity; both are null until this has run.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_apply_layout;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_no_network, R.id.rl_head_back, R.id.rl_sex, R.id.tv_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_no_network:
                // Retry after the no-network prompt: fetch the prefill data for the same course
                // again and show the loading overlay.
                applyPresenter.getApplyInfoClass( courseId);
                setLoadingState(LoadState.LOADING);
                break;
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.rl_sex:
                sexDialog.showDialog(getSupportFragmentManager());
                break;
            case R.id.tv_submit:
                setLoadingState(LoadState.LOADING);
                // Disabled while the request is in flight so the form is not sent twice;
                // showDefault re-enables it on either outcome.
                mTvSubmit.setEnabled(false);
                // sex is sent in string form, "0" or "1", or "-1" if none was ever chosen; the
                // text fields are sent exactly as typed, without trimming.
                applyPresenter.saveRealNameInfo(mEtname.getText().toString(),
                        String.valueOf(sex), mEtphone.getText().toString(),
                        mEtwechat.getText().toString(),courseId);
              break;
            default:
                break;
        }
    }

    /**
     * 判断表单
     */
    private boolean checkFormValid() {
        // Every text field must be non-empty and sex must be 0 or 1; for example name, phone and
        // WeChat filled but sex still -1 keeps submit unclickable.
        if (TextUtils.isEmpty(mEtname.getText().toString()) ||
                TextUtils.isEmpty(mEtphone.getText().toString()) ||
                TextUtils.isEmpty(mEtwechat.getText().toString()) ||
                TextUtils.isEmpty(mTvSex.getText().toString()) ||
                !(sex == 1 || sex == 0)
                ) {
            mTvSubmit.setClickable(false);
            return false;
        } else {
            mTvSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_green_button_item));
            mTvSubmit.setClickable(true);
            return true;
        }
    }

    @Override
    protected void initListeners() {
        // "courseid" may be absent, leaving courseId null, which hideLoading and showDefault check
        // before navigating; "isFree" defaults to false.
        courseId = getIntent().getStringExtra("courseid");
        LogUtils.log("mCourseId=" + courseId);
        isFree = getIntent().getBooleanExtra("isFree", false);
        LogUtils.log("mIsFree==" + isFree);
        mHeadTitle.setText(activity.getResources().getString(R.string.offline_apply_title));
        mTvSubmit.setClickable(false);//先禁用提交
        sexDialog.setOnTypeSelectListener(this);
        // The overlay covers the form until showApplyInfo arrives or showMessage switches it to
        // the no-network state.
        setLoadingState(LoadState.LOADING);
        applyPresenter.getApplyInfoClass(courseId);
        // Each of the three watchers re-validates on every text change, so the submit button
        // follows the form as fields are typed or cleared.
        mEtname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormValid();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormValid();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtwechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkFormValid();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onTypeSelected(int position) {
        // position is stored directly as the sex code, matching the ids "0" and "1" given to the
        // options in onConfirm; any other value is stored but leaves the label unchanged and fails
        // validation.
        sex = position;
        if (sex == 0 || sex == 1) {
            mTvSex.setText(activity.getResources().getStringArray(R.array.sex)[sex]);
        }
        sexDialog.dismiss();
        checkFormValid();
    }

    @Override
    public void onConfirm(int position) {
        // The two options are rebuilt on each call, index 0 is 女 with id "0" and index 1 is 男 with
        // id "1", so a selected position maps straight to the sex code.
        List<LiveTypeSelectBean> list = new ArrayList<>();
        LiveTypeSelectBean female = new LiveTypeSelectBean();
        female.setmTypename("女");
        female.setId("0");
        female.setSelect(false);
        list.add(female);
        LiveTypeSelectBean male = new LiveTypeSelectBean();
        male.setmTypename("男");
        male.setSelect(false);
        male.setId("1");
        list.add(male);
        // The current sex is handed to the dialog before the list so the existing choice can be
        // shown.
        sexDialog.setSelected(sex);
        sexDialog.setData(list);
    }

    @Override
    public void showApplyInfo(ApplyInfoClassBean info) {
        // The overlay is hidden whatever the result; the form is only prefilled when the request
        // succeeded and carries a result object.
        setLoadingState(LoadState.SUCCESS);
        if (info.isSuccess() && info.getResultObject() != null) {
            mEtname.setText(info.getResultObject().getApplyInfo().getRealName());
            mEtphone.setText(info.getResultObject().getApplyInfo().getMobile());
            mEtwechat.setText(info.getResultObject().getApplyInfo().getWechatNo());
            // The stored sex code also serves as the index into R.array.sex, and the form is then
            // re-validated so a complete prefill makes submit clickable at once.
            sex = info.getResultObject().getApplyInfo().getSex();
            mTvSex.setText(activity.getResources().getStringArray(R.array.sex)[info.getResultObject().getApplyInfo().getSex()]);
            checkFormValid();
        }
    }

    @Override
    public void hideLoading() {
        // Opens the order info screen for this course and closes the form; without a course id it
        // only logs.
        if (!TextUtils.isEmpty(courseId)) {
            ActivityNavigator.openOrderInfo(this, courseId);
            finish();
        } else {
            Log.e("pandalive", "courseid is null error!!");
        }
    }

    @Override
    public void showDefault(final DefaultBean bean) {
        // Re-enabled before the result is checked, undoing the disable done on submit for both
        // success and failure.
        mTvSubmit.setEnabled(true);
        if (bean.isSuccess()) {
            if (!TextUtils.isEmpty(courseId)) {
                // Free course: record play history, open the pay-success screen and close;
                // otherwise only updateFocus is called and the form stays open.
                if (isFree) {
                    applyPresenter.addPlayHistory(courseId);
                    ActivityNavigator.openOfflinePaySuccess(this, courseId);
                    finish();
                } else {
                    applyPresenter.updateFocus();
                }
            } else {
                Log.e("pandalive", "courseid is null error!!");
            }
        } else {
            // On failure the form keeps its input and the server's error message is shown.
            Toast.makeText(this, bean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
        setLoadingState(LoadState.SUCCESS);
    }

    /**
     * state is a LoadState constant: SUCCESS hides all three layouts, LOADING and NO_NETWORK show
     * the outer state layout with exactly one of the loading or no-network layouts, and any other
     * value changes nothing.
     */
    private void setLoadingState(int state) {
        if (state == LoadState.SUCCESS) {//没有异常
            mLyoutlstate.setVisibility(View.GONE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.GONE);

        } else if (state == LoadState.LOADING) {//显示loading的状态
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (state == LoadState.NO_NETWORK) {//显示无网络的状态
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
        }
    }
}
