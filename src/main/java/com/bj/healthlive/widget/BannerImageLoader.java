/*
 * Adapts the banner library's loader by casting each banner item to a String and loading it into
 * the ImageView through the helper image loader, with a default background drawable as
 * placeholder.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bj.healthlive.R;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object object, ImageView imageView) {
        com.bj.helper_imageloader.ImageLoader.loadImage(context, (String) object, imageView, R.drawable
                .iv_class_defaultbackground);
    }

}
