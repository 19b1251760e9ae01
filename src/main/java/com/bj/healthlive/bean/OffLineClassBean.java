/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.bj.healthlive.bean;

public class OffLineClassBean {
}
