/*
 * Holds the data for a physician's profile page in public fields: follow, fan and apprentice
 * counts kept as text, a list of banner entries, boolean flags and one nested lecturer record.
 * Both nested classes are static, so each can be created without an outer instance.
 */
package com.bj.healthlive.bean.physician;

import java.util.List;

public class PhysicianDetailBean {
    public boolean followHidden;
    public String focusCount;
    public String fansCount;
    public String apprenticeCount;
    public List<BannerBean> banners;
    public boolean apprentice;
    public LecturerBean lecturerInfo;
    public String isFours;

    public static class BannerBean {
        public String url;
        public String userId;
        public String routeType;
        public String linkParam;
        public String imgUrl;
    }

    public static class LecturerBean {
        public String userId;
        public String small_head_photo;
        public String title;
        public String detail;
        public String name;
    }
}
