/*
 * Runs the crop screen. onCreate loads the picture, trying the path extra first, then the file
 * ClipPhotoUtils recorded, then its cached bitmap, and applies any EXIF rotation. It then waits
 * for the ClipView's first real layout to fit the picture under the frame. clipArea turns the
 * ClipView's centre and size into a rectangle, and both fitTo and clip use that rectangle, so the
 * frame and the crop always agree. The fitted flag makes sure the matrix has been fitted before
 * confirm crops.
 */
package com.bj.healthlive.widget.ClipPhoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.ClipPhoto.util.ClipPhotoUtils;
import com.bj.healthlive.widget.ClipView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 16:9 图片裁剪页。
 * Shows the picture at the "path" extra (or, without one, the photo ClipPhotoUtils last recorded)
 * under a 16:9 ClipView frame; the user drags and zooms it, and confirm saves the framed part as a
 * JPEG and returns RESULT_OK with its file path in the "path" extra. Cancel returns RESULT_CANCELED
 * with no data.
 */
public class PhotoClipActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The same key names the input picture and the result file.
     */
    public static final String EXTRA_PATH = "path";
    /**
     * About 1.78, width over height.
     */
    private static final float CLIP_RATIO = 16f / 9f;

    private ClipPhotoView photoView;
    private ClipView clipView;
    /**
     * Set by fitPicture; checked on confirm.
     */
    private boolean fitted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_clip);
        photoView = (ClipPhotoView) findViewById(R.id.iv_clip_photo);
        clipView = (ClipView) findViewById(R.id.clip_view);
        clipView.setClipRatio(CLIP_RATIO);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);

        Bitmap bitmap = loadPicture(getIntent().getStringExtra(EXTRA_PATH));
        // Returning here also skips the layout listener.
        if (bitmap == null) {
            Toast.makeText(this, "图片不存在或已损坏", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        photoView.setImageBitmap(bitmap);
        // The frame's size is unknown until layout, so fitting waits for it.
        clipView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Early callbacks can report width 0; the listener is removed only after a real
                // size, so the fit runs once.
                if (clipView.getWidth() > 0) {
                    clipView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    fitPicture();
                }
            }
        });
    }

    private Bitmap loadPicture(String path) {
        // A missing path extra falls back to the recorded photo file.
        if (path == null && ClipPhotoUtils.getPhotoFile() != null) {
            path = ClipPhotoUtils.getPhotoFile().getAbsolutePath();
        }
        if (path == null) {
            // The cached bitmap is used as it is, with no sampling or rotation.
            return ClipPhotoUtils.getCachedBitmap();
        }
        if (!new File(path).exists()) {
            return null;
        }
        // Sampled so that its longer side is at most 1280 px.
        Bitmap bitmap = ClipPhotoUtils.readBitmap(path);
        int rotation = readRotation(path);
        if (bitmap != null && rotation != 0) {
            Matrix m = new Matrix();
            m.setRotate(rotation);
            // For example, a 1280x960 photo tagged 90 becomes 960x1280, with filtering on.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    private int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Any other orientation, flips included, gives 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            // No EXIF data: keep the picture as it is.
        }
        return 0;
    }

    /**
     * For example, a centre at (540, 800) with a 1080x608 clip gives the rectangle (0, 496, 1080,
     * 1104).
     */
    private RectF clipArea() {
        float cx = clipView.getCircleCenterPX();
        float cy = clipView.getCircleCenterPY();
        float hw = clipView.getClipWidth() / 2f;
        float hh = clipView.getClipHeight() / 2f;
        return new RectF(cx - hw, cy - hh, cx + hw, cy + hh);
    }

    private void fitPicture() {
        photoView.fitTo(clipArea());
        fitted = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_confirm:
                // Confirming before the layout callback still fits first, so the crop never uses
                // an unfitted matrix.
                if (!fitted) {
                    fitPicture();
                }
                // clip returns null when the frame misses the picture, and saveClip passes that
                // on.
                String path = saveClip(photoView.clip(clipArea()));
                if (path == null) {
                    Toast.makeText(this, "裁剪图片出错", Toast.LENGTH_SHORT).show();
                    // The screen stays open so the user can adjust and try again.
                    return;
                }
                Intent data = new Intent();
                data.putExtra(EXTRA_PATH, path);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    private String saveClip(Bitmap clip) {
        if (clip == null) {
            return null;
        }
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getCacheDir();
        }
        // Each confirm writes a new timestamped file; older ones are not removed.
        File out = new File(dir, "clip_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            // JPEG at quality 90.
            clip.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
