/*
 * A presenter with no state and no behavior. Attaching and detaching ignore the
 * EmptyPhysicianView, so it can fill a BasePresenter slot.
 */
package com.bj.healthlive.presenter;

import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.EmptyPhysicianView;

import javax.inject.Inject;

@AppScope
public class NoOpPresenter implements BasePresenter<EmptyPhysicianView> {
  @Inject
  public NoOpPresenter() {}

  @Override public void attachView(EmptyPhysicianView view) { }

  @Override public void detachView() { }
}
