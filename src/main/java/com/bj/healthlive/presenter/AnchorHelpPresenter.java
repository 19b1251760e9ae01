/*
 * Loads the anchor help document for AnchorHelpView. loadAnchorHelp sends the live token read once
 * in the constructor, moves the response onto the Android main thread, and passes the
 * AnchorHelpBean straight to showAnchorHelp. detachView clears the view and cancels any recorded
 * subscription that is still running.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.my.AnchorHelpBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.AnchorHelpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AnchorHelpPresenter implements BasePresenter<AnchorHelpView> {

	private final HealthApiClient apiService;
	private final Context context;
	private RealmManager dataStore;

	private AnchorHelpView view;
	private List<rx.Subscription> subscriptions = new ArrayList<>();

	private String liveToken;

	@Inject
	public AnchorHelpPresenter(HealthApiClient apiService, Context context, RealmManager dataStore) {
		this.apiService = apiService;
		this.context = context;
		this.dataStore = dataStore;

		// The token is read only here, so a later change to the stored Session does not reach
		// loadAnchorHelp. Construction needs a Session already stored.
		liveToken = dataStore.findFirst(Session.class).getLiveToken();
	}

	@Override
	public void attachView(AnchorHelpView view) {
		this.view = view;
	}

	@Override
	public void detachView() {
		this.view = null;
		// Ended subscriptions are skipped, and the list keeps its entries after detach.
		for (rx.Subscription next : subscriptions) {
			if (!next.isUnsubscribed()) {
				next.unsubscribe();  //取消订阅
			}
		}
	}

	/**
	 * 加載主播页帮助文档
	 */
	public void loadAnchorHelp(){
		rx.Subscription subscription = apiService.getAnchorHelp(liveToken)
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.Subscriber() {
					@Override
					public void onCompleted() {
						Log.e("onCompleted", "onCompleted!!!!!");
					}

					@Override
					public void onError(Throwable e) {
						// Any failure shows the fixed "invalid" text.
						view.showMessage("invalid");
					}

					@Override
					public void onNext(Object o) {
						handleAnchorHelp((AnchorHelpBean) o);
					}

					public void handleAnchorHelp( AnchorHelpBean data) {
						Log.e("tag", "getAnchorHelp onNext");
						// The bean goes to the view whether or not it reports success, so the view
						// has to handle a failed response itself.
						view.showAnchorHelp(data);
					}
				});
		subscriptions.add(subscription);
	}
}
