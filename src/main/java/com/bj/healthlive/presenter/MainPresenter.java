/*
 * Drives a LiveView screen. It loads recommended LinClassBean entries, hands banner image paths to
 * a carousel, and maps banner taps to navigation in the same way as HomePresenter. Its
 * course-status and play-history requests report to the view instead of navigating, so the view
 * decides how a course is entered. Transport errors on its three view-reporting requests call
 * onLiveStart, but only while a view is attached. Every subscription is collected so detachView
 * can cancel pending ones.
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
import com.bj.healthlive.bean.CourseResultBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.LinClassBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.LiveView;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.ToastUtils;
import com.youth.banner.Banner;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AppScope
public class MainPresenter implements BasePresenter<LiveView> {

    private HealthApiClient dataManager;
    private LiveView view;
    /**
     * Filled by every request method and emptied only by detachView, after it unsubscribes the
     * live entries.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private Context context;
    private RealmManager sessionStore;

    /**
     * The same list object is reused by every showBanner call: it is cleared, refilled and handed
     * to the banner each time.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    @Inject
    public MainPresenter(HealthApiClient dataManager, Context context, RealmManager sessionStore) {
        this.dataManager = dataManager;
        this.context = context;
        this.sessionStore = sessionStore;
    }

    @Override
    public void attachView(LiveView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        for (rx.Subscription subscription : this.subscriptions) {
            if (!subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
        this.subscriptions.clear();
    }

    /**
     * Uses the recommend endpoint. A successful response shows its result object, and a failed one
     * shows its error message.
     */
    public void loadLinClasses() {
        rx.Subscription subscription = dataManager.getLinClassRecommend()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        onLinClass((LinClassBean) o);
                    }

                    public void onLinClass(LinClassBean linClassBean) {
                        if (linClassBean.isSuccess()) {
                            view.showLineClass(linClassBean.getResultObject());
                        } else {
                            view.showError(linClassBean.getErrorMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors call onLiveStart instead of showError. Only this
                        // callback checks view for null; onNext does not.
                        if (view != null)
                            view.onLiveStart();
                    }

                });

        subscriptions.add(subscription);
    }

    /**
     * Copies the image paths in list order, so carousel page i shows bannerList entry i and a
     * carousel position can index the same list in onBannerClick.
     */
    public void showBanner(ArrayList<ResultSortBean> bannerList, Banner banner) {

        imagePaths.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            String path = bannerList.get(i).getImgPath();
            imagePaths.add(path);
        }

        // 把图片地址交给轮播图
        banner.setImages(imagePaths);
        banner.start();
    }

    /**
     * Returns the entry's lineState as a String. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public String getLineState(int position, ArrayList<CourseResultBean> linClassBean) {
        return linClassBean.get(position).getLineState();
    }

    /**
     * Sends lecturerAcctId and opType to updateDataSource. The response and any error are ignored;
     * only the subscription is kept for detachView.
     */
    public void updateFocus(String lecturerAcctId, String opType) {
        rx.Subscription subscription = dataManager.updateDataSource(lecturerAcctId, opType)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        onUpdateFocus((UpdateFocusBean) o);
                    }

                    public void onUpdateFocus(UpdateFocusBean updateFocusBean) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                });
        subscriptions.add(subscription);
    }


    /**
     * Uses the same linkType dispatch as HomePresenter.onBannerClick, except that linkType 3 only
     * requests the course status and leaves the next step to the view.
     */
    public void onBannerClick(FragmentActivity activity, final ArrayList<ResultSortBean> bannerList, int position) {
        ResultSortBean resultSortBean = bannerList.get(position);
        int linkType = resultSortBean.getLinkType();
        if (linkType == 1) {
            ToastUtils.showToast(activity, activity.getResources().getString(R.string.activity_data));
        } else if (linkType == 2) {
            ToastUtils.showToast(activity, activity.getResources().getString(R.string.activity_data));
        } else if (linkType == 3) {//3	单个课程，跳转url中课程id
            String courseId = LoadState.getQueryParam(resultSortBean.getUrl(), "course_id");
            loadCourseStatus(courseId);
        } else if (linkType == 4) {//4	单个主播，跳转url中的id
            String userLecturerId = LoadState.getQueryParam(resultSortBean.getUrl(), "userLecturerId");
            ActivityNavigator.openAnchorInfo(activity, userLecturerId);
        } else if (linkType == 5) {//5	课程专题
            String menuType = LoadState.getQueryParam(resultSortBean.getUrl(), "menuType");
            String courseType = LoadState.getQueryParam(resultSortBean.getUrl(), "courseType");
            String isFree = LoadState.getQueryParam(resultSortBean.getUrl(), "isFree");
            String lineState = LoadState.getQueryParam(resultSortBean.getUrl(), "lineState");
            String city = LoadState.getQueryParam(resultSortBean.getUrl(), "city");
            String queryKey = LoadState.getQueryParam(resultSortBean.getUrl(), "queryKey");
            // A non-empty lineState sets courseType to "3", and a non-empty city then overrides
            // that with "4". With both present, the list opens with "4".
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

    /**
     * Every status response, success or failure, goes straight to showCourseStatus without an
     * isSuccess check.
     */
    public void loadCourseStatus(String courseId) {
        rx.Subscription subscription = dataManager.getCourseStatus(courseId, sessionStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onCourseStatus((CourseStatusBean) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void onCourseStatus(CourseStatusBean courseStatusBean) {
                        view.showCourseStatus(courseStatusBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.onLiveStart();
                    }

                });

        subscriptions.add(subscription);
    }

    /**
     * Sends "1" as the third argument, as HomePresenter does. Success calls onLiveStop, and a
     * failed response passes its code to showError.
     */
    public void addPlayHistory(final String courseID) {
        String live_token = sessionStore.findFirst(Session.class).getLiveToken();
        rx.Subscription subscription = dataManager.addPlayHistory(courseID, live_token, "1")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onAddPlayHistory((AddPlayHistory) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void onAddPlayHistory(AddPlayHistory history) {
                        if (history.isSuccess()) {
                            view.onLiveStop();
                        } else {
                            view.showError(history.getCode().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.onLiveStart();
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Reads from the store on each call, so it returns the token of whatever Session is stored
     * first at that moment.
     */
    public String getLiveToken() {
        return sessionStore.findFirst(Session.class).getLiveToken();
    }
}
