/*
 * Supports a web page screen. It reports the stored login state, builds or rewrites page URLs so
 * they carry the user's token, the device's unique id and a wv=android marker, and fetches anchor
 * state for a CommentView. URL building and the login check read Realm directly and return at
 * once. The two anchor requests deliver on the main thread and store their subscriptions for
 * detachView to cancel. Token values are masked as token=*** before URLs reach the debug log, and
 * the class has no scope annotation, unlike the other presenters here.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.presenter.view.CommentView;
import com.bj.healthlive.utils.DeviceUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.AppConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WebPagePresenter implements BasePresenter<com.bj.healthlive.presenter.view.CommentView> {

    private CommentView view;
    private List<Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient apiService;
    private Context context;
    private RealmManager realmHelper;

    @Inject
    public WebPagePresenter(HealthApiClient apiService, Context context, RealmManager realmHelper) {
        this.apiService = apiService;
        this.realmHelper = realmHelper;
        this.context = context;
    }

    @Override
    public void attachView(com.bj.healthlive.presenter.view.CommentView view) {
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
     * 功能描述:  获取登录状态 <br>
     * 已登录返回 true<br>
     */
    public boolean isLoggedIn() {
        boolean isLogin;

        // Returns true only when a LoginStatus record exists and its status is exactly the string
        // "true". A missing record, a null status or an empty status logs and returns false, and
        // any other value also returns false. Each condition repeats findFirst, so the record can
        // be queried up to four times.
        if (realmHelper.findFirst(LoginStatus.class) == null || realmHelper.findFirst(LoginStatus.class).getLoginstatus() == null || realmHelper.findFirst(LoginStatus.class).getLoginstatus().equals("")) {
            Log.e("tag", "get realm fail");
            isLogin = false;
        } else {
            String loginstatus = realmHelper.findFirst(LoginStatus.class).getLoginstatus();
            isLogin = loginstatus.equals("true");
        }

        return isLogin;
    }

    /** 从已有的url中加入参数
     */

    public String appendUserParams(String url){
        // Splits on "&" and rebuilds the URL segment by segment, replacing any token value with
        // the live token and any appUniqueId value with this device's id. Example: "p?a=1&token=x"
        // becomes "p?a=1&token=T&wv=android&appUniqueId=D", where T is the live token and D the
        // device id.
        String[] split = url.split("&");
        StringBuffer newurl = new StringBuffer();

        for (String s : split) {
            if(s.contains("token=")){
                // While newurl is still empty this is the first segment, so the text before the
                // key, such as "p?" in "p?token=x", is kept instead of adding "&". That keeps the
                // path and the "?" in place.
                newurl.append(newurl.length() > 0 ? "&" : s.substring(0, s.indexOf("token=")));
                newurl.append("token=");
                newurl.append(realmHelper.findFirst(Session.class).getLiveToken());
            }else if(s.contains("appUniqueId=")){
                newurl.append(newurl.length() > 0 ? "&" : s.substring(0, s.indexOf("appUniqueId=")));
                newurl.append("appUniqueId=");
                newurl.append(DeviceUtils.getUniqueId(HealthApplication.getAppContext()));
            }else {
                // Segments without either key are copied unchanged and joined with "&" after the
                // first.
                newurl.append(newurl.length() > 0 ? "&" : "").append(s);
            }
        }
        // When the original URL had no "?", the marker starts the query instead. For example, "p"
        // becomes "p?wv=android&token=T&appUniqueId=D".
        if(url.contains("?")){
            newurl.append("&wv=");
        }else{
            newurl.append("?wv=");
        }
        newurl.append("android");

        // Adds the token and the device id after the marker when the rewritten URL lacks them, so
        // the returned URL carries both keys.
        if(!newurl.toString().contains("token=")){
            newurl.append("&token=");
            newurl.append(realmHelper.findFirst(Session.class).getLiveToken());
        }

        if(!newurl.toString().contains("appUniqueId=")){
            newurl.append("&appUniqueId=");
            newurl.append(DeviceUtils.getUniqueId(HealthApplication.getAppContext()));
        }
        // The token is masked only in this log line, and the returned URL still contains it.
        LogUtils.debug("newurl="+newurl.toString().replaceAll("token=[^&]*", "token=***"));
        return newurl.toString();
    }

    /**
     * @Description: 拼接url参数
     */
    public String buildWebUrl() {
        // Builds the apprentice page URL from AppConfig plus a query. With a non-empty token the
        // query is "?token=T&appUniqueId=D&wv=android"; otherwise it is just "?wv=android", with
        // no token or device id. A Session record must exist, because it is dereferenced before
        // the check.
        StringBuffer redirUrl = new StringBuffer();
        redirUrl.append(AppConfig.getApprenticeUrl());
        redirUrl.append("?");
        String token = realmHelper.findFirst(Session.class).getLiveToken();
        if (token != null && !TextUtils.isEmpty(token)) {


            redirUrl.append("token=");
            redirUrl.append(realmHelper.findFirst(Session.class).getLiveToken());
            redirUrl.append("&appUniqueId=");
            redirUrl.append(DeviceUtils.getUniqueId(HealthApplication.getAppContext()));
            redirUrl.append("&wv=");
            redirUrl.append("android");

        } else {
            redirUrl.append("wv=");

            redirUrl.append("android");

        }
        LogUtils.debug("url=====" + redirUrl.toString().replaceAll("token=[^&]*", "token=***"));
        return redirUrl.toString();
    }


    /**
     * A successful response goes to showAnchorState. A response with success false is dropped
     * without notice. A request error shows the fixed message "invalid".
     */
    public void requestAnchorState() {
        String liveToken = realmHelper.findFirst(Session.class).getLiveToken();
        // Uses the same endpoint as requestAnchorStateForReload; only the view callback differs
        // between the two.
        Subscription subscription = apiService.getAppointments(liveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure shows the same fixed text, so the cause is not
                        // passed to the view.
                        view.showError("invalid");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response is cast to the nested Appybean type; a response of another
                        // type fails the cast here.
                        handleResult((AddCommentBean.Appybean) o);
                    }

                    public void handleResult(AddCommentBean.Appybean data) {
                        if (data.isSuccess()) {
                            view.showAnchorState(data);
                        }
                    }
                });
        subscriptions.add(subscription);

    }

    /**
     * Same request as requestAnchorState, but the view always gets reloadWithAnchorState with a bean
     * whose success flag is true. An unsuccessful response is replaced by a new bean with success
     * set to true.
     */
    public void requestAnchorStateForReload() {
        String liveToken = realmHelper.findFirst(Session.class).getLiveToken();
        Subscription subscription = apiService.getAppointments(liveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error goes to showError rather than reloadWithAnchorState, so
                        // the reload happens only when a response arrives.
                        view.showError("invalid");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((AddCommentBean.Appybean) o);
                    }

                    public void handleResult(AddCommentBean.Appybean data) {
                        if (data.isSuccess()) {
                            view.reloadWithAnchorState(data);
                        } else {
                            // The replacement bean sets only the success flag, and nothing from
                            // the failed response is copied into it.
                            AddCommentBean.Appybean successResult = new AddCommentBean.Appybean();
                            successResult.setSuccess(true);
                            view.reloadWithAnchorState(successResult);
                        }
                    }
                });
        subscriptions.add(subscription);

    }
}
