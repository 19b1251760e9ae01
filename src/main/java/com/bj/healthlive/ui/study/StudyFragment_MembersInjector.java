/*
 * Dagger members injector for StudyFragment. After refusing a null fragment, injectMembers runs
 * the base fragment injection with the LiveCenterPresenter provider and then sets the @Inject
 * field liveCenterPresenter, while injectPresenter sets only that field.
 */
package com.bj.healthlive.ui.study;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.LiveCenterPresenter;

import javax.inject.Provider;

public final class StudyFragment_MembersInjector implements MembersInjector<StudyFragment> {
  private final Provider<LiveCenterPresenter> provider;

  public StudyFragment_MembersInjector(Provider<LiveCenterPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<StudyFragment> create(Provider<LiveCenterPresenter> provider) {
    return new StudyFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(StudyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, provider);
    // This is a separate get() from any the base injector makes. The two presenters are one object
    // only if the provider returns the same instance each time.
    instance.liveCenterPresenter = provider.get();
  }

  /**
   * There is no null check here, so a null instance fails with a NullPointerException on the field
   * write.
   */
  public static void injectPresenter(StudyFragment instance, Provider<LiveCenterPresenter> provider) {
    instance.liveCenterPresenter = provider.get();
  }
}
