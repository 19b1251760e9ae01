/*
 * Collects an anchor certification application: a real name, an ID number and four photos (ID
 * front, ID back, doctor qualification and practice certificate). Each photo button opens one
 * shared PhotoSelectDialog tagged with that button's request code. A camera or gallery result is
 * resolved to a file path and passed to PhotoClipActivity under that same code. The clipped path
 * that comes back is stored in the matching field and previewed on the button. Edits and photo
 * results call updateApplyButton. submit validates, recompresses the two certificate images and
 * hands them to DoctorCommentPresenter, whose showMessage and showApplySubmitted callbacks close
 * the loading dialog.
 */
package com.bj.healthlive.ui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.bj.healthlive.utils.FileUtils;
import com.bj.healthlive.utils.ImageUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.StatusBarUtils;
import com.bj.healthlive.widget.ClipPhoto.PhotoClipActivity;
import com.bj.healthlive.widget.ClipPhoto.PhotoSelectDialog;
import com.bj.healthlive.widget.ClipPhoto.util.ClipPhotoLogger;
import com.bj.healthlive.widget.ClipPhoto.util.ClipPhotoUtils;
import com.bj.healthlive.widget.LoadingHelper;
import com.bj.helper_imageloader.ImageLoader;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

/**
 * 主播认证
 */
public class AnchorAuthenticationActivity extends BaseActivity<DoctorCommentPresenter> implements DoctorHospitalView {

    @BindView(R.id.dialog_edit_left)
    ImageView iv_left;
    @BindView(R.id.dialog_edit_title)
    TextView tv_title;
    @BindView(R.id.dialog_edit_right)
    ImageView iv_right;

    @BindView(R.id.ev_my_name)
    EditText ev_my_name;
    @BindView(R.id.ev_my_card)
    EditText ev_my_card;

    @BindView(R.id.ib_add_card_front)
    ImageButton ib_add_card_front;//身份证前面
    @BindView(R.id.ib_add_card_back)
    ImageButton ib_add_card_back;//身份证后面
    @BindView(R.id.ib_add_doctor_certificate)
    ImageButton ib_add_doctor_certificate;//资格证书
    @BindView(R.id.ib_add_zhiye_anthentication)
    ImageButton ib_add_zhiye_anthentication;//执业证书

    @BindView(R.id.btn_apply)
    Button btn_apply;
    /**
     * Filled by the inject call in initViews; submit depends on it being set.
     */
    @Inject
    DoctorCommentPresenter doctorCommentPresenter;
    /**
     * Context for the toasts in the text watchers and checkInput, also filled by the inject call
     * in initViews.
     */
    @Inject
    Activity activity;

    /**
     * Request codes for the four photo slots. Each is set on the shared dialog, reused to launch
     * PhotoClipActivity, and matched again in onActivityResult to pick which path field and button
     * receive the clipped image. They share that switch with PhotoSelectDialog's camera and
     * gallery codes, so all six values must differ.
     */
    private static final int REQUEST_CARD_FRONT = 126;
    private static final int REQUEST_CARD_BACK = 127;
    private static final int REQUEST_DOCTOR_CERTIFICATE = 128;
    private static final int REQUEST_PRACTICE_CERTIFICATE = 129;

    /**
     * Replaced by each showLoading call, so it always refers to the dialog of the latest
     * submission.
     */
    private LoadingHelper loadingHelper;
    /**
     * The four paths start empty rather than null, but each is overwritten with the "path" extra
     * of a clip result, which may be null, so every check tests both null and empty.
     */
    private String frontIconPath = "";//身份证前面图片
    private String backIconPath = "";//身份证后面图片
    private String doctorIconPath = "";//资格证书图片
    private String practiceIconPath = "";//执业证书图片

    private PhotoSelectDialog photoSelectDialog;

    @Override
    protected void initViews() {
        // Fills the @Inject fields, the presenter and the activity, from the activity component.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_authentication;
    }

    @Override
    protected void initData() {
        setupEditText(ev_my_name);
    }

    @Override
    protected void initListeners() {
        tv_title.setText("主播认证");
        iv_right.setVisibility(View.GONE);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarStyle(this);
        //监听输入
        ev_my_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Re-evaluated on every edit, so the button turns on as soon as the last required
                // value is filled in.
                updateApplyButton();
                if (s.length() > 20) {
                    Toast.makeText(activity, "姓名20字符以内", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The filters cut input to 20 characters and upper-case any letters as they are entered.
        ev_my_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), new InputFilter.AllCaps()});

