/*
 * Injects an AnchorHelpPresenter into MeAnswerActivity under Dagger's MembersInjector contract;
 * injectMembers checks for null, runs the shared base-activity step, then sets presenter, and
 * injectDependency sets presenter alone.
 */
package com.bj.healthlive.ui.my.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.AnchorHelpPresenter;

import javax.inject.Provider;

public final class MeAnswerActivityInjector implements dagger.MembersInjector<MeAnswerActivity> {
  private final Provider<AnchorHelpPresenter> dependencyProvider;

  public MeAnswerActivityInjector(
      Provider<AnchorHelpPresenter> dependencyProvider) {  
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public static dagger.MembersInjector<MeAnswerActivity> create(
      Provider<AnchorHelpPresenter> dependencyProvider) {  
    return new MeAnswerActivityInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(MeAnswerActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
    // Placed after the base step, so if that step also writes presenter, this value replaces it.
    instance.presenter = dependencyProvider.get();
  }

  public static void injectDependency(MeAnswerActivity instance,
      Provider<AnchorHelpPresenter> dependencyProvider) {  
    // get() runs before the field write, so a null instance still makes the provider produce a
    // presenter first.
    instance.presenter = dependencyProvider.get();
  }
}
