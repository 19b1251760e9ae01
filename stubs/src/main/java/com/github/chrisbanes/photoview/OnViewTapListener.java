// Stand-in for PhotoView 2.x com.github.chrisbanes.photoview.OnViewTapListener (unserved library).
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {

    /** x, y: the tap position in view pixels, for taps outside the shown image. */
    void onViewTap(View view, float x, float y);
}
