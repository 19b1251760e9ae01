/*
 * Dagger members injector for FeedRecommendFragment. A null fragment throws. Otherwise the
 * HomePresenter2 provider is handed to BaseFragmentMembersInjector for the base-class part, and
 * recommendPresenter is filled from a separate get() call on the same provider.
 */
package com.bj.healthlive.ui.churches.childfragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.HomePresenter2;

import javax.inject.Provider;

public final class FeedRecommendFragmentInjector implements MembersInjector<FeedRecommendFragment> {
    private final Provider<HomePresenter2> presenterProvider;

    public FeedRecommendFragmentInjector(Provider<HomePresenter2> presenterProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider is kept, and
        // calling get() on it later throws NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedRecommendFragment> create(Provider<HomePresenter2> presenterProvider) {
        return new FeedRecommendFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FeedRecommendFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then this fragment's own recommendPresenter field.
        BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
        instance.recommendPresenter = presenterProvider.get();
    }

    public static void setPresenter(FeedRecommendFragment instance, Provider<HomePresenter2> presenterProvider) {
        // Assigns recommendPresenter only, skipping both the null check and the base-class
        // injection of injectMembers.
        instance.recommendPresenter = presenterProvider.get();
    }
}
