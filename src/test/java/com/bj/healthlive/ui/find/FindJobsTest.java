package com.bj.healthlive.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.component.AppComponent;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.presenter.LoginPresenter;
import com.bj.healthlive.presenter.view.LoginContract;
import com.bj.healthlive.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

import backend.Store;

/** Jobs 48-51: the discover tab and becoming an anchor. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    private static RealmManager logIn(String phone) {
        AppComponent app = HealthApplication.getInstance().getAppComponent();
        RealmManager store = app.getImageLoader();
        store.deleteAll(Session.class);
        store.deleteAll(ResultObjectBean.class);
        store.deleteAll(LoginStatus.class);
        TestBackend.get();
        LoginPresenter login = new LoginPresenter(app.getDataManager(), app.getContext(), store);
        login.attachView((LoginContract.PhoneLoginView) Proxy.newProxyInstance(FindJobsTest.class.getClassLoader(),
                new Class[]{LoginContract.PhoneLoginView.class}, (p, m, a) -> null));
        login.loginByPhone(phone, "123456");
        TestBackend.idleUntil(() -> store.findFirst(LoginStatus.class) != null && "true".equals(store.findFirst(LoginStatus.class).getLoginstatus()));
        PreferenceUtil.putDefaultString(app.getContext(), "mobileNumber", phone);
        return store;
    }

    private static MainActivity findTab() {
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_main_find).performClick();
        TestBackend.idleUntil(() -> main.findViewById(R.id.wv_find) != null);
        return main;
    }

    @Test
    public void explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        RealmManager store = logIn("13800000001");
        MainActivity main = findTab();
        WebView web = main.findViewById(R.id.wv_find);
        System.out.println("URL " + shadowOf(web).getLastLoadedUrl());
        System.out.println(Screens.texts(main));
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "http://img.example/d301.png"));
        System.out.println("long " + web.showContextMenu());
        TestBackend.idleUntil(() -> true);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("dialog " + d);
        if (d != null) { System.out.println(d.getClass()); java.util.List<String> t = new java.util.ArrayList<>(); Screens.collect(d.getWindow().getDecorView(), t); System.out.println(t);
          android.widget.ListView lv = ((android.app.AlertDialog) d).getListView(); System.out.println(lv.getCount());
          lv.performItemClick(lv.getChildAt(0), 0, 0);
          for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) { TestBackend.idleUntil(() -> true); try { Thread.sleep(10);} catch (Exception e) {} }
          System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
        web.getWebViewClient().shouldOverrideUrlLoading(web, "http://m.service.example/xcview/html/details.html?id=3&token=x&appUniqueId=y");
        System.out.println(Screens.next(main));
    }
}
