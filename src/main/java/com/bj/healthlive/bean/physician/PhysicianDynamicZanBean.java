/*
 * Holds one like on a post, linked to the post by postsId, and names the user who gave it.
 */
package com.bj.healthlive.bean.physician;

public class PhysicianDynamicZanBean {
    public String id;
    public String postsId;
    public String userId;
    public String userName;
    public boolean deleted;
    public String createTime;
}
