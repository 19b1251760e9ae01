/*
 * Shows the result of an anchor authentication application. The presenter is injected in
 * initViews, so it must run before initData or initListeners use it. initData requests the
 * applicant's doctor record, which this screen renders in showDoctor as a name, a card number and
 * two certificate images. initListeners sets up the title bar and requests the application status,
 * which showAppointment turns into a message, an icon and tip visibility. A retry link sends the
 * user back to the authentication form.
 */
package com.bj.healthlive.ui.authentication;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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

public class AnchorAuthenticationDetailActivity extends BaseActivity<DoctorCommentPresenter> implements DoctorHospitalView {


    /**
     * Title-bar views. The left icon is wired to finishView by its click binding.
     */
    @BindView(R.id.dialog_edit_left)
    ImageView iv_left;
    @BindView(R.id.dialog_edit_title)
    TextView tv_title;
    @BindView(R.id.dialog_edit_right)
    ImageView iv_right;

    @Inject
    DoctorCommentPresenter doctorCommentPresenter;
    @BindView(R.id.ev_my_name)
    TextView ev_my_name;
    @BindView(R.id.ev_my_card)
    TextView ev_my_card;
    @BindView(R.id.ib_add_card_front)
    ImageButton ib_add_card_front;
    @BindView(R.id.ib_add_card_back)
    ImageButton ib_add_card_back;
    @BindView(R.id.ib_add_doctor_certificate)
    ImageButton ib_add_doctor_certificate;
    @BindView(R.id.ib_add_zhiye_anthentication)
    ImageButton ib_add_zhiye_anthentication;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.iv_desige)
    ImageView iv_desige;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_auth_agine)
    TextView tv_auth_agine;



    /**
     * Declared here; none of the methods shown read or write it.
     */
    private int status;


    @Override
    protected void initViews() {
        // doctorCommentPresenter is injected here and stays null until this call runs.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_authentication_detail;
    }

    @Override
    protected void initData() {
        // Only requests the data; the doctor's fields are filled in showDoctor.
        doctorCommentPresenter.loadDoctors();
    }

    @Override
    protected void initListeners() {
        tv_title.setText("主播认证");
        // Hides the right title-bar icon, so only the title and the back icon remain.
        iv_right.setVisibility(View.GONE);
        // Requests the application status, which is rendered in showAppointment.
        doctorCommentPresenter.loadAppointments();
    }

    @Override
    public void showDoctor(MDoctorBean mDoctorBean) {
        // Every getter chain here assumes resultObject and medicalDoctor are non-null.
        ev_my_card.setText(mDoctorBean.getResultObject().getMedicalDoctor().getCardNum());
        ev_my_name.setText(mDoctorBean.getResultObject().getMedicalDoctor().getName());
        if (mDoctorBean.getResultObject().getMedicalDoctor().getQualificationCertificate().contains("http")){
            ImageLoader.loadImage(this,mDoctorBean.getResultObject().getMedicalDoctor().getQualificationCertificate(),ib_add_doctor_certificate,R.drawable.default_load_icon);
        }else{
            ImageLoader.loadImage(this,"http:"+mDoctorBean.getResultObject().getMedicalDoctor().getQualificationCertificate(),ib_add_doctor_certificate,R.drawable.default_load_icon);

        }

         // The same URL rule applies to the professional certificate, which loads into the
         // ib_add_zhiye_anthentication button.
         if (mDoctorBean.getResultObject().getMedicalDoctor().getProfessionalCertificate().contains("http")){
            ImageLoader.loadImage(this,mDoctorBean.getResultObject().getMedicalDoctor().getProfessionalCertificate(),ib_add_zhiye_anthentication,R.drawable.default_load_icon);
         }else{
            ImageLoader.loadImage(this,"http:"+mDoctorBean.getResultObject().getMedicalDoctor().getProfessionalCertificate(),ib_add_zhiye_anthentication,R.drawable.default_load_icon);

        }

    }

    /**
     * Hospital info, messages and submit results are not used on this screen, so these callbacks
     * do nothing.
     */
    @Override
    public void showHospitalInfo(MHospitalBean mHospitalBean) {
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showApplySubmitted(String error) {

    }

    @OnClick(R.id.dialog_edit_left)
    public void finishView(){
        finish();
    }
    @OnClick(R.id.tv_auth_agine)
    public void showAgine(){
        // Opens the form before finishing this screen, so pressing back from the form does not
        // return here.
        ActivityNavigator.openAnchorAuthentication(this);
        finish();
    }

    @Override
    public void showAppointment(AddCommentBean.Appybean addBean) {
        // Selects the view state by status code. Any code other than 3, 5 or 1 leaves the views as
        // the layout defines them.
        switch (addBean.getResultObject()) {
            case 3:
                tv_message.setText("提交认证成功，请等待审核");
                tv_tips.setVisibility(View.GONE);
                iv_desige.setImageResource(R.drawable.iv_buy_succed);
                break;
            case 5:
                tv_message.setText("主播申请认证失败,您可以");
                // This is the only branch that makes the retry link visible. For example, a code
                // of 5 shows the link, the tips and the failure icon.
                tv_auth_agine.setVisibility(View.VISIBLE);
                tv_tips.setVisibility(View.VISIBLE);
                iv_desige.setImageResource(R.drawable.iv_authen_faild);
                break;
            case 1:
                tv_message.setText("主播申请认证成功");
                tv_tips.setVisibility(View.GONE);
                iv_desige.setImageResource(R.drawable.iv_buy_succed);
                break;
        }
    }


}
