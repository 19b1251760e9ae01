/*
 * Loads and saves the current user's profile for a MyInfoView. Each public request calls one
 * HealthApiClient endpoint with the token cached at construction, observes the reply on the
 * Android main thread, and routes the cast bean or an error to a specific view callback.
 * attachView must precede requests, and detachView clears the view and unsubscribes in-flight
 * calls from the shared subscription list. updateHeadAndName is the one local-only path: it writes
 * the head photo URL and name into the stored ResultObjectBean through a Realm transaction.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.bean.my.MyProvinceBean;
import com.bj.healthlive.bean.my.MySaveInfoBean;
import com.bj.healthlive.bean.my.MyShenfenBean;
import com.bj.healthlive.bean.my.MyUserInfoBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.MyInfoView;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.realm.Realm;

@ActivityScope
public class UserInfoPresenter implements BasePresenter<MyInfoView> {
    private final HealthApiClient api;
    private final Context context;
    private MyInfoView view;
    private RealmManager realmManager;
    /**
     * Read once in the constructor. If no Session exists then, it stays null for this presenter's
     * lifetime and every request sends a null token.
     */
    private String liveToken;
    private ResultObjectBean userBean;
    /**
     * Every request appends its Subscription here and nothing removes it, so detachView iterates
     * all of them.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();

    @Inject
    public UserInfoPresenter(HealthApiClient api, Context context, RealmManager realmManager) {
        this.api = api;
        this.context = context;
        this.realmManager = realmManager;
        // findFirst is called twice, once for the null check and once to read the token, so a
        // Session must be stored before injection for the token to be set.
        if (this.realmManager.findFirst(Session.class) != null) {
            liveToken = this.realmManager.findFirst(Session.class).getLiveToken();
        }
    }

    @Override
    public void attachView(MyInfoView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Clearing the view and then unsubscribing means cancelled requests never reach their
        // callbacks. Subscriptions that already ended report isUnsubscribed and are skipped.
        view = null;
        for (rx.Subscription subs : subscriptions) {
            if (!subs.isUnsubscribed()) {
                subs.unsubscribe();
            }
        }
    }

    /**
     * Updates the cached user locally without a network call. The first ResultObjectBean gets the
     * new photo URL and name, and copyToRealmOrUpdate writes it back inside executeTransaction so
     * the change is committed as one transaction.
     */
    public void updateHeadAndName(String urlHead, String name) {
        // When realmManager is null, the update is skipped and only an error is logged.
        if (realmManager != null) {
            userBean = realmManager.findFirst(ResultObjectBean.class);
            userBean.setSmallHeadPhoto(urlHead);
            userBean.setName(name);
            // The anonymous Transaction reaches the bean through the userBean field.
            realmManager.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // copyToRealmOrUpdate matches on the bean's primary key, so the existing user
                    // row is overwritten rather than duplicated.
                    realm.copyToRealmOrUpdate(userBean);
                }
            });
            // Reads the row again after the transaction commits, so the log shows the stored name
            // rather than the in-memory bean.
            Log.e("tag", "updateUserInforealm" + realmManager.findFirst(ResultObjectBean.class).getName());
        } else {
            Log.e("tag", "error reason ,updateUserInforealm mRealmManager is null");
        }
    }


    /**
     * Fetches the profile for id. Any error reports the fixed text "invalid", and a reply goes to
     * showUserInfo without a check of its success flag.
     */
    public void getUserInfo(String id) {
        rx.Subscription getMyInfoSub = api.getUserInfo(liveToken, id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");

                    }
                    @Override
                    public void onError(Throwable e) {
                        // The error itself is not inspected; the view only learns that the call
                        // failed, through the text "invalid".
                        view.showMessage("invalid");//错误信息检测 前端判断
                    }
                    @Override
                    public void onNext(Object o) {
                        handleUserInfo((MyUserInfoBean) o);
                    }
                    // Nested handler methods on the anonymous Subscriber keep the typed logic
                    // apart from the cast in onNext.
                    public void handleUserInfo(MyUserInfoBean data) {
                        Log.e("onCompleted", "getUserInfosucess size=");
                        view.showUserInfo(data);
                    }

                });

        // Kept so detachView can cancel the request if the screen goes away first.
        subscriptions.add(getMyInfoSub);
    }

    /**
     * Unlike the other loaders, this one checks the reply. Only a successful MyHomeBean reaches
     * showMyHome, while a failed one and a network error both show "invalid".
     */
    public void getMyHome() {
        LogUtils.log("getIconMyHomeInfo123!!!!!");
        // Needs only the cached token. With no Session at construction, the request goes out with
        // a null token.
        rx.Subscription getMyHomeInfo = api.getMyHome(liveToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        LogUtils.log("onCompleted!!!!!");

                    }
                    @Override
                    public void onError(Throwable e) {
                        //错误信息检测 前端判断
                        view.showMessage("invalid");

                    }
                    @Override
                    public void onNext(Object o) {
                        handleHome((MyHomeBean) o);
                    }
                    public void handleHome(MyHomeBean data) {
                        if(data.isSuccess()){
                            view.showMyHome(data);
                        }else {
                            view.showMessage("invalid");
                        }

                    }

                });

        subscriptions.add(getMyHomeInfo);
    }

    /**
     * A failed upload sends the fixed text "invalid" to showMessage.
     */
    public void saveUserInfo(String id, String file) {
        // The file string is passed unchanged to uploadFile with the cached token and id. A reply
        // of any content goes to showSaveResult.
        rx.Subscription saveInfo = api.uploadFile(liveToken, id, file)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");

                    }
                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("invalid");
                    }
                    @Override
                    public void onNext(Object o) {
                        handleSaveResult((MySaveInfoBean) o);
                    }

                    public void handleSaveResult(MySaveInfoBean data) {
                        view.showSaveResult(data);
                    }

                });

        subscriptions.add(saveInfo);
    }

    /**
     * Thirteen profile fields go out in one request, in the order the API method takes them. Only
     * name, company and position are logged, under the labels shown. As with saveUserInfo, errors
     * send "invalid" to showMessage.
     */
    public void saveFullInfo(String id, String name, int sex, String province,
                             int cityID, String city, int countryId, String country, int professionalLevelID,
                             String company, String position, int practiceYears, String intro) {
        LogUtils.log("name=" + name + "email=" + company + "info=" + position);
        // Arguments are passed by position, so the order here must match uploadFullProfile's
        // parameter list. Swapping two ints such as cityID and countryId would compile but send
        // the wrong data.
        rx.Subscription saveInfo = api.uploadFullProfile(liveToken, id, name, sex,
                province, cityID, city, countryId,country,professionalLevelID,company,position,practiceYears,intro)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("invalid");
                    }
                    @Override
                    public void onNext(Object o) {
                        handleSaveResult((MySaveInfoBean) o);
                    }

                    public void handleSaveResult(MySaveInfoBean data) {
                        view.showSaveResult(data);
                    }

                });

        subscriptions.add(saveInfo);
    }

    /**
     * Same result routing as saveUserInfo: responses go to showSaveResult and errors send
     * "invalid" to showMessage.
     */
    public void changeUserName(String id, String name) {
        Log.e("tag", "changeUserInfoanme id=" + id + "name=" + name);
        // Only the name is sent. Because saveUserInfo, saveFullInfo and this method share the
        // MySaveInfoBean-to-showSaveResult routing, the view cannot tell which save produced a
        // result.
        rx.Subscription saveInfo = api.saveMyInfo(liveToken,id,name)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("invalid");
                    }
                    @Override
                    public void onNext(Object o) {
                        handleSaveResult((MySaveInfoBean) o);
                    }

                    public void handleSaveResult(MySaveInfoBean data) {
                        view.showSaveResult(data);
                    }

                });

        subscriptions.add(saveInfo);
    }
    /**
     * A network error is wrapped as a MyProvinceBean with success false and error message "error",
     * so showProvinces is the only path the view needs for both outcomes.
     */
    public void getProvinces() {
        rx.Subscription getProvince = api.getProvinceList(liveToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }
                    @Override
                    public void onError(Throwable e) {
                        //错误信息检测 前端判断
                        MyProvinceBean myProvinceBean = new MyProvinceBean();
                        myProvinceBean.setSuccess(false);
                        myProvinceBean.setErrorMessage("error");
                        view.showProvinces(myProvinceBean);
                    }
                    @Override
                    public void onNext(Object o) {
                        handleProvinces((MyProvinceBean) o);
                    }

                    public void handleProvinces(MyProvinceBean data) {
                        view.showProvinces(data);
                    }

                });

        subscriptions.add(getProvince);
    }
    /**
     * Queries getUserInfo with an empty id and sends the reply to showUserInfoError. Errors are
     * swallowed, so on failure the view receives nothing.
     */
    public void getMyUserInfo() {
        rx.Subscription getUserInfoSub = api.getUserInfo(liveToken, "")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");

                    }
                    @Override
                    public void onError(Throwable e) {
                        //错误信息检测 前端判断

                    }
                    @Override
                    public void onNext(Object o) {
                        handleUserInfo((MyUserInfoBean) o);
                    }
                    // showUserInfoError receives successful replies too; the view decides what the
                    // bean means.
                    public void handleUserInfo(MyUserInfoBean data) {
                        view.showUserInfoError(data);
                    }

                });

        subscriptions.add(getUserInfoSub);
    }
    /**
     * The response goes straight to showIdentity; errors send "invalid" to showMessage.
     */
    public void getIdentity(String id) {
        rx.Subscription getIdentitySub = api.getIdentityInfo(liveToken, id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }
                    @Override
                    public void onError(Throwable e) {
                        //错误信息检测 前端判断
                        view.showMessage("invalid");
                    }
                    @Override
                    public void onNext(Object o) {
                        handleIdentity((MyShenfenBean) o);
                    }

                    public void handleIdentity(MyShenfenBean data) {
                        view.showIdentity(data);
                    }

                });

        subscriptions.add(getIdentitySub);
    }

    /**
     * Sex is sent as the int it was given. Responses go to showSaveSuccess; errors send "invalid"
     * to showMessage.
     */
    public void updateOccupation(String id,int occupation) {
        // The int occupation is sent as-is as the third argument of uploadFileWithType. No range
        // check happens here, so validation is left to the caller or the server.
        rx.Subscription updateOccupation = api.uploadFileWithType(liveToken, id, occupation)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new rx.Subscriber() {
                            @Override
                            public void onCompleted() {
                                Log.e("onCompleted", "onCompleted!!!!!");
                            }
                            @Override
                            public void onError(Throwable e) {
                                view.showMessage("invalid");
                            }
                            @Override
                            public void onNext(Object o) {
                                handleSaveSuccess((MySaveInfoBean) o);
                            }

                            public void handleSaveSuccess(MySaveInfoBean data) {
                                view.showSaveSuccess(data);
                            }

                        });

        subscriptions.add(updateOccupation);
    }

    /**
     * Any response, whatever its contents, is delivered to showSaveError; errors send "invalid" to
     * showMessage.
     */
    public void saveExtraInfo(String id, String province, int cityID, String city, int countryId, String country, int professionalLevelID) {
        // Sends the location and professional-level subset of the fields that saveFullInfo
        // uploads, in the same relative order.
        rx.Subscription saveInfo = api.uploadProfileSummary(liveToken, id, province, cityID, city, countryId,country,professionalLevelID)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new rx.Subscriber() {
                            @Override
                            public void onCompleted() {
                                Log.e("onCompleted", "onCompleted!!!!!");
                            }
                            @Override
                            public void onError(Throwable e) {
                                view.showMessage("invalid");
                            }
                            @Override
                            public void onNext(Object o) {
                                handleSaveError((MySaveInfoBean) o);
                            }

                            public void handleSaveError(MySaveInfoBean data) {
                                view.showSaveError(data);
                            }

                        });

        subscriptions.add(saveInfo);
    }
}
