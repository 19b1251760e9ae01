/*
 * Holds a page of comment records together with paging metadata. Every paging value, including
 * totals and offsets, is a String, so callers must parse it before doing arithmetic.
 */
package com.bj.healthlive.bean.physician;

import java.util.List;

public class PhysicianDynamicCommentListResultBean {
    public String total;
    public String size;
    public String current;
    public String orderByField;
    public String asc;
    public String pages;
    public String condition;
    public List<PhysicianDynamicCommentBean> records;
    public String openSort;
    public String searchCount;
    public String limit;
    public String offset;
    public String offsetCurrent;
}
