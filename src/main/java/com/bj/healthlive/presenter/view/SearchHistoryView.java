/*
 * One callback with hot and history searches, with the same signature as in DoctorHomeView.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.SearchBean;

public interface SearchHistoryView extends BaseView {
    void showSearchHistory(SearchBean.HotAndHistorySearch hotAndHistorySearch);
}
