/*
 * A newly registered user sets a nickname and can pick a round avatar on this screen. It takes
 * userId, token, mobile and password from the intent. A camera result (request 0, path read from
 * the photo dialog) or a gallery URI (request 1) is checked and cached, then sent to the clip
 * screen. The REQUEST_CLIP_PICTURE result becomes iconPath and the preview. The OK button sends
 * the nickname and iconPath through presenter.updateUserInfo behind a loading dialog. The top-left
 * button, back and onCountdown log in with the intent's mobile and password instead, and presenter
 * callbacks close the dialog and show messages.
 */
package com.bj.healthlive.ui.registration;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.login.UserResisterBean;
import com.bj.healthlive.presenter.LoginPresenter3;
import com.bj.healthlive.presenter.view.LoginContract;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.FileUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.utils.StatusBarUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.ClipPhoto.PhotoSelectDialog;
import com.bj.healthlive.widget.ClipPhoto.util.ClipPhotoLogger;
import com.bj.healthlive.widget.ClipPhoto.util.ClipPhotoUtils;
import com.bj.healthlive.widget.LoadingDialog;
import com.pelvador.uilibs.util.CircleImageView;

import java.io.File;

/**
 * 注册昵称和头像
 */

public class SettingResistIconActivity extends BaseActivity<LoginPresenter3> implements LoginContract.RegisterView {


