/*
 * Adds only a showLoading hook to BaseView.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;

public interface ReloadView extends BaseView {

    void showLoading();

}
