/*
 * Presenter for a HostInfoView that loads an anchor's info and course list, changes follow state
 * and styles a follow button. The network methods read the live token from the first stored
 * Session, deliver replies on the Android main thread and record each Subscription so detachView
 * can cancel it. Only successful host info and share replies reach the view; errors are logged
 * through LogUtils, or ignored in updateFocus. setFollowState and getUserId send no request: the
 * first uses the injected Context for resources, and the second reads the current user from the
 * store.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.HostInfoBean;
import com.bj.healthlive.bean.ShareDataBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.HostInfoView;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class FollowPresenter implements BasePresenter<HostInfoView> {
    private HealthApiClient apiService;
    private Context context;
    private RealmManager dataStore;
    private HostInfoView view;
    private List<rx.Subscription> subscriptions = new ArrayList<>();

    @Inject
    public FollowPresenter(HealthApiClient apiService, Context context, RealmManager dataStore) {
        this.apiService = apiService;
        this.context = context;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(HostInfoView view) {
        // Must be set before any reply arrives, because the handlers call view without a null
        // check.
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        // Only handles for which isUnsubscribed() is false get unsubscribe(), and the list itself is not emptied.
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
    }

    public void loadHostInfo(String anchorId) {
        // The token follows anchorId; errors are only logged, so the view is never told that the
        // load failed.
        rx.Subscription s = apiService.getHostInfo(anchorId, dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<HostInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(HostInfoBean hostInfoBean) {
                        handleHostInfo(hostInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logError(e.toString());
                    }

                    void handleHostInfo(HostInfoBean hostInfoBean) {
                        if (hostInfoBean.isSuccess()) {
                            // Only the result object is handed to showHostInfo.
                            view.showHostInfo(hostInfoBean.getResultObject());
                        }
                    }
                });
        subscriptions.add(s);
    }

    public void updateFocus(String anchorId, String type) {
        // type is sent exactly as given, and the token comes last.
        rx.Subscription s = apiService.updateFocus(anchorId, type, dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UpdateFocusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UpdateFocusBean updateFocusBean) {
                        handleUpdateFocus(updateFocusBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    void handleUpdateFocus(UpdateFocusBean updateFocusBean) {
                        // Any non-null reply is passed to the view without an isSuccess check, so
                        // the view must read the outcome itself.
                        if (updateFocusBean != null) {
                            view.showFocusResult(updateFocusBean);
                        }
                    }
                });
        subscriptions.add(s);
    }

    /**
     * inteType 0 sets the not-yet-followed text, colour, background and icon, and 1 sets the
     * followed ones; any other value leaves followState as it was.
     */
    public void setFollowState(int inteType, TextView followState) {
        Drawable drawable;
        if (inteType == 0) {
            followState.setText("加关注");
            followState.setTextColor(context.getResources().getColor(R.color.color_00BC12));
            followState.setBackgroundResource(R.drawable.shap_concern_text_bg);
            drawable = context.getResources().getDrawable(R.drawable.icon_follow);
            // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
            // minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            followState.setCompoundDrawables(drawable, null, null, null);
        } else if (inteType == 1) {
            followState.setText("已关注");
            followState.setTextColor(context.getResources().getColor(R.color.color_999999));
            followState.setBackgroundResource(R.drawable.shap_concern_default_bg);
            drawable = context.getResources().getDrawable(R.drawable.icon_followed);
            // Same bounds step as in the 0 branch; the icon replaces only the left compound
            // drawable.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            followState.setCompoundDrawables(drawable, null, null, null);
        }
    }

    public String getUserId() {
        // The store must hold a user record before this is called, because getId is called on the
        // result without a check.
        ResultObjectBean resultObjectBean = dataStore.findFirst(ResultObjectBean.class);
        return resultObjectBean.getId();
    }

    public void loadShareData(String id, String type) {
        // The share data's result object is shown through showHostCourseList, and only when
        // isSuccess is true.
        rx.Subscription s = apiService.getShareData(id, type, dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ShareDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ShareDataBean item) {
                        handleShareData(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This request logs its error, and the view is not told.
                        LogUtils.logError(e.toString());

                    }

                    void handleShareData(ShareDataBean item) {
                        if (item.isSuccess()) {
                            view.showHostCourseList(item.getResultObject());
                        }
                    }
                });
        subscriptions.add(s);
    }
}
