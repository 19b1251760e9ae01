/*
 * Presenter for the doctors screen: it requests the screen data with the stored session's live
 * token and the hot-search list, receives each result on the Android main thread, and passes
 * successful results to the attached DoctorsScreenView. attachView must run before results arrive,
 * because the success handlers call view without a null check. Every request handle goes into
 * subscriptions, and detachView unsubscribes the handles that are still live. buildSearchText
 * turns the default-search entries into one hint string, using the shared searchBuffer.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.DoctorsScreenBean;
import com.bj.healthlive.bean.SearchBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.DoctorsScreenView;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

@ActivityScope
public class DoctorsScreenPresenter implements BasePresenter<DoctorsScreenView> {

    private DoctorsScreenView view;
    private HealthApiClient apiService;
    private Context context;
    private RealmManager dataManager;
    /**
     * Each load call appends its handle here. Entries are never removed, so detachView walks every
     * request made since construction.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Scratch buffer owned by buildSearchText, which empties it on each call before refilling it.
     */
    StringBuffer searchBuffer = new StringBuffer();

    @Inject
    public DoctorsScreenPresenter(HealthApiClient apiService, Context context, RealmManager dataManager) {
        this.apiService = apiService;
        this.context = context;
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(DoctorsScreenView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        // Handles that are already unsubscribed are skipped. The list itself is left as it is.
        for (Subscription subscription : subscriptions)
            if (!subscription.isUnsubscribed())
                subscription.unsubscribe();
    }


    public void loadDoctorsScreen() {
        // findFirst's result is dereferenced at once, so a Session record must be stored before
        // this runs.
        final String liveToken = dataManager.findFirst(Session.class).getLiveToken();
        // Only the observing side is moved to the main thread, so the view callbacks below run on
        // the UI thread.
        Subscription subscription = apiService.getDoctorScreen(liveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures are only logged; the view gets no message.
                        LogUtils.logError(throwable.toString());
                    }

                    @Override
                    public void onNext(Object object) {
                        // Subscriber is raw, so the cast assumes the API emits a
                        // DoctorsScreenBean.
                        handleDoctorsScreen((DoctorsScreenBean) object);
                    }

                    private void handleDoctorsScreen(DoctorsScreenBean doctors) {
                        // An unsuccessful response is dropped with no feedback to the view.
                        if (doctors.isSuccess()) {
                            view.showDoctorsScreenTypes(doctors.getResultObject());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadSearch() {
        Subscription subscription = apiService.getHotSearch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.logError(throwable.toString());
                    }

                    @Override
                    public void onNext(Object object) {
                        handleSearch((SearchBean) object);
                    }

                    private void handleSearch(SearchBean search) {
                        // The joined default-search names reach the view through showSearchHint.
                        if (search.isSuccess()) {
                            String strSearch = buildSearchText(search.getResultObject());
                            view.showSearchHint(strSearch
                            );
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public String buildSearchText(SearchBean.HotAndHistorySearch result) {
        // Clearing first stops the previous call's text from prefixing this one.
        searchBuffer.delete(0, searchBuffer.length());
        // Each name is followed by one space. For example, names "A" and "B" give "A B " with a
        // trailing space, and an empty list gives an empty string.
        for (int i = 0; i < result.getDefaultSearch().size(); i++) {
            String s = result.getDefaultSearch().get(i).getName();
            searchBuffer.append(s + " ");
        }
        return searchBuffer.toString();
    }
}
