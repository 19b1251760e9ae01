/*
 * Receives sort results as a list of lists of ResultSortBean, or an error message text.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ResultSortBean;

import java.util.ArrayList;

public interface SortListView extends BaseView {

    void showSortList(ArrayList<ArrayList<ResultSortBean>> datas);

    void showSortError(String localizedMessage);
}
