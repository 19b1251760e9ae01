/*
 * Runs the mobile-binding and third-party login flow: it requests SMS codes, checks whether a
 * number is bound, and submits a binding for a registered or an unregistered number. Each request
 * is an rx call whose result is delivered on the Android main thread, and its Subscription is kept
 * in one list that detachView cancels. The response callbacks call the view without a null check,
 * so attachView must run before any request is sent. A successful binding goes to saveLoginInfo,
 * which writes the session, then the user profile, then the login status to Realm, and finally
 * reports the account status to the view.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.login.PhoneIsBandBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.login.SmsCodeBean;
import com.bj.healthlive.bean.login.ThridBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.PlayerView;
import com.bj.healthlive.utils.ToastUtils;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class LoginPresenter2 implements BasePresenter<PlayerView> {

  private HealthApiClient apiService;
  private Context context;
  private RealmManager dataManager;
  private PlayerView view;
  /**
   * Every request appends its Subscription here. detachView walks the whole list and skips entries
   * that have already finished.
   */
  private List<rx.Subscription> subscriptions = new ArrayList<>();

  /**
   * Dagger supplies the three dependencies. The view is not set here and only arrives through
   * attachView.
   */
  @Inject
  public LoginPresenter2(HealthApiClient apiService, Context context, RealmManager dataManager) {
    this.apiService = apiService;
    this.context = context;
    this.dataManager = dataManager;

  }

  @Override
  public void attachView(PlayerView view) {
    this.view = view;
  }

  @Override
  public void detachView() {
    view = null;
    // Cancelling the pending requests stops their responses from calling into a view that has just
    // been set to null.
    for (rx.Subscription subscription : subscriptions) {
      if (!subscription.isUnsubscribed()) {
        subscription.unsubscribe();
      }
    }
  }


  /**
   * 获取验证码
   *
   * @param phonenumber 手机号
   */
  public void sendSmsCode(String phonenumber, String type) {
    // The response is cast to SmsCodeBean. Success only hides the loading indicator, and a
    // server-side failure shows the returned error message as a short toast. A network error is
    // only logged, so hideLoading is not called in that case.
    rx.Subscription subscription = apiService
            .getSmsCode(phonenumber, type).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
              @Override
              public void onNext(Object o) {
                a((SmsCodeBean) o);
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                Log.e("=完善信息的验证码Error==",e.toString());
              }

              public void a(SmsCodeBean smsCodeBeen) {
                Log.e("=完善信息的验证码==",smsCodeBeen.toString());
                if (smsCodeBeen.isSuccess()) {

                  view.hideLoading();

                } else {
                  Toast.makeText(context, "" + smsCodeBeen.getErrorMessage().toString(), Toast.LENGTH_SHORT)
                          .show();
                }
              }
            });
    subscriptions.add(subscription);
  }





  public void checkPhoneBound(String mobile, String name, String code){
    // The bind status comes from the response's code, which is passed unchanged to
    // view.showBindStatus. What the code means is left to the view. A server-side failure becomes
    // a toast, and a network error is only logged.
    rx.Subscription subscription = apiService
            .checkPhoneBound(mobile,name,code).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
              @Override
              public void onNext(Object o) {
                a((PhoneIsBandBean) o);
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                Log.e("==判断手机号=",e.toString());
              }

              public void a(PhoneIsBandBean phoneIsBandBean){
                Log.e("==判断手机号=",phoneIsBandBean.toString());
                if (phoneIsBandBean.isSuccess()) {

                  view.showBindStatus(phoneIsBandBean.getCode());

                } else {
                  Toast.makeText(context, "" + phoneIsBandBean.getErrorMessage().toString(), Toast.LENGTH_SHORT)
                          .show();
                }
              }
            });
    subscriptions.add(subscription);
  }


  public void loginRegisteredMobile(String Ttype, String LoginName, String Password, String authcode){
    // Unlike the two requests above, network errors here reach the view through showError. A
    // server-side failure is both shown on the view and toasted.
    rx.Subscription subscription = apiService
            .bindRegisteredMobile(Ttype,LoginName,Password,authcode).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
              @Override
              public void onNext(Object o) {
                a((ThridBean) o);
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                view.showError(e.toString());

              }

              public void a(ThridBean thridBean){
                Log.e("===已经注册手机号=",thridBean.toString());
                if (thridBean.isSuccess()) {


                  // A successful response carries the ticket and the profile that saveLoginInfo
                  // persists before it notifies the view.
                  saveLoginInfo(thridBean);

                  //绑定成功
                } else {
                  view.showError(thridBean.getErrorMessage().toString());
                  ToastUtils.show(context,thridBean.getErrorMessage().toString());
                }
              }
            });
    subscriptions.add(subscription);
  }

  public void bindUnregisteredMobile(String Ttype, String LoginName, String Password, String authcode, String openid){
    // Works like loginRegisteredMobile, but calls bindThirdParty and also sends the openid.
    rx.Subscription subscription = apiService
            .bindThirdParty(Ttype,LoginName,Password,authcode,openid).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
              @Override
              public void onNext(Object o) {
                a((ThridBean) o);
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                view.showError(e.toString());

              }

              public void a(ThridBean thridBean){
                Log.e("===未注册手机号=",thridBean.toString());
                if (thridBean.isSuccess()) {

                  saveLoginInfo(thridBean);

                  //绑定成功
                } else {
                  view.showError(thridBean.getErrorMessage().toString());
                  ToastUtils.show(context,thridBean.getErrorMessage().toString());
                }
              }
            });
    subscriptions.add(subscription);
  }


  /**
   * 登录信息保存到数据库
   *
   * @param thridBean
   */
  private void saveLoginInfo(final ThridBean thridBean) {
    // The login name is stored in default preferences under "mobileNumber" before any Realm write.
    PreferenceUtil.putDefaultString(context, "mobileNumber", thridBean.getResultObject().getLoginName());
    final String token = thridBean.getResultObject().getTicket();
    // Only one Session is kept, under the fixed uid "PanDaLive". If the first stored Session has
    // another uid, it is deleted. A matching one is left in place for copyToRealmOrUpdate to
    // update.
    if (dataManager.findFirst(Session.class) != null) {
      if (!"PanDaLive".equals(dataManager.findFirst(Session.class).getLiveUid())) {

        dataManager.deleteByField(Session.class, "liveUid", dataManager.findFirst(Session.class).getLiveUid());
      }
    }
    // The new Session holds the response ticket as its live token, together with the fixed uid,
    // the id, the name and the mobile from the result object.
    final Session session = new Session();
    session.setLiveToken(token);
    session.setLiveUid("PanDaLive");
    session.setmPelvadorId(thridBean.getResultObject().getPelvadorId());
    session.setName(thridBean.getResultObject().getName());
    session.setmRegMobile(thridBean.getResultObject().getMobile());
    dataManager.getRealm().executeTransaction(new io.realm.Realm.Transaction() {
      @Override
      public void execute(io.realm.Realm realm) {
        realm.copyToRealmOrUpdate(session);
      }
    });
    // The stored profile is replaced by id. For example, if the stored id is "A" and the response
    // id is "B", row A is deleted and then B is written. If both ids are "A", the row is updated
    // in place.
    if (dataManager.findFirst(ResultObjectBean.class) != null) {
      if (!thridBean.getResultObject().getId().equals(dataManager.findFirst(ResultObjectBean.class).getId())) {
        dataManager.deleteByField(ResultObjectBean.class, "id", dataManager.findFirst(ResultObjectBean.class).getId());
      }
    }
    dataManager.getRealm().executeTransaction(new io.realm.Realm.Transaction() {
      @Override
      public void execute(io.realm.Realm realm) {
        realm.copyToRealmOrUpdate(thridBean.getResultObject());
      }
    });
    // The login status is set to true only after the session and the profile are both written. The
    // view then receives the account status, with true as the second argument.
    saveLoginStatus(true);
    view.setState(thridBean.getResultObject().getStatus(), true);
  }


  /**
   * 保存登录状态
   *
   * @param isLogin boolean
   */
  public synchronized void saveLoginStatus(boolean isLogin) {
    // Only the first stored LoginStatus is checked. It is deleted when its appkey is "PanDaLive",
    // so a fresh row replaces it.
    if (dataManager.findFirst(LoginStatus.class) != null) {
      if (dataManager.findFirst(LoginStatus.class).getAppkey().equals("PanDaLive")) {
        //删除数据库中已有的登录状态
        dataManager.deleteByField(LoginStatus.class, "appkey", "PanDaLive");
      }
    }
    final LoginStatus loginStatus = new LoginStatus();
    loginStatus.setAppkey("PanDaLive");
    // The flag is stored as the string "true" or "false", not as a boolean.
    if (isLogin) {
      loginStatus.setLoginstatus("true");
    } else {
      loginStatus.setLoginstatus("false");
    }

    // executeTransaction commits the write, or cancels it if the block throws.
    dataManager.getRealm().executeTransaction(new io.realm.Realm.Transaction() {
      @Override
      public void execute(io.realm.Realm realm) {
        realm.copyToRealmOrUpdate(loginStatus);

      }
    });
  }

  /**
   * 登录直播服务
   */
  public void loginPelvador() {
    // A stored ResultObjectBean is required, since its userId and pelvadorPass are read without a
    // null check. Success and failure are only logged.
    PelvadorSDK.login(dataManager.findFirst(ResultObjectBean.class).getUserId(),
            dataManager.findFirst(ResultObjectBean.class).getPelvadorPass(), new UserInfoDataSource.UserInfoCallback() {
              @Override
              public void onError(int errno, String msg) {
                Log.d("pelvador_login", "login errort " + errno + "=" + msg);
              }

              @Override
              public void onSuccess(UserInfo userInfo) {
                Log.d("pelvador_login", "login success " + userInfo.user_id);
              }
            });
  }

}
