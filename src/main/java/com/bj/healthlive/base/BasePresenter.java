package com.bj.healthlive.base;

/**
 * 所有 Presenter 的基础接口。
 * A screen attaches itself in onCreate/onViewCreated and detaches in onDestroy; on detach a
 * presenter drops the view and unsubscribes the requests it still has running.
 *
 * @param <T> the view contract the presenter drives
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
