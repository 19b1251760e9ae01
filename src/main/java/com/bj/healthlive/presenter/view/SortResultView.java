/*
 * One callback receives sort results as an ArrayList of ArrayLists of ResultSortBean.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ResultSortBean;

import java.util.ArrayList;

public interface SortResultView extends BaseView {

    void showSortResults(ArrayList<ArrayList<ResultSortBean>> datas);

}
