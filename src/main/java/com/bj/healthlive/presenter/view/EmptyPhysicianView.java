/*
 * Marker interface that adds no methods, so implementing it requires only BaseView's.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;

public interface EmptyPhysicianView extends BaseView {
}
