/*
 * Serves a web-view screen. It reads login data from the local store and rewrites page URLs so
 * they carry the current live token, a "wv=android" marker and the device's unique id. It makes no
 * requests of its own, so detachView only clears the view.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.LoadingView;
import com.bj.healthlive.utils.DeviceUtils;

import javax.inject.Inject;

@ActivityScope
public class WebUrlPresenter implements BasePresenter<LoadingView> {

    public LoadingView view;
    public HealthApiClient api;
    private RealmManager realm;
    public Context context;
    @Override
    public void attachView(LoadingView view) {
        this.view = view;
    }

    @Inject
    public WebUrlPresenter(HealthApiClient api, RealmManager realm,
                           Context context) {
        this.api = api;
        this.realm = realm;
        this.context = context;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public ResultObjectBean getLoginResult(){
        return realm.findFirst(ResultObjectBean.class);
    }

    /**
     * Returns true only when a LoginStatus record exists and its status text is exactly "true". A
     * missing record, or a null or empty status, logs an error and returns false; any other text
     * also returns false.
     */
    public boolean isLoggedIn() {
        if (realm.findFirst(LoginStatus.class) != null && (realm.findFirst(LoginStatus.class).getLoginstatus() != null) && !realm.findFirst(LoginStatus.class).getLoginstatus().equals("")) {
            return realm.findFirst(LoginStatus.class).getLoginstatus().equals("true");
        } else {
            Log.e("tag", "get realm fail");
            return false;
        }
    }

    /**
     * Returns null only when the realm field is null; otherwise a stored Session must exist, since
     * it is dereferenced directly.
     */
    public String getLiveToken() {
        if (realm != null) {
            return realm.findFirst(Session.class).getLiveToken();
        }
        return null;
    }

    /**
     * Rebuilds url piece by piece around "&". For example, with token T and device id D,
     * "a?x=1&token=old" becomes "a?x=1&token=T&wv=android&appUniqueId=D". A piece containing
     * "token=" or "appUniqueId=" is replaced whole, except that a first piece keeps what precedes "token=".
     */
    public String buildWebUrl(String url) {
        String[] paramArray = url.split("&");//将url以&分割成多个项目
        StringBuffer newurl = new StringBuffer();

        int i = 0;
        for (String str : paramArray) {
            // In the first piece, the text before "token=" (such as the path and "?") is kept. In
            // later pieces, only the "&" separator is restored and anything before "token=" in
            // that piece is dropped.
            if (str.contains("token=")) {
                if (i > 0)
                    newurl.append("&");
                else
                    newurl.append(str.substring(0, str.indexOf("token=")));
                newurl.append("token=").append(realm.findFirst(Session.class).getLiveToken());
            } else if (str.contains("appUniqueId=")){
                newurl.append("&appUniqueId=").append(DeviceUtils.getUniqueId(HealthApplication.getAppContext()));
            } else {
                if (i > 0)
                    newurl.append("&");
                newurl.append(str);
            }
            i++;
        }
        // The marker's separator depends on the original URL. For example, "page" with no "?"
        // becomes "page?wv=android&token=T&appUniqueId=D".
        if (url.contains("?")) {
            newurl.append("&wv=");
        } else {
            newurl.append("?wv=");
        }

        newurl.append("android");
        // Token and device id are appended only when the loop did not already produce them, so a
        // URL that lacked them still ends up carrying both.
        if(!newurl.toString().contains("token=")){
            newurl.append("&token=").append(realm.findFirst(Session.class).getLiveToken());
        }
        if(!newurl.toString().contains("appUniqueId=")) {
            newurl.append("&appUniqueId=").append(DeviceUtils.getUniqueId(HealthApplication.getAppContext()));
        }
        return newurl.toString();
    }
}
