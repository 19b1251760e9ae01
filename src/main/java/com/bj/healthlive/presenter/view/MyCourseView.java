/*
 * Delivers course data and the whole ClassDetailsBean, with showLoading and hideRefresh hooks.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.find.MyCourseBean;

public interface MyCourseView extends BaseView {

    void showMyCourses(MyCourseBean bean);

    void showClassDetail(ClassDetailsBean bean);

    void showLoading();

    void hideRefresh();

}
