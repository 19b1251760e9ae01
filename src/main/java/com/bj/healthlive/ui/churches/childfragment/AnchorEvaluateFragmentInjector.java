/*
 * A Dagger members injector for AnchorEvaluateFragment. After rejecting a null fragment,
 * injectMembers passes the CommentPresenter2 provider to BaseFragmentMembersInjector for the
 * base-class part. It then assigns the fragment's presenter field from its own get() call.
 */
package com.bj.healthlive.ui.churches.childfragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.CommentPresenter2;

import javax.inject.Provider;

public final class AnchorEvaluateFragmentInjector implements MembersInjector<AnchorEvaluateFragment> {
    private final Provider<CommentPresenter2> presenterProvider;

    public AnchorEvaluateFragmentInjector(Provider<CommentPresenter2> presenterProvider) {
        // The assert runs only with assertions enabled. Without them a null provider is stored,
        // and its first get() throws NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AnchorEvaluateFragment> create(Provider<CommentPresenter2> presenterProvider) {
        return new AnchorEvaluateFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AnchorEvaluateFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then this fragment's own presenter field.
        BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
        instance.presenter = presenterProvider.get();
    }

    public static void setPresenter(AnchorEvaluateFragment instance, Provider<CommentPresenter2> presenterProvider) {
        // Assigns the presenter field alone; there is no null check on the fragment and no
        // base-class injection.
        instance.presenter = presenterProvider.get();
    }
}
