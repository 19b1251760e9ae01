/*
 * Lets the user frame a picture and saves a cropped copy as clipIcon.jpg under SAVE_DIR, returning
 * its path under the "path" extra with RESULT_OK. initListeners reads the "type" and "path"
 * extras. For type 1 it opens the image picker at once, and onActivityResult decodes the picked
 * image, cuts a top-left 16:9 region from srcBitmap, saves it and finishes. For any other type,
 * mHandler loads "path" after a delay. A ClipView overlay is then drawn, the image is fitted to
 * its circle, and touches drag or zoom it through the shared imageMatrix. On confirm, the visible
 * image under the ClipView square is cut out, masked to a circle and saved.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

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
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.MediaUtils;
import com.bj.healthlive.utils.StatusBarUtils;
import com.bj.healthlive.widget.ClipView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

/**
 * The MyInfoView callbacks further down all have empty bodies, so no presenter result changes this
 * screen.
 */
public class MyClipPictureActivity extends BaseActivity<UserInfoPresenter> implements MyInfoView{
    public static final String TAG = "MyClipPictureActivity";

    /**
     * Filled by getActivityComponent().inject in initViews, together with mActivity.
     */
    @Inject
    UserInfoPresenter mPresenter;
    /**
     * Used as the Context for toasts, FileUtils and each new ClipView.
     */
    @Inject
    Activity mActivity;
    @BindView(R.id.tv_cancel)TextView mTvCancel;
    @BindView(R.id.tv_confirm)TextView mTvConfirm;
    @BindView(R.id.src_pic)ImageView srcPic;

    @BindView(R.id.rl_loadding_bg)RelativeLayout mRlloading;
    /**
     * Created anew by each load and added to srcLayout. getClippedBitmap reads its circle center,
     * radius and clip size, so a circular crop needs a load to have run first.
     */
    private ClipView clipView;
    /**
     * The decoded and possibly rotated source. zoomBitmap crops it in type 1, and
     * saveClippedBitmap checks it before cropping.
     */
    private Bitmap srcBitmap;
    /**
     * Filled in initListeners; loadImageToClip uses screenWidth as a fallback size when srcPic has
     * not been measured.
     */
    private int screenWidth, screenHeight;

    private File headIconFile = null;
    private File clipIconFile = null;
    /**
     * Set to clipIconFile's path just before each save and returned to the caller as the "path"
     * extra.
     */
    private String croppedImagePath;
    private String headIconName = "headIcon.jpg";
    private String clipIconName = "clipIcon.jpg";

    /**
     * Shared by the ClipView draw listener, which sets the initial fit, and onViewTouched, which
     * replaces it on every drag or zoom step.
     */
    private Matrix imageMatrix = new Matrix();                  // 控制图片变换的Matrix
    /**
     * A snapshot taken when a gesture starts. Each move rebuilds imageMatrix from it, so offsets
     * and scales are measured from the start of the gesture and do not accumulate.
     */
    private Matrix savedMatrix = new Matrix();                  // 按下时图片的Matrix
    private int touchMode = MODE_NONE;                          // 触屏动作模式
    private PointF startPoint = new PointF();                   // 开始点
    private PointF midPoint = new PointF();                     // 两指中点
    /**
     * The finger spacing at the moment the second finger went down; each zoom step's scale is
     * newDist divided by it.
     */
    private float oldDist = 1f;

    private static final int MODE_NONE = 0;                     // 无任何动作
    private static final int MODE_DRAG = 1;                     // 拖动模式
    private static final int MODE_ZOOM = 2;                     // 缩放模式
    @BindView(R.id.src_layout) FrameLayout srcLayout;

    /**
     * Chooses what the confirm button does: crop and save when true, open the picker when false.
     */
    private boolean isImageLoaded = false;  // 是否加载图片成功

    /**
     * 1 selects the picker-driven 16:9 crop with no user framing; any other value selects the
     * circular crop of the "path" image.
     */
    private int type = 0;
    private String path = "";

    /**
     * Evaluated once, when the class is loaded, from the external storage root.
     */
    public static final String SAVE_DIR = Environment.getExternalStorageDirectory() + File.separator + "pandlive";

