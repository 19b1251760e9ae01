/*
 * Injects a PlaybackPresenter2 into PlayVideoFragment for Dagger. injectMembers first runs
 * BaseFragmentMembersInjector.injectFragmentPresenter with the same provider, then assigns
 * mPresenter from a separate provider.get() call. The two steps may therefore receive distinct
 * instances if the provider is unscoped.
 */
package com.bj.healthlive.ui.videoplayer.fragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.ui.videoplayer.PlaybackPresenter2;

import javax.inject.Provider;

public final class PlayVideoFragment_MembersInjector implements MembersInjector<PlayVideoFragment> {
    private final Provider<PlaybackPresenter2> presenterProvider;

    public PlayVideoFragment_MembersInjector(Provider<PlaybackPresenter2> presenter) {
        assert presenter != null;
        this.presenterProvider = presenter;
    }

    public static MembersInjector<PlayVideoFragment> create(Provider<PlaybackPresenter2> presenter) {
        return new PlayVideoFragment_MembersInjector(presenter);
    }

    @Override
    public void injectMembers(PlayVideoFragment videofragment) {
        if (videofragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectFragmentPresenter(videofragment, presenterProvider);
        videofragment.mPresenter = presenterProvider.get();
    }

    /**
     * Static entry point that sets only mPresenter and skips the base-class step. videofragment
     * must be non-null or the assignment throws.
     */
    public static void injectPresenter(PlayVideoFragment videofragment, Provider<PlaybackPresenter2> presenterProvider) {
        videofragment.mPresenter = presenterProvider.get();
    }
}
