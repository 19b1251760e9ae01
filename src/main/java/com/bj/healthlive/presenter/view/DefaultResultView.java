/*
 * Single DefaultBean callback; several other views here declare the same showDefault signature.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.my.DefaultBean;

/**
 * @desc  默认的状态值
 */
public interface DefaultResultView extends BaseView {

    void showDefault(DefaultBean bean);
}
