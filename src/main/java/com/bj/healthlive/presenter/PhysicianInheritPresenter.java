/*
 * Presenter for a physician's inheritance page. It checks banner links, checks for repeat
 * appointments and doctor authorisation, fetches course status, records play history, and loads
 * the page content. loadPhysicianInherit passes the server payload through buildInheritList, which
 * flattens it into one list of PhysicianInheritBean rows, each tagged with an mViewType and
 * separated by divider and section-title rows, so the view can render it as a single typed list.
 * Like the other presenters, each request sends the session live token, is observed on the main
 * thread, and is added to subscriptions for detachView to unsubscribe. attachView must precede any
 * request whose handler calls view unguarded.
 */
package com.bj.healthlive.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.physician.PhysicianInheritBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.bean.result.CheckAppointmentRepeatResultBean;
import com.bj.healthlive.bean.result.CheckAuthResultBean;
import com.bj.healthlive.bean.result.CheckBannerLinkResultBean;
import com.bj.healthlive.bean.result.PhysicianInheritResultBean;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.PhysicianInheritView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

@AppScope
public class PhysicianInheritPresenter implements BasePresenter<PhysicianInheritView> {
    private PhysicianInheritView view;
    private HealthApiClient apiService;
    private Context context;
    private RealmManager dataManager;
    private List<Subscription> subscriptions = new ArrayList<>();

