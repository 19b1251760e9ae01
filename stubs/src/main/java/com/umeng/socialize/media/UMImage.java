// Stand-in for the UMeng share SDK's com.umeng.socialize.media.UMImage (SDK not available).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
