/*
 * Dagger members injector for DetailsFragment. injectMembers throws on a null fragment and passes
 * the CommentPresenter provider to BaseFragmentMembersInjector for the base class. It then sets
 * commentPresenter from its own get() call.
 */
package com.bj.healthlive.ui.churches.childfragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.CommentPresenter;

import javax.inject.Provider;

public final class DetailsFragmentInjector implements MembersInjector<DetailsFragment> {
    private final Provider<CommentPresenter> presenterProvider;

    public DetailsFragmentInjector(Provider<CommentPresenter> presenterProvider) {
        // The assert is checked only when assertions are on. Otherwise a null provider is stored,
        // and the first get() throws NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DetailsFragment> create(Provider<CommentPresenter> presenterProvider) {
        return new DetailsFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then this fragment's own commentPresenter field.
        BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
        instance.commentPresenter = presenterProvider.get();
    }

    public static void setPresenter(DetailsFragment instance, Provider<CommentPresenter> presenterProvider) {
        // Sets commentPresenter alone, without the null check or the base-class step that
        // injectMembers runs.
        instance.commentPresenter = presenterProvider.get();
    }
}
