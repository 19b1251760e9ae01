/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.bj.healthlive.bean.live;

public class LiveUserBean {
}
