/*
 * Fills a SpecialActivity's presenter fields from one CourseDetailPresenter provider.
 * injectMembers rejects a null target, runs the base-activity injection with the same provider,
 * and then stores a separately fetched presenter in courseDetailPresenter. injectSpecialActivity
 * performs only that last assignment.
 */
package com.bj.healthlive.ui.churches.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.CourseDetailPresenter;

import javax.inject.Provider;

public final class SpecialActivityMembersInjector
  implements dagger.MembersInjector<SpecialActivity> {
  private final Provider<CourseDetailPresenter> specialPresenterProvider;

  public SpecialActivityMembersInjector(Provider<CourseDetailPresenter> specialPresenterProvider) {
    assert specialPresenterProvider != null;
    this.specialPresenterProvider = specialPresenterProvider;
  }

  public static dagger.MembersInjector<SpecialActivity> create(
    Provider<CourseDetailPresenter> specialPresenterProvider) {
    return new SpecialActivityMembersInjector(specialPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base step runs before the subclass field is set. Both levels receive a presenter from
    // the same provider, each through its own get() call.
    BaseActivityMembersInjector.injectActivityPresenter(instance, specialPresenterProvider);
    instance.courseDetailPresenter = specialPresenterProvider.get();
  }

  public static void injectSpecialActivity(SpecialActivity instance,
                                           Provider<CourseDetailPresenter> specialPresenterProvider
) {
    instance.courseDetailPresenter = specialPresenterProvider.get();
  }
}
