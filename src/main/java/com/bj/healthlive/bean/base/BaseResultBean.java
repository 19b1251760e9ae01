/*
 * Holds public success, code and error message fields, written directly without accessors.
 */
package com.bj.healthlive.bean.base;

public class BaseResultBean {
	public boolean success;
	public String code;
	public String errorMessage;
}
