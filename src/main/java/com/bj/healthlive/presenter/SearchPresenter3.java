/*
 * Presenter for a DefaultView that fetches search keywords and a default item, and sends the user
 * to one of two screens after a token check. Each request delivers its reply on the Android main
 * thread and adds its Subscription to a list, which detachView cancels and then empties. With
 * AppScope, one instance can outlive several views, and emptying the list keeps it from growing
 * across them. joinSearchNames builds the keyword text in one reused StringBuffer. All three
 * requests ignore transport errors.
 */
package com.bj.healthlive.presenter;

import android.app.Activity;
import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.bean.SearchBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.DefaultView;
import com.bj.healthlive.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AppScope
public class SearchPresenter3 implements BasePresenter<DefaultView> {
    private HealthApiClient apiService;
    private Context context;
    private DefaultView view;
    private RealmManager dataStore;
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    /**
     * Shared by every joinSearchNames call and emptied at the start of each one; toString hands
     * back a separate String, so later calls do not change earlier results.
     */
    StringBuffer searchText = new StringBuffer();

    @Inject
    public SearchPresenter3(HealthApiClient apiService, Context context, RealmManager dataStore) {
        this.apiService = apiService;
        this.context = context;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(DefaultView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // Only handles for which isUnsubscribed() is false get unsubscribe(), and the list is then emptied.
        for (rx.Subscription sub : subscriptions) {
            if (!sub.isUnsubscribed())
                sub.unsubscribe();
        }
        subscriptions.clear();
    }

    public void loadSearchHistory() {
        // getSearchData takes no token, so this request does not read the Session.
        rx.Subscription s = apiService.getSearchData()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<SearchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(SearchBean item) {
                        handleSearchHistory(item);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    void handleSearchHistory(SearchBean item) {
                        // A null result object skips the view; otherwise the joined default-search
                        // names are passed to showDefaultError.
                        if (item.getResultObject() != null) {
                            String keyWord = joinSearchNames(item.getResultObject());
                            view.showDefaultError(keyWord);
                        }
                    }
                });
        subscriptions.add(s);
    }

    /**
     * Example: names "a" and "b" give "a b ", with a trailing space after each name; an empty
     * default-search list gives an empty string.
     */
    public String joinSearchNames(SearchBean.HotAndHistorySearch item) {
        searchText.delete(0, searchText.length());
        for (int i = 0; i < item.getDefaultSearch().size(); i++) {
            String name = item.getDefaultSearch().get(i).getName();
            searchText.append(name + " ");
        }
        return searchText.toString();
    }

    public void loadDefaultSearch() {
        // The whole DefaultBean from getMessageCount goes to showDefaultItem without a success
        // check.
        rx.Subscription s = apiService.getMessageCount(dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<DefaultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(DefaultBean item) {
                        handleDefaultSearch(item);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    void handleDefaultSearch(DefaultBean item) {
                        view.showDefaultItem(item);
                    }
                });
        subscriptions.add(s);
    }

    /**
     * activity is final so the subscriber can use it; a successful verifyToken reply calls
     * ActivityNavigator.openMyMsg, and any other reply calls openResister.
     */
    public void updateFollowState(final Activity activity) {
        // The token is read before the request is built, so a Session must already be stored.
        String token = dataStore.findFirst(Session.class).getLiveToken();
        rx.Subscription s = apiService.verifyToken(token)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UpdateFocusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UpdateFocusBean item) {
                        handleFollowState(item);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    void handleFollowState(UpdateFocusBean item) {
                        if (item.isSuccess()) {
                            ActivityNavigator.openMyMsg(activity);
                        } else {
                            ActivityNavigator.openResister(activity);
                        }
                    }
                });
        subscriptions.add(s);
    }

}
