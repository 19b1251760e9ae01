/*
 * Shows one saved appointment read-only. The appointment id comes from the launching Intent, the
 * presenter loads its details, and showYuYueInfo fills the name, phone, time and question labels.
 * A loading overlay covers the screen until the response arrives and switches to a retry panel on
 * failure; tapping that panel reloads the same id. The screen shares the YuYueView callbacks with
 * the booking form, but only the info callback and showError act here.
 */
package com.bj.healthlive.ui.physician.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.physician.PhysicianYuYueInfoBean;
import com.bj.healthlive.bean.physician.PhysicianYuyueBean;
import com.bj.healthlive.presenter.AppointmentPresenter;
import com.bj.healthlive.presenter.view.YuYueView;
import com.bj.healthlive.utils.LoadState;

import javax.inject.Inject;

public class PhysicianOppointmentDetailActivity extends BaseActivity<AppointmentPresenter> implements YuYueView {
    /**
     * Filled by the injection in initViews; loading goes through the inherited presenter, not this
     * field.
     */
    @Inject
    AppointmentPresenter appointmentPresenter;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_name)
    TextView mTvname;
    @BindView(R.id.tv_phone)
    TextView mEtphone;
    @BindView(R.id.tv_oppointment_time)
    TextView mTvYuyueTime;
    @BindView(R.id.et_question)
    TextView mEtQuestion;
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    /**
     * Empty until loadIntentData replaces it with the Intent's "id" extra, which is null when that
     * extra is absent.
     */
    private String appointmentId = "";

    /**
     * Same three-state overlay as the booking form. SUCCESS hides everything, LOADING shows the
     * spinner panel and NO_NETWORK the retry panel; other modes change nothing.
     */
    private void showLoadState(int mode) {
        if (mode == LoadState.SUCCESS) {
            mLyoutlstate.setVisibility(View.GONE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (mode == LoadState.LOADING) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (mode == LoadState.NO_NETWORK) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physician_oppointment_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Reads the id before the request, since loadAppointmentInfo takes it as its argument.
        loadIntentData();
        presenter.loadAppointmentInfo(appointmentId);

        mHeadTitle.setText(getResources().getString(R.string.physician_my_oppointment));
        showLoadState(LoadState.LOADING);
    }

    public void loadIntentData() {
        Intent i = getIntent();
        appointmentId = i.getStringExtra("id");
    }

    @Override
    public void showError(String message) {
        // Any failure shows the retry panel, whatever the message.
        showLoadState(LoadState.NO_NETWORK);
    }

    @Override
    public void showYuYue(PhysicianYuyueBean bean) {}

    @Override
    public void showDefault(DefaultBean bean) {}

    @OnClick({R.id.rl_head_back, R.id.tv_no_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                showLoadState(LoadState.LOADING);
                presenter.loadAppointmentInfo(appointmentId);
                break;
            case R.id.rl_head_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showYuYueInfo(PhysicianYuYueInfoBean bean) {
        if (bean.isSuccess()) {
            StringBuffer nameText = new StringBuffer();
            nameText.append("预约人：");
            if (!TextUtils.isEmpty(bean.getResultObject().getName())) {
                nameText.append(bean.getResultObject().getName());
            }
            mTvname.setText(nameText.toString());
            StringBuffer phoneText = new StringBuffer();
            if (!TextUtils.isEmpty(bean.getResultObject().getTel())) {
                phoneText.append(bean.getResultObject().getTel());
            }
            mEtphone.setText(phoneText.toString());
            mTvYuyueTime.setText(bean.getResultObject().getDateText());
            mEtQuestion.setText(bean.getResultObject().getQuestion());
            showLoadState(LoadState.SUCCESS);
        } else {
            showLoadState(LoadState.NO_NETWORK);
        }
    }
}
