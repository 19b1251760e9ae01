/*
 * Drives the home recommendation screen: each load method reads the live token from the first
 * stored Session, calls the API client, moves the result to the Android main thread and passes it
 * to the attached RecommendView. Each request's subscription goes into one shared list, so
 * detachView can cancel whatever is still running. Banners work in two steps: showBanners gives
 * the Banner the image paths in list order, and onBannerClick later takes the same list and a
 * position to decide what to open or request. attachView must run before any load, because the
 * callbacks call the view directly.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.RecommendBean;
import com.bj.healthlive.bean.RecommendCourseBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.RecommendView;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.ToastUtils;
import com.youth.banner.Banner;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * App-scoped, so one instance outlives screens. detachView clears the view and empties the
 * handles list.
 */
@AppScope
public class HomePresenter2 implements BasePresenter<RecommendView> {
    private HealthApiClient apiService;
    private Context context;
    private RealmManager dbHelper;
    private RecommendView view;
    /**
     * Receives the subscription of every request started here; only detachView removes entries, so
     * the list grows by one per load or record call.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    /**
     * One image list reused by every showBanners call; it is cleared first, so two calls with
     * three items each leave three URLs, not six.
     */
    ArrayList<String> imageUrls = new ArrayList<String>();


    @Inject
    public HomePresenter2(HealthApiClient apiService, Context context, RealmManager dbHelper) {
        this.apiService = apiService;
        this.context = context;
        this.dbHelper = dbHelper;
    }

