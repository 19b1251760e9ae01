/*
 * Full-screen image viewer. start packs a list of image URLs and a starting index into an Intent;
 * onCreate reads them back and builds a ViewPager whose adapter makes one zoomable PhotoView per
 * URL. A page-change listener keeps index and the "n / total" counter in step. A tap on a page
 * closes the viewer. A long press opens a save dialog, whose callback loads the image with Glide
 * and passes the bitmap to ImageUtils.saveBitmap. The activity, adapter and counter share imgs,
 * which must be non-null before initViewPager runs, because getCount and updateIndexText both call
 * size on it.
 */
package com.bj.healthlive.ui.physician.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.utils.ImageUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.ui.physician.dialog.SavePhotoDialog;
import com.bj.helper_imageloader.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class ImageCheckerActivity extends AppCompatActivity {
    /**
     * Intent keys that start writes and onCreate reads. Both sides must use the same constants.
     */
    static final String EXTRA_IMGS = "key_imgs";
    static final String EXTRA_INDEX = "key_index";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * URLs in page order. Position N in the pager shows element N.
     */
    private ArrayList<String> imgs;
    /**
     * Zero-based position of the page on screen. The counter adds one for display.
     */
    private int index;
    private PhotoPagerAdapter adapter;

    public static void start(Activity activity, ArrayList<String> imgs, int index, View view) {
        Intent intent = new Intent(activity, ImageCheckerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMGS, imgs);
        intent.putExtra(EXTRA_INDEX, index);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lay the content out behind a transparent status bar
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Laying the content out as full screen lets it extend under the status bar. Drawing the
        // system bar backgrounds with a transparent colour then lets the image show through.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
           getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The layout has to be set before ButterKnife.bind, which looks up views inside it.
        setContentView(R.layout.activity_image_checker);
        ButterKnife.bind(this);
        imgs = getIntent().getStringArrayListExtra(EXTRA_IMGS);
        // Defaults to the first image when the extra is missing.
        index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        initViewPager();
        updateIndexText();
    }

    private void initViewPager() {
        adapter = new PhotoPagerAdapter();
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the pager knows the page count; ViewPager limits an
        // out-of-range value to the valid pages.
        viewPager.setCurrentItem(index);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the shared index current. For example, swiping to the third of five images
                // gives position 2, and the counter reads "3 / 5".
                index = position;
                updateIndexText();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void updateIndexText() {
        tvIndex.setText((index + 1) + " / " + imgs.size());
    }

    @OnClick(R.id.ibtn_back)
    void back() {
        finish();
    }

    class PhotoPagerAdapter extends PagerAdapter {

        public PhotoPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new PhotoView is built every time the pager instantiates a page. Pages it destroys
            // are removed and rebuilt when needed again.
            PhotoView img = new PhotoView(ImageCheckerActivity.this);
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Zoom is limited to between 1x and 10x of the fitted size.
            img.setMaximumScale(10);
            img.setMinimumScale(1);
            final String imageUrl = imgs.get(position);
            ImageLoader.load(ImageCheckerActivity.this, imageUrl, img);
            // A tap on the image and a tap on the empty area around it both close the viewer.
            img.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    finish();
                }
            });

            img.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });

            img.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtils.log("dynamic", "onLongClick--------------> " + imageUrl);
                    // The URL captured for this page goes to the dialog, so each page saves its
                    // own image.
                    showSaveDialog(imageUrl);
                    return false;
                }
            });
            // The same view is added and returned, so isViewFromObject's identity check matches it
            // and destroyItem can remove it.
            container.addView(img);
            return img;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged instead
            // of keeping old views.
            return POSITION_NONE;
        }

    }

    /**
     * Shows the save dialog for one image. The actual save happens only when the dialog calls
     * onSave.
     */
    private void showSaveDialog(final String imageUrl) {
        SavePhotoDialog dialog = SavePhotoDialog.newInstance(imageUrl);
        dialog.setListener(new SavePhotoDialog.SaveListener() {
            @Override
            public void onSave(String url) {
                // Loads the URL as a bitmap sized to fit 700 by 700 pixels. The bitmap is saved
                // only when loading succeeds; on failure the listener returns false, so Glide's
                // default error handling runs and nothing is saved.
                Glide.with(ImageCheckerActivity.this)
                        .load(url)
                        .asBitmap().listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        ImageUtils.saveBitmap(ImageCheckerActivity.this, resource);
                        return false;
                    }
                }).into(700,700);
            }
        });
        // The tag lets the fragment manager find or replace this dialog.
        dialog.show(getSupportFragmentManager(), "save_photo");
    }
}
