/*
 * Injects a presenter into a BaseFragment by taking one instance from the provider and storing it
 * in three fields.
 */
package com.bj.healthlive.base;

import javax.inject.Provider;

/**
 * Fills BaseFragment's injected presenter; every fragment's injector calls it first.
 */
public final class BaseFragmentMembersInjector {

    private BaseFragmentMembersInjector() {
    }

    public static <P extends BasePresenter> void injectFragmentPresenter(
            BaseFragment<P> instance, Provider<? extends P> presenterProvider) {
        // get() runs once and mPresenter and basePresenter copy that reference, so all three
        // fields point to the same presenter.
        instance.presenter = presenterProvider.get();
        instance.mPresenter = instance.presenter;
        instance.basePresenter = instance.presenter;
    }

    public static <P extends BasePresenter> void injectPresenter(
            BaseFragment<P> instance, Provider<? extends P> presenterProvider) {
        injectFragmentPresenter(instance, presenterProvider);
    }
}
