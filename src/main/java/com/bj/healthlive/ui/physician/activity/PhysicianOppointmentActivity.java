/*
 * Collects what the server needs to book a treatment with a doctor. The doctor id and a
 * preselected time slot come in the launching Intent, and the presenter loads the appointee's name
 * and phone for that doctor. The user supplies a question, may change the phone and may pick
 * another time. Results come back through the YuYueView callbacks: showYuYue fills the form and
 * unlocks submission, showDefault reports the booking outcome in a result dialog, and confirming
 * that dialog closes the screen. A loading overlay with loading and no-network states covers the
 * form until data arrives and offers a retry tap.
 */
package com.bj.healthlive.ui.physician.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.physician.PhysicianYuYueInfoBean;
import com.bj.healthlive.bean.physician.PhysicianYuYueTimeBean;
import com.bj.healthlive.bean.physician.PhysicianYuyueBean;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.AppointmentPresenter;
import com.bj.healthlive.presenter.view.YuYueView;
import com.bj.healthlive.ui.physician.dialog.AppointmentDialogBuilder;
import com.bj.healthlive.ui.physician.dialog.AppointmentResultDialog;
import com.bj.healthlive.ui.physician.dialog.TimeSelectDialog;
import com.bj.healthlive.utils.LoadState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhysicianOppointmentActivity extends BaseActivity<AppointmentPresenter> implements YuYueView, AppointmentResultDialog.ConfirmListener,
        TimeSelectDialog.TimeSelectListener {
    /**
     * Filled by the component injection in initViews; the requests in this class go through
     * presenter, inherited from BaseActivity, not through this field.
     */
    @Inject
    AppointmentPresenter appointmentPresenter;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_name)
    TextView mTvname;
    @BindView(R.id.tv_phone)
    EditText mEtphone;
    @BindView(R.id.tv_oppointment_time)
    TextView mTvYuyueTime;
    @BindView(R.id.et_question)
    EditText mEtQuestion;
    @BindView(R.id.tv_yuyue_submit)
    TextView mTvsubmit;
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    private AppointmentDialogBuilder dialog;
    /**
     * Last successful response passed to showYuYue; null until it arrives, and updateSubmitState
     * returns early while it is null.
     */
    private PhysicianYuyueBean appointmentInfo;
    /**
     * Index of the slot last picked in the time dialog, set in onTimeItemSelected.
     */
    private int selectedIndex = -1;
    /**
     * Created with the activity and reused for every tap on the time row; initListeners registers
     * this activity as its listener.
     */
    final TimeSelectDialog dateSelectDialog = new TimeSelectDialog();
    final AppointmentResultDialog resultDialog = new AppointmentResultDialog();

    private String doctorId;

    /**
     * Slot whose id is sent on submit; it starts from the Intent extras and is replaced whenever
     * the user picks a slot in the dialog.
     */
    private PhysicianYuYueTimeBean selectedTime;

    /**
     * Switches the overlay between three states. SUCCESS hides the container and both panels,
     * LOADING shows the spinner panel, and NO_NETWORK shows the retry panel; any other mode leaves
     * visibility unchanged.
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
        return R.layout.activity_physician_oppointment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        // Must run first, because it sets doctorId and selectedTime, which the rest of this method
        // reads.
        loadIntentData();
        mHeadTitle.setText(getResources().getString(R.string.physician_submit_oppointment));
        if (selectedTime != null) {
            mTvYuyueTime.setText(selectedTime.getDateText());
        }
        // The submit button starts disabled; the watchers and showYuYue enable it once every field
        // is filled.
        setSubmitEnabled(false);
        // Registered after the time label is set, so that initial text does not fire them; they
        // would return early anyway, because appointmentInfo is still null.
        bindTextWatchers();
        dateSelectDialog.setListener(this);
        showLoadState(LoadState.LOADING);
        // Without a doctor id there is nothing to load, so the overlay stays in the loading state
        // and only a log line is written.
        if (!TextUtils.isEmpty(doctorId)) {
            presenter.loadTreatment(doctorId);
        } else {
            Log.e("TAG", getClass().getSimpleName() + "mDoctorId is null error");
        }
    }

    /**
     * Reads the Intent extras "dateText", "id" and "doctorId" into a fresh time slot and doctorId.
     * The id extra is parsed as an integer, so "12" becomes slot id 12.
     */
    public void loadIntentData() {
        Intent i = getIntent();
        String data = i.getStringExtra("dateText");
        String id = i.getStringExtra("id");
        doctorId = i.getStringExtra("doctorId");
        selectedTime = new PhysicianYuYueTimeBean();
        selectedTime.setDateText(data);
        selectedTime.setId(Integer.valueOf(id));
    }

    @Override
    public void showError(String message) {
        // Any failure shows the retry panel, whatever the message.
        showLoadState(LoadState.NO_NETWORK);
    }

    /**
     * Left empty, because this screen receives its appointee data through showYuYue.
     */
    @Override
    public void showYuYueInfo(PhysicianYuYueInfoBean bundleBean) {

    }

    @OnClick({R.id.rl_head_back, R.id.rl_time, R.id.tv_yuyue_submit, R.id.tv_no_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                showLoadState(LoadState.LOADING);
                if (!TextUtils.isEmpty(doctorId)) {
                    presenter.loadTreatment(doctorId);
                } else {
                    Log.e("TAG", getClass().getSimpleName() + "mDoctorId is null error");
                }
                break;
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.rl_time:
                // The dialog's list of times is filled in onIndexSelected from the loaded
                // treatments.
                dateSelectDialog.showDialog(getSupportFragmentManager());
                break;
            case R.id.tv_yuyue_submit:
                submitAppointment();
                break;
        }
    }

    /**
     * All three watchers call updateSubmitState on each change. Editing the phone, the question or
     * the time label re-runs the check, including setText from a picked slot or from showYuYue.
     */
    private void bindTextWatchers() {
        mEtphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mTvYuyueTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Pairs the enabled flag with a background drawable, so the look matches whether taps are
     * accepted.
     */
    private void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            mTvsubmit.setEnabled(true);
            mTvsubmit.setBackgroundResource(R.drawable.shape_green_button_normal_bg);
        } else {
            mTvsubmit.setEnabled(false);
            mTvsubmit.setBackgroundResource(R.drawable.shape_green_button_click_bg);
        }
    }

    /**
     * Enables submit only when the response has a name and the time, phone and question fields are
     * all non-empty. A failed check returns without touching the button, so the button keeps
     * whatever state it had.
     */
    private void updateSubmitState() {
        if (appointmentInfo == null || TextUtils.isEmpty(appointmentInfo.getResultObject().getName())) {
            return;
        }
        if (TextUtils.isEmpty(mTvYuyueTime.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(mEtphone.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(mEtQuestion.getText().toString())) {
            return;
        }
        setSubmitEnabled(true);
    }

    /**
     * 提交预约
     */
    private void submitAppointment() {
        // Repeats the checks of updateSubmitState in the same order, but shows a toast naming the
        // first empty item: the appointee name, the time, the phone, then the question.
        if (TextUtils.isEmpty(appointmentInfo.getResultObject().getName())) {
            Toast.makeText(this, "预约人不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mTvYuyueTime.getText().toString())) {
            Toast.makeText(this, "预约时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mEtphone.getText().toString())) {
            Toast.makeText(this, "预留电话不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mEtQuestion.getText().toString())) {
            Toast.makeText(this, "诊疗问题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request is sent only when an apprentice id came back; otherwise the tap ends here.
        // The arguments are the slot id as text, the apprentice id, the question, the phone as
        // typed and the name from the server.
        if (appointmentInfo != null && !TextUtils.isEmpty(appointmentInfo.getResultObject().getApprenticeId())) {
            presenter.submitAppointment(String.valueOf(selectedTime.getId()), appointmentInfo.getResultObject().getApprenticeId(), mEtQuestion.getText().toString(), mEtphone.getText().toString(), appointmentInfo.getResultObject().getName());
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
    public void onTimeItemSelected(int index, PhysicianYuYueTimeBean bean) {
        selectedIndex = index;
        if (dateSelectDialog != null) {
            dateSelectDialog.dismiss();
        }
        selectedTime = bean;
        showSelectedTime(bean);
    }

    private void showSelectedTime(PhysicianYuYueTimeBean bean) {
        mTvYuyueTime.setText(bean.getDateText());
    }

    @Override
    public void onIndexSelected(int index) {
        if (appointmentInfo != null) {
            List<PhysicianYuYueTimeBean> items = new ArrayList<>();
            for (PhysicianYuyueBean.ResultObjectBean.TreatmentsBean treatment : appointmentInfo.getResultObject().getTreatments()) {
                PhysicianYuYueTimeBean timeBean = new PhysicianYuYueTimeBean();
                timeBean.setId(treatment.getId());
                timeBean.setDateText(treatment.getDateText());
                timeBean.setEndtime(treatment.getDateText());
                timeBean.setStarttime(treatment.getDateText());
                items.add(timeBean);
            }
            dateSelectDialog.setTimes(items);
        }
    }

    @Override
    public void showYuYue(PhysicianYuyueBean bean) {
        if (bean.isSuccess()) {
            appointmentInfo = bean;
            updateSubmitState();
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
            showLoadState(LoadState.SUCCESS);
        } else {
            showLoadState(LoadState.NO_NETWORK);
            Toast.makeText(this, bean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDefault(DefaultBean bean) {
        resultDialog.setListener(this);
        if (bean.isSuccess()) {
            MainThreadBus.getInstance().post("event_appointment", "success");
            resultDialog.setSuccess(true);
            resultDialog.showDialog(getSupportFragmentManager());
        } else {
            resultDialog.setSuccess(false);
            resultDialog.setMessage(bean.getErrorMessage());
            resultDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void onConfirm(boolean confirm) {
        if (confirm) {
            finish();
        }
    }
}