    @Override
    public void attachView(RecommendView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        // Subscriptions that already finished are skipped; only active ones are cancelled before
        // the list is emptied.
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    public void loadRecommendList() {
        // The token is read again on every call rather than cached, so a session stored after a
        // new login is used by the next request.
        String liveToken = dbHelper.findFirst(Session.class).getLiveToken();
        // observeOn delivers onNext and onError on the Android main thread, which is why the
        // callbacks can update the view directly.
        rx.Subscription subscription = apiService.getRecommend(liveToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleRecommend((RecommendBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("");
                    }

                    // Only a response flagged successful reaches showRecommend; an unsuccessful
                    // response, like a request error in onError, ends in showMessage.
                    public void handleRecommend(RecommendBean recommend) {
                        if (recommend.isSuccess()) {
                            view.showRecommend(recommend);
                        } else {
                            view.showMessage("");
                        }

                    }
                });
        subscriptions.add(subscription);
    }

    public void showBanners(ArrayList<ResultSortBean> resultSortBeen, Banner banner) {
        // Image order follows the list, so banner slot i shows resultSortBeen.get(i);
        // onBannerClick depends on that same order when it indexes the list.
        imageUrls.clear();
        for (int i = 0; i < resultSortBeen.size(); i++) {
            String img_path = resultSortBeen.get(i).getImgPath();
            imageUrls.add(img_path);

        }
        banner.setImages(imageUrls);
        banner.start();
    }

    public void loadRecommendCourses() {
        String liveToken = dbHelper.findFirst(Session.class).getLiveToken();
        rx.Subscription subscription = apiService.getRecommendCourses(liveToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleRecommendCourses((RecommendCourseBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // A successful response goes to showRecommendCourse and an unsuccessful one to
                    // showMessage; a request error reaches onError, which leaves the screen
                    // unchanged.
                    public void handleRecommendCourses(RecommendCourseBean recommendCourse) {
                        if (recommendCourse.isSuccess()) {
                            view.showRecommendCourse(recommendCourse);
                        } else {
                            view.showMessage("");
                        }

                    }
                });
        subscriptions.add(subscription);
    }

    public void updateFocus(String docType, String recordId) {
        // Unlike the other requests, this one sends no live token, only the document type and the
        // record id.
        rx.Subscription subscription = apiService.updateDataSource(docType, recordId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleFocusUpdate((UpdateFocusBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleFocusUpdate(UpdateFocusBean focusBean) {

                    }
                });
        subscriptions.add(subscription);
    }

    public void onBannerClick(FragmentActivity activity, ArrayList<ResultSortBean> resultSortBeen, int position) {
        // position must be a valid index into resultSortBeen, in the order showBanners used for
        // the images.
        ResultSortBean resultSortBean = resultSortBeen.get(position);
        int linkType = resultSortBean.getLinkType();
        // Types 1 and 2 show the same toast; 3 reads course_id from the item URL and requests the
        // course status; 4 opens the lecturer page with userLecturerId; 5 opens the course list;
        // any other value does nothing.
        if (linkType == 1) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.activity_data));
        } else if (linkType == 2) {
            ToastUtils.show(activity, activity.getResources().getString(R.string.activity_data));

        } else if (linkType == 3) {
            //课程详情
            String courseId = LoadState.getQueryParam(resultSortBean.getUrl(), "course_id");
            // No screen is opened here; the status arrives later through the view's
            // showCourseStatus, and the view decides what to do with it.
            loadCourseStatus(courseId);
        } else if (linkType == 4) {
            //专家详情
            ActivityNavigator.openAnchorInfo(activity, LoadState.getQueryParam(resultSortBean.getUrl(), "userLecturerId"));
        } else if (linkType == 5) {
            //课程列表
            String menuType = LoadState.getQueryParam(resultSortBean.getUrl(), "menuType");
            String courseType = LoadState.getQueryParam(resultSortBean.getUrl(), "courseType");
            String isFree = LoadState.getQueryParam(resultSortBean.getUrl(), "isFree");
            String lineState = LoadState.getQueryParam(resultSortBean.getUrl(), "lineState");
            String city = LoadState.getQueryParam(resultSortBean.getUrl(), "city");
            String queryKey = LoadState.getQueryParam(resultSortBean.getUrl(), "queryKey");
            // tag is the same fixed value for every course list opened from a banner.
            String tag = "8";
            // The courseType read from the URL is overwritten: a non-empty lineState sets it to
            // "3", then a non-empty city sets it to "4", so city wins when both are present.
            // Example: lineState=1 and city=x give courseType "4".
            if (!TextUtils.isEmpty(lineState)) {
                courseType = "3";
            }
            if (!TextUtils.isEmpty(city)) {
                courseType = "4";
            }
            Intent intent = new Intent(activity, CourseListActivity.class);
            // Every extra is set, including those whose query parameter was missing, so the list
            // screen gets whatever getQueryParam returned for each.
            intent.putExtra("menuType", menuType);
            intent.putExtra("courseType", courseType);
            intent.putExtra("isFree", isFree);
            intent.putExtra("lineState", lineState);
            intent.putExtra("city", city);
            intent.putExtra("queryKey", queryKey);
            intent.putExtra("tag", tag);
            activity.startActivity(intent);
        }
    }

    public void loadCourseStatus(String courseId) {
        // The error message is shown only if a view is still attached, since the response can
        // arrive after detachView.
        rx.Subscription subscription = apiService.getCourseStatus(courseId, dbHelper.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showMessage(e.toString());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCourseStatus((CourseStatusBean) o);
                    }

                    public void handleCourseStatus(CourseStatusBean courseStatusBean) {
                        view.showCourseStatus(courseStatusBean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * @param courseId 课程记录的主键id
     */

    public void recordPlayHistory(String courseId) {

        String liveToken = dbHelper.findFirst(Session.class).getLiveToken();

        // The literal "1" goes as the third argument; PlayBackPresenter sends "2" to the same API
        // call.
        rx.Subscription subscription = apiService.addPlayHistory(courseId, liveToken, "1")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleHistory((AddPlayHistory) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showMessage(e.toString());
                        }
                    }

                    // On success the view is asked to refresh; on failure the response code is
                    // shown as text through showError.
                    public void handleHistory(AddPlayHistory history) {
                        if (history.isSuccess()) {
                            view.onRefresh();
                        } else {
                            view.showError(history.getCode().toString());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public String getLiveToken() {
        // Gives callers the same token the requests use, read from the first stored Session.
        return dbHelper.findFirst(Session.class).getLiveToken();
    }
}
