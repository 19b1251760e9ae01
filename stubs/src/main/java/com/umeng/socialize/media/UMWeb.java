// Stand-in for the UMeng share SDK's com.umeng.socialize.media.UMWeb (SDK not available).
package com.umeng.socialize.media;

/** A web page to share. Nothing is shared here, so its parts are not kept. */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
