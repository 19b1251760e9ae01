/*
 * Read-only, Serializable profile with detail, name, richHostDetailsUrl, head photo path, video,
 * work time and an int type. With no serialVersionUID, changing fields breaks earlier serialized
 * copies.
 */
package com.bj.healthlive.bean;

import java.io.Serializable;

public class LecturerInfoBean implements Serializable {
    private String detail;
    private String name;
    private String richHostDetailsUrl;
    private String small_head_photo;
    private int type;
    private String video;
    private String workTime;

    public String getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public String getRichHostDetailsUrl() {
        return richHostDetailsUrl;
    }

    public String getSmall_head_photo() {
        return small_head_photo;
    }

    public int getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public String getWorkTime() {
        return workTime;
    }
}
