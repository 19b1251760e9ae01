/*
 * Exposes only the integer code of a token check response, so callers branch on that code.
 */
package com.bj.healthlive.bean.login;

public class CheckTokenBean {
    private int code;

    public int getCode() {
        return code;
    }
}
