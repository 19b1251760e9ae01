/*
 * Holds a public type string and an expired flag, written directly without accessors.
 */
package com.bj.healthlive.bean.base;

public class BannerLinkBean {
	public String type;
	public boolean expired;
}
