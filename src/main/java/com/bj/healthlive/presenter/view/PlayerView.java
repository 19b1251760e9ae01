/*
 * Takes a progress int, a state int with an image flag, and a hideLoading hook.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;

public interface PlayerView extends BaseView {
    void showBindStatus(int progress);

    void setState(int state, boolean showImage);

    void hideLoading();
}
