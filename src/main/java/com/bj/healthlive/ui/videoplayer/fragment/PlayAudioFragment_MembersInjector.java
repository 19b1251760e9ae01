/*
 * Injects a PlaybackPresenter into PlayAudioFragment for Dagger. injectMembers first runs
 * BaseFragmentMembersInjector.injectFragmentPresenter with the same provider, then assigns
 * mPresenter from a separate provider.get() call. The two steps may therefore receive distinct
 * instances if the provider is unscoped.
 */
package com.bj.healthlive.ui.videoplayer.fragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.ui.videoplayer.PlaybackPresenter;

import javax.inject.Provider;

public final class PlayAudioFragment_MembersInjector implements MembersInjector<PlayAudioFragment> {
    private final Provider<PlaybackPresenter> presenterProvider;

    public PlayAudioFragment_MembersInjector(Provider<PlaybackPresenter> presenter) {
        assert presenter != null;
        this.presenterProvider = presenter;
    }

    public static MembersInjector<PlayAudioFragment> create(Provider<PlaybackPresenter> presenter)
    {
        return new PlayAudioFragment_MembersInjector(presenter);
    }

    @Override
    public void injectMembers(PlayAudioFragment audiofragment) {
        if (audiofragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectFragmentPresenter(audiofragment, presenterProvider);
        audiofragment.mPresenter = presenterProvider.get();
    }

    /**
     * Static entry point that sets only mPresenter and skips the base-class step. audiofragment
     * must be non-null or the assignment throws.
     */
    public static void injectPresenter(PlayAudioFragment audiofragment, Provider<PlaybackPresenter> presenterProvider) {
        audiofragment.mPresenter = presenterProvider.get();
    }
}
