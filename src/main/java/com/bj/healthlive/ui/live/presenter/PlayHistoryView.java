/*
 * View type for PlayHistoryPresenter; it adds nothing to BaseView.
 */
package com.bj.healthlive.ui.live.presenter;

import com.bj.healthlive.base.BaseView;

public interface PlayHistoryView extends BaseView{

}