    /**
     * Fires 1500 ms after initListeners, except in type 1, and loads the "path" extra. loadSrcImage reads srcPic's
     * size, which is 0 until the view has been laid out. The message's what value is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mRlloading.setVisibility(View.GONE);
            loadSrcImage(path);
            // Set after loadSrcImage returns, whichever of its branches ran.
            isImageLoaded = true;
            mTvConfirm.setText("截取图片");
        }
    };

    @Override
    protected void initViews() {
        // Fills the @Inject fields; later steps rely on mActivity as their context.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout supplies the views bound above: both buttons, src_pic, src_layout and the
        // loading overlay.
        return R.layout.activity_circular_clippicture;
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                if(isImageLoaded){
                    // Creates SAVE_DIR if needed and sets clipIconFile, which croppedImagePath
                    // depends on.
                    initHeadIconFile();
                    croppedImagePath = clipIconFile.getPath();
                    if(type == 1){
                        // Cuts the largest 16:9 region from srcBitmap's top-left corner.
                        Bitmap clipBitmap = zoomBitmap(srcBitmap,160,90);
                        if (clipBitmap == null) {
                            Toast.makeText(mActivity, "裁剪图片出错", Toast.LENGTH_SHORT).show();
                            // Leaving the switch here keeps the activity open and sets no result.
                            break;
                        }
                        Log.e(TAG, "saveBitmap()  clipBitmap=" + clipBitmap+"croppedImagePath="+croppedImagePath);
                        saveBitmap(new File(croppedImagePath), clipBitmap);
                    }else if (!saveClippedBitmap()) {
                        break;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("path", croppedImagePath);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    // The picked image comes back through onActivityResult, which only handles
                    // request code 0.
                    ActivityNavigator.openImagePicker(this,1,0);
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent is treated as a cancelled pick; resultCode is not checked.
        if (data != null) {
            Uri uri = data.getData();
            switch (requestCode) {
                case 0:
                    // This local variable shadows the path field, so the "path" extra is left
                    // untouched.
                    String path = null;
                    // The scheme is found by a substring match. File URIs map through
                    // getPathFromFileUri, content URIs go through FileUtils.getPath, and anything
                    // else is looked up in MediaStore.
                    if (uri.toString().contains("file://")) {
                        path = getPathFromFileUri(uri);
                    } else if (uri.toString().contains("content:")) {
                        path = FileUtils.getPath(mActivity, uri);
                    } else {
                        path = getPathFromUri(uri);
                    }
                    // Type 1 skips user framing: it hides the controls, decodes the pick, crops,
                    // saves and finishes, all within this callback.
                    if (type==1){
                        srcPic.setVisibility(View.GONE);
                        mTvConfirm.setVisibility(View.GONE);
                        mTvCancel.setVisibility(View.GONE);
                        // When decoding returns null, srcBitmap is null, zoomBitmap below returns
                        // null and the error toast is shown.
                        loadImageToClip(path,1);
                        Log.e("tag","oripath="+path);
                        initHeadIconFile();
                        croppedImagePath = clipIconFile.getPath();
                        if(type == 1){
                            Bitmap clipBitmap = zoomBitmap(srcBitmap,160,90);
                            if (clipBitmap == null) {
                                Toast.makeText(mActivity, "裁剪图片出错", Toast.LENGTH_SHORT).show();
                                // This break leaves the outer switch, so isImageLoaded stays
                                // unchanged.
                                break;
                            }
                            Log.e(TAG, "saveBitmap()  clipBitmap=" + clipBitmap+"croppedImagePath="+croppedImagePath+"w="+clipBitmap.getWidth()+"h="+clipBitmap.getHeight());
                            saveBitmap(new File(croppedImagePath), clipBitmap);
                        }else if (!saveClippedBitmap()) {
                            break;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("path", croppedImagePath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        // Each call adds another ClipView to srcLayout and refits imageMatrix to
                        // the new image.
                        loadSrcImage(path);
                    }
                    // From now on the confirm button crops instead of opening the picker.
                    isImageLoaded = true;
                    mTvConfirm.setText("截取图片");
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(this, "取消选择", Toast.LENGTH_SHORT).show();
        }

    }
    private String getPathFromUri(Uri uri) {
        // managedQuery ties the cursor to the activity's lifecycle; the file path is read from the
        // DATA column of the first row.
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        int colunm_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(colunm_index);
    }

    /**
     * Drops the first four path segments and puts "/sdcard" in front. For example,
     * "/storage/emulated/0/DCIM/a.jpg" splits into "", "storage", "emulated", "0", "DCIM",
     * "a.jpg". Index 4 onward gives "/DCIM/a.jpg", so the result is "/sdcard/DCIM/a.jpg". When that
     * is not a file, the real path is returned.
     */
    private String getPathFromFileUri(Uri uri) {
        File file = null;
        try {
            file = new File(new URI(uri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            file = new File(uri.getPath());
        }
        String s = "";
        String[] caps = file.getAbsolutePath().split("/");
        for (int h = 4; h < caps.length; h++) {
            {
                s += "/";
                s += caps[h];
            }
        }
        s = "/sdcard" + s;
        return new File(s).isFile() ? s : file.getAbsolutePath();
    }
    /**
     * 初始化保存目录以及头像和裁剪图片文件
     */
    private void initHeadIconFile() {
        // headIconFile first names the directory, so it can be tested and created. It is then
        // reassigned to the headIcon.jpg file inside it.
        headIconFile = new File(SAVE_DIR);
        Log.e(TAG, "initHeadIconFile()---headIconFile.exists() : " + headIconFile.exists());
        FileUtils.checkDir(this, SAVE_DIR);
        if (!headIconFile.exists()) {
            // 如果不存在则创建目录
            boolean mkdirs = headIconFile.mkdirs();
            Log.e(TAG, "initHeadIconFile()---mkdirs : " + mkdirs);
        }
        headIconFile = new File(SAVE_DIR, headIconName);
        // The crop is always written to this same name, so each save overwrites the previous one.
        clipIconFile = new File(SAVE_DIR, clipIconName);
    }
    @Override
    protected void initListeners() {

        StatusBarUtils.setStatusBar(mActivity);
        Intent intent = getIntent();
        // A missing extra gives 0, which selects the circular-crop flow.
        type = intent.getIntExtra("type", 0);
        if (type==1){
            // The picker opens before the screen metrics are read; its result arrives later, so
            // the metrics are ready by then.
            ActivityNavigator.openImagePicker(this,1,0);
        }
        // 初始化屏幕的宽和高
        DisplayMetrics dm = new DisplayMetrics();
        // Full display size in pixels. It is used only as loadImageToClip's fallback and in logs.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        path = intent.getStringExtra("path");
        // Type 1 has no "path" extra; its picked image is cropped in onActivityResult.
        if (type != 1) mHandler.sendEmptyMessageDelayed(1,1500);
    }

    @Override
    public void showUserInfo(MyUserInfoBean bean) {

    }

    @Override
    public void showSaveResult(MySaveInfoBean bean) {

    }

    @Override
    public void showProvinces(MyProvinceBean bean) {

    }

    @Override
    public void showSaveError(MySaveInfoBean bean) {

    }

    @Override
    public void showIdentity(MyShenfenBean bean) {

    }

    @Override
    public void showSaveSuccess(MySaveInfoBean bean) {

    }

    @Override
    public void showUserInfoError(MyUserInfoBean bean) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMyHome(MyHomeBean homeBeanBaseBean) {

    }

    /**
     * 加载要截取的图片
     *
     * @param picPath
     */
    private void loadSrcImage(String picPath) {
        // 首先判断图片是否存在
        boolean isFileExist = (new File(picPath)).exists();
        // A missing file shows a toast and closes the screen; nothing is returned to the caller.
        if (!isFileExist) {
            Toast.makeText(this, "源文件在SD卡上不存在", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // 加载图片
            int reqWidth = srcPic.getWidth();
            int reqHeight = srcPic.getHeight();
            Log.e("tag","222reqWidth="+reqWidth+"reqHeight="+reqHeight+"mScreenW="+screenWidth+"mScreenH="+screenHeight);
            // srcPic's measured size bounds the sample size, so a large photo is decoded at
            // roughly view resolution rather than in full.
            srcBitmap = decodeSampledBitmap(picPath, reqWidth, reqHeight);
            if (srcBitmap == null) {
                Toast.makeText(this, "不是合法的图片文件，请重新选择图片", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // Rotates the decode by its EXIF orientation so it is displayed upright.
                int rotationStrong = getExifRotation(picPath);
                LogUtils.log("rotation=" + rotationStrong);
                if (rotationStrong != 0) {
                    Matrix m = new Matrix();
                    m.setRotate(rotationStrong);
                    try {
                        // createBitmap with a rotation matrix returns a rotated copy. If it runs
                        // out of memory, the catch leaves srcBitmap as the unrotated decode.
                        srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), m, true);
                    } catch (OutOfMemoryError error) {
                    }
                }
                if (srcBitmap == null) {
                    Toast.makeText(this, "图片不存在或已被删除", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The image is placed only once the ClipView has drawn, because its circle
                // geometry is only known then.
                clipView = new ClipView(mActivity);
                clipView.addOnDrawCompleteListener(new ClipView.OnDrawCompleteListener() {
                    @Override
                    public void onDrawComplete() {
                        // Removing the listener first makes the fit below run once per ClipView.
                        clipView.removeOnDrawCompleteListener();
                        // The names are kept as they stand: left holds the radius, top the
                        // circle's center X and right its center Y.
                        int left = (int) clipView.getRadius();
                        int top = (int) clipView.getCircleCenterPX();
                        int right = (int) clipView.getCircleCenterPY();

                        int bitMapWidth = srcBitmap.getWidth();
                        int bitMapHeight = srcBitmap.getHeight();

                        // The image is made three radii wide and centered on the circle. For
                        // example, radius 300, center (540, 800) and a 1000×750 bitmap give scale
                        // 0.9 and a translation of (540 − 450, 800 − 337.5) = (90, 462.5).
                        int finalWidth = left * 3;
                        float scale = finalWidth / (float) bitMapWidth;
                        // setImageMatrix only takes effect under the MATRIX scale type.
                        srcPic.setScaleType(ImageView.ScaleType.MATRIX);
                        imageMatrix.postScale(scale, scale);
                        imageMatrix.postTranslate(top - bitMapWidth * scale / 2, right - bitMapHeight * scale / 2);
                        srcPic.setImageMatrix(imageMatrix);
                        srcPic.setImageBitmap(srcBitmap);


                    }
                });
                // The reset runs before addView, so the listener's postScale and postTranslate
                // start from identity rather than from an earlier fit or gesture.
                imageMatrix.reset();
                // Adding the overlay makes it lay out and draw, which fires the listener above.
                srcLayout.addView(clipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }
    public static int getExifRotation(String imgPath){
        try{
            ExifInterface exif = new ExifInterface(imgPath);
            //读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            int degree = 0;
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
            return degree;
        }catch (IOException ex){
            // An unreadable file is treated as unrotated.
            Log.d(TAG, "cannot read exif" + ex);
        }
        return 0;
    }
    /**加载要截取的图片
     * @param picPath
     */
    private void loadImageToClip(String picPath,int type) {
        // 首先判断图片是否存在
        boolean isFileExist = (new File(picPath)).exists();
        if (!isFileExist) {
            Toast.makeText(this, "源文件在SD卡上不存在", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // 加载图片
            int reqWidth = srcPic.getWidth();
            int reqHeight = srcPic.getHeight();
            Log.e("tag","reqWidth="+reqWidth+"reqHeight="+reqHeight+"mScreenW="+screenWidth+"mScreenH="+screenHeight);

            // In type 1 the picker opens before srcPic is laid out, so its size can be 0. The
            // screen width and a 16:9 height are used instead; for example, a width of 1080 gives
            // 607.
            if(reqHeight==0||reqWidth==0){
                reqHeight = 9*screenWidth/16;
                reqWidth = screenWidth;
            }
            srcBitmap = decodeSampledBitmap(picPath, reqWidth, reqHeight);
            if (srcBitmap == null) {
                Toast.makeText(this, "不是合法的图片文件，请重新选择图片", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // Here the rotation comes from MediaUtils rather than from getExifRotation.
                int rotationStrong = MediaUtils.getImageRotation(mActivity, picPath);
                if (rotationStrong != 0) {
                    Matrix m = new Matrix();
                    m.setRotate(rotationStrong);
                    try {
                        srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), m, true);
                    } catch (OutOfMemoryError error) {
                    }
                }
                if (srcBitmap == null) {
                    Toast.makeText(this, "图片不存在或已被删除", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The same fitting as in loadSrcImage. In type 1, though, onActivityResult hides
                // srcPic and saves a crop taken straight from srcBitmap, not from this display.
                clipView = new ClipView(mActivity);
                clipView.addOnDrawCompleteListener(new ClipView.OnDrawCompleteListener() {
                    @Override
                    public void onDrawComplete() {
                        clipView.removeOnDrawCompleteListener();
                        int left = (int) clipView.getRadius();
                        int top = (int) clipView.getCircleCenterPX();
                        int right = (int) clipView.getCircleCenterPY();

                        int bitMapWidth = srcBitmap.getWidth();
                        int bitMapHeight = srcBitmap.getHeight();
                        int finalWidth = left * 3;
                        float scale = finalWidth / (float) bitMapWidth;
                        srcPic.setScaleType(ImageView.ScaleType.MATRIX);
                        imageMatrix.postScale(scale, scale);
                        imageMatrix.postTranslate(top - bitMapWidth * scale / 2, right - bitMapHeight * scale / 2);
                        srcPic.setImageMatrix(imageMatrix);
                        srcPic.setImageBitmap(srcBitmap);


                    }
                });
                imageMatrix.reset();
                srcLayout.addView(clipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * @return 压缩后的图片
     * @Description 按目标宽高对图片进行采样压缩
     */
    public Bitmap decodeSampledBitmap(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只用来读取图片的属性,不加载图片到bitmap中
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // allocated.
        BitmapFactory.decodeFile(pathName, options);

        int simpleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 加载bitmap到内存
        options.inSampleSize = simpleSize;
        options.inJustDecodeBounds = false;
        // RGB_565 takes two bytes per pixel instead of four and has no alpha, which is enough for
        // a photo.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        try {
            Bitmap bm = BitmapFactory.decodeFile(pathName, options);

            Log.e(TAG, "after decode image File:" + options.outWidth + "|" + options.outHeight);
            return bm;
        } catch (Exception ex) {
            // Callers treat the null returned after either catch as an invalid image file.
            Log.e(TAG, "decodeSampledBitmapFromFile - Exception" + ex);
        } catch (java.lang.OutOfMemoryError err) {
            Log.e(TAG, "decodeSampledBitmapFromFile - OutOfMemoryError" + err);
        }

        return null;
    }

    /**
     * 计算inSampleSize，用于压缩图片
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的宽和高
        int height = options.outHeight;
        int width = options.outWidth;
        Log.i(TAG, "calculateInSampSize()  height : " + height + ", height : " + width);
        int inSampleSize = 1;
        // Stays 1 unless the image is larger than the target in some dimension.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            int widthRatio = Double.valueOf(Math.floor(height * 1.0f / reqHeight)).intValue();
            int heightRatio = Double.valueOf(Math.floor(width * 1.0f / reqWidth)).intValue();
            // 选择宽和高中较大的比率作为inSampleSize的值
            inSampleSize = widthRatio >= heightRatio ? widthRatio : heightRatio;
        }
        Log.i(TAG, "calculateInSampSize()  inSampleSize : " + inSampleSize);
        return inSampleSize;
    }


    /**
     * 保存裁剪之后的图片数据
     * Returns false when the crop failed; getClippedBitmap has then shown its toast.
     */
    private boolean saveClippedBitmap() {
        if (srcBitmap != null) {
            Bitmap clipBitmap = getClippedBitmap();
            Log.e(TAG, "saveBitmap()  clipBitmap=" + clipBitmap);
            // getClippedBitmap has already shown a toast by this point.
            if (clipBitmap == null) {
                return false;
            }
            saveBitmap(new File(croppedImagePath), clipBitmap);
        }
        return true;
    }

    /**
     * 获取剪切后的图片
     *
     * @return
     */
    private Bitmap getClippedBitmap() {
        Bitmap finalBitmap = null;
        try {
            // The crop origin is the top-left corner of the circle's bounding square: center (540,
            // 800) with radius 300 gives (240, 500).
            int startX = (int) (clipView.getCircleCenterPX() - clipView.getRadius());
            int startY = (int) (clipView.getCircleCenterPY() - clipView.getRadius());

            Log.e(TAG, "getBitmap()：startX=" + startX + ",startY=" + startY + ",clipview.getClipWidth()=" + clipView.getClipWidth() +
                    ",clipview.getWidth()=" + clipView.getWidth() + ",clipview.getCircleCenterPX()=" + clipView.getCircleCenterPX() +
                    ",clipview.getRadius()=" + clipView.getRadius() + ",clipview.getCircleCenterPY()=" + clipView.getCircleCenterPY());
            // Crops from a render of srcPic under its current matrix, so the saved pixels match
            // what the user framed. A rectangle that falls outside the render makes createBitmap
            // throw, which the catch below turns into a toast and a null return.
            finalBitmap = Bitmap.createBitmap(getViewBitmap(srcPic), startX, startY, clipView.getClipWidth(), clipView.getClipHeight());
            srcPic.destroyDrawingCache();

            Log.e(TAG, "getBitmap()  finalBitmap=" + finalBitmap);
            // Masks the square so that only the inscribed circle remains opaque.
            finalBitmap = getCircleBitmap(finalBitmap);
        } catch (OutOfMemoryError e) {
            // On either failure, finalBitmap stays null or holds only the unmasked square,
            // depending on where the error arose.
            Toast.makeText(this, "保存头像失败", Toast.LENGTH_SHORT).show();
            Log.e(TAG, e.getMessage());
        } catch (Exception e) {
            Toast.makeText(this, "保存头像失败!", Toast.LENGTH_SHORT).show();
            Log.e(TAG, e.getMessage());
        }
        return finalBitmap;
    }

    /**
     * 按16:9的比例从左上角裁剪图片
     * @param bitmap 源
     * @param w      目标宽度
     * @param h      目标高度
     * @return Bitmap
     */

    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        Bitmap clipBitmap = null;//裁剪出来的图片
        // A null bitmap gives a null result, which both callers report as a crop error.
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Log.e("TAG", "zoomBitmap---" + "width:" + width + "---height:" + height+"w="+w+"h="+h);

            float scaleWidht,scaleHeight,diffWidth;
            Matrix matrix = new Matrix();
            if (width > height) {
                scaleWidht = ((float) h) / height;
                scaleHeight = ((float) h) / height;
                diffWidth =(width-w*height/h)/2;
            } else if (width < height) {
                scaleWidht = ((float) w) / width;
                scaleHeight = ((float) w) / width;
                diffWidth =(height-h*width/w)/2;
            } else {
                scaleWidht = ((float) w) / width;
                scaleHeight = ((float) w) / width;
            }
            int clipwidth;
            int clipheight;
           // Chooses the largest 16:9 region that fits. A 1920×1440 bitmap gives 1920×1080; a
           // 4000×1000 one gives 1777×1000 because of integer division. An exact 16:9 bitmap is
           // kept whole.
           if(height*16/9<width){
               clipwidth = height*16/9;
               clipheight = height;
           }else if(height*16/9>width){
               clipwidth = width;
               clipheight = width*9/16;
           }else {
               clipwidth = width;
               clipheight = height;
           }

            // The region always starts at (0, 0), so any excess height or width is dropped from
            // the bottom or right.
            clipBitmap = Bitmap.createBitmap(bitmap, 0, 0, clipwidth, clipheight);
            Log.e("tag","clipheight="+clipheight+"clipwidt="+clipwidth);
        }
        return clipBitmap;
    }

    /**
     * 把创建的bitmap裁剪成圆形
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        // ARGB_8888 has an alpha channel, so everything outside the circle stays transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        int circleR = bitmap.getWidth() / 2;
        // The radius comes from the width alone and is inset by one pixel; a 600×600 input gives a
        // circle at (300, 300) with radius 299.
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, circleR - 1, paint);
        // SRC_IN keeps bitmap pixels only where the circle was painted, which produces the round
        // cut.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        Log.i(TAG, "getCircleBitmap()     output=" + output);
        return output;
    }

    /**
     * The method will save a bitmap to the specified dstFile.
     *
     * @param dstFile      the file to save the bitmap to
     * @param bitmapToSave the bitmap to save
     */
    public static void saveBitmap(File dstFile, Bitmap bitmapToSave) {
        // Make sure the parent directory exists.
        try {
            // Creates missing parent directories and the file itself. An IOException here is only
            // logged, and opening the stream is still tried.
            if (!dstFile.getParentFile().exists()) {
                // 如果不存在则创建目录
                dstFile.getParentFile().mkdirs();
            }
            if (!dstFile.exists()) {
                // 如果不存在则创建文件
                dstFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dstFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // When the file cannot be opened, nothing is written and the caller is not told.
            return;
        }
        // The output is always PNG, whatever the file's extension, and PNG ignores the quality
        // value of 100.
        bitmapToSave.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Bitmap getViewBitmap(View addViewContent) {
        try {
            if (addViewContent != null) {
                // A view that has not been measured has zero size, which makes createBitmap throw.
                // That exception is not caught here; getClippedBitmap catches it.
                Bitmap bitmap = Bitmap.createBitmap(addViewContent.getWidth(),
                        addViewContent.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // draw renders the ImageView with its current image matrix applied, matching what
                // is on screen.
                addViewContent.draw(canvas);
                return bitmap;
            }
        } catch (OutOfMemoryError e) {
            return null;
        }
        return null;
    }

    // 按给定的宽和高，对bitmap的宽和高进行缩放
    @SuppressWarnings("unused")
    private Bitmap scaleBitmap(Bitmap finalBitmap, int w, int h) {
        Matrix matrix = new Matrix();
        // Stretches the bitmap independently on each axis to exactly w×h; the aspect ratio is not
        // kept.
        matrix.postScale((float) (w * 1.0 / finalBitmap.getWidth()),
                (float) (h * 1.0 / finalBitmap.getHeight()));
        return Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(), finalBitmap.getHeight(), matrix, true);
    }

    /**
     * 对图片进行移动和缩放变换
     */

    @OnTouch(R.id.src_pic)
    public boolean onViewTouched(View view, MotionEvent event) {
        ImageView iv_srcPic = (ImageView) view;

        // Masking the action makes second-finger presses and releases arrive as
        // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://单点
                // Each gesture starts from the matrix currently on screen, so a new drag continues
                // from the last position.
                savedMatrix.set(srcPic.getImageMatrix());
                startPoint.set(event.getX(), event.getY());
                touchMode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN://双点
                oldDist = spacing(event);
                // A pinch is started only when the fingers are more than 10 px apart, which keeps
                // the scale division stable.
                if (oldDist > 10f) {
                    savedMatrix.set(srcPic.getImageMatrix());
                    midPoint(midPoint, event);
                    touchMode = MODE_ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_DRAG) {
                    imageMatrix.set(savedMatrix);
                    // Moves by the total offset since the finger went down, measured from
                    // savedMatrix.
                    imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY()
                            - startPoint.y);

                } else if (touchMode == MODE_ZOOM) {
                    float newDist = spacing(event);
                    // A ±5 px dead zone ignores jitter. For example, oldDist 200 and newDist 260
                    // give scale 1.3 around the midpoint between the fingers.
                    float max = oldDist + 5;
                    float min = oldDist - 5;
                    boolean zoom = newDist > max || newDist < min;
                    if (zoom) {
                        imageMatrix.set(savedMatrix);
                        float scale = newDist / oldDist;
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends zooming; moves of the remaining finger do
                // nothing until a new ACTION_DOWN.
                touchMode = MODE_NONE;
                break;
        }
        // Applied after every event, including those that changed nothing.
        iv_srcPic.setImageMatrix(imageMatrix);

        // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private float spacing(MotionEvent event) {
        // Uses pointer indexes 0 and 1, so it is only called while two fingers are down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        // Zoom pivots on this midpoint, which is fixed when the pinch starts.
        point.set(x / 2, y / 2);
    }
}
