/*
 * Holds one comment on a post, linked to it through postsId. It names both the commenter and the
 * user being replied to, and carries a self flag and a deleted flag.
 */
package com.bj.healthlive.bean.physician;

public class PhysicianDynamicCommentBean {
    public String id;
    public String postsId;
    public String replyUserId;
    public String replyUserName;
    public String content;
    public String video;
    public boolean self;
    public boolean deleted;
    public String userId;
    public String userName;
    public String createTime;
    public String commentId;
}
