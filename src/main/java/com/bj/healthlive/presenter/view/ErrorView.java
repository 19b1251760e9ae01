/*
 * Adds no methods of its own, so it offers only what BaseView declares.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;

public interface ErrorView extends BaseView {

}
