package com.bj.healthlive.bean.physician;

/**
 * 无直播课程
 **/
public class PhysicianLiveHeadNoCourseBean {
}
