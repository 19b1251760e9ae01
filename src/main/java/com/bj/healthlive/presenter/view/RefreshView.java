/*
 * Does not extend BaseView, so its single showEmpty method can be added to any view.
 */
package com.bj.healthlive.presenter.view;

public interface RefreshView {
    void showEmpty();
}
