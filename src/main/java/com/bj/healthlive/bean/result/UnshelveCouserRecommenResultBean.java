/*
 * Result bean extending BaseResultBean whose resultObject is a list of CourseBean entries.
 */
package com.bj.healthlive.bean.result;

import com.bj.healthlive.bean.base.BaseResultBean;
import com.bj.healthlive.bean.base.CourseBean;

import java.util.List;

public class UnshelveCouserRecommenResultBean extends BaseResultBean {

    public List<CourseBean> resultObject;
}
