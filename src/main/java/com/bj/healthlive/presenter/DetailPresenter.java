/*
 * Backs the physician detail screen. Each request method calls HealthApiClient with the stored
 * live token, observes the reply on the Android main thread, and passes successful results to the
 * attached PhysicianBannerView. Every subscription goes into one list, so detachView can clear the
 * view and unsubscribe whatever is still active. checkLogin is separate: it reads a saved mobile
 * number and the stored LoginStatus record, and opens registration when the user is not logged in.
 * attachView has to run before any reply arrives, because the callbacks call the view directly.
 */
package com.bj.healthlive.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ShareDataBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.physician.PhysicianDetailResultBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.bean.result.CheckBannerLinkResultBean;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.PhysicianBannerView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 名医详情Presenter
 */

@ActivityScope
public class DetailPresenter implements BasePresenter<PhysicianBannerView> {

    /**
     * Set by attachView and cleared by detachView; every result callback below reports through it.
     */
    private PhysicianBannerView view;
    /**
     * Holds the subscription of each request. Entries stay after they complete, and detachView
     * skips those already unsubscribed.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private Context context;
    private HealthApiClient apiService;
    private RealmManager repository;


    /**
     * Dagger supplies the context, API client and local store through DetailPresenter_Factory.
     * Nothing is requested until a load method runs.
     */
    @Inject
    public DetailPresenter(Context runContext, HealthApiClient api, RealmManager repositoryService) {
        this.context = runContext;
        this.apiService = api;
        this.repository = repositoryService;
    }

    @Override
    public void attachView(PhysicianBannerView rxView) {
        this.view = rxView;
    }

    @Override
    public void detachView() {
        view = null;
        //rxjava 解绑
        for (rx.Subscription subscription : subscriptions) {
            // Only subscriptions that are still active get cancelled; finished ones are left as
            // they are.
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Returns null when no repository was injected. Otherwise it returns whatever live token the
     * first stored Session holds.
     */
    public String getToken() {
        return repository != null ? repository.findFirst(Session.class).getLiveToken() : null;
    }


    /**
     * 检查是否登录
     *
     * @param activity 上下文
     */
    public boolean checkLogin(Activity activity) {
        boolean isLogin = false;
        // All four checks must pass: a non-empty saved mobile number, a stored LoginStatus record,
        // a non-empty status, and a status equal to "true". Because && short-circuits, the null
        // test runs before the record is dereferenced. For example, a status of "false" fails the
        // last check, so registration opens and false is returned.
        if (!TextUtils.isEmpty(PreferenceUtil.getDefaultString(context, "mobileNumber"))
                && null != repository.findFirst(LoginStatus.class)
                && !TextUtils.isEmpty(repository.findFirst(LoginStatus.class).getLoginstatus())
                && TextUtils.equals(repository.findFirst(LoginStatus.class).getLoginstatus(), "true")) {
            isLogin = true;
        } else {
            // On a failed check, navigation to registration happens here as a side effect. A false
            // result therefore already has that screen opening.
            ActivityNavigator.openResister(activity);
        }
        return isLogin;
    }


    /**
     * 加载名医详情数据
     *
     * @param doctorId 名医id
     */
    public void loadPhysicianDetail(String doctorId) {
        // The token is read at call time. Replies come back on the main thread, so handleResult
        // can touch the view.
        rx.Subscription subscription = apiService.getPhysicianDetail(doctorId, getToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view is not told, so the screen keeps what
                        // it already showed.
                        LogUtils.log("dynamic", "onError----------> " + e.getMessage());
                    }

                    @Override
                    public void onNext(Object physicianDetailResultBean) {
                        handleResult((PhysicianDetailResultBean) physicianDetailResultBean);
                    }

                    public void handleResult(PhysicianDetailResultBean physicianDetailResultBean) {
                        // A null body or a reply with success false leaves the view unchanged.
                        if (null != physicianDetailResultBean && physicianDetailResultBean.success) {
                            view.showPhysicianDetail(physicianDetailResultBean.resultObject);
                        }
                    }
                });

        subscriptions.add(subscription);
    }


    /**
     * 关注
     *
     * @param id            被关注人
     * @param operationType 操作类型
     */
    public void updateFocus(String id, int operationType) {
        // operationType is sent as its decimal string; for example, 1 becomes "1".
        rx.Subscription subscription = apiService.updateFocus(id, String.valueOf(operationType), getToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(e.toString());
                        // Any transport failure shows a network toast instead of reaching the
                        // view.
                        ToastUtils.show(context, "请检查网络");
                    }

                    @Override
                    public void onNext(Object updateFocusBean) {
                        handleResult((UpdateFocusBean) updateFocusBean);
                    }

                    public void handleResult(UpdateFocusBean updateFocusBean) {
                        // The view receives the reply first, whether it succeeded or not. On
                        // failure, a non-empty code goes to showError; otherwise the server's
                        // error message is shown as a toast.
                        view.showFocusUpdate(updateFocusBean);
                        if (!updateFocusBean.isSuccess()) {
                            if (!TextUtils.isEmpty(updateFocusBean.getCode())) {
                                view.showError(updateFocusBean.getCode());
                            } else {
                                ToastUtils.show(context, updateFocusBean.getErrorMessage());
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * 获取分享的页面和连接url
     */
    public void loadShareData(String bid, String bName) {
        // Share data is requested with the given id and name plus the current token.
        rx.Subscription subscription = apiService.getShareData(bid, bName, getToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(e.toString());
                    }

                    @Override
                    public void onNext(Object shareDataBean) {
                        handleResult((ShareDataBean) shareDataBean);
                    }

                    public void handleResult(ShareDataBean shareDataBean) {
                        // Only successful replies reach the view, and the share payload is passed
                        // to showCourseList.
                        if (shareDataBean.isSuccess()) {
                            view.showCourseList(shareDataBean.getResultObject());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 判断绑定的链接是否存在
     */
    public void checkBannerLink(final String link) {
        String encodedLink = null;
        try {
            // The link is URL-encoded as UTF-8 before it is sent; for example, a space becomes +
            // and / becomes %2F.
            encodedLink = URLEncoder.encode(link, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.log("info", "checkBannerLink Error-------------------> " + e.getMessage());
        }
        // A null or empty encoded link, as an empty input gives, skips the request and shows an
        // empty message instead.
        if (TextUtils.isEmpty(encodedLink)) {
            view.showMessage("");
        } else {
            rx.Subscription subscription = apiService.checkBannerLink(encodedLink, getToken())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.error(e.toString());
                        }

                        @Override
                        public void onNext(Object checkBannerLinkResultBean) {
                            handleResult((CheckBannerLinkResultBean) checkBannerLinkResultBean);
                        }

                        public void handleResult(CheckBannerLinkResultBean checkBannerLinkResultBean) {
                            if (checkBannerLinkResultBean.success) {
                                // The link passed back to the view is the original, unencoded one,
                                // captured through the final parameter.
                                view.showBanner(link, checkBannerLinkResultBean.resultObject);
                            } else {
                                // An unsuccessful check ends the same way as an empty link: an
                                // empty message.
                                view.showMessage("");
                            }
                        }
                    });
            subscriptions.add(subscription);


        }

    }

}
