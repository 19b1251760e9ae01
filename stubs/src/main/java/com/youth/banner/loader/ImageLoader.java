// Stand-in for youth Banner 1.4.x com.youth.banner.loader.ImageLoader (unserved library).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** A loader whose pages are plain ImageViews; subclasses load the image in displayImage. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
