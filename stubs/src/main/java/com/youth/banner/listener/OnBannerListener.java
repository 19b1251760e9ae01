// Stand-in for youth Banner 1.4.x com.youth.banner.listener.OnBannerListener (unserved library).
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position: the 0-based index of the clicked image in the list given to setImages. */
    void OnBannerClick(int position);
}
