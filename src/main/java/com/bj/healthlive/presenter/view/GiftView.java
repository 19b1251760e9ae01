/*
 * One callback delivering a GiftBean, a type from the ui.watch.dialog package.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.ui.watch.dialog.GiftBean;

public interface GiftView extends BaseView {

    void showGift(GiftBean bean);

}
