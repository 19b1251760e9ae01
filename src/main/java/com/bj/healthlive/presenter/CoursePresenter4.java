/*
 * Backs a lesson-listing screen. It loads the lesson page data and course status, sends a
 * recommendation update, and records play history through the API client, delivering results to
 * the attached TakeLessonsView on the main thread. It also has view-side helpers: showBanner fills
 * a Banner with image paths, buildListenCourses wraps the listen list in one titled section, and
 * onBannerClick routes a banner tap by its link type. One link type leads back into
 * loadCourseStatus. Every request is tracked in one list, which detachView unsubscribes and then
 * empties.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.CourseResultBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.bean.TakeLessonsBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.TakeLessonsView;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.CommonUtils;
import com.bj.healthlive.utils.LoadState;
import com.youth.banner.Banner;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AppScope
public class CoursePresenter4 implements BasePresenter<TakeLessonsView> {
    private Context context;
    private TakeLessonsView view;
    private HealthApiClient apiService;
    private RealmManager dataStore;
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    /**
     * Reused across showBanner calls. The Banner receives this same list object every time.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();
    /**
     * buildListenCourses clears and refills this same list on each call, so a caller still holding
     * an earlier return sees it change.
     */
    private ArrayList<CourseResultBean> courseResults = new ArrayList<>();
    /**
     * A single section object reused by every buildListenCourses call. Each call overwrites its
     * title and its course list.
     */
    private CourseResultBean listenCourseResult = new CourseResultBean();

    @Inject
    public CoursePresenter4(HealthApiClient apiService, Context context, RealmManager dataStore) {
        this.apiService = apiService;
        this.context = context;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(TakeLessonsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // Emptying the list after unsubscribing stops it from holding finished handles across
        // attach and detach cycles.
        subscriptions.clear();
    }

    public void loadLessons() {
        // No token is sent with this request. The response goes to showTakeLessons with no success
        // check.
        rx.Subscription subscription = apiService.getTakeLessons()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<TakeLessonsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows e.toString() only while a view is attached.
                        if (null != view) {
                            view.showMessage(e.toString());
                        }
                    }

                    @Override
                    public void onNext(TakeLessonsBean data) {
                        handleLessons(data);
                    }

                });
        subscriptions.add(subscription);
    }

    private void handleLessons(TakeLessonsBean data) {
        view.showTakeLessons(data.getResultObject());
    }

    /**课程状态*/
    public void loadCourseStatus(String courseId) {
        // Reached from onBannerClick for link type 3, with the course_id taken from the banner
        // URL. The whole bean goes to showCourseStatus, so any success check is left to the view.
        rx.Subscription subscription = apiService.getCourseStatus(courseId,
                dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CourseStatusBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.showMessage(e.toString());
                        }
                    }

                    @Override
                    public void onNext(CourseStatusBean data) {
                        handleCourseStatus(data);
                    }

                });
        subscriptions.add(subscription);
    }

    /**课程状态*/
    private void handleCourseStatus(CourseStatusBean data) {
        view.showCourseStatus(data);
    }

    /**
     * Copies each entry's image path in order, so banner index i matches mResultSortList.get(i).
     * onBannerClick depends on that match when it looks up the tapped position. An empty list
     * starts the banner with no images.
     */
    public void showBanner(ArrayList<ResultSortBean> mResultSortList, Banner mBanner) {
        bannerImages.clear();
        for (int i = 0; i < mResultSortList.size(); i++) {
            String imgPath = mResultSortList.get(i).getImgPath();
            bannerImages.add(imgPath);
        }
        mBanner.setImages(bannerImages);
        mBanner.start();
    }

    /**
     * Only listenCourseList is read from data, and the returned list always holds exactly one
     * section.
     */
    public ArrayList<CourseResultBean> buildListenCourses(TakeLessonsBean.TakeLessonsResult data) {
        courseResults.clear();
        ArrayList<CourseListBean> listenCourseList = data.getListenCourseList();
        listenCourseResult.setTitle("听课推荐");
        listenCourseResult.setCourseList(listenCourseList);
        courseResults.add(listenCourseResult);

        return courseResults;
    }

    /**
     * position must be a valid index into mResultSortList. Link types 1 and 2 show the same toast,
     * 3 loads course status, 4 opens the anchor page and 5 opens the course list. Any other value
     * does nothing.
     */
    public void onBannerClick(FragmentActivity activity, ArrayList<ResultSortBean> mResultSortList, int position) {
        ResultSortBean resultSortList = mResultSortList.get(position);
        int linkType = resultSortList.getLinkType();

        if (linkType == 1) {
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.activity_data));
        } else if (linkType == 2) {
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.activity_data));
        } else if (linkType == 3) { //3课程详情
            String pageId = LoadState.getQueryParam(resultSortList.getUrl(), "course_id");
            loadCourseStatus(pageId);
        } else if (linkType == 4) { //4主播详情
            String userLecturerId = LoadState.getQueryParam(resultSortList.getUrl(), "userLecturerId");
            ActivityNavigator.openAnchorInfo(activity, userLecturerId);
        } else if (linkType == 5) { //5课程列表
            String menuType = LoadState.getQueryParam(resultSortList.getUrl(), "menuType");
            String courseType = LoadState.getQueryParam(resultSortList.getUrl(), "courseType");
            String isFree = LoadState.getQueryParam(resultSortList.getUrl(), "isFree");
            String lineState = LoadState.getQueryParam(resultSortList.getUrl(), "lineState");
            String city = LoadState.getQueryParam(resultSortList.getUrl(), "city");
            String queryKey = LoadState.getQueryParam(resultSortList.getUrl(), "queryKey");
            // A lineState forces courseType "3", and a city then forces "4", so city wins when
            // both are present. For example, a URL with both lineState and city sends courseType
            // "4".
            if (!TextUtils.isEmpty(lineState)) {
                courseType = "3";
            }
            if (!TextUtils.isEmpty(city)) {
                courseType = "4";
            }
            Intent intent = new Intent(activity, CourseListActivity.class);
            intent.putExtra("menuType", menuType);
            intent.putExtra("courseType", courseType);
            intent.putExtra("isFree", isFree);
            intent.putExtra("lineState", lineState);
            intent.putExtra("city", city);
            intent.putExtra("queryKey", queryKey);
            intent.putExtra("tag", "8");
            activity.startActivity(intent);
        }
    }

    /*推荐课程*/
    public void loadRecommendCourse(String userId, String reminderMark) {
        // No token is sent. The result is only written to the log and errors are ignored, so the
        // view is never called.
        rx.Subscription subscription = apiService.updateDataSource(userId, reminderMark)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateFocusBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UpdateFocusBean data) {
                        handleRecommendCourse(data);
                    }
                });
        subscriptions.add(subscription);

    }

    /*推荐课程*/
    private void handleRecommendCourse(UpdateFocusBean data) {
        Log.e("recommendCourseBean", data.toString());
    }

    public void addPlayHistory(String courseResultId) {
        // The token is read at call time, and the fixed value "1" is sent as the third argument.
        String liveToken = dataStore.findFirst(Session.class).getLiveToken();
        rx.Subscription subscription = apiService.addPlayHistory(courseResultId, liveToken, "1")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddPlayHistory>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.showMessage(e.toString());
                        }
                    }

                    @Override
                    public void onNext(AddPlayHistory data) {
                        handleAddPlayHistory(data);
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * 添加课程到播放历史
     */
    private void handleAddPlayHistory(AddPlayHistory data) {
        // Success only hides the progress indicator. Failure shows the response code, converted to
        // a string, as the error text.
        if (data.isSuccess()) {
            view.hideProgress();
        } else {
            view.showErrorMessage(data.getCode().toString());
        }
    }

    public String getLiveToken() {
        // Reads the token from the Session on each call instead of caching it, so it reflects the
        // current login.
        return dataStore.findFirst(Session.class).getLiveToken();
    }
}