    @Inject
    public PhysicianInheritPresenter(Context context, HealthApiClient apiService, RealmManager dataManager) {
        this.context = context;
        this.apiService = apiService;
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(PhysicianInheritView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        for (Subscription subscription : subscriptions) if (!subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    /**
     * Same token lookup as the dynamics presenter. It is public, and loadCourseStatus bypasses it.
     */
    public String getLiveToken() {
        return dataManager != null ? dataManager.findFirst(Session.class).getLiveToken() : null;
    }

    public boolean checkLogin(Activity activity) {
        boolean isLogin = true;
        // Logged in only with a stored mobile number and a LoginStatus whose status equals "true".
        // Any other case opens registration and returns false.
        if (TextUtils.isEmpty(PreferenceUtil.getDefaultString(context,
                "mobileNumber"))
                || dataManager.findFirst(LoginStatus.class) == null
                || TextUtils.isEmpty(dataManager.findFirst(LoginStatus.class).getLoginstatus())
                || !TextUtils.equals(dataManager.findFirst(LoginStatus.class)
                .getLoginstatus(), "true")) {
            ActivityNavigator.openResister(activity);
            isLogin = false;
        }
        return isLogin;
    }

    public void checkBannerLink(final String bannerUrl) {
        String urlEncode = null;
        try {
            urlEncode = URLEncoder.encode(bannerUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.log("info", "checkBannerLink Error-------------------> " + e.getMessage());
        }
        // An empty or failed encoding sends no request and gives the view an empty message
        // instead.
        if (TextUtils.isEmpty(urlEncode)) {
            view.showMessage("");
        } else {
            Subscription subscription = apiService.checkBannerLink(urlEncode, getLiveToken())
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
                            handleBannerResult((CheckBannerLinkResultBean) object);
                        }

                        private void handleBannerResult(CheckBannerLinkResultBean result) {
                            if (result.success) {
                                // The view gets the original unencoded URL together with the
                                // server's answer.
                                view.showBanner(bannerUrl, result.resultObject);
                            } else {
                                view.showMessage("");
                            }
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    public void checkAppointment(final String scheduleId, final String userId) {
        // Only userId and the token go to the server. scheduleId is kept just so it can be handed
        // back with the result.
        Subscription subscription = apiService.checkAppointmentRepeat(userId, getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage("");
                        LogUtils.logError(throwable.toString());
                    }

                    @Override
                    public void onNext(Object object) {
                        handleAppointmentResult((CheckAppointmentRepeatResultBean) object);
                    }

                    private void handleAppointmentResult(CheckAppointmentRepeatResultBean result) {
                        if (result.success) {
                            view.showInfo(scheduleId, userId, result.resultObject);
                        } else {
                            view.showError(result.code);
                        }
                    }
                });
        subscriptions.add(subscription);

    }

    public void loadAuth(final String loginerId, final String userId, final String hospitalId, final String sectionId, final int startType) {
        // hospitalId, sectionId and startType are not sent; they are passed through so that
        // showCheckAuth receives them with the result.
        Subscription subscription = apiService.checkDoctorAuth(loginerId, userId, getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage("");
                        LogUtils.logError(throwable.toString());
                    }

                    @Override
                    public void onNext(Object object) {
                        handleAuthResult((CheckAuthResultBean) object);
                    }

                    private void handleAuthResult(CheckAuthResultBean result) {
                        if (result.success) {
                            view.showCheckAuth(result.resultObject, userId, hospitalId, sectionId, startType);
                        } else if (!TextUtils.isEmpty(result.code)) {
                            view.showError(result.code);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadCourseStatus(String liveId) {
        // The token is read directly from dataManager, so unlike getLiveToken there is no
        // null-dataManager branch here.
        Subscription subscription = apiService.getCourseStatus(liveId, dataManager.findFirst(Session
                .class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport errors give an empty message, and only while a view is
                        // attached.
                        if (view != null) {
                            view.showMessage("");
                        }
                    }

                    @Override
                    public void onNext(Object object) {
                        handleCourseStatus((CourseStatusBean) object);
                    }

                    private void handleCourseStatus(CourseStatusBean content) {
                        // The status is forwarded whether or not the request succeeded.
                        view.showCourseStatus(content);
                    }
                });
        subscriptions.add(subscription);
    }

    public void addPlayHistory(final String userId) {
        // The third argument is always the string "1", as in the dynamics presenter.
        Subscription subscription = apiService.addPlayHistory(userId, getLiveToken(),
                "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            view.showMessage("");
                        }
                    }

                    @Override
                    public void onNext(Object object) {
                        handleHistory((AddPlayHistory) object);
                    }

                    private void handleHistory(AddPlayHistory history) {
                        if (history.isSuccess()) {
                            view.hideLoading();
                        } else {
                            // Here getCode() is dereferenced without a null check, so a failed
                            // response must carry a code; an empty code string falls back to
                            // toasting the error message.
                            if (!TextUtils.isEmpty(history.getCode().toString())) {
                                view.showError(history.getCode().toString());
                            } else {
                                ToastUtils.show(context, history.getErrorMessage().toString());
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadPhysicianInherit(String userId) {
        // The result is flattened with buildInheritList before it reaches the view.
        Subscription subscription = apiService.getPhysicianInherit(userId,getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage("请检查网络");
                        LogUtils.log("info", "getPhysicianInheritData ## onError---------> " + throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        handleInheritResult((PhysicianInheritResultBean) object);
                    }

                    private void handleInheritResult(PhysicianInheritResultBean result) {
                        // The view receives the flattened rows together with the payload's
                        // onlineApprenticeStatus. An unsuccessful response is ignored.
                        if (result != null && result.success) {
                            view.showInherits(buildInheritList(result.resultObject), result.resultObject.onlineApprenticeStatus);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    // 按列表样式拼装数据，4 为标题，8 为分割线
    private List<PhysicianInheritBean> buildInheritList(PhysicianInheritResultBean.PhysicianInheritDataBean content) {
        // Sections are added in a fixed order: regulations (type 1), treatments (title, then type
        // 3), apprentice courses (title, then type 2), the questions title and its questions (type
        // 7), the apprentice count title and face cells (type 5), and settings (type 6). Beans
        // taken from the payload lists have their fields changed in place. For example, two
        // regulations and nothing else give types 1, 8, 1, 8, 4, 8, 4, 6.
        List<PhysicianInheritBean> inheritBeans = new ArrayList<>();
        if (content.regulations != null && !content.regulations.isEmpty()) {
            for (int i = 0; i < content.regulations.size(); i++) {
                final PhysicianInheritBean inheritBean = content.regulations.get(i);
                inheritBean.mViewType = 1;
                inheritBeans.add(inheritBean);
                // Dividers go only between regulations, not after the last one; a later section
                // adds its own leading divider.
                if (i < content.regulations.size() - 1) {
                    inheritBeans.add(newDivider());
                }
            }
        }
        // 远程诊疗
        if (content.treatments != null && !content.treatments.isEmpty()) {
            // Each optional section starts with a divider and a title row, and appears only when
            // its list is non-empty.
            inheritBeans.add(newDivider());
            PhysicianInheritBean title = new PhysicianInheritBean();
            title.mViewType = 4;
            title.mTitle = "远程诊疗";
            title.mTitleDesc = "一个时段仅可一名弟子预约";
            inheritBeans.add(title);
            for (PhysicianInheritBean treatment : content.treatments) {
                treatment.mViewType = 3;
            }
            inheritBeans.addAll(content.treatments);
        }
        // 跟师直播
        if (content.apprenticeCourses != null && !content.apprenticeCourses.isEmpty()) {
            inheritBeans.add(newDivider());
            PhysicianInheritBean title = new PhysicianInheritBean();
            title.mViewType = 4;
            title.mTitle = "跟师直播";
            title.mTitleDesc = "只有弟子能跟师直播学习";
            title.mShowMore = true;
            inheritBeans.add(title);
            for (int i = 0; i < content.apprenticeCourses.size(); i++) {
                final PhysicianInheritBean teacher = content.apprenticeCourses.get(i);
                teacher.mViewType = 2;
                // Two courses share each row: even indexes get -1 and odd indexes get 1. For
                // example, i = 0, 1, 2 give -1, 1, -1.
                teacher.mPosition = i % 2 == 0 ? -1 : 1;
                teacher.mRowCount = 2;
            }
            inheritBeans.addAll(content.apprenticeCourses);
        }
        // 老师解惑
        inheritBeans.add(newDivider());
        PhysicianInheritBean title = new PhysicianInheritBean();
        title.mViewType = 4;
        title.mTitle = "老师解惑";
        title.mTitleDesc = "";
        title.mShowAsk = true;
        inheritBeans.add(title);
        if (content.questions != null && !content.questions.isEmpty()) {
            for (PhysicianInheritBean question : content.questions) {
                question.mViewType = 7;
            }
            inheritBeans.addAll(content.questions);
        }
        // 弟子
        inheritBeans.add(newDivider());
        PhysicianInheritBean apprentice = new PhysicianInheritBean();
        apprentice.mViewType = 4;
        // %s accepts either the literal "0" or the boxed size. For example, three apprentices give
        // "弟子：3人".
        apprentice.mTitle = String.format("弟子：%s人", content.apprentices == null ? "0" : content.apprentices.size());
        inheritBeans.add(apprentice);
        if (content.apprentices != null && !content.apprentices.isEmpty()) {
            for (int i = 0; i < content.apprentices.size(); i++) {
                // Each apprentice entry is wrapped in a new bean and stored in userImg; the
                // payload entry itself is not reused.
                PhysicianInheritBean faceUrl = new PhysicianInheritBean();
                faceUrl.mViewType = 5;
                // Seven faces share each row: index mod 7 equal to 0 gives -1, 6 gives 1, and
                // anything else gives 0. For example, i = 7 gives -1, 9 gives 0 and 13 gives 1.
                faceUrl.mPosition = i % 7 == 0 ? -1 : (i % 7 == 6 ? 1 : 0);
                faceUrl.mRowCount = 7;
                faceUrl.userImg = content.apprentices.get(i);
                inheritBeans.add(faceUrl);
            }
        }
        // A settings row is always last, as an empty bean when the payload has none, so the list
        // always ends with type 6.
        if (content.settings != null) {
            content.settings.mViewType = 6;
            inheritBeans.add(content.settings);
        } else {
            PhysicianInheritBean settings = new PhysicianInheritBean();
            settings.mViewType = 6;
            inheritBeans.add(settings);
        }

        return inheritBeans;
    }

    private PhysicianInheritBean newDivider() {
        PhysicianInheritBean divider = new PhysicianInheritBean();
        divider.mViewType = 8;
        // Divider rows are created with mHasEdge false.
        divider.mHasEdge = false;
        return divider;
    }

}
