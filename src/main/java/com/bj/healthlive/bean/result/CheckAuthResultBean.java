/*
 * Result bean whose resultObject holds a type string and an auth flag, grouped in a nested class.
 */
package com.bj.healthlive.bean.result;

import com.bj.healthlive.bean.base.BaseResultBean;

public class CheckAuthResultBean extends BaseResultBean {
    public CheckAuthDataBean resultObject;
    public static class CheckAuthDataBean {
        public String type;
        public boolean auth;
    }
}
