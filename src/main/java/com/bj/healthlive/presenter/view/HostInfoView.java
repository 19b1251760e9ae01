/*
 * Receives host details, the host's course list and a focus update result, each through its own
 * callback on the implementing screen.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.HostInfoBean;
import com.bj.healthlive.bean.UpdateFocusBean;

public interface HostInfoView extends BaseView {

    void showHostInfo(HostInfoBean.HostDetailsBean hostInfo);

    void showHostCourseList(CourseListBean courseListBean);

    void showFocusResult(UpdateFocusBean updateFocusBean);
}