    @BindView(R.id.dialog_edit_title)
    TextView dialog_edit_title;
    @BindView(R.id.iv_select_photo)
    CircleImageView iv_select_photo;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.pl_et_nickname)
    EditText pl_et_nickname;


    /**
     * Created on the first avatar tap and then reused. The camera branch of onActivityResult reads
     * the captured file path from it, so it must still exist when that result arrives.
     */
    private PhotoSelectDialog photoSelectDialog;

    /**
     * Path of the clipped avatar from the clip screen. It stays null until one is returned and is
     * passed to updateUserInfo exactly as it is.
     */
    private String iconPath;
    private String userId;
    private String token;
    /**
     * Overwritten by each showLoadingDialog call. While it is null, dismissLoading does nothing,
     * so callbacks that arrive before any submit only show their toast.
     */
    private LoadingDialog loadingDialog;
    private String testFlag;
    private String mobile;
    private String password;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration;
    }

    @Override
    protected void initData() {
        // Extras are read without defaults, so a missing key leaves its field null. Every
        // loginByPhone call in this screen uses the mobile and password read here.
        testFlag=getIntent().getStringExtra("ceshi");
        userId=getIntent().getStringExtra("userId");
        token=getIntent().getStringExtra("token");
        mobile=getIntent().getStringExtra( "mobile");
        password=getIntent().getStringExtra( "password");
        pl_et_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only while the trimmed nickname has at least one
                // character. For example, "  " keeps it disabled and " a" enables it. The
                // 20-character limit is checked later, on submit.
                if (pl_et_nickname.getText().toString().trim().length() >= 1) {
                    btn_ok.setEnabled(true);
                } else {
                    btn_ok.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode============" + requestCode);
        if (requestCode == 0) {//拍照调到这里

            if (resultCode == RESULT_OK) {
                // Camera results bring no URI here, so the file path is taken from
                // photoSelectDialog. If the dialog is null, the result is only logged.
                if (photoSelectDialog != null) {
                    String path = photoSelectDialog.getImagePath();
                    File file = new File(path);
                    // 判断图片是否损坏
                    if (!file.exists()) {
                        // If the file is missing, the user sees a toast and the media store is
                        // refreshed for that path, and the clip screen is not opened.
                        Toast.makeText(this, "选择图片已损坏!", Toast.LENGTH_SHORT).show();
                        FileUtils.refreshMediaStore(SettingResistIconActivity.this, path);
                    } else {
                        // The bitmap is decoded and cached before the clip screen opens with the
                        // same path. Its answer returns through the REQUEST_CLIP_PICTURE branch
                        // below.
                        Bitmap bitmap = ClipPhotoUtils.readBitmap(path);
                        ClipPhotoUtils.cacheBitmap(bitmap);
                        ClipPhotoLogger.e("相机选中路径  = " + path);
                        ActivityNavigator.openMyClipPicture(SettingResistIconActivity.this, path);
                    }
                } else {
                    Log.e("tag", "mPhotoSelectDialog is null MeCreateLiveActivity");
                }

            }
        } else if (1 == requestCode) {
            // A gallery result without a data URI is ignored.
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                Uri uri = data.getData();
                ClipPhotoUtils.handleGalleryResult(data, SettingResistIconActivity.this);
                String path;
                if (uri.toString().contains("file://")) {
                    path = FileUtils.getFilePath(uri);
                } else if (uri.toString().contains("content:")) {
                    path = FileUtils.getPathFromUri(SettingResistIconActivity.this, uri);
                } else {
                    path = FileUtils.getPathFromUri(SettingResistIconActivity.this, uri);
                }
                File file = new File(path);
                // 判断图片是否损坏
                if (!file.exists()) {
                    Toast.makeText(this, "选择图片已损坏!", Toast.LENGTH_SHORT).show();
                    FileUtils.refreshMediaStore(SettingResistIconActivity.this, path);
                } else {
                    Bitmap bitmap = ClipPhotoUtils.readBitmap(path);
                    ClipPhotoUtils.cacheBitmap(bitmap);
                    LogUtils.d("相相册选中路径  = " + path);
                    ActivityNavigator.openMyClipPicture(SettingResistIconActivity.this, path);
                }
            }
        } else if (requestCode == RequestCodes.REQUEST_CLIP_PICTURE) {//裁剪本地图片
            if (resultCode == RESULT_OK && data != null) {
                // The clip screen returns the cropped file in the "path" extra. The result
                // replaces any earlier iconPath even when it is null, and only a non-null path
                // updates the preview.
                iconPath = data.getStringExtra("path");
                LogUtils.d("round clip photo request,uploadUrl" + iconPath);
                Bitmap bitmap;
                if (iconPath != null) {//返回后的图片
                    bitmap = FileUtils.decodeBitmap(iconPath);
                    iv_select_photo.setImageBitmap(bitmap);
                }
            }
        }
    }

    @Override
    protected void initListeners() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this);
        dialog_edit_title.setText(getString(R.string.tv_title_setnickname));
    }

    @Override
    public void showMessage(String msg) {
        dismissLoading();
        ToastUtils.show(this, msg);
    }

    @Override
    public void onSendCode() {

    }

    @Override
    public void showRegisterResult(UserResisterBean resister) {

    }

    /**
     * Codes 0 and 201 both close the screen. Any other code leaves it open, but pelvadorLogin still
     * runs and the success toast still shows.
     */
    @Override
    public void showCodeResult(int code, boolean isBind) {
        presenter.pelvadorLogin();
        dismissLoading();
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        if (code == 0) {
            finish();
        } else if (201 == code)
        {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            dismissLoading();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Each call builds a new dialog that cannot be cancelled and overwrites loadingDialog, so
     * dismissLoading can reach only the latest one.
     */
    public void showLoadingDialog() {
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackClick() {
        // Back logs in with the mobile and password taken from the intent, like the top-left button.
        presenter.loginByPhone(mobile,password);
    }

    @Override
    public void showError(String e) {
        dismissLoading();
        ToastUtils.show(this, e);
    }

    @Override
    public void onCountdown() {
        // Here the countdown callback logs in with the intent's mobile and password, the same call
        // used by back and the top-left button.
        presenter.loginByPhone(mobile,password);
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onAgree() {
        dismissLoading();
    }

    @Override
    public void onRegisterSuccess() {
        // Closes the loading dialog, opens the main screen if it is not already shown, then
        // finishes this screen.
        dismissLoading();
        ActivityNavigator.openMainIfNotShown();
        finish();
    }

    @OnClick({R.id.btn_ok, R.id.dialog_edit_left, R.id.iv_select_photo})
    void showOther(View view) {
        // One handler serves the three views whose listeners are set in the view binding, and the
        // view id selects the action.
        switch (view.getId()) {
            case R.id.btn_ok:
                LogUtils.d(getClass().getName()+"iconUrl="+iconPath);
                // The limit is checked on the untrimmed text before any dialog or request. For
                // example, 21 characters show the toast and nothing is sent.
                if(pl_et_nickname.getText().toString().length()>20)
                {
                    ToastUtils.show(SettingResistIconActivity.this,"请输入20字符以内昵称");
                    return;
                }
                // 提交注册数据
                showLoadingDialog();
                presenter.updateUserInfo(token, userId, pl_et_nickname.getText().toString(), iconPath);

                break;
            case R.id.dialog_edit_left:
                // The top-left button skips the profile update and logs in with the intent's
                // mobile and password.
                presenter.loginByPhone(mobile, password);
                break;
            case R.id.iv_select_photo:
                Bundle bd = new Bundle();
                // The dialog is created once and kept, so the camera branch of onActivityResult
                // can read its image path later.
                if (photoSelectDialog == null) {
                    photoSelectDialog = PhotoSelectDialog.newInstance(bd, this);
                }
                photoSelectDialog.show(getSupportFragmentManager(), "photoselectdialog");
                break;
        }
    }
}
