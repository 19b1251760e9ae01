/*
 * Read-only screen that shows a hospital's submitted authentication data and its review state.
 * Dagger fills the presenter and activity in initViews(); initData() asks the presenter to load
 * hospitals, and initListeners() sets the title, hides the right icon and asks for appointments.
 * Results are shown through the DoctorHospitalView callbacks. showHospitalInfo() fills four text
 * fields and two images, and showAppointment() switches the status image and messages on an
 * integer result code. A retry link reopens HospitalAuthentication and closes this screen.
 */
package com.bj.healthlive.ui.authentication;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.MDoctorBean;
import com.bj.healthlive.bean.MHospitalBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.presenter.DoctorCommentPresenter;
import com.bj.healthlive.presenter.view.DoctorHospitalView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.helper_imageloader.ImageLoader;

import javax.inject.Inject;

public class HospitalAuthenticationDetailsActivity extends BaseActivity<DoctorCommentPresenter> implements DoctorHospitalView {
    /**
     * These view fields are assigned by HospitalAuthenticationDetailsActivity_ViewBinding and set
     * back to null by its unbind(), so they are only usable while bound.
     */
    @BindView(R.id.tv_auth_agine)
    TextView tv_auth_agine;
    /**
     * Declared as TextView, unlike the EditText fields of HospitalAuthenticationActivity; the
     * binding casts them to TextView, and this screen only calls setText on them.
     */
    @BindView(R.id.ev_my_company_name)
    TextView ev_my_company_name;
    @BindView(R.id.ev_medical_number)
    TextView ev_medical_number;
    @BindView(R.id.ev_my_name)
    TextView ev_my_name;
    @BindView(R.id.ev_socilals_number)
    TextView ev_socilals_number;
    @BindView(R.id.ib_xukezheng)
    ImageButton ib_xukezheng;
    @BindView(R.id.ib_zhizhao)
    ImageButton ib_zhizhao;
    @BindView(R.id.dialog_edit_right)
    ImageView iv_right;
    @BindView(R.id.dialog_edit_left)
    ImageView iv_left;
    @BindView(R.id.dialog_edit_title)
    TextView tv_title;
    @BindView(R.id.iv_desige)
    ImageView iv_desige;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_message)
    TextView tv_message;
    /**
     * Filled by the members injector from its own provider call, separately from the base-class
     * presenter.
     */
    @Inject
    DoctorCommentPresenter doctorCommentPresenter;
    /**
     * Used only as the Toast context and resource source when showHospitalInfo gets an
     * unsuccessful result.
     */
    @Inject
    Activity activity;

    @Override
    protected void initViews() {
        // Must run before doctorCommentPresenter or activity is used, or both are still null.
        buildActivityComponent().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_authentication_details;
    }

    @Override
    protected void initData() {
        doctorCommentPresenter.loadHospitals();
    }

    @Override
    protected void initListeners() {
        tv_title.setText("医馆认证");
        iv_right.setVisibility(View.GONE);
        doctorCommentPresenter.loadAppointments();
    }

    @Override
    public void showMessage(String message) {

    }

    @OnClick(R.id.dialog_edit_left)
    public void onClickView() {
        this.finish();
    }

    @Override
    public void showApplySubmitted(String message) {

    }

    /**
     * Wired by the view binding to tv_auth_agine. finish() after opening the edit screen removes
     * this details screen, so pressing back does not return to it.
     */
    @OnClick(R.id.tv_auth_agine)
    public void showAgine(){
        ActivityNavigator.openHospitalAuthentication(this);
        this.finish();
    }

    @Override
    public void showDoctor(MDoctorBean mHospitalBean) {

    }

    @Override
    public void showAppointment(AddCommentBean.Appybean mHospitalBean) {
        // Only codes 2, 4 and 6 change the screen; any other value leaves the views as they were.
        // For example, 4 hides tv_tips and shows tv_message with the iv_buy_succed image, as 2
        // does with a different message, while 6 also shows tv_tips and the tv_auth_agine retry
        // link with iv_authen_faild.
        switch (mHospitalBean.getResultObject()) {
            case 2:
               tv_message.setText("主播申请认证成功");
                tv_tips.setVisibility(View.GONE);
                tv_message.setVisibility(View.VISIBLE);
                iv_desige.setImageResource(R.drawable.iv_buy_succed);
                iv_desige.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_message.setText("提交认证成功，请等待审核");
                tv_tips.setVisibility(View.GONE);
                tv_message.setVisibility(View.VISIBLE);
                iv_desige.setImageResource(R.drawable.iv_buy_succed);
                iv_desige.setVisibility(View.VISIBLE);
                break;
            case 6:
                tv_message.setText("主播申请认证失败,您可以");
                tv_auth_agine.setVisibility(View.VISIBLE);
                tv_tips.setVisibility(View.VISIBLE);
                tv_message.setVisibility(View.VISIBLE);
                iv_desige.setImageResource(R.drawable.iv_authen_faild);
                iv_desige.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void showHospitalInfo(MHospitalBean mDoctorBean) {
        // An unsuccessful result shows the http_loading_fail string as a short toast and leaves
        // the fields unchanged.
        if (!mDoctorBean.isSuccess()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.http_loading_fail), Toast.LENGTH_SHORT).show();
        } else {
            Log.e("tag", "showHospitalSucced!");
            ev_my_name.setText(mDoctorBean.getResultObject().getMedicalHospital().getName());
            ev_my_company_name.setText(mDoctorBean.getResultObject().getMedicalHospital().getCompany());
            ev_socilals_number.setText(mDoctorBean.getResultObject().getMedicalHospital().getBusinessLicenseNo());
            ev_medical_number.setText(mDoctorBean.getResultObject().getMedicalHospital().getLicenseForPharmaceuticalTrading());
            // contains is a substring test, so any value already holding http anywhere (https
            // included) is used as is. Otherwise http: is prefixed, turning a value that begins
            // with // into an absolute http URL.
            if (mDoctorBean.getResultObject().getMedicalHospital().getBusinessLicensePicture().contains("http")) {
                ImageLoader.loadImage(this, mDoctorBean.getResultObject().getMedicalHospital().getBusinessLicensePicture(), ib_zhizhao, R.drawable.default_load_icon);
            } else {
                ImageLoader.loadImage(this, "http:"+mDoctorBean.getResultObject().getMedicalHospital().getBusinessLicensePicture(), ib_zhizhao, R.drawable.default_load_icon);
            }
            if (mDoctorBean.getResultObject().getMedicalHospital().getLicenseForPharmaceuticalTradingPicture().contains("http")) {
                ImageLoader.loadImage(this, mDoctorBean.getResultObject().getMedicalHospital().getLicenseForPharmaceuticalTradingPicture(), ib_xukezheng, R.drawable.default_load_icon);
            } else {
                ImageLoader.loadImage(this, "http:"+mDoctorBean.getResultObject().getMedicalHospital().getLicenseForPharmaceuticalTradingPicture(), ib_xukezheng, R.drawable.default_load_icon);
            }
        }
    }
}
