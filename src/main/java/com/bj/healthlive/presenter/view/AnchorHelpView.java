/*
 * One callback through which an implementing screen receives the anchor help bean.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.my.AnchorHelpBean;

public interface AnchorHelpView extends BaseView {

    void showAnchorHelp(AnchorHelpBean anchorHelpBeans);

}
