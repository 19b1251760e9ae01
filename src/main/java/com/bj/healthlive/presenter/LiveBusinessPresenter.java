/*
 * Drives the anchor live-room screen through AnchorLiveView. It loads the console header, the
 * room's current course, a paged course list and a course's live status, posts play history, and
 * asks PelvadorApi to stop a live course. Console, course and paged-list requests use the token
 * captured in the constructor, while loadCourseStatus and addPlayHistory read the stored Session
 * again on each call. Every HealthApiClient result is observed on the main thread, and its
 * Subscription goes into one list that detachView cancels. The stop-live callback is outside that
 * list and checks the view for null instead.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.live.LiveChatBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleBean;
import com.bj.healthlive.bean.my.AnchorDeskCourseLiveBean;
import com.bj.healthlive.bean.my.AnchorLiveCourseBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.AnchorLiveView;
import com.bj.healthlive.utils.pelvador.PelvadorApi;
import com.bj.healthlive.utils.pelvador.PelvadorCallback2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class LiveBusinessPresenter implements BasePresenter<AnchorLiveView> {

	private final HealthApiClient apiService;
	private final Context context;
	private RealmManager dataStore;

	private AnchorLiveView view;
	private List<rx.Subscription> subscriptions = new ArrayList<>();

	/**
	 * Captured once, so loadAnchorDeskConsole, loadAnchorDeskCourse and loadLiveCourse do not see
	 * a later change to the stored Session.
	 */
	private String liveToken;  // 主播的liveToken


	@Inject
	public LiveBusinessPresenter(HealthApiClient apiService, Context context, RealmManager dataStore) {
		this.apiService = apiService;
		this.context = context;
		this.dataStore  = dataStore;

		// getLiveToken is called directly on findFirst's result, so construction needs a Session
		// already stored.
		liveToken = dataStore.findFirst(Session.class).getLiveToken();
	}

	@Override
	public void attachView(AnchorLiveView view) {
		this.view = view;
	}

	@Override
	public void detachView() {
		this.view = null;

		// Ended subscriptions are skipped; the list is not emptied here, so entries stay across
		// detaches.
		Iterator<rx.Subscription> iterator = subscriptions.iterator();
		while (iterator.hasNext()) {
			rx.Subscription next = iterator.next();
			if (!next.isUnsubscribed()) {
				next.unsubscribe();  //取消订阅
			}
		}
	}

	/**
	 * 加載主播台顶部信息
	 */
	public void loadAnchorDeskConsole() {
		rx.Subscription subscribe = apiService.getAnchorDeskConsole(liveToken)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.Subscriber() {
					@Override
					public void onCompleted() {
						Log.e("onCompleted", "onCompleted!!!!!");
					}

					@Override
					public void onError(Throwable e) {
						// A failed request and an unsuccessful response both show the same
						// "networkinvalid" text.
						view.showMessage("networkinvalid");
					}

					@Override
					public void onNext(Object o) {
						handleResult((AnchorDeskConsoleBean) o);
					}

					public void handleResult(AnchorDeskConsoleBean bean) {
						// Only the result object reaches showLiveConsole, not the whole bean.
						if (bean.isSuccess()) {
							view.showLiveConsole(bean.getResultObject()); // 主播动态台数据
						} else {
							view.showMessage("networkinvalid");
						}
					}
				});
		subscriptions.add(subscribe);
	}

	/**
	 * 获取直播间课程信息
	 */
	public void loadAnchorDeskCourse() {
		rx.Subscription subscribe = apiService.getAnchorDeskCourseLive(liveToken)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.Subscriber() {
					@Override
					public void onCompleted() {
						Log.e("onCompleted", "onCompleted!!!!!");
					}

					// Failures of this request are dropped, so the view receives nothing when it
					// fails.
					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Object o) {
						handleCourse((AnchorDeskCourseLiveBean) o);
					}

					public void handleCourse(AnchorDeskCourseLiveBean bean) {
						if (bean.isSuccess()) {
							view.showLiveCourseList(bean.getResultObject());
						} else {
							// An unsuccessful response shows a fixed failure message instead of
							// the course list.
							view.showMessage("获取失败");
						}
					}
				});
		subscriptions.add(subscribe);
	}

	/**
	 * 提交播放记录
	 */
	public void addPlayHistory(String status){
		String story = dataStore.findFirst(Session.class).getLiveToken();
		// The token is read again at call time and sent as the second argument, with the fixed
		// third argument "1".
		rx.Subscription subscribe = apiService.addPlayHistory(status, story, "1")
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
						// Success clears the view's live course list; failure passes the response
						// code, as a string, to showLiveError. Both branches do nothing after
						// detach.
						if (data.isSuccess()) {
							if (view != null) {
								view.clearLiveCourses();
							}
						} else {
							if (view != null) {
								view.showLiveError(data.getCode().toString());
							}
						}
					}
				});
		// Recorded so that detachView can cancel the request if it is still pending.
		subscriptions.add(subscribe);
	}

	/**
	 * 监听直播结束的状态
	 *
	 * @param courseId 直播课程id
	 */
	public void listenLiveStatus(String courseId) {
		try {
			// This calls PelvadorApi.stopLive for courseId. Only the stop result is forwarded, and
			// only while a view is attached. Chat records and counts are ignored.
			PelvadorApi.stopLive(courseId, new PelvadorCallback2() {
				@Override
				public void onStopResult(int result) {
					Log.e("tag", "status=" + result);
					// The null check covers a stop result that arrives after detachView.
					if (view != null) {
						view.setLiveCount(result);
					}
				}

				@Override
				public void onChatRecords(List<LiveChatBean> list) {
				}

				@Override
				public void onCount(int count) {
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加載直播间课程
	 * @param page 页数
	 * @param size 每页数量
	 */
	public void loadLiveCourse(int page, int size){
		// page and size go to the server unchanged, together with the token cached at
		// construction.
		rx.Subscription subscription = apiService.getAnchorLiveCourses(liveToken, page, size)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.Subscriber() {
					@Override
					public void onCompleted() {

					}

					// Failures here are dropped, so a failed page load leaves the view unchanged.
					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Object o) {
						handleLiveCourse((AnchorLiveCourseBean) o);
					}

					public void handleLiveCourse(AnchorLiveCourseBean bean) {
						if (bean.isSuccess()) {
							// Unlike the other loads, the whole bean is passed to the view, not
							// just its result object.
							view.showLiveCourseItem(bean);
						} else {
							view.showMessage("获取失败");
						}
					}
				});
		subscriptions.add(subscription);
	}

	/**
	 * 获取直播间状态
	 * @param courseId 课程id
	 */
	public void loadCourseStatus(String courseId) {
		// The token is read at call time, and courseId is sent first.
		rx.Subscription subscribe = apiService.getCourseStatus(courseId, dataStore.findFirst(Session.class).getLiveToken())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.Subscriber() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// The error path checks for a detached view before showing the exception
						// text.
						if (view != null) {
							Log.e("tag", "CourseBusinessPresenter,onError");
							view.showMessage(e.toString());
						}
					}

					@Override
					public void onNext(Object o) {
						handleCourseStatus((CourseStatusBean) o);
					}

					public void handleCourseStatus(CourseStatusBean bean) {
						Log.e("tag", "CourseBusinessPresenter,onNext");
						// The status bean reaches showLiveStatus as received, with no success
						// check.
						view.showLiveStatus(bean);
					}
				});
		subscriptions.add(subscribe);
	}

}
