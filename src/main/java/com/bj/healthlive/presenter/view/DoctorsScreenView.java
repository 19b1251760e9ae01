package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.DoctorsScreenBean;

public interface DoctorsScreenView extends BaseView {

    /**
     * Receives the nested DoctorsTypesList, not the DoctorsScreenBean wrapper.
     */
    void showDoctorsScreenTypes(DoctorsScreenBean.DoctorsTypesList list);
    void showSearchHint(String hint);
}
