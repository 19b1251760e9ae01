/*
 * Backs the doctor home screen: each method starts one API request and hands the reply to the
 * attached DoctorHomeView on the Android main thread. Every Subscription goes into one list, which
 * detachView cancels and clears; it also drops the view and resets the loading flag, so a later
 * attach starts fresh. Search, banner and physician loads show a toast for an unsuccessful reply
 * and call showError for a failed request. The favorite-doctor list, banner-link check and focus
 * update show nothing when the request fails. joinNames builds display text from category names.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.DoctorBannerBean;
import com.bj.healthlive.bean.DoctorListBean;
import com.bj.healthlive.bean.PhysicianBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.bean.SearchBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.bean.result.CheckBannerLinkResultBean;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.DoctorHomeView;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;

import rx.Observer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 结果失败时用errorMessage进行弹窗提示处理
 * 对于不需要改变view页面内容的操作，出错了不给错误提示
 */
@AppScope
public class DoctorPresenter implements BasePresenter<DoctorHomeView> {
    /**
     * Shared by all request methods; detachView cancels the handles that are still running and
     * then empties the list.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient api;
    private Context context;
    private RealmManager dataStore;
    private DoctorHomeView view;
    /**
     * Guards loadDoctorList against overlapping requests. It is set when a request starts and
     * cleared by that request's onNext or onError, or by detachView. A stream that completes
     * without either call leaves it set until detach.
     */
    private boolean loading = false;

