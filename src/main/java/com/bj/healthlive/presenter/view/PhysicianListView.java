/*
 * One callback taking an ArrayList of physicians, with the same signature as
 * DoctorHomeView.showPhysicians.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.PhysicianInfoBean;

import java.util.ArrayList;

public interface PhysicianListView extends BaseView {

    void showPhysicians(ArrayList<PhysicianInfoBean> physicianInfoBeen);

}
