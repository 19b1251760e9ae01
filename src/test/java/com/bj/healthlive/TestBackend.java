package com.bj.healthlive;

import static org.junit.Assert.assertTrue;

import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.component.AppComponent;
import com.bj.healthlive.presenter.LoginPresenter;
import com.bj.healthlive.presenter.view.LoginContract;
import com.bj.healthlive.preference.PreferenceUtil;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Proxy;

import backend.BackendServer;
import rx.Observable;
import rx.observers.TestSubscriber;

/** Starts the backend stand-in once and points the app's OkHttp at it through the JVM proxy settings. */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * synchronized so two first calls cannot start two servers; the IOException is wrapped so
     * callers need not declare it.
     */
    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start().useAsProxy();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Waits for the first value, running the main looper the app's subscribers observe on. */
    public static <T> T await(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // Waiting ends on the first value or on the first error.
        idleUntil(() -> !subscriber.getOnNextEvents().isEmpty() || !subscriber.getOnErrorEvents().isEmpty());
        // An error fails the test here with the error shown, before get(0) could be reached on an
        // empty list.
        subscriber.assertNoErrors();
        // Only the first value is returned; later ones are ignored.
        return subscriber.getOnNextEvents().get(0);
    }

    /**
     * A single-method interface, so lambdas and method references such as login::isFinishing serve
     * as conditions.
     */
    public interface Condition {
        boolean met();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(Condition condition) {
        // The deadline is wall-clock time: 10000 ms, with 5 ms sleeps so background threads such
        // as network calls can progress between looper passes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.met() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop still runs until the condition holds or
                // the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        // One last pass runs work posted by a background result that arrived after the final
        // check, then the assertion fails with "timed out" if the condition still does not hold.
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.met());
    }

    /** Logs in (password 123456) through the app's LoginPresenter and keeps the number, as the login screen does. */
    public static RealmManager logIn(String phone) {
        get();
        AppComponent app = HealthApplication.getInstance().getAppComponent();
        RealmManager store = app.getRealmManager();
        // The three tables are cleared so a status left by an earlier test cannot end the wait
        // below early.
        store.deleteAll(Session.class);
        store.deleteAll(ResultObjectBean.class);
        store.deleteAll(LoginStatus.class);
        LoginPresenter login = new LoginPresenter(app.getDataManager(), app.getContext(), store);
        // A dynamic proxy stands in for the view and returns null from every call, which suits the
        // void callbacks the view declares.
        login.attachView((LoginContract.PhoneLoginView) Proxy.newProxyInstance(TestBackend.class.getClassLoader(),
                new Class[]{LoginContract.PhoneLoginView.class}, (p, m, a) -> null));
        login.loginByPhone(phone, "123456");
        idleUntil(() -> store.findFirst(LoginStatus.class) != null && "true".equals(store.findFirst(LoginStatus.class).getLoginstatus()));
        // Stores the number under "mobileNumber", as the class comment says the login screen does.
        PreferenceUtil.putDefaultString(app.getContext(), "mobileNumber", phone);
        return store;
    }
}
