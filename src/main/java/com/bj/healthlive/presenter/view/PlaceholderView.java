/*
 * Adds no methods, leaving only what BaseView declares.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;

public interface PlaceholderView extends BaseView {


}
