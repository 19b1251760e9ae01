/*
 * Shows the signed-in user's profile and lets each field be edited, with every server call going
 * through the injected UserInfoPresenter and coming back through the MyInfoView callbacks. Loading
 * is two steps: initListeners (and the no-network retry) call getMyHome, and showMyHome then
 * requests the full profile, which showUserInfo writes into the views. Text fields are edited on a
 * separate screen opened with a request code, and onActivityResult applies the value that comes
 * back. Address and identity are picked in dialogs and saved, and their results arrive in
 * showSaveError and showSaveSuccess. A new head photo goes from camera or album to a clip screen
 * and then to saveUserInfo, and showSaveResult shows the uploaded image.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.helper_imageloader.ImageLoader;
import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.bean.my.MyProvinceBean;
import com.bj.healthlive.bean.my.MySaveInfoBean;
import com.bj.healthlive.bean.my.MyShenfenBean;
import com.bj.healthlive.bean.my.MyUserInfoBean;
import com.bj.healthlive.presenter.UserInfoPresenter;
import com.bj.healthlive.presenter.view.MyInfoView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.FileUtils;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.utils.StatusBarUtils;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.widget.LoadingHelper;
import com.bj.healthlive.widget.SelectAddressDialog;
import com.bj.healthlive.widget.ShenfenPickerDialog;
import com.bj.healthlive.widget.ClipPhoto.PhotoSelectDialog;
import com.bj.healthlive.widget.ClipPhoto.util.ClipPhotoLogger;
import com.pelvador.uilibs.util.CircleImageView;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

/**
 * Each show… method below is the answer to one presenter request, so the fields it sets are only
 * valid once that request has come back.
 */
