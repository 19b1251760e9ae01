/*
 * Read-only entry with an id, an image path and a target String, none of which is validated.
 */
package com.bj.healthlive.bean;

public class DoctorBannerListBean {
    private String id;
    private String imgPath;
    private String target;

    public String getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getTarget() {
        return target;
    }
}
