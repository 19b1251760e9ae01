/*
 * Backs the physician home and live screens. It reports login state and fetches course status,
 * course details, the physician's room status, live room, recent lives, recommendations, courses,
 * viewing permission and course-type lists. It can also record a play history entry. Each of these
 * network calls reads the token from the first stored Session, observes on the main thread and
 * adds its Subscription to a shared list. detachView nulls the view, cancels the requests that are
 * still active and empties the list. Some error callbacks check for a null view, but the response
 * handlers call the view directly, so a view must stay attached while requests are in flight.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.PhysicianLiveRoomBean;
import com.bj.healthlive.bean.PhysicianRecentLiveBean;
import com.bj.healthlive.bean.PhysiciandoctorCourseBean;
import com.bj.healthlive.bean.PhysicianrecommendBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.physician.PhysicianStatusBean;
import com.bj.healthlive.bean.physician.PhysiciancheckAuthBean;
import com.bj.healthlive.bean.physician.PhysiciandoctorCourseTypeBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.PhysicianHomeView;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 直播页面 presenter
 */
@AppScope
public class PhysicianLivePresenter implements BasePresenter<PhysicianHomeView> {

    private HealthApiClient apiService;
    private Context context;
    private RealmManager dataStore;

    //一个view的订阅集合，detach时取消订阅
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Set by attachView and set to null by detachView. Several error paths check it for null, but
     * the response handlers do not.
     */
    private PhysicianHomeView view;

    @Inject
    public PhysicianLivePresenter(HealthApiClient apiService, Context context, RealmManager dataStore) {
        this.apiService = apiService;
        this.context = context;
        this.dataStore = dataStore;
    }

    @Override public void attachView(PhysicianHomeView view) {
        this.view = view;
    }

    @Override public void detachView() {
        // The view is cleared first, then live requests are unsubscribed. The list is then
        // emptied, so entries from earlier loads are not checked again.
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }
    /**
     * localdb   中的 ResultObjectBean
     */
    public ResultObjectBean getResultObjectBean() {
        // Returns the first stored login ResultObjectBean exactly as findFirst gives it.
        return dataStore.findFirst(ResultObjectBean.class);
    }
    /*
     * 本地保存的登录状态是否为 "true"
     */
    public boolean isLoggedIn() {
        // check dataStore
        boolean isFirstStart = false;
        // Returns true only when a LoginStatus record exists and its string equals "true" exactly.
        // A missing record, a null or empty string, or any other value returns false. Because
        // equals is case-sensitive, "True" also returns false. The record is looked up again in
        // each condition.
        if (dataStore.findFirst(LoginStatus.class) != null
                && dataStore.findFirst(LoginStatus.class).getLoginstatus() != null
                && !dataStore.findFirst(LoginStatus.class).getLoginstatus().equals("")) {
             isFirstStart = dataStore.findFirst(LoginStatus.class).getLoginstatus().equals("true");
        }else {
            // Logged when the record or its string is missing or empty. A stored "false" returns
            // false without logging.
            Log.e("tag", "get realm fail");
        }

        return isFirstStart;
    }

//获取 开播状态
    public void loadCourseStatus( String courseId) {
        // A Session must already be stored, because its token is read directly from the lookup
        // result.
        String token = dataStore.findFirst(Session.class).getLiveToken();
        // The course id comes before the token in this call.
        final Subscription subscription = apiService.getCourseStatus(courseId,token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseStatusBean>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onNext(CourseStatusBean courseStatusBean) {
                        handleCourseStatus(courseStatusBean);
                    }

                    @Override public void onError(Throwable throwable) {
                        // With a view attached, a request failure becomes a bean with success
                        // false and the message "onError", sent through showCourseStatus. Without
                        // a view, the failure is dropped.
                        if (null!=view) {
                            CourseStatusBean bean=new CourseStatusBean();
                            bean.setSuccess(false);
                            bean.setErrorMessage("onError");
                            view.showCourseStatus(bean);
                        }
                    }

                    public void handleCourseStatus(CourseStatusBean courseStatusBean) {

                            // Every response goes through regardless of success, so
                            // showCourseStatus must check isSuccess.
                            view.showCourseStatus(courseStatusBean);

                    }

                });

