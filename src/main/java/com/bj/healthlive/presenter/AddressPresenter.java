/*
 * Presents a user's delivery addresses by calling the address endpoints of HealthApiClient and
 * handing each parsed response to AddressView. The login token is read once from the stored
 * Session when the presenter is built, and every request reuses it. Each request moves its
 * callbacks to the Android main thread, casts the emitted value to the expected bean and calls one
 * view method. Failures are dropped without a view callback. attachView must come before a
 * response arrives, and each Subscription is kept so that detachView can cancel requests still in
 * flight.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyProvinceBean;
import com.bj.healthlive.bean.my.MyUserAddressBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.AddressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Scoped per activity component, so screens in one activity share this instance and its cached
 * token.
 */
@ActivityScope
public class AddressPresenter implements BasePresenter<AddressView> {


    private final HealthApiClient api;
    private final Context context;
    private AddressView view;
    /**
     * Every request method adds its Subscription here, and detachView walks this list to cancel
     * those still running.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private RealmManager realm;
    /**
     * Captured only in the constructor, so a later login or logout is not seen by this instance;
     * it stays null when no Session is stored, and that null is passed to every request.
     */
    private String liveToken;


    @Inject
    public AddressPresenter(HealthApiClient api, Context context, RealmManager realm) {
        this.api = api;
        this.context = context;
        this.realm = realm;
        // The null check keeps getLiveToken from being called on a missing Session, which would
        // throw NullPointerException.
        if (this.realm.findFirst(Session.class) != null) {
            liveToken = this.realm.findFirst(Session.class).getLiveToken();
        }

    }

    @Override
    public void attachView(AddressView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        // The view is cleared first, then unsubscribe() is called on each entry whose isUnsubscribed() is false.
        view = null;
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    public void loadUserAddresses() {
        // Fetches the address list with the cached token; observeOn delivers onNext on the main
        // thread so the view method can touch UI.
        rx.Subscription subscription = api.getUserAddress(liveToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    // Empty on purpose: a network or parse failure produces no view callback, so
                    // the screen keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        // The raw Subscriber hands over Object, so this cast assumes the api
                        // observable emits MyUserAddressBean; any other type throws
                        // ClassCastException here.
                        handleResult((MyUserAddressBean) data);


                    }

                    public void handleResult(MyUserAddressBean data) {
                        view.showUserAddresses(data);
                    }

                });
        // Stored so detachView can cancel it; a finished entry stays in the list and is skipped
        // there because isUnsubscribed() is then true.
        subscriptions.add(subscription);
    }

    /**
     * Deletes an address; the response goes to showAddressDeleted. Errors are ignored.
     */
    public void deleteAddress(String id) {

        rx.Subscription subscription = api.deleteAddress(liveToken, id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((DefaultBean) data);


                    }

                    public void handleResult(DefaultBean data) {
                        view.showAddressDeleted(data);
                    }

                });
        subscriptions.add(subscription);

    }

    /**
     * Fetches the province list with the cached token and passes the result to showProvinces.
     */
    public void createActivityModule() {
        rx.Subscription subscription = api.getProvinceList(liveToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((MyProvinceBean) data);


                    }

                    public void handleResult(MyProvinceBean data) {
                        view.showProvinces(data);
                    }

                });
        subscriptions.add(subscription);


    }


    /**
     * Edits the address given by id; the result goes to showAddressDefault, the same callback used
     * by addAddress and setDefaultAddress, so the view cannot tell these replies apart by
     * callback.
     */
    public void updateAddress(String province, String city, String area, String addr, String recipient, String phone, String id) {


        // an empty area falls back to the city
        if (TextUtils.isEmpty(area)) {
            // TextUtils.isEmpty treats null as empty too, so area null with city "CityA" is sent
            // as area "CityA".
            area = city;

        }
        rx.Subscription subscription = api.updateMyInfo(liveToken, province, city, area, addr, recipient, phone, id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((DefaultBean) data);


                    }

                    public void handleResult(DefaultBean data) {
                        view.showAddressDefault(data);
                    }

                });
        subscriptions.add(subscription);


    }

    /**
     * Unlike updateAddress, id comes first here, and optStatus is passed through unchanged to
     * submitMyInfo; the result also lands in showAddressDefault.
     */
    public void addAddress(String id, String province, String city, String area, String addr, String recipient, String phone, String optStatus) {


        // an empty area falls back to the city
        if (TextUtils.isEmpty(area)) {
            area = city;

        }
        rx.Subscription subscription = api.submitMyInfo(liveToken, id, province, city, area, addr, recipient, phone, optStatus)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((DefaultBean) data);


                    }

                    public void handleResult(DefaultBean data) {
                        view.showAddressDefault(data);
                    }

                });
        subscriptions.add(subscription);


    }


    /**
     * The response goes to showAddressDefault. Errors are ignored.
     */
    public void setDefaultAddress(String addressId) {

        rx.Subscription subscription = api.setDefaultAddress(liveToken, addressId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((DefaultBean) data);


                    }

                    public void handleResult(DefaultBean data) {
                        view.showAddressDefault(data);
                    }

                });
        subscriptions.add(subscription);

    }
}
