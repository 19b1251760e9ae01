// Stand-in for the UMeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA (SDK not available).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