        subscriptions.add(subscription);
    }

/**
 * 获取课程详情
 */
    public void loadClassDetails(String id) {
        String token = dataStore.findFirst(Session.class).getLiveToken();
        final Subscription subscription = apiService.getCourseDetails(id,token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClassDetailsBean>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onNext(ClassDetailsBean details) {
                        handleClassDetails(details);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure is logged, then sent to showClassDetail as a bean with success
                        // false and no message. This path does not check the view for null.
                        LogUtils.log("showRecentClassDetails onError=" + throwable.toString());
                        ClassDetailsBean bean = new ClassDetailsBean();
                        bean.setSuccess(false);
                        view.showClassDetail(bean);
                    }

                    public void handleClassDetails(ClassDetailsBean details) {
                        if (details.isSuccess()) {
                            view.showClassDetail(details);
                        } else {
                            // An unsuccessful response goes to showError with its code as text.
                            // This assumes the response carries a non-null code.
                            view.showError(details.getCode().toString());
                        }
                    }
                });

        subscriptions.add(subscription);
    }
    /**
     * 医生主页：获取医生直播间状态
     */
    public void loadPhysicianStatus(String id) {
        String token = dataStore.findFirst(Session.class).getLiveToken();
        // The physician id comes before the token in this call.
        final Subscription subscription = apiService.getPhysicianStatus(id,token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhysicianStatusBean>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onNext(PhysicianStatusBean physicianStatusBean) {
                        handlePhysicianStatus(physicianStatusBean);
                    }

                    @Override public void onError(Throwable throwable) {
                        // With a view attached, a failure becomes a bean with success false and
                        // the message "error". Without a view, it is dropped.
                        if (null!=view) {
                            PhysicianStatusBean bean = new PhysicianStatusBean();
                            bean.setSuccess(false);
                            bean.setErrorMessage("error");
                            view.showStatus(bean);
                        }
                    }

                    public void handlePhysicianStatus(PhysicianStatusBean physicianStatusBean) {

                            // Every response goes through regardless of success, so showStatus
                            // must check isSuccess.
                            view.showStatus(physicianStatusBean);

                    }

                });

        subscriptions.add(subscription);
    }
    /**
     * 医生主页：获取 医生直播间
     */
    public void loadPhysicianLiveRoom( ) {
        String token = dataStore.findFirst(Session.class).getLiveToken();
        // No id is sent, only the token.
        final Subscription subscription = apiService.getPhysicianLiveRoom(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhysicianLiveRoomBean>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onNext(PhysicianLiveRoomBean physicianLiveRoomBean) {
                        handleLiveRoom(physicianLiveRoomBean);
                    }

                    @Override public void onError(Throwable throwable) {
                         if (null!=view) {
                             // A request failure and an unsuccessful response both reach the view
                             // as showMessage with an empty string, so the view cannot tell them
                             // apart.
                             view.showMessage("");
                         }
                    }

                    public void handleLiveRoom(PhysicianLiveRoomBean liveRoomBean) {
                            // A successful response goes to showLiveRoom. Any other response goes
                            // to showMessage with an empty string.
                            if (liveRoomBean.isSuccess())  {
                            view.showLiveRoom(liveRoomBean);
                        } else {
                            view.showMessage("");
                        }
                    }

                });

        subscriptions.add(subscription);
    }
