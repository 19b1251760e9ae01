/*
 * Receives doctor and hospital beans, an appointment bean nested in AddCommentBean, and a plain
 * string through showApplySubmitted.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.MDoctorBean;
import com.bj.healthlive.bean.MHospitalBean;
import com.bj.healthlive.bean.comment.AddCommentBean;

public interface DoctorHospitalView extends BaseView {
    void showDoctor(MDoctorBean doctor);

    void showHospitalInfo(MHospitalBean hospital);

    void showAppointment(AddCommentBean.Appybean appybeans);

    void showApplySubmitted(String result);
}
