/*
 * Lets the user fill in a new live session (cover image, title, content, start time, price and
 * type) and submit it through the injected CourseApplyPresenter. The presenter answers through the
 * CourseApplyView callbacks. showApplySorts fills liveTypes after requestLiveTypes,
 * showCourseApply handles the submit result, and clearCourseApply drives the failure path through
 * handler. The cover comes from PhotoSelectDialog as a camera or gallery result, is sent through
 * onActivityResult to PhotoClipActivity, and the cropped file path lands in imagePath. Text
 * watchers, the time picker and the crop result all call updatePublishButtonState, which enables
 * the publish button when the cover path and the four text fields are non-empty.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.bean.SortBean;
import com.bj.healthlive.bean.my.AnchorDeskCourseApplyBean;
import com.bj.healthlive.bean.my.LiveTypeSelectBean;
import com.bj.healthlive.presenter.CourseApplyPresenter;
import com.bj.healthlive.presenter.view.CourseApplyView;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.FileUtils;
import com.bj.healthlive.utils.ImageUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StatusBarUtils;
import com.bj.healthlive.widget.ClipPhoto.PhotoClipActivity;
import com.bj.healthlive.widget.ClipPhoto.PhotoSelectDialog;
import com.bj.healthlive.widget.ClipPhoto.util.ClipPhotoLogger;
import com.bj.healthlive.widget.ClipPhoto.util.ClipPhotoUtils;
import com.bj.healthlive.widget.IxinchengCustomSpinner;
import com.bj.healthlive.widget.LiveTypeSelectDialog;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 创建直播
 */
