package com.bj.healthlive.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bj.healthlive.TestBackend;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.component.AppComponent;
import com.bj.healthlive.presenter.view.LoginContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /**
     * Keeps only the error text and the login state; the other callbacks do nothing.
     */
    static class RecordingView implements LoginContract.PhoneLoginView {
        String error;
        /**
         * Integer rather than int, so null means showLoginState was never called.
         */
        Integer state;

        public void onGetCode() { }
        public void onVerify() { }
        public void onSubmit() { }
        public void onCancelClicked() { }
        public void showError(String info) { error = info; }
        public void showCredentials(String account, String pwd) { }
        public void showLoginState(int state, boolean isSelected) { this.state = state; }
        public void onLoginSuccess() { }
    }

    private final RecordingView view = new RecordingView();
    private RealmManager store;
    private LoginPresenter presenter;

    @Before
    public void setUp() {
        TestBackend.get();
        AppComponent app = HealthApplication.getInstance().getAppComponent();
        store = app.getRealmManager();
        presenter = new LoginPresenter(app.getDataManager(), app.getContext(), store);
        presenter.attachView(view);
        // Cleared so a session from an earlier test cannot satisfy the assertions.
        store.deleteAll(Session.class);
        store.deleteAll(ResultObjectBean.class);
        store.deleteAll(LoginStatus.class);
    }

    @After
    public void tearDown() {
        presenter.detachView();
    }

    @Test
    public void loginStoresTheSessionTheOtherPresentersRead() {
        presenter.loginByPhone("13800000001", "123456");
        // A reported login state marks that the success path has run.
        TestBackend.idleUntil(() -> view.state != null);

        ResultObjectBean user = presenter.getUserInfo();
        assertEquals("13800000001", user.getMobile());
        // The user's ticket becomes the live token other code reads from the store.
        assertEquals(user.getTicket(), store.getLiveToken());
        assertEquals("true", store.findFirst(LoginStatus.class).getLoginstatus());
        assertNull(view.error);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNothing() {
        presenter.loginByPhone("13800000001", "nope");
        // Waits on the error, since the failure path never sets a state.
        TestBackend.idleUntil(() -> view.error != null);

        // Nothing is stored when the password is refused.
        assertNull(store.findFirst(Session.class));
        assertNull(view.state);
    }
}
