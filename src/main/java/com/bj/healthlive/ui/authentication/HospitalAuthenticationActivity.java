/*
 * Handles clinic authentication. Every text edit and every returned image calls updateSubmitState,
 * which styles the submit button and makes it clickable once all six inputs are present. Picking
 * an image takes two steps. openPhotoSelector shows PhotoSelectDialog with a request code. The
 * camera or gallery result then comes back to onActivityResult, which resolves a file path and
 * opens PhotoClipActivity under that same request code. The clipped image's path then arrives in
 * licensePath or permitPath. Submitting validates the inputs, shows a loading dialog, compresses
 * both images and calls the presenter. The presenter then answers through showApplySubmitted or
 * showMessage.
 */
package com.bj.healthlive.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.bj.healthlive.utils.FileUtils;
import com.bj.healthlive.utils.ImageUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StatusBarUtils;
import com.bj.healthlive.widget.ClipPhoto.PhotoClipActivity;
import com.bj.healthlive.widget.ClipPhoto.PhotoSelectDialog;
import com.bj.healthlive.widget.ClipPhoto.util.ClipPhotoUtils;
import com.bj.healthlive.widget.LoadingHelper;
import com.bj.helper_imageloader.ImageLoader;

import java.io.File;

import javax.inject.Inject;

/**
 * Form for clinic authentication. It has four text fields and two images, a business license and a
 * permit, which are sent through doctorCommentPresenter once all are filled.
 */
public class HospitalAuthenticationActivity extends BaseActivity<DoctorCommentPresenter> implements DoctorHospitalView {
    /**
     * These codes pass through the photo dialog and come back as the clip activity's result code.
     * They share one switch with PhotoSelectDialog.REQUEST_CAMERA and REQUEST_GALLERY, so they
     * must not equal either one.
     */
    private static final int REQUEST_BUSINESS_LICENSE = 130;
    private static final int REQUEST_PERMIT = 131;

    @BindView(R.id.dialog_edit_left)
    ImageView iv_left;
    @BindView(R.id.dialog_edit_title)
    TextView tv_title;
    @BindView(R.id.dialog_edit_right)
    ImageView iv_right;
    @BindView(R.id.ev_my_name)
   EditText ev_my_name;
    @BindView(R.id.ev_my_company_name)
    EditText ev_my_company_name;
    @BindView(R.id.ev_medical_number)
    EditText ev_medical_number;
    @BindView(R.id.ev_socilals_number)
    EditText ev_socilals_number;
    @BindView(R.id.ib_zhizhao)
    ImageButton ib_zhizhao;
    @BindView(R.id.ib_xukezheng)
    ImageButton ib_xukezheng;
    @BindView(R.id.btn_apply)
    TextView btn_apply;
    @Inject
    DoctorCommentPresenter doctorCommentPresenter;

