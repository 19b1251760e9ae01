package com.bj.healthlive.base;

import javax.inject.Provider;

/**
 * Fills BaseActivity's injected presenter; every screen's *_MembersInjector calls it first.
 */
public final class BaseActivityMembersInjector {

    private BaseActivityMembersInjector() {
    }

    public static <P extends BasePresenter> void injectActivityPresenter(
            BaseActivity<P> instance, Provider<? extends P> presenterProvider) {
        instance.presenter = presenterProvider.get();
        instance.mPresenter = instance.presenter;
    }
}
