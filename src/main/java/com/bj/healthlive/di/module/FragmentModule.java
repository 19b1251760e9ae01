/*
 * Dagger module that wraps one fragment and provides its host Activity, scoped with @AppScope, to
 * FragmentComponent.
 */
package com.bj.healthlive.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.bj.healthlive.di.AppScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @AppScope
    @Provides
    public Activity provideActivity() {
        // getActivity returns null before the fragment is attached; the factory's null check turns
        // that into an exception.
        return fragment.getActivity();
    }
}
