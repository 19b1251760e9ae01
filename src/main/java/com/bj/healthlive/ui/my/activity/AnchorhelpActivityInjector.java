/*
 * Gives an AnchorhelpActivity its AnchorHelpPresenter as a Dagger MembersInjector: injectMembers
 * runs the shared base-activity step with the provider and then stores a fresh instance in
 * helpPresenter, while the static injectDependency stores one in presenter.
 */
package com.bj.healthlive.ui.my.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.AnchorHelpPresenter;

import javax.inject.Provider;

public final class AnchorhelpActivityInjector implements dagger.MembersInjector<AnchorhelpActivity> {
  private final Provider<AnchorHelpPresenter> dependencyProvider;

  public AnchorhelpActivityInjector(
      Provider<AnchorHelpPresenter> dependencyProvider) {  
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public static dagger.MembersInjector<AnchorhelpActivity> create(
      Provider<AnchorHelpPresenter> dependencyProvider) {  
    return new AnchorhelpActivityInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(AnchorhelpActivity instance) {  
    // Null is rejected here, so neither the base step nor the provider is reached for a null
    // instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
    instance.helpPresenter = dependencyProvider.get();
  }

  public static void injectDependency(AnchorhelpActivity instance,
      Provider<AnchorHelpPresenter> dependencyProvider) {  
    // Touches only presenter; helpPresenter is set solely by injectMembers.
    instance.presenter = dependencyProvider.get();
  }
}