public class MeCreateLiveActivity extends BaseActivity<CourseApplyPresenter> implements CourseApplyView,
        LiveTypeSelectDialog.OnTypeSelectListener {

    @BindView(R.id.head_title)
    TextView mHeadTitle;

    @BindView(R.id.et_live_menu)
    IxinchengCustomSpinner mLiveMenu;

    @BindView(R.id.live_time_layout)
    RelativeLayout mLiveTimeLayout;

    @BindView(R.id.et_live_time)
    TextView mEtlivetime;

    @BindView(R.id.et_title)
    EditText mEttitle;

    @BindView(R.id.et_price)
    EditText mETprice;

    @BindView(R.id.et_content)
    EditText mETcontent;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.tv_live_type)
    TextView mTvLiveType;
    @BindView(R.id.createLive)
    RelativeLayout mCreateLive;

    /**
     * Filled by showApplySorts from the server's type list. submitLive refuses to submit while it
     * is empty and reads the type id at selectedTypeIndex.
     */
    private List<LiveTypeSelectBean> liveTypes = new ArrayList<>();
    /**
     * Path of the cropped cover returned by PhotoClipActivity. A non-empty value is one of the
     * publish conditions. The file is deleted after a successful publish and whenever showMessage
     * runs.
     */
    private String imagePath;
    /**
     * Created on the first photo click and then reused, so onActivityResult can read the camera
     * image path from this same instance.
     */
    private PhotoSelectDialog photoSelectDialog;
    public static final String IMAGE_TYPE = "image/*";
    private static final int PHOTO_REQUEST_CODE = 101;
    private static final int REQUEST_GALLERY = 0x01;
    private static final int MAX_TITLE_LENGTH = 30;
    /**
     * Index into liveTypes picked in the type dialog. It stays 0, the entry marked selected in
     * showApplySorts, until onTypeSelected changes it.
     */
    private int selectedTypeIndex = 0;
    private static final int COVER_HEIGHT_DP = 178;
    /**
     * Gets its data in onConfirm and reports the pick through onTypeSelected. Its listener is
     * registered only once the types have loaded.
     */
    final LiveTypeSelectDialog liveTypeDialog = new LiveTypeSelectDialog();
    @Inject
    CourseApplyPresenter presenter;
    @Inject
    Activity activity;

    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLlloadinglayout;
    @BindView(R.id.tv_loading)
    TextView mTvloading;

    /**
     * Bound to the main looper, so clearCourseApply can hand UI work to it. Message 1 is the
     * failed-submit signal.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Acts only while the publishing overlay is showing, so a failure signal that
                    // arrives after the overlay is hidden shows no toast.
                    if (mLlloadinglayout != null && mLlloadinglayout.getVisibility() == View.VISIBLE) {
                        showLoading(false);
                        Toast.makeText(activity, "请检查网络后重新发布", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    @Override
    public void showMessage(String message) {
        // Deletes the cover file before showing the presenter's message, while the imagePath field
        // itself stays set.
        deleteImageFile(imagePath);
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initViews() {
        // Injection must happen here so that presenter and activity are set before initListeners
        // uses them.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_desk_createlive;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText(getText(R.string.me_anchor_desk_newlive_title));
        // The button starts disabled. The watchers and results below enable it once all fields are
        // filled.
        setPublishEnabled(false);
        StatusBarUtils.setTransparent(activity);
        StatusBarUtils.setLightStatusBar(activity);
        addTitleLengthWatcher();
        // The reply arrives asynchronously in showApplySorts.
        requestLiveTypes();

        // Empties the pandlive folder on external storage each time this screen opens.
        ImageUtils.clearDirectory(new File(Environment.getExternalStorageDirectory(), "/pandlive"));

        mETcontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field disables publishing at once. Typing enables it only if the
                // other required fields are also filled.
                if (s.length() > 0)
                    updatePublishButtonState();
                else
                    setPublishEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEttitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                    updatePublishButtonState();
                else
                    setPublishEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mETprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input longer than five characters only triggers a warning. The text is kept and
                // still counts toward enabling publish.
                if (s.length() > 0) {
                    if (s.length() > 5) {
                        Toast.makeText(activity, "最多允许输入5位数价格", Toast.LENGTH_SHORT).show();
                    }
                    updatePublishButtonState();
                } else
                    setPublishEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Lets the content box scroll its own text when it sits inside a scrolling parent.
        mETcontent.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (v.getId() == R.id.et_content) {
                            if (isEditTextScrollable(mETcontent)) {
                                // Keeps the parent from taking the drag while the box can scroll,
                                // and hands control back when the finger lifts. Returning false
                                // leaves the EditText's own touch handling in place.
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    v.getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        }
                        return false;
                    }
                });
    }

    private boolean isEditTextScrollable(EditText editText) {
            final int scrollTop = editText.getScrollY();
            // Hidden text height is the laid-out text height minus the visible text area. Example:
            // text 600px, view 300px, paddings 10 and 10, gives 600 - 280 = 320.
            final int height = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
            // With height 320, scrollTop 0 gives 0 < 319, so true. When the text is shorter
            // (height -100), scrollTop 0 gives false, so the parent keeps its scrolling.
            return height!=0&&(scrollTop > 0 || scrollTop < height-1);
    }

    /**
     * Sets clickability and background together, so the button's look matches whether a tap
     * reaches submitLive.
     */
    public void setPublishEnabled(boolean b) {
        if(b) {
            mCreateLive.setClickable(true);
            mCreateLive.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
        }else{
            mCreateLive.setClickable(false);
            mCreateLive.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_normal_btn);
        }

    }

    /**
     * Clicks reach this method through the generated binding, which wraps each listener in a
     * debouncer.
     */
    @OnClick({R.id.rl_head_back, R.id.rl_photo, R.id.rl_live_type,R.id.live_time_layout,R.id.createLive})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.rl_photo:
                Bundle data = new Bundle();
                if (null == photoSelectDialog) {
                    photoSelectDialog = PhotoSelectDialog.newInstance(data, this);
                }
                photoSelectDialog.show(getSupportFragmentManager(), "photoselectdialog");
                // Re-checks with the current values. A new cover only counts once the crop result
                // sets imagePath.
                updatePublishButtonState();
                break;
            case R.id.rl_live_type:
                liveTypeDialog.showDialog(getSupportFragmentManager());
                updatePublishButtonState();
                break;
            case R.id.live_time_layout:
                showDateTimePicker();
                break;
            case R.id.createLive:
                submitLive();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("requestCode============" + requestCode);
        // Request code 0 is treated as the camera result, and the photo path is read from
        // photoSelectDialog rather than from the intent.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (null != photoSelectDialog) {
                    String imagePath = photoSelectDialog.getImagePath();
                    File file = new File(imagePath);
                    if (!file.exists()) {
                        Toast.makeText(activity, "选择图片已损坏!", Toast.LENGTH_SHORT).show();
                    } else {
                        ClipPhotoUtils.setPhotoFile(ClipPhotoUtils.getPhotoFile(imagePath));
                        ClipPhotoLogger.log("相机选中路径  = " + imagePath);
                        // The cropped result comes back under request code 2 and is handled in the
                        // branch below.
                        startPhotoClip(imagePath);
                    }
                } else {
                    Log.e("tag", "mPhotoSelectDialog is null MeCreateLiveActivity");
                }
            }
        }else if (2 == requestCode) {
            if (data != null) {
                // A missing "path" extra sets imagePath to null, which disables publishing. Only a
                // non-empty path is decoded into the preview.
                imagePath = data.getStringExtra("path");
                updatePublishButtonState();
                LogUtils.debug("16:9 clip photo request,uploadUrl" + imagePath);
                if (imagePath != null && !imagePath.equals("")) {
                    Bitmap bitmap = FileUtils.decodeBitmap(imagePath);
                    mIvIcon.setImageBitmap(bitmap);
                }

            }
        } else if (REQUEST_GALLERY == requestCode) {
            if (null != data && data.getData() != null) {
                Uri selectedImage = data.getData();
                ClipPhotoUtils.handleGalleryResult(data, this);
                String image_path = "";
                // Picks a resolver by URI text. File URIs go to getPathFromFileUri, content URIs
                // to FileUtils.getPath, and anything else to a MediaStore query.
                if (selectedImage.toString().contains("file://")) {
                    image_path = getPathFromFileUri(selectedImage);
                } else if (selectedImage.toString().contains("content:")) {
                    image_path = FileUtils.getPath(MeCreateLiveActivity.this, selectedImage);
                } else {
                    image_path = getRealPathFromUri(selectedImage);
                }
                File file = new File(image_path);
                if (!file.exists()) {
                    Toast.makeText(activity, "选择图片已损坏!", Toast.LENGTH_SHORT).show();
                } else {
                    ClipPhotoUtils.setPhotoFile(ClipPhotoUtils.getPhotoFile(image_path));
                    LogUtils.debug("相相册选中路径  = " + image_path);
                    startPhotoClip(image_path);
                }
            }
        }
    }

    /**
     * Request code 2 matches the onActivityResult branch that stores the cropped path.
     */
    public void startPhotoClip(String imagePath){
        Intent intent = new Intent(this, PhotoClipActivity.class);
        intent.putExtra("path", imagePath);
        startActivityForResult(intent, 2);
    }

    private String createImageFilePath() {
        File cacheDir = new File(Environment.getExternalStorageDirectory(), "/imgs");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return cacheDir.getPath() + File.separator + timeStamp + ".jpg";
    }

    /**
     * 从相册的 URI 获取文件路径
     */
    private String getPathFromFileUri(Uri contentUri) {
        File file = null;
        try {
            file = new File(new URI(contentUri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Paths outside /storage/emulated/ are returned unchanged.
        if (!file.getAbsolutePath().startsWith("/storage/emulated/")) {
            return file.getAbsolutePath();
        }
        String[] dirs = file.getAbsolutePath().split("/");
        String path = "/sdcard";
        // Example: /storage/emulated/0/DCIM/a.jpg splits into "", storage, emulated, 0, DCIM,
        // a.jpg. Starting at index 4 gives /sdcard/DCIM/a.jpg.
        for (int i = 4; i < dirs.length; i++) {
            path = path + "/" + dirs[i];
        }
        return path;
    }

    public void updatePublishButtonState() {

        // All five values must be non-empty. The live type is not checked here; submitLive checks
        // it separately.
        if (imagePath != null && !imagePath.isEmpty()
                && !mEttitle.getText().toString().isEmpty()
                && !mETcontent.getText().toString().isEmpty()
                && !mEtlivetime.getText().toString().isEmpty()
                && !mETprice.getText().toString().isEmpty()
                ) {
            setPublishEnabled(true);
        } else {
            setPublishEnabled(false);
        }
    }

    /**
     * 从相册获得的 Uri 获取图片路径
     */
    private String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // Reads the DATA column of the first row. managedQuery leaves the cursor to the activity
        // to manage.
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * 提交直播信息
     */
    private void submitLive() {
        StringBuffer flowUrl = new StringBuffer();
        flowUrl.append(DateUtils.getTimeStamp());
        // Math.random() * 9 + 1 lies in [1, 10), so the code is 1000 to 9999. flowUrl becomes the
        // timestamp followed by these four digits.
        int code = (int) ((Math.random() * 9 + 1) * 1000);
        String str = String.valueOf(code);
        flowUrl.append(str);
        // Checks run in form order, and only the first missing item is reported.
        if (imagePath == null || imagePath.isEmpty()) {
            Toast.makeText(this, "请确认上传封面", Toast.LENGTH_SHORT).show();
        }else if (mEttitle.getText().toString().isEmpty()) {
            Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
        }else if (mETcontent.getText().toString().isEmpty()){
            Toast.makeText(this, "请填写内容", Toast.LENGTH_SHORT).show();
        }else if (mEtlivetime.getText().toString().isEmpty()){
            Toast.makeText(this, "请选择直播时间", Toast.LENGTH_SHORT).show();
        }else if (mETprice.getText().toString().isEmpty()){
            Toast.makeText(this, "请输入价格", Toast.LENGTH_SHORT).show();
        }else if (liveTypes.isEmpty()){
            Toast.makeText(this, "请选择直播类型", Toast.LENGTH_SHORT).show();
        } else {

            //判断时间是否合法
            try {
                // A time that is not after the current minute stops submission. A ParseException
                // is only printed, and submission goes on.
                if (!DateUtils.isAfterMinute(mEtlivetime.getText().toString(),DateUtils.formatToMinute())) {
                    Toast.makeText(activity, "直播时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            showLoading(true);
            // Blocks a second submission until showCourseApply or clearCourseApply makes the
            // button clickable again.
            mCreateLive.setClickable(false);
            Log.e("tag","mEttitle.getText().toString()="+mEttitle.getText().toString());
            // Price text is parsed as a Double and the selected type id as an Integer before the
            // call.
            presenter.applyCourse(imagePath, mEttitle.getText().toString(), Integer.valueOf(liveTypes.get(selectedTypeIndex).getId())
            , mEtlivetime.getText().toString(),Double.valueOf(mETprice.getText().toString()) ,
                    mETcontent.getText().toString(), flowUrl.toString());
        }
    }

    private void requestLiveTypes() {
        presenter.loadSorts();
    }

    /**
     * 选择直播时间
     */
    private void showDateTimePicker() {
        // The picker opens at the current time. A choice not after the current minute is rejected
        // with a toast, and the displayed time stays unchanged.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Minute-precision text, the same string that submitLive later passes to
                // DateUtils.isAfterMinute.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String activityStartTime = sdf.format(new Date(date.getTime()));
                try {
                    //如果直播时间小于当前时间
                    if (!DateUtils.isAfterMinute(activityStartTime, DateUtils.formatToMinute())) {
                        Toast.makeText(activity,"直播时间不能小于当前时间",Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                mEtlivetime.setText(activityStartTime);
                updatePublishButtonState();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).build();

        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
    @Override
    public void showCourseApply(AnchorDeskCourseApplyBean anchorDeskCourseApplyBean) {
        // Restores the button and hides the overlay for both outcomes. On failure the cover file
        // is kept, so the user can submit again.
        mCreateLive.setClickable(true);
        showLoading(false);
        if (anchorDeskCourseApplyBean.isSuccess()) {
            Toast.makeText(this, "直播发布成功", Toast.LENGTH_SHORT).show();
            //删除imagePath图片
            deleteImageFile(imagePath);
            finish();


        } else {
            Toast.makeText(this, anchorDeskCourseApplyBean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * The result of File.delete is not checked, and the method returns 0 in every case. A null
     * path does nothing.
     */
    private int deleteImageFile(String imagePath){
            if (imagePath != null) {
                File file = new File(imagePath);
                if (file.exists()) {
                    file.delete();
                }
            }
            return 0;
    }
    /**
     * A second watcher on the title, registered before the one in initListeners. Both run on every
     * change.
     */
    public void addTitleLengthWatcher(){
        mEttitle.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 Log.e("tag","s==="+s.length());
                // At 30 characters or more it toggles the soft keyboard and shows a warning. The
                // text itself is not cut here.
                if (s.length() >= MAX_TITLE_LENGTH){
                    InputMethodManager inputMethodManager = (InputMethodManager) (MeCreateLiveActivity.this.
                            getSystemService(Context.INPUT_METHOD_SERVICE));
                    inputMethodManager.isActive();
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    Toast.makeText(activity, activity.getResources().getString(R.string.live_title_max_warning_title), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showApplySorts(SortBean sortBean) {
        // Only the first inner list of the result is used. Example: names A, B, C become three
        // beans with only A selected, and the label shows A.
        if (sortBean.isSuccess()) {
            Log.e("tag","id="+sortBean.getResultObject().get(0).get(0).getId()+
            "name="+sortBean.getResultObject().get(0).get(0).getName());
            int i = 0;
            for (ResultSortBean bean : sortBean.getResultObject().get(0)) {
               LiveTypeSelectBean typeSelectBean = new LiveTypeSelectBean();
               typeSelectBean.setmTypename(bean.getName());
               typeSelectBean.setId(bean.getId());
                if(i == 0){
                    typeSelectBean.setSelect(true);
                }else {
                    typeSelectBean.setSelect(false);
                }
                i++;
                liveTypes.add(typeSelectBean);
            }

            mTvLiveType.setText(liveTypes.get(0).getmTypename());
            // Registered here, so the dialog's callbacks start only after liveTypes has entries.
            liveTypeDialog.setOnTypeSelectListener(this);
        } else {
            Toast.makeText(this, sortBean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void clearCourseApply() {
        // Failure path. The button is re-enabled at once, and the overlay is hidden, with a toast,
        // through handler message 1.
        mCreateLive.setClickable(true);
        if(handler != null) {
            handler.sendEmptyMessage(1);
        }
    }


    @Override
    public void onTypeSelected(int position) {

        // The position indexes liveTypes, the list handed to the dialog in onConfirm.
        this.selectedTypeIndex = position;
        mTvLiveType.setText(liveTypes.get(selectedTypeIndex).getmTypename());
        liveTypeDialog.dismiss();
    }

    @Override
    public void onConfirm(int position) {
        // Passes the loaded type list to the dialog so it can show the choices.
        liveTypeDialog.setData(liveTypes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The overlay covers the time between submitLive and the presenter's callback, and handler's
     * message 1 checks its visibility.
     */
    public void showLoading(boolean show) {
        if (show) {
            mLlloadinglayout.setVisibility(View.VISIBLE);
            mTvloading.setText("正在发布直播中...");
        } else {//消息框消失
            mLlloadinglayout.setVisibility(View.GONE);
            mTvloading.setText("");
        }
    }
}
