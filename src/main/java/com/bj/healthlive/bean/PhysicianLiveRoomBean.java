/*
 * Subclass of RecommendCourseBean that adds no fields, methods or overrides.
 */
package com.bj.healthlive.bean;

public class PhysicianLiveRoomBean extends RecommendCourseBean {
}
