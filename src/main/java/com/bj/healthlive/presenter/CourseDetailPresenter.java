/*
 * Loads course details and share data for a ClassDetailView2 through the API client, and reads
 * cached albums from the Realm-backed store. Each request uses the live token of the first stored
 * Session. Results are observed on the Android main thread. The subscription is kept so that
 * detachView can cancel it. attachView must run before a result arrives, because the success
 * callbacks call the view without a null check.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.ShareDataBean;
import com.bj.healthlive.bean.realm.MediaAlbum;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.ClassDetailView2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class CourseDetailPresenter implements BasePresenter<ClassDetailView2> {
    private ClassDetailView2 view;
    private HealthApiClient apiService;
    private List<Subscription> subscriptions = new ArrayList<>();
    private Context context;
    private RealmManager database;

    @Inject
    public CourseDetailPresenter(HealthApiClient apiService, Context context, RealmManager database) {
        this.apiService = apiService;
        this.context = context;
        this.database = database;
    }

    @Override
    public void attachView(ClassDetailView2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Passes classId and the session's live token to getClassDetails. If findFirst returns null,
     * getLiveToken() throws NullPointerException before any request is sent.
     */
    public void loadClassDetails(String classId) {

        Subscription subscription = apiService.getClassDetails(classId, database.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, and the view shows the same failure message.
                        Log.e("e", e.toString());
                        view.showMessage("获取失败");
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object result) {
                        handleClassDetails((ClassDetailsBean) result);
                    }

                    // A bean whose isSuccess() is false produces the same failure message as a
                    // transport error, so the view cannot tell the two apart. On success, only
                    // getResultObject() is passed on.
                    public void handleClassDetails(ClassDetailsBean classDetailsBean) {
                        if (classDetailsBean.isSuccess()) {
                            view.showClassDetail(classDetailsBean.getResultObject());
                        } else {
                            view.showMessage("获取失败");
                        }
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Requests share data for a lesson within a course, using the session token. Transport errors
     * and unsuccessful beans are dropped without any view call. A successful result's payload goes
     * to showCourseList.
     */
    public void loadShareData(String lessonId, String courseId) {

        Subscription subscription = apiService.getShareData(lessonId, courseId, database.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object result) {
                        handleShareData((ShareDataBean) result);
                    }

                    public void handleShareData(ShareDataBean result) {
                        if (result.isSuccess()) {
                            view.showCourseList(result.getResultObject());
                        }
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Finds the first MediaAlbum whose "ablumid" field equals courseId. The lookup holds this
     * presenter's monitor, so concurrent callers run it one at a time.
     */
    public MediaAlbum getMediaAlbum(String courseId) {
        synchronized (this) {
            // The query result on the next line replaces this new instance, so a miss yields null
            // rather than an empty album.
            MediaAlbum courseMedia = new MediaAlbum();
            courseMedia = database.findFirst(MediaAlbum.class, "ablumid", courseId);
            // A miss only prints the stack trace of an exception that is thrown and caught right
            // here. Null is still returned, so callers must check the result.
            if (courseMedia == null) {
                try {
                    throw new Exception("getMediaAlbum is null");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return courseMedia;

        }
    }

}
