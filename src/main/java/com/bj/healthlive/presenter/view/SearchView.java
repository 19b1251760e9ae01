/*
 * One callback hands the implementing screen the combined hot and history search result.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.SearchBean;

public interface SearchView extends BaseView {

    void showHotAndHistory(SearchBean.HotAndHistorySearch hotAndHistorySearch);

}
