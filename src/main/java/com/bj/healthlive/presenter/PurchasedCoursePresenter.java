/*
 * Loads the user's purchased courses and a single class's details, and reports them to
 * MyPurchasedView. The course list uses the token cached when the presenter was built, while class
 * details read the token from the current Session. Both requests deliver on the main thread, send
 * any failure to showError as the fixed text "invalid", and keep their Subscription so detachView
 * can cancel it.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.my.MyPurchasedCourseBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.MyPurchasedView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class PurchasedCoursePresenter implements BasePresenter<MyPurchasedView> {

    private final HealthApiClient api;
    private final Context context;
    private MyPurchasedView view;
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private RealmManager realm;
    /**
     * Read once in the constructor and null when no Session is stored; only loadPurchasedCourses
     * uses it.
     */
    private String liveToken;

    @Inject
    public PurchasedCoursePresenter(HealthApiClient api, Context context, RealmManager realm) {
        this.api = api;
        this.context = context;
        this.realm = realm;
        if (this.realm.findFirst(Session.class) != null) {
            liveToken = this.realm.findFirst(Session.class).getLiveToken();
        }

    }

    @Override
    public void attachView(MyPurchasedView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * page and perpage are passed straight to the API with the cached token.
     */
    public void loadPurchasedCourses(int page, int perpage) {

        rx.Subscription subscription = api.getPurchasedCourses(liveToken, page, perpage)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure's details are discarded; the view always receives the same
                        // fixed text.
                        view.showError("invalid");
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((MyPurchasedCourseBean) data);


                    }

                    public void handleResult(MyPurchasedCourseBean data) {
                        // Logging the record count assumes getResultObject() and getRecords() are
                        // non-null; a reply missing either throws NullPointerException before the
                        // view is updated.
                        Log.e("onCompleted", "getPurchasedList,onCompleted!!!!!size=" + data.getResultObject().getRecords().size());
                        view.showPurchased(data);
                    }

                });
        subscriptions.add(subscription);

    }

    /**
     * Unlike loadPurchasedCourses, this reads the token from the stored Session at call time, so a
     * Session must exist. A failure sends the fixed text "invalid" to showError.
     */
    public void loadClassDetails(String liveId) {
        rx.Subscription subscription = api.getClassDetails(liveId,
                realm.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {


                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("invalid");
                    }

                    @Override
                    public void onNext(Object data) {

                        handleResult((ClassDetailsBean) data);
                    }

                    public void handleResult(ClassDetailsBean data) {
                        view.showClassDetail(data);
                    }
                });
        subscriptions.add(subscription);
    }
}