//    增加直播历史观看记录
public void addPlayHistory(String id) {
    String token = dataStore.findFirst(Session.class).getLiveToken();
    // The constant "1" is always sent as the third argument along with the id and token.
    final Subscription subscription = apiService.addPlayHistory(id, token,"1")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<AddPlayHistory>() {
                @Override public void onCompleted() {

                }

                @Override public void onNext(AddPlayHistory physicianLiveRoomBean) {
                    handleAddPlayHistory(physicianLiveRoomBean);
                }

                @Override public void onError(Throwable throwable) {
                    if (null!=view) {
                        // A request failure shows the raw Throwable text through showMessage.
                        view.showMessage(throwable.toString());
                    }
                }

                public void handleAddPlayHistory(AddPlayHistory playHistory) {
                    // Success only hides the loading indicator and hands no data to the view.
                    // Failure goes to showError with the code as text.
                    if (playHistory.isSuccess())  {
                        view.hideLoading();
                    } else {
                        view.showError(playHistory.getCode().toString());
                    }
                }

            });

    subscriptions.add(subscription);
}
/**
 * 医生主页：获取 医生近期直播
 */
    public void loadRecentLive(String id) {
        LogUtils.log("getPhysicianRecentLive=="+id);

        String token = dataStore.findFirst(Session.class).getLiveToken();

        // The token comes before the physician id here, the reverse of loadCourseStatus.
        final Subscription subscription = apiService.getPhysicianRecentLive(token,id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhysicianRecentLiveBean>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onNext(PhysicianRecentLiveBean physicianRecentLiveBean) {
                        handleRecentLive(physicianRecentLiveBean);
                    }

                    @Override public void onError(Throwable throwable) {
                        if (null!=view) {
                            // A request failure and a rejected response both give
                            // showMessage("invalid"), so the view cannot tell them apart.
                            view.showMessage("invalid");
                        }
                        LogUtils.log("getPhysicianRecentLive,onError="+throwable.toString());
                    }

                    // A successful response goes to showRecentLive, and its success flag is logged
                    // first.
                    public void handleRecentLive(PhysicianRecentLiveBean recentLiveBean) {
                        LogUtils.log("getPhysicianRecentLive,onNext="+recentLiveBean.isSuccess());
                        if (recentLiveBean.isSuccess())  {

                            view.showRecentLive(recentLiveBean);

                        } else {
                            view.showMessage("invalid");
                        }
                    }

                });

        subscriptions.add(subscription);
    }

    /**
     * 医生主页：获取 医生推荐
     */
    public void loadRecommendations(String id,String type) {
        String token = dataStore.findFirst(Session.class).getLiveToken();
        // The token leads, followed by the physician id and the recommendation type, all passed
        // through unchanged.
        final Subscription subscription = apiService.getPhysicianRecommend(token, id,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhysicianrecommendBean>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onNext(PhysicianrecommendBean physicianrecommendBean) {
                        handleRecommendations(physicianrecommendBean);
                    }

                    @Override public void onError(Throwable throwable) {
                        if(null!=view){
                            view.showMessage("invalid");
                        }
                        // The log lines in this method use the getPhysicianRecentLive prefix, the
                        // same one loadRecentLive uses.
                        LogUtils.log("getPhysicianRecentLive,onError="+throwable.toString());
                    }

                    public void handleRecommendations(PhysicianrecommendBean recommendBean) {
                        LogUtils.log("getPhysicianRecentLive,onNext="+recommendBean.isSuccess());
                        // A successful response goes to showRecommend. Anything else goes to
                        // showMessage("invalid").
                        if (recommendBean.isSuccess())  {

                            view.showRecommend(recommendBean);

                        } else {
                            view.showMessage("invalid");
                        }
                    }

                });

        subscriptions.add(subscription);
    }

    /**
     * 医生主页：获取 医生课程
     */
    public void loadDoctorCourses(String id,String page,String pageSize) {
        String token = dataStore.findFirst(Session.class).getLiveToken();
        // page and pageSize are sent as strings exactly as given, after the token and id.
        final Subscription subscription = apiService.getPhysicianCourses(token, id,page,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhysiciandoctorCourseBean>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onNext(PhysiciandoctorCourseBean coureseBean) {

                        handleDoctorCourses(coureseBean);

                    }

                    // With a view attached, a failure shows "invalid". The error is logged either
                    // way.
                    @Override public void onError(Throwable throwable) {
                        if(null!=view){
                            view.showMessage("invalid");

                        }
                        LogUtils.log("getPhysiciandoctorCourse,onError="+throwable.toString());
                    }

                    public void handleDoctorCourses(PhysiciandoctorCourseBean coureseBean) {
                        LogUtils.log("getPhysiciandoctorCourse,onNext="+coureseBean.isSuccess());
                        // A successful response goes to showCourses. Anything else goes to
                        // showMessage("invalid").
                        if (coureseBean.isSuccess())  {

                            view.showCourses(coureseBean);

                        }  else {
                            view.showMessage("invalid");
                        }
                    }

                });

        subscriptions.add(subscription);
    }

