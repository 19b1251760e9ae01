/*
 * Dagger factory for NoOpPresenter. getInstance hands out one shared factory, and each get()
 * builds a new presenter, which needs no dependencies.
 */
package com.bj.healthlive.presenter;

import dagger.internal.Factory;

public final class NoOpPresenterFactory implements Factory<NoOpPresenter> {
  private static final NoOpPresenterFactory INSTANCE = new NoOpPresenterFactory();

  @Override
  public NoOpPresenter get() {
    return createPresenter();
  }

  public NoOpPresenter createPresenter() {
    return new NoOpPresenter();
  }

  public static Factory<NoOpPresenter> getInstance() {
    return INSTANCE;
  }
}