        ev_my_card.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                updateApplyButton();
                if (s.length() > 18) {
                    Toast.makeText(activity, "身份证号18位以内", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Limits the ID number to 18 characters and upper-cases letters, so a trailing x is stored
        // as X.
        ev_my_card.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), new InputFilter.AllCaps()});

        // The button starts grey and unclickable; setApplyEnabled(true) is only reached through
        // updateApplyButton.
        setApplyEnabled(false);
    }


    /**
     * Restores the button that submit made unclickable. loadingHelper is only created in
     * showLoading, so this expects a submission to be in progress.
     */
    @Override
    public void showMessage(String message) {
        btn_apply.setClickable(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        loadingHelper.dismissLoading();
    }

    @OnClick({R.id.ib_add_card_front, R.id.ib_add_card_back, R.id.ib_add_doctor_certificate,
            R.id.ib_add_zhiye_anthentication, R.id.btn_apply, R.id.dialog_edit_left})
    public void onClickView(View view) {
        // The four photo buttons differ only in the request code they pass on, and that code later
        // tells onActivityResult which slot to fill.
        switch (view.getId()) {
            case R.id.ib_add_card_front:
                showPhotoDialog(REQUEST_CARD_FRONT);
                break;
            case R.id.ib_add_card_back:
                showPhotoDialog(REQUEST_CARD_BACK);
                break;
            case R.id.ib_add_doctor_certificate:
                showPhotoDialog(REQUEST_DOCTOR_CERTIFICATE);
                break;
            case R.id.ib_add_zhiye_anthentication:
                showPhotoDialog(REQUEST_PRACTICE_CERTIFICATE);
                break;
            case R.id.btn_apply:
                submit();
                break;
            case R.id.dialog_edit_left:
                finish();
                btn_apply.setEnabled(isAllFilled());
                break;
        }
    }

    /**
     * Checks in a fixed order and toasts only the first missing item: doctor certificate, practice
     * certificate, name, then ID number. The two ID-card photos are not required here.
     */
    public boolean checkInput() {
        boolean noEmpty = true;
        if (doctorIconPath == null || doctorIconPath.equals("")) {
            noEmpty = false;
            Toast.makeText(activity, "请上传医师资格证", Toast.LENGTH_SHORT).show();
        } else if (practiceIconPath == null || practiceIconPath.equals("")) {
            noEmpty = false;
            Toast.makeText(activity, "请上传执业资格证", Toast.LENGTH_SHORT).show();
        } else if (ev_my_name == null || ev_my_name.getText().toString().equals("")) {
            noEmpty = false;
            Toast.makeText(activity, "请填写真实姓名", Toast.LENGTH_SHORT).show();
        } else if (ev_my_card == null || ev_my_card.getText().toString().equals("")) {
            noEmpty = false;
            Toast.makeText(activity, "请填写身份证号", Toast.LENGTH_SHORT).show();
        }
        return noEmpty;
    }

    /**
     * The button is made unclickable before validation so a second tap cannot start a parallel
     * submission. It is reopened on failed validation here, or later by showMessage or
     * showApplySubmitted.
     */
    private void submit() {
        btn_apply.setClickable(false);
        if (!checkInput()) {
            btn_apply.setClickable(true);
        } else {
            // Loading is shown only after validation passes, so loadingHelper exists before the
            // presenter can call showMessage or showApplySubmitted.
            showLoading("提交中...");
            //100画质上传图片
            String realcardPath = ImageUtils.getSavePath(this, new File(doctorIconPath).getName());
            ImageUtils.compressImage(doctorIconPath, realcardPath, 100);
            String backcardPath = ImageUtils.getSavePath(this, new File(practiceIconPath).getName());
            ImageUtils.compressImage(practiceIconPath, backcardPath, 100);
            doctorCommentPresenter.submitDoctorApply(ev_my_name.getText().toString(), ev_my_card.getText().toString(), realcardPath, backcardPath);
        }
    }

    /**
     * 显示图片对话框框
     */
    private void showPhotoDialog(int requestCode) {
        // The bundle is used only when the dialog is first created. Later calls reuse that dialog
        // and just replace its request code, so the last photo button tapped decides where the
        // picked image ends up.
        Bundle mBundle = new Bundle();
        if (photoSelectDialog == null) {
            photoSelectDialog = PhotoSelectDialog.newInstance(mBundle, this);
        }
        photoSelectDialog.setRequestCode(requestCode);
        photoSelectDialog.show(getSupportFragmentManager(), "photoselectdialog");
    }


    /**
     * Unlike updateApplyButton, this also requires both ID-card photos. When all six values are
     * present it marks the button selected as a side effect.
     */
    private boolean isAllFilled() {
        boolean finish = true;
        if (!TextUtils.isEmpty(ev_my_card.getText().toString()) &&
                !TextUtils.isEmpty(ev_my_name.getText().toString()) &&
                !TextUtils.isEmpty(practiceIconPath) &&
                !TextUtils.isEmpty(backIconPath) &&
                !TextUtils.isEmpty(frontIconPath) &&
                !TextUtils.isEmpty(doctorIconPath)) {

            btn_apply.setSelected(true);
        } else {
            finish = false;
        }
        return finish;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log("requestCode============" + requestCode);
        String path;
        // Two stages arrive here in turn. First comes the camera or gallery result requested by
        // the dialog, then the clipped image from PhotoClipActivity under one of the four slot
        // codes.
        switch (requestCode) {
            case PhotoSelectDialog.REQUEST_CAMERA:
                // A camera result carries no image data. The photo is read from the path the
                // dialog holds, so the dialog must still exist at this point.
                if (resultCode == Activity.RESULT_OK) {
                    if (photoSelectDialog != null) {
                        String fileName = photoSelectDialog.getImagePath();
                        File file = new File(fileName);
                        if (!file.exists()) {
                            Toast.makeText(activity, "选择图片已损坏!", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            ClipPhotoUtils.savePhoto(ClipPhotoUtils.readPhoto(fileName));
                            ClipPhotoLogger.e("相机选中路径  = " + fileName);
                            // The clip activity is launched with the dialog's current request
                            // code, so its result returns to the matching slot case below.
                            startPhotoClip(fileName);
                        }
                    } else {
                        Log.e("tag", "mPhotoSelectDialog is null MeCreateLiveActivity");
                    }
                }
                break;
            case PhotoSelectDialog.REQUEST_GALLERY:
                // A pick without data returns at once and skips updateApplyButton.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    String galleryPath;
                    ClipPhotoUtils.handleGalleryResult(data, this);
                    if (uri.toString().contains("file://")) {
                        galleryPath = getPathFromFileUri(uri);
                    } else if (uri.toString().contains("content:")) {
                        galleryPath = FileUtils.getPath(this, uri);
                    } else {
                        galleryPath = getPathFromDataColumn(uri);
                    }
                    File file = new File(galleryPath);
                    // A missing file shows a toast and returns without starting the clip step.
                    if (!file.exists()) {
                        Toast.makeText(activity, "选择图片已损坏!", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        ClipPhotoUtils.savePhoto(ClipPhotoUtils.readPhoto(galleryPath));
                        LogUtils.log("相相册选中路径  = " + galleryPath);
                        startPhotoClip(galleryPath);
                    }
                } else {
                    return;
                }
                break;
            case REQUEST_CARD_FRONT:
                // Clip results are read from the "path" extra whatever the result code. A null
                // intent leaves the slot unchanged. A null or empty extra clears the stored path
                // and leaves the old preview in place.
                if (data != null) {
                    path = data.getStringExtra("path");
                    this.frontIconPath = path;
                    Log.e("tag", "frontIconUrl=" + frontIconPath);
                    if (frontIconPath != null && !frontIconPath.equals("")) {
                        ImageLoader.loadImage(this, path, ib_add_card_front, R.drawable.default_load_icon);
                    }
                }
                break;
            case REQUEST_CARD_BACK:
                if (data != null) {
                    path = data.getStringExtra("path");
                    this.backIconPath = path;
                    Log.e("tag", "backIconUrl=" + backIconPath);
                    if (backIconPath != null && !backIconPath.equals("")) {
                        ImageLoader.loadImage(this, path, ib_add_card_back, R.drawable.default_load_icon);
                    }
                }
                break;
            case REQUEST_DOCTOR_CERTIFICATE:
                if (data != null) {
                    path = data.getStringExtra("path");
                    this.doctorIconPath = path;
                    Log.e("tag", "doctorIconUrl=" + doctorIconPath);
                    if (doctorIconPath != null && !doctorIconPath.equals("")) {
                        ImageLoader.loadImage(this, path, ib_add_doctor_certificate, R.drawable.default_load_icon);
                    }
                }
                break;
            case REQUEST_PRACTICE_CERTIFICATE:
                if (data != null) {
                    path = data.getStringExtra("path");
                    this.practiceIconPath = path;
                    Log.e("tag", "zhiyeIconUrl=" + practiceIconPath);
                    if (practiceIconPath != null && !practiceIconPath.equals("")) {
                        ImageLoader.loadImage(this, path, ib_add_zhiye_anthentication, R.drawable.default_load_icon);
                    }
                }
                break;
        }
        // Reached after every case except the early returns above.
        updateApplyButton();
    }

    @Override
    public void showDoctor(MDoctorBean bean) {

    }

    @Override
    public void showHospitalInfo(MHospitalBean bean) {

    }

    @Override
    public void showApplySubmitted(String message) {
        // Restores the button, shows the success tip and closes the loading dialog, then opens the
        // certification detail screen and closes this one.
        btn_apply.setClickable(true);
        updateLoading("提交成功!");
        loadingHelper.dismissLoading();
        resetState();
        ActivityNavigator.openAnchorAuthenticationDetail(this);
        finish();
    }

    @Override
    public void showAppointment(AddCommentBean.Appybean appybean) {

    }

    /**
     * Does nothing if the dialog was never created, because the request code that routes the
     * result is stored on it.
     */
    public void startPhotoClip(String path) {
        if (photoSelectDialog != null) {
            Intent intent = new Intent(this, PhotoClipActivity.class);
            intent.putExtra("path", path);
            startActivityForResult(intent, photoSelectDialog.getRequestCode());
        }
    }

    /**
     * Uses the same dispatch as the gallery branch of onActivityResult, but resolves content URIs
     * with the base context.
     */
    public String getPathFromUri(Uri uri) {
        if (uri.toString().contains("file://")) {
            return getPathFromFileUri(uri);
        } else if (uri.toString().contains("content:")) {
            return FileUtils.getPath(getBaseContext(), uri);
        } else {
            return getPathFromDataColumn(uri);
        }
    }

    /**
     * Queries the URI for the media DATA column and returns that column's value from the first
     * row.
     */
    private String getPathFromDataColumn(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Parses the file URI into a File, falling back to the URI's path part if java.net.URI rejects
     * it. It then rebuilds the path under /sdcard by dropping the first four segments. For
     * example, "/storage/emulated/0/DCIM/a.jpg" splits into "", storage, emulated, 0, DCIM, a.jpg,
     * and indices 4 onward give "/sdcard/DCIM/a.jpg". The rebuilt path is returned only if it
     * names an existing file; otherwise the absolute path is returned.
     */
    private String getPathFromFileUri(Uri uri) {
        File imageFile = null;
        try {
            imageFile = new File(new URI(uri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            imageFile = new File(uri.getPath());
        }
        //去掉前四段路径，改为以/sdcard开头
        String[] arr = imageFile.getAbsolutePath().split("/");
        String xiaomiPath = "";
        xiaomiPath = "/sdcard";
        for (int i = 4; i < arr.length; i++) {
            xiaomiPath = xiaomiPath + "/" + arr[i];
        }
        return new File(xiaomiPath).isFile() ? xiaomiPath : imageFile.getAbsolutePath();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        resetState();
    }

    private int resetState() {
        return 0;
    }


    /**
     * Enables the button once both certificates, the name and the ID number are present. It never
     * disables the button: only initListeners does that, and submit separately toggles
     * clickability alone.
     */
    public void updateApplyButton() {
        if (doctorIconPath == null || doctorIconPath.equals("")) {

        } else if (practiceIconPath == null || practiceIconPath.equals("")) {

        } else if (ev_my_name == null || ev_my_name.getText().toString().equals("")) {

        } else if (ev_my_card == null || ev_my_card.getText().toString().equals("")) {

        } else {
            setApplyEnabled(true);
        }
    }

    /**
     * Sets both the background and clickability. submit and the presenter callbacks change only
     * clickability and leave the background as it is.
     */
    public void setApplyEnabled(boolean enabled) {
        if (enabled) {
            btn_apply.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
            btn_apply.setClickable(true);
        } else {
            btn_apply.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_normal_btn);
            btn_apply.setClickable(false);
        }
    }

    private void showLoading(String msg) {
        loadingHelper = new LoadingHelper();
        loadingHelper.showLoading(this, msg);
    }

    /**
     * Needs loadingHelper from an earlier showLoading call.
     */
    private void updateLoading(String msg) {
        loadingHelper.dismissWithTip(msg);
    }
}
