/*
 * Loads the physician list, whether browsing or searching. loadDoctorList reads the token from the
 * first stored Session, sends the filter and paging values to getDoctorList, and hands a
 * successful result to the attached view on the main thread. Each Subscription is recorded, so
 * detachView can drop the view and cancel every request that is still active.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.DoctorListBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.PhysicianListView;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 医生列表/搜索医生，presenter
 */
@AppScope
public class DoctorListPresenter implements BasePresenter<PhysicianListView> {

    private HealthApiClient apiService;
    private Context context;
    private RealmManager dataStore;

    //一个view的订阅集合，detach时取消订阅
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Set by attachView and set to null by detachView. The success handler calls it without a null
     * check.
     */
    private PhysicianListView view;

    @Inject
    public DoctorListPresenter(HealthApiClient apiService, Context context, RealmManager dataStore) {
        this.apiService = apiService;
        this.context = context;
        this.dataStore = dataStore;
    }

    @Override public void attachView(PhysicianListView view) {
        this.view = view;
    }

    @Override public void detachView() {
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * @param searchType 查询的类型
     * @param sortType 排序方式
     * @param page 当前页
     * @param pageSize 每页条数
     * @param doctorName 医生名称
     * @param goodAt 医生擅长
     */
    public void loadDoctorList(String searchType,String sortType,String page,
                               String pageSize,String doctorName,String goodAt) {
        // A Session must already be stored, because its token is read directly from findFirst's
        // result.
        String token = dataStore.findFirst(Session.class).getLiveToken();
        // The six strings are forwarded unchanged in the same order, and the token is appended
        // last.
        final Subscription subscription = apiService.getDoctorList(searchType,sortType,page,pageSize,doctorName,goodAt,token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DoctorListBean>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onNext(DoctorListBean coursesBean) {
                        handleDoctorList(coursesBean);
                    }

                    @Override public void onError(Throwable throwable) {
                        // A failed request is only logged. The view gets no callback.
                        LogUtils.logError(throwable.toString());
                    }

                    public void handleDoctorList(DoctorListBean doctorListBean) {
                        // Only a successful bean reaches the view, which receives its result
                        // object. An unsuccessful response ends silently.
                        if (doctorListBean.isSuccess()) {
                            view.showPhysicians(doctorListBean.getResultObject());
                        }
                    }
                });

        // Recorded so detachView can unsubscribe it.
        subscriptions.add(subscription);
    }

}
