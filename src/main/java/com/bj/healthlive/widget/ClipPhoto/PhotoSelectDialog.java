package com.bj.healthlive.widget.ClipPhoto;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.BaseBottomDialog;

import java.io.File;

/**
 * 选择头像/图片的底部弹框：拍照或从相册选择。
 * Both are started from the host activity, so its onActivityResult gets request code
 * {@link #REQUEST_CAMERA} (the photo is at {@link #getImagePath()}) or {@link #REQUEST_GALLERY}
 * (the picture's Uri is the result Intent's data).
 */
public class PhotoSelectDialog extends BaseBottomDialog implements View.OnClickListener {

    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_GALLERY = 1;

    private Activity activity;
    private String imagePath;
    private int requestCode;

    public static PhotoSelectDialog newInstance(Bundle args, Activity activity) {
        PhotoSelectDialog dialog = new PhotoSelectDialog();
        dialog.setArguments(args);
        dialog.activity = activity;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_photo_select;
    }

    @Override
    public void initViews(View v) {
        v.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        v.findViewById(R.id.tv_select_album).setOnClickListener(this);
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Activity host = activity != null ? activity : getActivity();
        switch (v.getId()) {
            case R.id.tv_take_photo:
                takePhoto(host);
                break;
            case R.id.tv_select_album:
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                startForResult(host, pick, REQUEST_GALLERY);
                break;
        }
        dismiss();
    }

    private void takePhoto(Activity host) {
        File dir = host.getExternalFilesDir(null);
        if (dir == null) {
            dir = host.getCacheDir();
        }
        File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        imagePath = photo.getAbsolutePath();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startForResult(host, capture, REQUEST_CAMERA);
    }

    private void startForResult(Activity host, Intent intent, int requestCode) {
        try {
            host.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(host, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 拍照时照片的保存路径（只在选了拍照之后有值）
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     * A number the host keeps with the dialog; the authentication screens store the request code
     * of the picture slot being filled here and read it back when the photo arrives.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
