package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.DoctorsScreenBean;

public interface DoctorsScreenView extends BaseView {

    /**
     * Receives the nested DoctorsTypesList, not the DoctorsScreenBean wrapper.
     */
    void showDoctorTypes(DoctorsScreenBean.DoctorsTypesList list);
    void showError(String message2);
}
