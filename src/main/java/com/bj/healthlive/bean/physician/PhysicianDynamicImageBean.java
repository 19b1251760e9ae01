/*
 * Holds one image attached to a post, with its address and its width and height stored as text.
 */
package com.bj.healthlive.bean.physician;

public class PhysicianDynamicImageBean {
    public String imgUrl;
    public String width;
	public String height;
}
