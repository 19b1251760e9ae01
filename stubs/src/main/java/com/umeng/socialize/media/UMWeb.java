// Stand-in for the UMeng share SDK's com.umeng.socialize.media.UMWeb (SDK not available).
package com.umeng.socialize.media;

/** A web page to share; its parts are kept so the share stand-in can tell what it was handed. */
public class UMWeb {

    private final String url;
    private String title, description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "UMWeb{url=" + url + ", title=" + title + ", description=" + description + "}";
    }
}
