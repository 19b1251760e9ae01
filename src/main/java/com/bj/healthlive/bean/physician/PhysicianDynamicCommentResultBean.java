/*
 * Response envelope whose payload is a plain list of comment records, not a paged result.
 */
package com.bj.healthlive.bean.physician;

import java.util.List;

public class PhysicianDynamicCommentResultBean {
    public boolean success;
    public List<PhysicianDynamicCommentBean> resultObject;
    public String errorMessage;
    public String code;
}
