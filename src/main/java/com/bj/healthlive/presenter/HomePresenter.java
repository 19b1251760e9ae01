/*
 * Drives the home course screen. It loads the LinClassBean list into the attached view, hands
 * banner image paths to a carousel, and turns banner taps into navigation. A single-course banner
 * starts a chain: loadCourseStatus fetches the course status, then opens details, enters the
 * course directly, or first records play history through addPlayHistory, which enters only when
 * that call succeeds. The courseBean field carries the course between those two steps. Each
 * request delivers its results on the Android main thread, and its subscription is kept so
 * detachView can cancel pending ones.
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
import com.bj.healthlive.presenter.view.LineClassView;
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
public class HomePresenter implements BasePresenter<LineClassView> {

    private LineClassView view;
    private HealthApiClient dataManager;
    /**
     * Every request method appends its subscription here, so the list keeps growing until
     * detachView unsubscribes the live entries and empties it.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    /**
     * The status and history callbacks show their toasts with this context, while onBannerClick
     * shows its toasts with the activity it is passed.
     */
    private Context context;
    private RealmManager sessionStore;

    /**
     * The same list object is reused by every showBanner call: it is cleared, refilled and handed
     * to the banner each time.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Set by the latest successful loadCourseStatus response and read when addPlayHistory is
     * called. It stays null until such a response arrives.
     */
    private CourseStatusBean.CourseBean courseBean;

    /**
     * Only stores the injected collaborators. No view is attached yet, so attachView must run
     * before any request whose callback touches view.
     */
    @Inject
    public HomePresenter(HealthApiClient dataManager, Context context, RealmManager sessionStore) {
        this.dataManager = dataManager;
        this.context = context;
        this.sessionStore = sessionStore;
    }

    @Override
    public void attachView(LineClassView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is dropped before the loop, and unsubscribe() runs only on subscriptions whose isUnsubscribed()
        // reports false.
        this.view = null;
        for (rx.Subscription subscription : this.subscriptions) {
            if (!subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
        // Clearing drops references to finished subscriptions, so a later attach starts with an
        // empty list.
        this.subscriptions.clear();
    }

    /**
     * Shows the response's result object in the view. The callbacks read view without a null
     * check, so they rely on detachView unsubscribing before the view is dropped.
     */
    public void loadLinClasses() {
        rx.Subscription subscription = dataManager.getLinClass()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Observer passes an untyped Object, so this cast assumes
                        // getLinClass emits a LinClassBean.
                        onLinClass((LinClassBean) o);
                    }

                    public void onLinClass(LinClassBean linClassBean) {
                        view.showLineClass(linClassBean.getResultObject());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure goes to showError, including one from the cast in onNext.
                        // Nothing is retried, and onCompleted does nothing.
                        view.showError("");
                    }

                });

        subscriptions.add(subscription);
    }

    /**
     * Copies the image paths in list order, so carousel page i shows bannerList entry i. A
     * position from the carousel can therefore index the same list in onBannerClick. An empty list
     * starts the banner with no images.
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
     * Returns null whenever menuType is non-null. Otherwise it returns the entry's title if the
     * title contains "全国", or else the city of the entry's first course. For example, a title
     * without that marker whose first course has city "Y" returns "Y". An entry with an empty
     * course list makes get(0) throw IndexOutOfBoundsException.
     */
    public String getCityTitle(String menuType, int position, ArrayList<CourseResultBean> linClassBean) {
        String city = null;
        if (menuType == null) {
            city = linClassBean.get(position).getTitle();
            if (!city.contains("全国")) {
                city = linClassBean.get(position).getCourseList().get(0).getCity();
            }
        }
        return city;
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
     * Dispatches on linkType. Values 1 and 2 show the same toast; 3 reads course_id from the URL
     * and starts the course-status chain; 4 opens anchor info for userLecturerId; 5 opens
     * CourseListActivity with the URL's filters. Any other value does nothing.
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
            loadCourseStatus(courseId, activity);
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
            // that with "4". With both present, the result is "4", whatever courseType the URL
            // carried.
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
     * The live token is read from the first stored Session once, when the request is built, not
     * when the response arrives.
     */
    public void loadCourseStatus(String courseId, final FragmentActivity activity) {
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
                        if (courseStatusBean.isSuccess()) {
                            // Kept in the field rather than a local because addPlayHistory's
                            // call takes the course from it. A later status response
                            // overwrites it, but a still-pending history call keeps the course it
                            // was started for.
                            courseBean = courseStatusBean.getResultObject();
                            String courseID = courseBean.getId();
                            int learning = courseBean.getWatchState();
                            int type = courseBean.getType();
                            int black = courseBean.getLearning();
                            // A watchState of 0 opens details. Otherwise type 4 enters directly;
                            // for other types a learning value of 0 records play history first,
                            // and any other value enters directly. Example: watchState 1, type 2
                            // and learning 0 go through addPlayHistory.
                            if (learning == 0) {
                                ActivityNavigator.openCourseDetails(activity, courseID);
                            } else {
                                if (type == 4) {
                                    enterCourse(courseBean, activity);
                                } else {
                                    if (black == 0) {
                                        addPlayHistory(courseID, activity);
                                    } else {
                                        enterCourse(courseBean, activity);
                                    }
                                }
                            }
                        } else {
                            // A failed response shows the server's error message instead of
                            // navigating.
                            ToastUtils.showToast(context,courseStatusBean.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(context, "请检查网络");
                    }

                });

        subscriptions.add(subscription);
    }

    /**
     * On success this enters the courseBean stored when it is called, so call it only after
     * loadCourseStatus has stored one. On failure, code "1000" is ignored and any other code opens the register
     * screen.
     */
    public void addPlayHistory(final String courseID, final FragmentActivity activity) {
        String live_token = sessionStore.findFirst(Session.class).getLiveToken();
        final CourseStatusBean.CourseBean pendingCourse = courseBean;
        // The third argument here is "1", while LiveRoomPresenter.savePlayHistory sends "2" for
        // the same call.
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
                            enterCourse(pendingCourse, activity);
                        } else {
                            if (!history.getCode().toString().equals("1000")){
                                ActivityNavigator.openResister(activity);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(context, "请检查网络");
                    }

                });

        subscriptions.add(subscription);
    }

    /**
     * Picks a screen from price, type, lineState and the collection flag. A paid course opens the
     * live watcher only for type 3 with lineState 1, and opens details otherwise. A free course
     * opens the special screen if it is a collection; otherwise type 4 opens details, type 3 with
     * lineState 1 opens the live watcher, and anything else opens the video player.
     */
    private void enterCourse(CourseStatusBean.CourseBean courseBean, FragmentActivity activity) {
        String courseID = courseBean.getId();
        boolean bCollection = courseBean.isCollection();
        int type = courseBean.getType();
        int lineState = courseBean.getLineState();
        if (courseBean.getCurrentPrice() > 0) {
            // 付费课程
            if (type == 3) {
                if (lineState == 1) {
                    // getLiveSourceType must hold a decimal integer string, or Integer.parseInt
                    // throws NumberFormatException.
                    ActivityNavigator.openPcWatchLive(activity, courseID,Integer.parseInt(courseBean.getLiveSourceType()));
                } else {
                    ActivityNavigator.openCourseDetails(activity, courseID);
                }
            } else {
                ActivityNavigator.openCourseDetails(activity, courseID);
            }
        } else {
            // 免费课程
            if (bCollection) {
                ActivityNavigator.openSpecial(activity, courseID);
            } else {
                if (type == 4) {
                    ActivityNavigator.openCourseDetails(activity, courseID);
                } else if (type == 3) {
                    if (lineState == 1) {
                        ActivityNavigator.openPcWatchLive(activity, courseID,Integer.parseInt(courseBean.getLiveSourceType()));

                    } else {
                        // bCollection is always false here, because a true value already took the
                        // openSpecial branch. Example: a free, non-collection course with type 3
                        // and lineState 0 opens the player with false.
                        ActivityNavigator.openVideoPlayer(activity, courseID, bCollection);
                    }
                } else {
                    ActivityNavigator.openVideoPlayer(activity, courseID, bCollection);
                }
            }
        }
    }

    /**
     * Reads from the store on each call, so it returns the token of whatever Session is stored
     * first at that moment.
     */
    public String getLiveToken() {
        return sessionStore.findFirst(Session.class).getLiveToken();
    }
}
