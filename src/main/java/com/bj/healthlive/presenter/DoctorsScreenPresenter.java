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

import f.n;
import f.o;
import f.a.b.a_2;

import javax.inject.Inject;

/**
 * Presenter for the doctor screen. The doctor-type filter and the hot-search text each come from
 * one request.
 */
@ActivityScope
public class DoctorsScreenPresenter implements BasePresenter<DoctorsScreenView> {

    private DoctorsScreenView view;
    private HealthApiClient apiService;
    private Context context;
    private RealmManager dataManager;
    private List<o> subscriptions = new ArrayList<>();
    /**
     * A single buffer is reused by buildSearchText and emptied on each call. The String it returns
     * is a separate copy, so earlier results stay intact.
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
        for (o subscription : subscriptions)
            if (!subscription.b())
                subscription.a_();
    }


    public void loadDoctorsScreen() {
        // dataManager must be non-null and a Session must be stored before calling, because the
        // token is read here with no guard.
        final String liveToken = dataManager.findFirst(Session.class).getLiveToken();
        o subscription = apiService.getDoctorScreen(liveToken)
                .a(a_2.a())
                .b(new n() {
                    @Override
                    public void Z_() {

                    }

                    @Override
                    public void a(Throwable throwable) {
                        LogUtils.logError(throwable.toString());
                    }

                    @Override
                    public void a_(Object object) {
                        handleDoctorsScreen((DoctorsScreenBean) object);
                    }

                    private void handleDoctorsScreen(DoctorsScreenBean doctors) {
                        // A failed response is dropped without notice, and transport errors are
                        // only logged.
                        if (doctors.isSuccess()) {
                            view.showDoctorTypes(doctors.getResultObject());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadSearch() {
        // The hot-search request carries no token.
        o subscription = apiService.getHotSearch()
                .a(a_2.a())
                .b(new n() {
                    @Override
                    public void Z_() {
                    }

                    @Override
                    public void a(Throwable throwable) {
                        LogUtils.logError(throwable.toString());
                    }

                    @Override
                    public void a_(Object object) {
                        handleSearch((SearchBean) object);
                    }

                    private void handleSearch(SearchBean search) {
                        // The joined default-search names reach the view through showError.
                        if (search.isSuccess()) {
                            String strSearch = buildSearchText(search.getResultObject());
                            view.showError(strSearch
                            );
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Each name is followed by one space, including the last. For example, names "a" and "b" give
     * "a b ", and an empty list gives "".
     */
    public String buildSearchText(SearchBean.HotAndHistorySearch result) {
        searchBuffer.delete(0, searchBuffer.length());
        for (int i = 0; i < result.getDefaultSearch().size(); i++) {
            String s = result.getDefaultSearch().get(i).getName();
            searchBuffer.append(s + " ");
        }
        return searchBuffer.toString();
    }
}
