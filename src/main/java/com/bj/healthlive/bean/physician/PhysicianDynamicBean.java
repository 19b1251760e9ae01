/*
 * Holds one item in a physician's post feed: the post body, its image list, and its like and
 * comment lists. A second group of fields describes a linked course or article. All fields are
 * public, and only isFirst is initialised, so the lists stay null until they are assigned.
 */
package com.bj.healthlive.bean.physician;

import java.util.List;

public class PhysicianDynamicBean {
    public String id;
    public String doctorId;
    public String title;
    public String content;
    public String coverImg;
    public String video;
    public boolean status;
    /**
     * Starts as true for every new instance, unlike the other booleans, which start as false.
     */
    public boolean isFirst = true;
    public boolean expanded;
    public boolean showExpanded;
    public boolean stick;
    public boolean deleted;
    public List<PhysicianDynamicImageBean> imgStr;
    public boolean praise;
    public String collection;
    public String createTime;
    public String updateTime;
    public List<PhysicianDynamicZanBean> doctorPostsLikeList;
    public List<PhysicianDynamicCommentBean> doctorPostsCommentList;

    /**
     * From here on the fields describe a course or article attached to the post; prices and times
     * are kept as text.
     */
    public String dateStr;
    public String courseId;
    public String articleId;
    public String type;
    public String typeId;
    public String smallImgPath;
    public String gradeName;
    public String startTime;
    public String courseType;
    public String courseAddress;
    public String currentPrice;
    public boolean teaching;
    public boolean articleStatus;
    public boolean courseStatus;
    public String articleContent;
    public String articleTitle;
    public String articleImgPath;
}