/*
* 检测是否有权限观看该直播
 */
    public void loadCheckAuth(String id,final int authType, final boolean flagOne, final boolean flagTwo) {
        // authType is sent to the server. flagOne and flagTwo are never sent; they are only passed
        // back to showCheckAuth, so the view sees the values from this call. All three are final
        // so the anonymous observer can capture them.
        String token = dataStore.findFirst(Session.class).getLiveToken();
        final Subscription subscription = apiService.checkPhysicianAuth(token,id,authType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhysiciancheckAuthBean>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onNext(PhysiciancheckAuthBean sauthBean) {
                        handleCheckAuth(sauthBean);
                    }

                    @Override public void onError(Throwable throwable) {
                        if (null!=view) {
                            // The order matters on error: the view first gets
                            // showMessage("invalid"), then showCheckAuth with a failure bean and
                            // the original arguments.
                            view.showMessage("invalid");
                            PhysiciancheckAuthBean bean = new PhysiciancheckAuthBean();
                            bean.setSuccess(false);
                            bean.setErrorMessage("onError");

                            view.showCheckAuth(bean,authType,flagOne,flagTwo);

                        }

                    }

                    public void handleCheckAuth(PhysiciancheckAuthBean checkAuthBean) {

                            // Every response goes through regardless of success, together with the
                            // captured arguments, so showCheckAuth must check isSuccess.
                            view.showCheckAuth(checkAuthBean, authType, flagOne, flagTwo);

                    }

                });

        subscriptions.add(subscription);
    }
/*
获取医生课程类型列表
 */
public void loadDoctorCourseTypes(String id, String doctorId, String page, final String courseType) {
    String token = dataStore.findFirst(Session.class).getLiveToken();
    // courseType is sent to the server and also decides which view callback gets the result.
    final Subscription subscription = apiService.getPhysicianCourseTypes(token,id,doctorId,page,courseType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<PhysiciandoctorCourseTypeBean>() {
                @Override public void onCompleted() {

                }

                @Override public void onNext(PhysiciandoctorCourseTypeBean coureseBean) {
                    handleDoctorCourseTypes(coureseBean);
                }

                @Override public void onError(Throwable throwable) {
                    // The failure bean is built before the checks, so it is simply discarded when
                    // no view is attached or courseType is empty.
                    PhysiciandoctorCourseTypeBean bean=new PhysiciandoctorCourseTypeBean();
                    bean.setSuccess(false);
                    bean.setErrorMessage("error");
                    if (null!=view) {
                        // A null or empty courseType sends nothing to the view. "3" goes to
                        // showCourseTypes, and any other value, such as "1", goes to
                        // showCourseTypeDetail along with that value.
                        if(!TextUtils.isEmpty(courseType)) {
                            if (courseType.equals("3")) {
                                view.showCourseTypes(bean);
                            } else {
                                view.showCourseTypeDetail(bean,courseType);
                            }
                        }

                    }
                    LogUtils.log("getPhysiciandoctorCourse,onError="+throwable.toString());
                }

                public void handleDoctorCourseTypes(PhysiciandoctorCourseTypeBean coureseBean) {
                    LogUtils.log("getPhysiciandoctorCourse,onNext="+coureseBean.isSuccess());
                    // The same courseType routing as the error path applies here, but without a
                    // view null check and whatever the success flag.
                    if(!TextUtils.isEmpty(courseType)) {
                        if (courseType.equals("3")) {
                            view.showCourseTypes(coureseBean);
                        } else {
                            view.showCourseTypeDetail(coureseBean,courseType);
                        }
                    }
                }

            });

    subscriptions.add(subscription);
}

}
