/*
 * Single callback taking the inner ResultObjectBean of ClassDetailsBean, not the whole bean.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;

public interface ClassDetailView extends BaseView {


    void showClassDetail(ClassDetailsBean.ResultObjectBean bean);

}
