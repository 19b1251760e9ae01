/*
 * Loads the sort options and the default search keywords for the attached SortListView and
 * delivers them on the main thread. The keyword names are joined into one space-separated string
 * in the shared searchBuilder buffer and handed to the view through showSortError. allSortItem
 * builds a ResultSortBean locally without any request. Each Subscription is kept so that
 * detachView can cancel the ones still running.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.bean.SearchBean;
import com.bj.healthlive.bean.SortBean;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.SortListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SearchPresenter implements BasePresenter<SortListView> {
    private HealthApiClient service;
    private Context context;
    /**
     * Null until attachView and again after detachView.
     */
    private SortListView view;
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    /**
     * Reused by every buildSearchText call and emptied at its start, so each returned String is an
     * independent snapshot; the field has package visibility.
     */
    StringBuffer searchBuilder = new StringBuffer();

    /**
     * Takes no RealmManager; neither request here sends a token.
     */
    @Inject
    public SearchPresenter(HealthApiClient service,
                           Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void attachView(SortListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // cancel requests that are still running
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Completion is ignored and errors are passed to showError. A delivered SortBean reaches
     * the view, and its result object is passed on unfiltered.
     */
    public void loadSortList() {
        rx.Subscription subscription = service.getSortOptions()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object sortBean) {
                        onSortLoaded((SortBean) sortBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    public void onSortLoaded(SortBean sortBean) {
                        view.showSortList(sortBean.getResultObject());
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadHotSearch() {
        // Errors produce no callback.
        rx.Subscription subscription = service.getSearchData()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object searchBean) {
                        onHotSearchLoaded((SearchBean) searchBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void onHotSearchLoaded(SearchBean searchBean) {
                        // A null result object means the view is not called.
                        if (searchBean.getResultObject() != null) {
                            String builder = buildSearchText(searchBean.getResultObject());
                            // The joined keyword text reaches the view through showSortError.
                            view.showSortError(builder);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Appends each default search name followed by one space, so the result always ends with a
     * space unless it is empty. Example: names "a" and "b" give "a b ", and an empty list gives
     * "". Clearing the shared buffer first keeps text from earlier calls out of the result.
     */
    public String buildSearchText(SearchBean.HotAndHistorySearch searchBean) {
        searchBuilder.delete(0, searchBuilder.length());
        for (int i = 0; i < searchBean.getDefaultSearch().size(); i++) {
            String keyword = searchBean.getDefaultSearch().get(i).getName();
            searchBuilder.append(keyword + " ");
        }

        return searchBuilder.toString();
    }

    /**
     * Creates a new ResultSortBean on each call, with only its name set to a fixed text and every
     * other field left at its default.
     */
    public ResultSortBean allSortItem() {
        ResultSortBean sortBean = new ResultSortBean();
        sortBean.setName("全部");
        return sortBean;
    }
}
