/*
 * Holds one article's title, author, type, creation time, image path and content url, all as
 * strings with getters only. The body is referenced through contentUrl rather than stored inline.
 */
package com.bj.healthlive.bean;

public class TarticleDetailBean {
    private String author;
    private String contentUrl;
    private String createTime;
    private String imgPath;
    private String title;
    private String type;

    public String getAuthor() {
        return author;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