    /**
     * showLoading creates a new instance for each submit; the two response callbacks dismiss it.
     */
    private LoadingHelper loadingHelper;
    /**
     * Injected activity, used as the context for toasts and for the status-bar setup.
     */
    @Inject
    Activity activity;
    /**
     * Created once on first use and then reused. Each open overwrites its request code.
     */
    private PhotoSelectDialog photoSelectDialog;
    /**
     * An empty string means no image has been chosen yet. The checks below treat null and "" the
     * same way.
     */
    private String licensePath = "";
    private String permitPath = "";

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_authentication;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        tv_title.setText("医馆认证");
        iv_right.setVisibility(View.GONE);
        // Sets up the status bar before the field listeners are attached.
        StatusBarUtils.initStatusBar(activity);
        StatusBarUtils.adjustStatusBar(activity);
        showSoftInputDelayed(ev_my_name);
        ev_my_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length()>20){
                    Toast.makeText(activity,"医馆名称20字以内",Toast.LENGTH_SHORT).show();
                }
                Log.e("tag","start="+start+"before="+before+"count="+count);
                // Every edit re-checks whether the submit button can be enabled.
                updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // LengthFilter caps the name at 20 characters, and AllCaps upper-cases typed letters, so
        // "abc" becomes "ABC".
        ev_my_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new InputFilter.AllCaps()});

        ev_my_company_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>20){
                    Toast.makeText(activity,"医馆公司20字以内",Toast.LENGTH_SHORT).show();
                }
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The company name gets the same 20-character cap and upper-casing as the clinic name.
        ev_my_company_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new InputFilter.AllCaps()});

        ev_socilals_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>18){
                    Toast.makeText(activity,"统一社会信用代码18字以内",Toast.LENGTH_SHORT).show();
                }
               updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The filter here allows 18 characters.
        ev_socilals_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), new InputFilter.AllCaps()});

        // The license number shows no length toast; only its filter limits it.
        ev_medical_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Caps the license number at 20 characters and upper-cases it.
        ev_medical_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new InputFilter.AllCaps()});

        // The button starts unclickable, with the normal background, until updateSubmitState finds
        // every input present.
        setSubmitEnabled(false);
    }

    /**
     * Checks the inputs in a fixed order: license image, permit image, license number, credit
     * code, company name, clinic name. Only the first missing item gets a toast. For example, with
     * both images chosen and an empty license number, it toasts the license-number prompt and
     * returns false.
     */
    public boolean validateInput(){
        boolean canSubmit = false;
        if(licensePath == null || licensePath.equals("")){
            Toast.makeText(activity, "请选择营业执照", Toast.LENGTH_SHORT).show();
            return false;
        }else if(permitPath == null || permitPath.equals("")){
            Toast.makeText(activity, "请选择药品经营许可证", Toast.LENGTH_SHORT).show();
            return false;
        }else if(ev_medical_number == null || ev_medical_number.getText().toString().equals("")){
            Toast.makeText(activity, "请填写经营许可证号", Toast.LENGTH_SHORT).show();
            return false;
        }else if(ev_socilals_number == null || ev_socilals_number.getText().toString().equals("")){
            Toast.makeText(activity, "请填写社会信用代码", Toast.LENGTH_SHORT).show();
            return false;
        }else if(ev_my_company_name == null || ev_my_company_name.getText().toString().equals("")){
            Toast.makeText(activity, "请填写医馆所属的公司名称", Toast.LENGTH_SHORT).show();
            return false;
        }else if(ev_my_name == null || ev_my_name.getText().toString().equals("")){
            Toast.makeText(activity, "请填写医馆名称", Toast.LENGTH_SHORT).show();
            return false;
        }else{
            canSubmit = true;
        }
        return canSubmit;
    }

    // Enables the submit button once every image and field is filled; never disables it
    public void updateSubmitState(){
        // Uses the same order as validateInput but shows no toasts. A missing item falls into an
        // empty branch and changes nothing.
        if (licensePath == null || licensePath.equals("")){
        }else if(permitPath == null || permitPath.equals("")){
        }else if(ev_medical_number == null || ev_medical_number.getText().toString().equals("")){
        }else if(ev_socilals_number == null || ev_socilals_number.getText().toString().equals("")){
        }else if(ev_my_company_name == null || ev_my_company_name.getText().toString().equals("")){
        }else if(ev_my_name == null || ev_my_name.getText().toString().equals("")){
        }else{
            setSubmitEnabled(true);
        }
    }

    /**
     * Switches both the background drawable and clickability. The view's enabled flag is never
     * touched.
     */
    public void setSubmitEnabled(boolean isEnabled){
        if(isEnabled){
            btn_apply.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
            btn_apply.setClickable(true);
        }else{
            btn_apply.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_normal_btn);
            btn_apply.setClickable(false);
        }
    }

    @Override
    public void showDoctor(MDoctorBean mDoctorBean) {

    }

    @Override
    public void showHospitalInfo(MHospitalBean mHospitalBean) {
    }

    @Override
    public void showAppointment(AddCommentBean.Appybean addBean) {

    }

    @Override
    public void showMessage(String message) {
        // This expects a submit to have run showLoading first, because loadingHelper is null
        // until then.
        btn_apply.setClickable(true);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        loadingHelper.dismissLoading();
    }

    /**
     * A single handler serves four ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.dialog_edit_left, R.id.ib_xukezheng,R.id.ib_zhizhao,R.id.btn_apply})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.ib_zhizhao:
                // The request code travels through the dialog and the clip activity, and tells
                // onActivityResult which image came back.
                openPhotoSelector(REQUEST_BUSINESS_LICENSE);

                break;
            case R.id.ib_xukezheng:
                openPhotoSelector(REQUEST_PERMIT);
                break;

            case R.id.btn_apply:
                submitApplication();
                break;
        }
    }

    private void submitApplication(){
        // Disabling first blocks double taps. The button is re-enabled on a validation failure, or
        // later by showMessage or showApplySubmitted.
        btn_apply.setClickable(false);
       boolean canSubmit = validateInput();
        if(!canSubmit){
            btn_apply.setClickable(true);
            return;
        }
        // The loading dialog must exist before the presenter call, because both response callbacks
        // dismiss loadingHelper.
        showLoading("提交中...");
        // Each image is compressed under a name from ImageUtils.getImageName. Those names, not the
        // original paths, are sent to the presenter.
        String permitName = ImageUtils.getImageName(this, new File(permitPath).getName());
        ImageUtils.compressImage(permitPath,permitName,100);
        String licenseName = ImageUtils.getImageName(this, new File(licensePath).getName());
        ImageUtils.compressImage(licensePath,licenseName,100);
        // Argument order: clinic name, company name, credit code, license number, permit image
        // name, license image name.
        doctorCommentPresenter.submitHospitalApply(ev_my_name.getText().toString(),ev_my_company_name.getText().toString(),
                ev_socilals_number.getText().toString(),ev_medical_number.getText().toString(),permitName,licenseName);
    }

    private void openPhotoSelector(int requestCode){
        // A new bundle is built on every call, but it only matters when the dialog is first
        // created.
        Bundle bundle = new Bundle();
        if(photoSelectDialog == null) {
            photoSelectDialog = PhotoSelectDialog.newInstance(bundle, this);
        }
        photoSelectDialog.setRequestCode(requestCode);
        photoSelectDialog.show(getSupportFragmentManager(), "photoselectdialog");

    }

    /**
     * Returns true only when all four fields and both image paths are non-empty. In that case it
     * also marks the button as selected.
     */
    private boolean checkAllFieldsFilled(){
        if(TextUtils.isEmpty(ev_my_company_name.getText().toString())
            ||TextUtils.isEmpty(ev_my_name.getText().toString())
            ||TextUtils.isEmpty(ev_socilals_number.getText())
            || TextUtils.isEmpty(ev_medical_number.getText())
            ||TextUtils.isEmpty(permitPath) || TextUtils.isEmpty(licensePath)){
            return false ;
        }
        btn_apply.setSelected(true);
        return true;
    }

    @Override
    public void showApplySubmitted(String error) {

        // On success, this re-enables the button and replaces the loading message with a tip
        // before dismissing it.
        btn_apply.setClickable(true);
        updateLoadingMessage("提交成功！");
        loadingHelper.dismissLoading();
        resetState();
        // Opens the details screen before finishing, so pressing back does not return to the
        // filled-in form.
        ActivityNavigator.openHospitalAuthenticationDetails(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.print("HospitalAuthentication  resultCode="+requestCode+resultCode);
        // This switch handles two stages. REQUEST_CAMERA and REQUEST_GALLERY come from the
        // dialog's picker and lead to cropping. REQUEST_BUSINESS_LICENSE and REQUEST_PERMIT carry
        // the cropped image's path.
        switch (requestCode) {
            case PhotoSelectDialog.REQUEST_CAMERA:
                // Only the camera branch checks RESULT_OK; the gallery branch only checks that
                // data is present.
                if (resultCode == RESULT_OK) {
                    if (photoSelectDialog != null) {
                        // The dialog holds the path it gave the camera. If no file exists there, a
                        // toast is shown and nothing further happens.
                        String filepath = photoSelectDialog.getImagePath();
                        File file = new File(filepath);
                        if (!file.exists()) {
                            Toast.makeText(activity, "选择图片已损坏!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                         Uri cameraUri = ClipPhotoUtils.createClipUri(filepath);
                        ClipPhotoUtils.saveClipImage(cameraUri);
                        LogUtils.print("相机选中路径  = "+filepath);
                            // Starts cropping under the dialog's stored request code.
                            startPhotoClip(filepath);
                    } else {
                        Log.e("tag", "mPhotoSelectDialog is null " + "MeCreateLiveActivity");
                    }
                }
                break;
            case PhotoSelectDialog.REQUEST_GALLERY:
                if (data == null) {
                    LogUtils.print("HospitalAuthentication data is null");
                    return;
                }
                Uri uri = data.getData();
                ClipPhotoUtils.setCropResult(data, this);
                String photoPath;
                if (uri.toString().contains("file://")) {
                    photoPath = FileUtils.getPathFromFileUri(uri);
                } else if (uri.toString().contains("content:")) {
                    photoPath = FileUtils.getPathFromContentUri(this, uri);
                } else {
                    photoPath = FileUtils.getPathFromUri(uri, activity);
                }
                if (!new File(photoPath).exists()) {
                    Toast.makeText(activity, "选择图片已损坏!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri albumUri = ClipPhotoUtils.createClipUri(photoPath);
                ClipPhotoUtils.saveClipImage(albumUri);
                LogUtils.print("相相册选中路径  = "+photoPath);
                    startPhotoClip(photoPath);
                break;
            case REQUEST_BUSINESS_LICENSE:
                if(data == null){
                    LogUtils.print("HospitalAuthentication data is null");
                    return;
                }
                // The clip activity returns its path in the "path" extra. A null value is stored
                // as it is, and the checks then treat it as missing.
                licensePath = data.getStringExtra("path");
                if(licensePath != null && !licensePath.equals("")) {
                    ImageLoader.loadImage(this, licensePath, ib_zhizhao, R.drawable.default_load_icon);
                }
                // Rechecked after each image, so choosing the last missing image can make the
                // button clickable.
                updateSubmitState();
                break;
            case REQUEST_PERMIT:
                if(data == null){
                    LogUtils.print("HospitalAuthentication data is null");
                    return;
                }
                // Same handling as the license image, but stored in permitPath and shown on the
                // permit button.
                permitPath = data.getStringExtra("path");
                if(permitPath != null && !permitPath.equals("")) {
                    ImageLoader.loadImage(this, permitPath, ib_xukezheng, R.drawable.default_load_icon);
                }
                updateSubmitState();
                break;
        }
    }

    public void startPhotoClip(String path) {
        if (photoSelectDialog != null) {
            Intent intent = new Intent(this, PhotoClipActivity.class);
            intent.putExtra("path", path);
            // The result arrives under the dialog's current request code, which routes it to the
            // license or the permit case. If there is no dialog, nothing starts.
            startActivityForResult(intent, photoSelectDialog.getRequestCode());
        }

    }


    private int resetState() {


        return 0;
    }

    private void showLoading(String msg) {
        // Replaces any earlier helper, so the callbacks dismiss only the most recent dialog.
        loadingHelper = new LoadingHelper();
        loadingHelper.showLoading(this, msg);
    }

    private void updateLoadingMessage(String msg){
        // Shows the tip on the current loading dialog; showApplySubmitted then dismisses that
        // dialog.
        loadingHelper.dismissWithTip(msg);
    }


}
