/*
 * Fills the presenter fields of a QuestionActivity from one QuestionPresenter provider:
 * injectMembers rejects a null activity, passes the provider to the base-class presenter
 * injection, then sets questionPresenter from a second get() call.
 */
package com.bj.healthlive.ui.physician.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.QuestionPresenter;

import javax.inject.Provider;

public final class QuestionActivity_MembersInjector
    implements MembersInjector<QuestionActivity> {
  private final Provider<QuestionPresenter> provider;

  public QuestionActivity_MembersInjector(Provider<QuestionPresenter> provider) {
    // Effective only with assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<QuestionActivity> create(
      Provider<QuestionPresenter> provider) {
    return new QuestionActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(QuestionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
    instance.questionPresenter = provider.get();
  }

  /**
   * Sets only questionPresenter; it neither checks instance for null nor runs the base-class
   * injection.
   */
  public static void injectQuestionPresenter(
      QuestionActivity instance, Provider<QuestionPresenter> provider) {
    instance.questionPresenter = provider.get();
  }
}
