/*
 * Dagger member injector for OrderInfoActivity. It holds one OrderPresenter provider. In
 * injectMembers it rejects a null activity, hands that provider to the base-activity step, and
 * then fills the activity's orderPresenter field from the same provider.
 */
package com.bj.healthlive.ui.payInfo.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.OrderPresenter;

import javax.inject.Provider;

public final class OrderInfoActivityMembersInjector implements MembersInjector<OrderInfoActivity> {
  private final Provider<OrderPresenter> mOrderPresenterProvider;

  public OrderInfoActivityMembersInjector(Provider<OrderPresenter> mOrderPresenterProvider) {  
    assert mOrderPresenterProvider != null;
    this.mOrderPresenterProvider = mOrderPresenterProvider;
  }

  public static MembersInjector<OrderInfoActivity> create(Provider<OrderPresenter> mOrderPresenterProvider) {
      return new OrderInfoActivityMembersInjector(mOrderPresenterProvider);
  }

  @Override
  public void injectMembers(OrderInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base step receives the same provider that fills the field. get() is called again for the
    // field, so whether both end up with one presenter instance depends on that provider.
    BaseActivityMembersInjector.injectActivityPresenter(instance, mOrderPresenterProvider);
    instance.orderPresenter = mOrderPresenterProvider.get();
  }

  public static void injectProvider(OrderInfoActivity instance, Provider<OrderPresenter> mOrderPresenterProvider) {
    instance.orderPresenter = mOrderPresenterProvider.get();
  }
}
