/*
 * Delivers a version-update bean and DefaultBean results, split into success and error methods
 * that take the same type.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.VersionUpdateBean;

public interface VersionUpdateView extends BaseView {


    void showDefault(DefaultBean bean);

    void showVersionUpdate(VersionUpdateBean bean);

    void showDefaultError(DefaultBean bean);

}
