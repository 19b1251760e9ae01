/*
 * Dagger module that holds the Activity passed at construction and provides it, scoped with
 * @ActivityScope.
 */
package com.bj.healthlive.di.module;

import android.app.Activity;

import com.bj.healthlive.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    public Activity provideActivity() {
        return activity;
    }
}
