/*
 * Banner loader that casts each item to a String and loads it as a rounded image through the
 * helper loader, with a default background drawable and a corner value of 6.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bj.healthlive.R;
import com.youth.banner.loader.ImageLoader;

public class BannerRoundImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object object, ImageView imageView) {
        com.bj.helper_imageloader.ImageLoader.loadRoundImage(context, (String) object, imageView, R.drawable
                .iv_class_defaultbackground, 6);
    }

}
