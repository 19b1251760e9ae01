/*
 * Dagger factory that asks FragmentModule for the fragment's Activity on each get.
 */
package com.bj.healthlive.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    // A detached fragment yields null here, so get throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentModule_ProvideActivityFactory(module);
  }
}
