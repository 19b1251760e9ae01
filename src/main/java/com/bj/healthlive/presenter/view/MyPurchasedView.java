/*
 * Delivers purchased courses and the whole ClassDetailsBean, the same argument shapes as
 * MyCourseView.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.my.MyPurchasedCourseBean;

public interface MyPurchasedView extends BaseView {

    void showPurchased(MyPurchasedCourseBean bean);

    void showClassDetail(ClassDetailsBean bean);


}