public class MyUserDetailActivity extends BaseActivity<UserInfoPresenter> implements MyInfoView {
    @BindView(R.id.head_title)
    TextView mHeadTitle;

    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_mysignature)
    TextView mTvMySignature;
    @BindView(R.id.tv_shenfen)
    TextView mTvshenfen;
    @BindView(R.id.tv_zhiye)
    TextView mTvZhiye;

    @BindView(R.id.icon_image)
    CircleImageView mIconImage;//圆形图片
    /**
     * Starts from the launching intent's "clippath" extra and is replaced by showMyHome, by a
     * freshly clipped local file and by the server URL after upload. It is handed back as
     * "clippath" when leaving through the back row.
     */
    private String headPhotoPath;
    /**
     * Sent with every save and passed to every edit screen. The intent's "userid" value is
     * overwritten when showMyHome arrives.
     */
    private String userId;
    private PhotoSelectDialog photoSelectDialog;
    /**
     * Set by showIdentity; until it arrives, taps on the identity row do nothing.
     */
    private MyShenfenBean shenfenBean;
    /**
     * Last successful profile; the sex row reads the current sex from it and the sex result writes
     * the new value into it.
     */
    private MyUserInfoBean userInfoBean;
    private String uploadUrl;

    /**
     * Both dialogs are created once with the activity and reused for every open; their listeners
     * are attached in initListeners.
     */
    final SelectAddressDialog addressDialog = new SelectAddressDialog();
    final ShenfenPickerDialog occupationDialog = new ShenfenPickerDialog();
    private MyProvinceBean provinceBean;
    /**
     * Indexes from the last address pick; showSaveError uses them to look names up in
     * provinceBean, so they must refer to that same list.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    /**
     * Names of the current address, used to preselect it in the address dialog; they are filled
     * from the profile and again after a confirmed save.
     */
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";
    // The identity label before the last pick, put back if the server rejects the pick.
    private CharSequence savedOccupationName;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    @BindView(R.id.is_loading_layout)
    RelativeLayout mIsLoadingLayout;

    /**
     * SUCCESS hides all three layers, LOADING shows the container with the spinner, and NO_NETWORK
     * shows the container with the retry panel. Any other value leaves the visibility unchanged.
     */
    private void setLoadingState(int values) {
        if (values == LoadState.SUCCESS) {
            mLyoutlstate.setVisibility(View.GONE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (values == LoadState.LOADING) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (values == LoadState.NO_NETWORK) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        // Only a message containing "invalid" switches to the no-network state; null and any other
        // text are ignored. showUserInfo sends "invalid" when the profile request fails.
        if (message != null) {
            if (message.contains("invalid")) {
                setLoadingState(LoadState.NO_NETWORK);
            }
        }
    }

    @Inject
    UserInfoPresenter presenter;
    @Inject
    Activity activity;

    @Override
    protected void initViews() {
        // The injected presenter and activity stay null until this runs, and every handler below
        // uses them.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_user_detail_layout;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_no_network, R.id.rl_head_back, R.id.userdetail_rl_icon,
            R.id.userdetail_rl_name, R.id.userdetail_rl_sex, R.id.userdetail_rl_email,
            R.id.userdetail_rl_address, R.id.userdetail_rl_signature, R.id.userdetail_rl_shenfen,
            R.id.userdetail_rl_zhiye, R.id.userdetail_rl_address_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                // Retry repeats the startup load: getMyHome, after which showMyHome asks for the
                // profile.
                setLoadingState(LoadState.LOADING);
                presenter.getMyHome();
                break;
            case R.id.rl_head_back:
                // Leaving through this row returns the current photo path and the shown name with
                // RESULT_OK, and also stores the name under "username" in the default preferences.
                Intent intent = new Intent();
                intent.putExtra("clippath", headPhotoPath);
                intent.putExtra("username", mTvName.getText().toString());
                setResult(RESULT_OK, intent);
                Log.e("tag", "MyUserDetailActivity back=" + headPhotoPath);
                PreferenceUtil.putDefaultString(getApplicationContext(), "username", mTvName.getText().toString());
                finish();
                break;
            case R.id.userdetail_rl_icon:
                // The dialog is made on the first tap and kept, so that onActivityResult can later
                // read the camera image path from the same instance.
                Bundle params = new Bundle();
                if (photoSelectDialog == null) {
                    photoSelectDialog = PhotoSelectDialog.newInstance(params, MyUserDetailActivity.this);
                }
                photoSelectDialog.show(getSupportFragmentManager(), "photoselectdialog");
                break;
            case R.id.userdetail_rl_name:
                // Text rows open the shared edit screen with the current value and a request code:
                // 102 for name, 2 for sex, 3 for email, 4 for signature and 5 for occupation text.
                // onActivityResult matches on these codes.
                ActivityNavigator.openMyUserInfoChange(activity, userId, mTvName.getText().toString(), 102);
                break;
            case R.id.userdetail_rl_sex:
                if (userInfoBean != null && userInfoBean.getResultObject() != null) {
                    // Sex is passed as its number in text form; before the profile has loaded,
                    // this row only logs.
                    ActivityNavigator.openMyUserInfoChange(activity, userId, String.valueOf(userInfoBean.getResultObject().getSex()), 2);
                } else {
                    Log.e("tag", "get sex fail");
                }
                break;
            case R.id.userdetail_rl_email:
                ActivityNavigator.openMyUserInfoChange(activity, userId, mTvEmail.getText().toString(), 3);
                break;
            case R.id.userdetail_rl_address:
                // The province list is fetched on every tap; the overlay shown here is hidden in
                // showProvinces.
                mIsLoadingLayout.setVisibility(View.VISIBLE);
                presenter.getProvinces();
                break;
            case R.id.userdetail_rl_signature:
                ActivityNavigator.openMyUserInfoChange(activity, userId, mTvMySignature.getText().toString(), 4);
                break;
            case R.id.userdetail_rl_shenfen:
                // The options are attached again as arguments each time before the picker opens.
                if (shenfenBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("shenfen", shenfenBean);
                    occupationDialog.setArguments(bundle);
                    occupationDialog.showDialog(getSupportFragmentManager());
                }
                break;
            case R.id.userdetail_rl_zhiye:
                ActivityNavigator.openMyUserInfoChange(activity, userId, mTvZhiye.getText().toString(), 5);
                break;
            case R.id.userdetail_rl_address_manager:
                ActivityNavigator.openMyUserAddressManager(activity, userId);
                break;
        }
    }


    @Override
    protected void initListeners() {
        StatusBarUtils.setTransparent(activity);
        StatusBarUtils.setLightMode(activity);
        mRightTitle.setVisibility(View.GONE);
        mHeadTitle.setText(getString(R.string.me_user_ziliao));
        headPhotoPath = this.getIntent().getStringExtra("clippath");//获取上一个界面传来的要更改的图片路径
        userId = this.getIntent().getStringExtra("userid");
        // A missing or empty id is only logged, because showMyHome sets userId once the home data
        // arrives.
        if (userId == null || userId.equals("")) {
            Log.e("tag", "MyUserDetailActivity mUserId null");
        }
        //获取个人信息页开始
        setLoadingState(LoadState.LOADING);
        presenter.getMyHome();
        //获取个人信息页结束
        addressDialog.setAddressListener(new SelectAddressDialog.AddressSelectListener() {
            @Override
            public void onConfirm(int province, int city, int district,
                                  String provinceStr, String cityStr,
                                  String districtStr) {
                // Kept so that showSaveError can build the label from the province list once the
                // server confirms the save.
                provinceIndex = province;
                cityIndex = city;
                districtIndex = district;

                LoadingHelper.getInstance().showLoading(activity, activity.getResources().getString(R.string.info_saveing_warning));
                // With no userId, no save request is sent.
                if (userId != null) {
                    presenter.saveExtraInfo(userId, provinceStr, province, cityStr, city, districtStr, districtIndex);

                }
            }

            @Override
            public void onCancel(int city) {
                addressDialog.dismiss();
            }
        });

        occupationDialog.setListener(new ShenfenPickerDialog.ShenfenSelectListener() {
            @Override
            public void onConfirm(String value, String occupationName) {
                LoadingHelper.getInstance().showLoading(activity, activity.getResources().getString(R.string.info_saveing_warning));
                // The picker value is parsed as an integer, so a non-numeric value throws
                // NumberFormatException. The label is updated right away without waiting for the
                // server, and put back in showSaveSuccess if the server rejects it. The dialog is
                // dismissed in showSaveSuccess.
                presenter.updateOccupation(userId, Integer.valueOf(value));

                savedOccupationName = mTvshenfen.getText();
                mTvshenfen.setText(occupationName);
            }

            @Override
            public void onCancel(int value) {
                if (occupationDialog != null) {
                    occupationDialog.dismiss();
                }
            }
        });

        // Requested once at startup, alongside the profile load; the answer is stored by
        // showIdentity.
        presenter.getIdentity("occupation");

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void fillUserInfo(MyUserInfoBean myUserInfoBean) {
        if (myUserInfoBean.getResultObject().getSmallHeadPhoto().contains("http")) {
            ImageLoader.load(activity, myUserInfoBean.getResultObject().getSmallHeadPhoto(), mIconImage, R.drawable.iv_default_headicon);
        } else {
            ImageLoader.load(activity, "http:" + myUserInfoBean.getResultObject().getSmallHeadPhoto(), mIconImage, R.drawable.iv_default_headicon);
        }


        mTvName.setText(myUserInfoBean.getResultObject().getName());//昵称
        // Only 0 and 1 index R.array.sex; any other value leaves the label as it was.
        if (myUserInfoBean.getResultObject().getSex() == 0 || myUserInfoBean.getResultObject().getSex() == 1) {
            mTvSex.setText(activity.getResources().getStringArray(R.array.sex)[myUserInfoBean.getResultObject().getSex()]);
        }
        if (myUserInfoBean.getResultObject().getEmail() != null && !myUserInfoBean.getResultObject().getEmail().equals("")) {
            mTvEmail.setText(myUserInfoBean.getResultObject().getEmail());
        }
        // The address parts are joined with no separator, so "A", "B", "C" shows as "ABC", and
        // empty parts are skipped. A part is cached for the dialog only when present; otherwise
        // the earlier cached name is kept.
        StringBuffer sb = new StringBuffer();
        if (myUserInfoBean.getResultObject().getProvinceName() != null && !myUserInfoBean.getResultObject().getProvinceName().equals("")) {
            sb.append(myUserInfoBean.getResultObject().getProvinceName());
            provinceName = myUserInfoBean.getResultObject().getProvinceName();
        }
        if (myUserInfoBean.getResultObject().getCityName() != null && !myUserInfoBean.getResultObject().getCityName().equals("")) {
            sb.append(myUserInfoBean.getResultObject().getCityName());
            cityName = myUserInfoBean.getResultObject().getCityName();
        }
        if (myUserInfoBean.getResultObject().getCountyName() != null && !myUserInfoBean.getResultObject().getCountyName().equals("")) {
            sb.append(myUserInfoBean.getResultObject().getCountyName());
            countyName = myUserInfoBean.getResultObject().getCountyName();
        }
        mTvAddress.setText(sb.toString());
        if (myUserInfoBean.getResultObject().getInfo() != null && !myUserInfoBean.getResultObject().getInfo().equals("")) {
            mTvMySignature.setText(myUserInfoBean.getResultObject().getInfo());
        }

        // Here and above, an empty or null field leaves the text that the view already shows.
        if (myUserInfoBean.getResultObject().getOccupationText() != null && !myUserInfoBean.getResultObject().getOccupationText().equals("")) {
            mTvshenfen.setText(myUserInfoBean.getResultObject().getOccupationText());
        }
        if (myUserInfoBean.getResultObject().getOccupationOther() != null && !myUserInfoBean.getResultObject().getOccupationOther().equals("")) {
            mTvZhiye.setText(myUserInfoBean.getResultObject().getOccupationOther());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two independent chains follow: the first handles clip and edit-screen results, and the
        // second handles photo-source codes 0, 1 and 2. Code 2 is matched by both, so after a sex
        // edit the second chain also runs and deletes a file only when a "path" extra is present.
        LogUtils.log("requestCode=" + requestCode + "resultCode=" + resultCode);
        if (requestCode == RequestCodes.REQUEST_CLIP_PICTURE && resultCode == RESULT_OK) {//相片的剪切返回的照片地址，需要调用上传照片的接口去修改用户头像
            // The clipped file is uploaded with saveUserInfo; if the upload succeeds,
            // showSaveResult replaces this local path with the server URL.
            headPhotoPath = data.getStringExtra("path");
            Log.e("tag", "clip pic path:" + headPhotoPath);
            LoadingHelper.getInstance().showLoading(activity, activity.getResources().getString(R.string.info_saveing_warning));
            presenter.saveUserInfo(headPhotoPath, userId);
        } else if (requestCode == 102 && resultCode == RESULT_OK) {//更改用户（昵称）名称
            mTvName.setText(data.getStringExtra("value"));
        } else if (requestCode == 2 && resultCode == RESULT_OK) {//性别
            // Defaults to 2 when the extra is missing. The value is written into userInfoBean so
            // the next tap on the sex row starts from it.
            int sex = data.getIntExtra("sex", 2);
            userInfoBean.getResultObject().setSex(sex);
            if (sex == 0 || sex == 1) {
                mTvSex.setText(activity.getResources().getStringArray(R.array.sex)[sex]);
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {//邮箱
            mTvEmail.setText(data.getStringExtra("value"));
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            mTvMySignature.setText(data.getStringExtra("value"));//个人签名
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            mTvZhiye.setText(data.getStringExtra("value"));//职业
        }

        LogUtils.log("requestCode============" + requestCode);
        // For code 0 the image path comes from the photo dialog. A missing file gives a toast and
        // a delete call; an existing file opens the clip screen, whose result comes back as
        // REQUEST_CLIP_PICTURE above.
        if (requestCode == 0) {
            //相机返回
            if (resultCode == RESULT_OK) {
                if (photoSelectDialog != null) {
                    String path = photoSelectDialog.getImagePath();
                    if (!new File(path).exists()) {
                        Toast.makeText(activity, "选择图片已损坏!", Toast.LENGTH_SHORT).show();
                        FileUtils.deleteFile(activity, path);
                    } else {
                        ClipPhotoLogger.logError("相机选中路径  = " + path);
                        ActivityNavigator.openMyClipPicture(activity, path);
                    }
                } else {
                    Log.e("tag", "mPhotoSelectDialog is null MeCreateLiveActivity");
                }
            }
        } else if (2 == requestCode) {
            // Deletes the file at the returned path when one is given.
            if (data != null) {
                uploadUrl = data.getStringExtra("path");
                LogUtils.log("16:9 clip photo request,uploadUrl" + uploadUrl);
                if (uploadUrl != null) {
                    FileUtils.deleteFile(uploadUrl);
                }
            }
        } else if (1 == requestCode) {
            //相册返回
            if (data != null) {
                Uri uri = data.getData();
                if (uri == null) {
                    Log.e("tag", "PHOTO_SETRESULT_CODE uri null");
                } else {
                    String pathCantent = "";
                    if (uri.toString().contains("file://")) {
                        pathCantent = getPathFromFileUri(uri);
                    } else if (uri.toString().contains("content:")) {
                        pathCantent = FileUtils.getContentPath(this, uri);
                    } else {
                        pathCantent = getRealPathFromUri(uri);
                    }
                    // Same check as the camera branch: only an existing file goes on to the clip
                    // screen.
                    if (!new File(pathCantent).exists()) {
                        Toast.makeText(activity, "选择图片已损坏!", Toast.LENGTH_SHORT).show();
                        FileUtils.deleteFile(activity, pathCantent);
                    } else {
                        LogUtils.log("相相册选中路径  = " + pathCantent);
                        ActivityNavigator.openMyClipPicture(activity, pathCantent);
                    }

                }
            }
        }

    }

    private String getRealPathFromUri(Uri contentUri) {
        // Reads the MediaStore DATA column of the first row for the URI; managedQuery leaves
        // closing the cursor to the activity.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null,
                null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Rebuilds the path under "/sdcard" by dropping the first four segments of the absolute path.
     * For example, "/storage/emulated/0/DCIM/a.jpg" splits into "", "storage", "emulated", "0",
     * "DCIM", "a.jpg". Starting at index 4 gives "/sdcard/DCIM/a.jpg". When that is not a file
     * (for example "/sdcard/DCIM/a.jpg" would give plain "/sdcard"), the real path is returned.
     */
    private String getPathFromFileUri(Uri fileUri) {
        String path = "/sdcard";
        File file = null;
        try {
            // File(URI) needs a java.net.URI; if the string cannot be parsed, the platform Uri's
            // path is used instead.
            URI u = new URI(fileUri.toString());
            file = new File(u);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            file = new File(fileUri.getPath());
        }
        String realPath = file.getAbsolutePath();
        String[] pathArr = realPath.split("/");
        for (int i = 4; i < pathArr.length; i++) {
            path += "/" + pathArr[i];
        }
        return new File(path).isFile() ? path : realPath;
    }

    @Override
    public void showUserInfo(MyUserInfoBean myUserInfoBean) {
        // On success the bean is kept for the sex row and the views are filled; on failure the
        // no-network panel is shown through showMessage.
        if (myUserInfoBean.isSuccess()) {
            setLoadingState(LoadState.SUCCESS);
            userInfoBean = myUserInfoBean;
            //解析数据
            fillUserInfo(myUserInfoBean);
            Log.e("tag", "occupation=" + myUserInfoBean.getResultObject().getOccupation() + "occupationther=" + myUserInfoBean.getResultObject().getOccupationOther());
        } else {
            showMessage("invalid");
        }
    }

    @Override
    public void showSaveResult(MySaveInfoBean myInfoBean) {
        // The saving indicator is dismissed on either outcome. On success the uploaded photo is
        // shown and its URL, with the same "http:" prefix rule, is stored under "clippath" in the
        // default preferences.
        LoadingHelper.getInstance().dismissWithTip("");
        if (myInfoBean.isSuccess()) {
            Toast.makeText(activity, "更新成功", Toast.LENGTH_SHORT).show();
            if (myInfoBean.getResultObject().getSmallHeadPhoto().contains("http")) {
                ImageLoader.load(activity, myInfoBean.getResultObject().getSmallHeadPhoto(), mIconImage, R.drawable.iv_default_headicon);
                headPhotoPath = myInfoBean.getResultObject().getSmallHeadPhoto();
            } else {
                ImageLoader.load(activity, "http:" + myInfoBean.getResultObject().getSmallHeadPhoto(), mIconImage, R.drawable.iv_default_headicon);
                headPhotoPath = "http:" + myInfoBean.getResultObject().getSmallHeadPhoto();
            }

            PreferenceUtil.putDefaultString(getApplicationContext(), "clippath", headPhotoPath);
        }
    }

    @Override
    public void showProvinces(MyProvinceBean provinceBean) {
        // Hides the overlay shown by the address tap. The dialog gets the cached names for
        // preselection and the province data both through a setter and as an argument.
        mIsLoadingLayout.setVisibility(View.GONE);
        if (provinceBean.isSuccess()) {
            this.provinceBean = provinceBean;
            Bundle bundle = new Bundle();
            bundle.putParcelable("province", this.provinceBean);
            addressDialog.setSelectedAddress(provinceName, cityName, countyName);
            addressDialog.setProvinceData(this.provinceBean);
            addressDialog.setArguments(bundle);
            addressDialog.showDialog(getSupportFragmentManager());
        } else {
            // On failure the server's error message is shown and no dialog opens.
            Toast.makeText(activity, provinceBean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSaveError(MySaveInfoBean myInfoBean) {
        LoadingHelper.getInstance().dismissWithTip("");
        // Result of the address save. The label is rebuilt only if the save succeeded and a
        // province list is loaded, and on failure the dialog stays open. With stored indexes 1, 0,
        // 2 the label reads "Pname Cname Dname", names separated by spaces. A city without
        // districts gives "Pname Cname " and leaves countyName unchanged.
        if (myInfoBean.isSuccess() && provinceBean != null && addressDialog != null) {
            StringBuffer sb = new StringBuffer();
            sb.append(provinceBean.getResultObject().get(provinceIndex).getPname());
            provinceName = provinceBean.getResultObject().get(provinceIndex).getPname();
            sb.append(" ");
            sb.append(provinceBean.getResultObject().get(provinceIndex).getCityList().get(cityIndex).getCname());
            cityName = provinceBean.getResultObject().get(provinceIndex).getCityList().get(cityIndex).getCname();
            sb.append(" ");
            if (provinceBean.getResultObject().get(provinceIndex).getCityList().get(cityIndex).getDisList().size() > 0) {
                sb.append(provinceBean.getResultObject().get(provinceIndex).getCityList().get(cityIndex).getDisList().get(districtIndex).getDname());
                countyName = provinceBean.getResultObject().get(provinceIndex).getCityList().get(cityIndex).getDisList().get(districtIndex).getDname();
            } else {
                sb.append("");
            }
            mTvAddress.setText(sb.toString());
            addressDialog.dismiss();
        }
    }

    @Override
    public void showIdentity(MyShenfenBean identityBean) {
        // Each answer replaces the previous options.
        shenfenBean = identityBean;
    }

    @Override
    public void showSaveSuccess(MySaveInfoBean bean) {
        // Hides the saving indicator on either outcome. A rejected identity puts the label back.
        if (bean.isSuccess()) {
            // The picker closes only on success; on failure it stays open with the old label
            // restored.
            if (occupationDialog != null) {
                occupationDialog.dismiss();
            }
            Toast.makeText(activity, "更新成功", Toast.LENGTH_SHORT).show();
            LoadingHelper.getInstance().dismissWithTip(activity.getResources().getString(R.string.info_saveing_warning));
        } else {
            LoadingHelper.getInstance().dismissWithTip("");
            mTvshenfen.setText(savedOccupationName);
        }
    }

    @Override
    public void showUserInfoError(MyUserInfoBean bean) {
        // A failed answer with code 1002 opens the login screen; any other error is ignored here.
        if (!bean.isSuccess() && bean.getCode() == 1002) {
            ActivityNavigator.openLogin(activity);
        }
    }

    @Override
    public void showMyHome(MyHomeBean myHomeBean) {
        // The home summary's photo and user id replace the values from the intent; the profile
        // request uses that id and is answered in showUserInfo.
        headPhotoPath = myHomeBean.getResultObject().getUser().getSmallHeadPhoto();
        userId = myHomeBean.getResultObject().getUser().getUserId();
        //请求个人信息页
        presenter.getUserInfo(myHomeBean.getResultObject().getUser().getUserId());
    }

}
