// Stand-in for PhotoView 2.x com.github.chrisbanes.photoview.OnPhotoTapListener (unserved library).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    /** x, y: where the image was tapped, as fractions (0..1) of the shown image's width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