    @Inject
    public DoctorPresenter(HealthApiClient api, Context context, RealmManager dataStore) {
        this.api = api;
        this.context = context;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(DoctorHomeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is dropped first. The list is cleared after cancelling so handles do not pile
        // up across attach cycles on this one presenter.
        view = null;
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
        // Reset here as well, so a request cancelled mid-flight does not block the next
        // loadDoctorList after a reattach.
        loading = false;
    }

    public void loadSearch() {
        // The only request here sent without a live token.
        rx.Subscription subscripton = api.getSearchData().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logError(e.toString());
                view.showError(e.toString());
            }

            @Override
            public void onNext(Object searchBean) {
                onSuccess((SearchBean) searchBean);
            }

            public void onSuccess(SearchBean searchBean) {
                // A reply with success false is shown as a toast of its errorMessage through the
                // stored Context, not through the view.
                if (searchBean.isSuccess()) {
                    view.showSearchHistory(searchBean.getResultObject());
                } else {
                    ToastUtils.show(context, searchBean.getErrorMessage());
                }
            }
        });
        subscriptions.add(subscripton);
    }

    /**
     * Shared buffer reused by every joinNames call; each call empties it first, so the returned
     * String holds only that call's names.
     */
    StringBuffer joinedNames = new StringBuffer();

    /**
     * Each name is followed by one space, including the last: names Head and Back give "Head Back
     * ", a null name is appended as the text null, and an empty list yields no characters.
     */
    public String joinNames(ArrayList<ResultSortBean> typeInfos) {
        joinedNames.delete(0, joinedNames.length());
        for (int i = 0; i < typeInfos.size(); i++) {
            String str = typeInfos.get(i).getName();
            joinedNames.append(str + " ");
        }
        return joinedNames.toString();
    }

    public void loadDoctorBanner() {
        String liveToken = dataStore.findFirst(Session.class).getLiveToken();
        rx.Subscription subscription = api.getDoctorBanner(liveToken).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logError(e.toString());
                view.showError(e.toString());
            }

            @Override
            public void onNext(Object bannerBean) {
                onSuccess((DoctorBannerBean) bannerBean);
            }

            public void onSuccess(DoctorBannerBean bannerBean) {
                if (bannerBean.isSuccess()) {
                    view.showBanner(bannerBean);
                } else {
                    ToastUtils.show(context, bannerBean.getErrorMessage());
                }
            }
        });
        subscriptions.add(subscription);
    }

    public void loadPhysicians() {
        String liveToken = dataStore.findFirst(Session.class).getLiveToken();
        rx.Subscription subscription = api.getPhysicianInfo(liveToken).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logError(e.toString());
                view.showError(e.toString());
            }

            @Override
            public void onNext(Object physicianBean) {
                onSuccess((PhysicianBean) physicianBean);
            }

            public void onSuccess(PhysicianBean physicianBean) {
                LogUtils.logError("成功");
                if (physicianBean.isSuccess()) {
                    view.showTypes(physicianBean.getResultObject());
                } else {
                    ToastUtils.show(context, physicianBean.getErrorMessage());
                }
            }
        });
        subscriptions.add(subscription);
    }

    public void loadDoctorList() {
        // While a request is running, further calls return without doing anything, so repeated
        // calls do not stack requests.
        if (!loading) {
            loading = true;
            String liveToken = dataStore.findFirst(Session.class).getLiveToken();//每次都是都需要从数据库中重新获取的，所以不需要保存
            rx.Subscription subscription = api.getFavoriteDoctors(liveToken).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    loading = false;
                    LogUtils.logError(e.toString());
                }

                @Override
                public void onNext(Object doctorListBean) {
                    onSuccess((DoctorListBean) doctorListBean);
                }

                public void onSuccess(DoctorListBean doctorListBean) {
                    // The flag is cleared before the success check, so an unsuccessful reply also
                    // allows the next load but leaves the view unchanged.
                    loading = false;
                    if (doctorListBean.isSuccess()) {
                        view.showPhysicians(doctorListBean.getResultObject());
                    }
                }
            });
            subscriptions.add(subscription);
        }
    }

    /**
     * 判断banner中的链接
     */
    public void checkBannerLink(final String link) {
        String liveToken = dataStore.findFirst(Session.class).getLiveToken();
        String encodeLink = null;
        try {
            // The link is percent-encoded as UTF-8 before it is sent; for example a b/c becomes
            // a+b%2Fc. If encoding throws, encodeLink stays null.
            encodeLink = URLEncoder.encode(link, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.log("info", "checkBannerLink Error-------------------> " + e.getMessage());
        }
        // A null result from failed encoding and an empty link both end here: the error is shown
        // and no request is made.
        if (TextUtils.isEmpty(encodeLink)) {
            view.showError("");
        } else {
            rx.Subscription subscription = api.checkBannerLink(encodeLink, liveToken).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed check request is only logged, and the view is left as it is.
                    LogUtils.logError(e.toString());
                }

                @Override
                public void onNext(Object checkBannerLinkResultBean) {
                    onSuccess((CheckBannerLinkResultBean) checkBannerLinkResultBean);
                }

                public void onSuccess(CheckBannerLinkResultBean checkBannerLinkResultBean) {
                    if (checkBannerLinkResultBean.success) {
                        // The view receives the original, unencoded link together with the
                        // server's result object.
                        view.showBannerLink(link, checkBannerLinkResultBean.resultObject);
                    } else {
                        view.showError("");
                    }
                }
            });
            subscriptions.add(subscription);
        }
    }

    public String getLiveToken() {
        // Returns null only when no data store was injected; otherwise it reads the token of the
        // first stored Session afresh on each call.
        return dataStore != null ? dataStore.findFirst(Session.class).getLiveToken() : null;
    }

    public void updateFocus(String liveToken, String json) {
        // Uses the token passed in rather than the stored Session. It subscribes a plain Observer
        // that ignores errors and only writes the reply to the log.
        rx.Subscription subscription = api.updateDataSource(liveToken, json)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object updateFocusBean) {
                        onSuccess((UpdateFocusBean) updateFocusBean);
                    }

                    public void onSuccess(UpdateFocusBean updateFocusBean) {
                        Log.e("recommendCourseBean", updateFocusBean.toString());
                    }
                });
        subscriptions.add(subscription);
    }
}
