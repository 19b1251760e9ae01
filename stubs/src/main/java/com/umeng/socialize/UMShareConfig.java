// Stand-in for the UMeng share SDK's com.umeng.socialize.UMShareConfig (SDK not available).
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
