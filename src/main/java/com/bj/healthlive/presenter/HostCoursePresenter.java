/*
 * Serves the host's course page through HostCourseView2: it pages through a host's courses, asks
 * whether a course is live or in playback, and posts play history. Each call builds a
 * HealthApiClient request, observes it on the Android main thread, and stores its Subscription so
 * detachView can cancel it. No token is cached: loadCourseStatus and addPlayHistory read the
 * stored Session's live token on each call, and loadHostCourse sends none.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.HostCourseBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.HostCourseView2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AppScope
public class HostCoursePresenter implements BasePresenter<HostCourseView2> {

	private HealthApiClient apiService;
	private Context context;
	private HostCourseView2 view;
	private RealmManager dataStore;
	private List<rx.Subscription> subscriptions = new ArrayList<>();

	/**
	 * Unlike the other presenters, the constructor reads no Session, so it does not depend on a
	 * stored login.
	 */
	@Inject
	public HostCoursePresenter(HealthApiClient apiService, Context context, RealmManager dataStore) {
		this.apiService = apiService;
		this.context = context;
		this.dataStore = dataStore;
	}

	@Override
	public void attachView(HostCourseView2 view) {
		this.view = view;
	}

	@Override
	public void detachView() {
		this.view = null;
		// Only still-active subscriptions are cancelled; the list keeps its entries.
		for (rx.Subscription next : subscriptions) {
			if (!next.isUnsubscribed()) {
				next.unsubscribe();
			}
		}
	}

	/**
	 * 獲取课程信息
	 * @param userId 主播id
	 * @param currentPage 當前頁
	 * @param pageSize 一頁數據
	 */
	public void loadHostCourse(String userId, String currentPage, String pageSize) {
		// userId and the paging values are passed to the server as strings, unchanged.
		rx.Subscription subscription = apiService.getHostCourses(userId, currentPage, pageSize)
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
						handleHostCourse((HostCourseBean) o);
					}

					public void handleHostCourse(HostCourseBean data) {
						// An unsuccessful response is dropped without telling the view; only a
						// successful one passes its result object to showHostCourses.
						if (data.isSuccess()) {
							view.showHostCourses(data.getResultObject());
						}
					}
				});
		subscriptions.add(subscription);
	}

	/**
	 * 加載直播中還是回放中
	 * @param courseId 課程id
	 */
	public void loadCourseStatus(String courseId) {
		// The token is read at call time, so it follows the current stored Session.
		rx.Subscription subscription = apiService.getCourseStatus(courseId, dataStore.findFirst(Session.class).getLiveToken())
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

					public void handleCourseStatus(CourseStatusBean data) {
						// The status bean is handed over as received, with no success check.
						view.showHostCourseStatus(data);
					}
				});
		subscriptions.add(subscription);
	}

	/**
	 * 提交播放记录
	 */
	public void addPlayHistory(String status){
		// Same per-call token read as loadCourseStatus; the fixed third argument "1" is sent with
		// it.
		String story = dataStore.findFirst(Session.class).getLiveToken();
		rx.Subscription subscription = apiService.addPlayHistory(status, story, "1")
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
						handleAddPlayHistory((AddPlayHistory) o);
					}

					public void handleAddPlayHistory(AddPlayHistory data) {
						// Success ends the host loading state through finishHostLoad; otherwise
						// the response code, as a string, goes to showHostError.
						if (data.isSuccess()) {
							view.finishHostLoad();
						} else {
							view.showHostError(data.getCode().toString());
						}
					}
				});
		subscriptions.add(subscription);
	}
}
