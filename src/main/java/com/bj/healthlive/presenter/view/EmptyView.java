package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;

/**
 * @desc  什么都没有
 */
public interface EmptyView extends BaseView {

}
