/*
 * Drives the anchor's desk course screen through AnchorCourseView: it loads a page of the anchor's
 * courses, asks whether a course is live or in playback, posts play history, and asks PelvadorApi
 * to stop a live course. Each HealthApiClient request is observed on the Android main thread, and
 * its Subscription goes into one list that detachView cancels. The stop-live callback is not in
 * that list, so it checks the view for null instead. attachView should come before
 * loadAnchorDeskCourse, because that method's callbacks call the view directly.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.live.LiveChatBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleCourseBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.AnchorCourseView;
import com.bj.healthlive.utils.pelvador.PelvadorApi;
import com.bj.healthlive.utils.pelvador.PelvadorCallback2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the anchor's desk course list. The live token is read again on each course list load.
 * loadCourseStatus and addPlayHistory read the stored Session again on each call.
 */
@AppScope
public class AnchorDeskCoursePresenter implements BasePresenter<AnchorCourseView> {

	/**
	 * Source of the Observables that every load method subscribes to.
	 */
	private HealthApiClient apiService;
	private Context context;
	/**
	 * Realm-backed store whose first Session supplies the live token for every request here.
	 */
	private final RealmManager dataStore;

	private AnchorCourseView view;
	private List<rx.Subscription> subscriptions = new ArrayList<>();

	/**
	 * Set in the constructor and overwritten by each loadAnchorDeskCourse; loadCourseStatus and
	 * addPlayHistory read their own copy instead.
	 */
	private String liveToken;  // 主播的liveToken

	@Inject
	public AnchorDeskCoursePresenter(HealthApiClient apiService, Context context, RealmManager dataStore) {
		this.apiService = apiService;
		this.context = context;
		this.dataStore = dataStore;

		// getLiveToken is called directly on the result of findFirst, so building the presenter
		// depends on a Session already being stored.
		liveToken = dataStore.findFirst(Session.class).getLiveToken();
	}

	@Override
	public void attachView(AnchorCourseView view) {
		this.view = view;
	}

	@Override
	public void detachView() {
		// The view is cleared first. The list is emptied afterwards, so entries from earlier attach
		// cycles are not visited again on later detaches.
		this.view = null;

		Iterator<rx.Subscription> iterator = subscriptions.iterator();
		while (iterator.hasNext()) {
			rx.Subscription next = iterator.next();
			// Requests that already ended report isUnsubscribed and are passed over.
			if (!next.isUnsubscribed()) {
				next.unsubscribe();  //取消订阅
			}
		}
		subscriptions.clear();

	}

	public void loadAnchorDeskCourse(int page, int size, int type) {
		// The lock covers the token refresh, the request and the add to subscriptions, so two
		// concurrent calls of this method do not interleave those steps.
		synchronized (this) {
			liveToken = dataStore.findFirst(Session.class).getLiveToken();
			// page, size and type go to the server unchanged; this presenter applies no paging
			// arithmetic.
			rx.Subscription subscribe = apiService.getAnchorDeskConsoleCourses(liveToken, page, size, type) // 获取主播课程
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new rx.Subscriber() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {
							// A failed request shows the same fixed "invalid" text as an
							// unsuccessful response, so the view cannot tell the two apart.
							view.showMessage("invalid");
						}

						@Override
						public void onNext(Object o) {
							handleConsoleCourse((AnchorDeskConsoleCourseBean) o);
						}

						public void handleConsoleCourse(AnchorDeskConsoleCourseBean data) {
							// isSuccess alone decides between showing the whole bean and the
							// "invalid" message.
							if (data.isSuccess()) {
								view.showConsoleCourse(data);
							} else {
								view.showMessage("invalid");
							}
						}
					});
			subscriptions.add(subscribe);
		}
	}

	/**
	 * 监听直播结束的状态
	 *
	 * @param courseId 直播课程id
	 */
	public void listenLiveStatus(String courseId) {
		try {
			// Calls PelvadorApi.stopLive for courseId. The stop result reaches setCourseCount only
			// while a view is attached. An IOException is only printed.
			PelvadorApi.stopLive(courseId, new PelvadorCallback2() {
				@Override
				public void onStopResult(int result) {
					Log.e("tag", "status=" + result);
					if (view != null) {
						view.setCourseCount(result);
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
	 * 加載直播中还是回放中
	 * @param courseId 课程id
	 */
	public void loadCourseStatus(String courseId) {
		// courseId goes first and the freshly read token second; the result is delivered to
		// showAnchorCourseStatus.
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
						view.showAnchorCourseStatus(bean);
					}
				});
		subscriptions.add(subscribe);
	}

	/**
	 * 提交播放记录
	 */
	public void addPlayHistory(String status){
		String story = dataStore.findFirst(Session.class).getLiveToken();
		// The stored token is sent as the second argument, with the fixed third argument "1".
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
						// On success the view's course list is emptied through showCourseEmpty;
						// otherwise the response code, turned into a string, goes to
						// showAnchorCourseError. Both branches do nothing once the view is
						// detached.
						if (data.isSuccess()) {
							if (view != null) {
								view.showCourseEmpty();
							}
						} else {
							if (view != null) {
								view.showAnchorCourseError(data.getCode().toString());
							}
						}
					}
				});
		// Recorded so that detachView can cancel the request if it is still running.
		subscriptions.add(subscribe);
	}
}
