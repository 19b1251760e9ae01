/*
 * Groups two view contracts and declares nothing itself.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.VersionUpdateBean;

public interface SettingsContract {

    public interface SettingsEmptyView extends BaseView {
    }

    /**
     * Has VersionUpdateView's three methods plus showLoading, but does not extend it, so it cannot
     * be passed where a VersionUpdateView is expected.
     */
    interface SettingsView extends BaseView {

        void showLoading();

        void showVersionUpdate(VersionUpdateBean bean);

        void showDefaultError(DefaultBean bean);

        void showDefault(DefaultBean bean);
    }
}
