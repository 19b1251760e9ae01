package com.bj.healthlive.ui.authentication.preview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.ui.authentication.AlbumsActivity;
import com.bj.helper_imageloader.ImageLoader;

import java.util.List;

/**
 * 描    述：相册预览适配器
 */
public class PhotoPreviewAdapter extends PagerAdapter {
    private BaseActivity activity;
    private List<String> photoPaths;
    private LayoutInflater inflater;

    public PhotoPreviewAdapter(BaseActivity activity, List<String> photoPaths) {
        this.activity = activity;
        // The list is held by reference, not copied, so getCount tracks whatever the caller's list
        // holds at that moment.
        this.photoPaths = photoPaths;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return photoPaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is its own root layout, as returned by instantiateItem.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // The default reports POSITION_UNCHANGED, so notifyDataSetChanged keeps pages that are
        // already built.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A null parent drops the XML root's layout params; addView below supplies MATCH_PARENT
        // for both sides instead.
        View layout = inflater.inflate(R.layout.preview_photo_item, null);
        ImageView sdvPreviewPhoto = (ImageView) layout.findViewById(R.id.sdv_preview_photo);
        ImageLoader.loadImage((Context) (AlbumsActivity) activity, "file://" + photoPaths.get(position), sdvPreviewPhoto, R.drawable.default_load_icon);
        container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return layout;
    }
}
