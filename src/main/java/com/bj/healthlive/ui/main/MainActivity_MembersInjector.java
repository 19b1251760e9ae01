/*
 * Dagger members injector for MainActivity. It rejects a null activity, fills the base presenter
 * through the shared base injector and then fills mainPresenter with a second get(). Whether these
 * are one object depends on the provider's scope.
 */
package com.bj.healthlive.ui.main;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.MainPresenter2;

import javax.inject.Provider;

/**
 * Fills MainActivity's base presenter and mainPresenter from one MainPresenter2 provider.
 */
public final class MainActivity_MembersInjector
  implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter2> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter2> presenterProvider) {  
    // This is checked only with assertions enabled; otherwise a null provider shows up as an
    // exception at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter2> presenterProvider) {  
      return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    instance.mainPresenter = presenterProvider.get();
  }

  /**
   * Sets mainPresenter only.
   */
  public static void injectPresenter(MainActivity instance, Provider<MainPresenter2> presenterProvider) {  
    instance.mainPresenter = presenterProvider.get();
  }
}
