/*
 * Result bean extending BaseResultBean whose resultObject is a single BannerLinkBean.
 */
package com.bj.healthlive.bean.result;

import com.bj.healthlive.bean.base.BannerLinkBean;
import com.bj.healthlive.bean.base.BaseResultBean;

public class CheckBannerLinkResultBean extends BaseResultBean {
    public BannerLinkBean resultObject;
}
