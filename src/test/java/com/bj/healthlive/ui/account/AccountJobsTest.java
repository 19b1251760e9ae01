package com.bj.healthlive.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.ui.churches.ChurchesFragment;
import com.bj.healthlive.ui.churches.activity.CourseDetailsActivity;
import com.bj.healthlive.ui.find.FindFragment;
import com.bj.healthlive.ui.login.activity.GuideViewActivity;
import com.bj.healthlive.ui.login.activity.LoginActivity;
import com.bj.healthlive.ui.login.activity.PerfectInformationActivity;
import com.bj.healthlive.ui.login.activity.ResisterActivity;
import com.bj.healthlive.ui.login.activity.SplashActivity;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.my.MeFragment;
import com.bj.healthlive.ui.my.activity.MyMsgActivity;
import com.bj.healthlive.ui.physician.PhysicianFragment;
import com.bj.healthlive.ui.physician.activity.LabelDetailsActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.ui.registration.SettingPasswordActivity;
import com.bj.healthlive.ui.registration.SettingResistIconActivity;
import com.bj.healthlive.ui.webview.XcWebviewActivity;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.pelvador.business.PelvadorSDK;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Store;

/** Start and shell, version check, push, in-app links and the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Controllers in the order their activities were opened; tearDown closes them in reverse.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Values posted under the recorded tags, in arrival order; synchronized so appends and reads
     * on different threads do not race.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private RealmManager store;
    private Store backend;

    /** Records the app-wide events the account screens post. */
    public class Recorder {
        /**
         * One method records both tags; the tests expect "" after a login and "0" after a logout.
         */
        @Subscribe(tags = {@Tag("loginsucced"), @Tag("loginout")})
        public void on(String value) {
            events.add(value);
        }
    }

    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        backend = TestBackend.get().getStore();
        store = HealthApplication.getInstance().getAppComponent().getRealmManager();
        store.deleteAll(Session.class);
        store.deleteAll(ResultObjectBean.class);
        store.deleteAll(LoginStatus.class);
        // No sign-in data, so third-party login fails until a test calls signIn.
        UMShareAPI.setSignInForTests(null);
        // Registered per test and unregistered in tearDown, so one test's recorder never sees
        // another test's events.
        MainThreadBus.getInstance().register(recorder);
    }

    @After
    public void tearDown() {
        MainThreadBus.getInstance().unregister(recorder);
        UMShareAPI.setSignInForTests(null);
        // Reversed so the screen opened last is closed first, as a back stack unwinds.
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    // ------------------------------------------------------------------ helpers

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Like Screens.follow, but the controller is kept so tearDown can close the activity.
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            opened.add(c);
            // One main looper pass for work posted during startup.
            TestBackend.idleUntil(() -> true);
            System.out.println("[screen] " + type.getSimpleName() + " " + Screens.texts(c.get()));
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private MainActivity main() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Sets the text only; work the screen posts in reaction waits for the next looper pass.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the work the click handler posted.
        TestBackend.idleUntil(() -> true);
    }

    /** Taps a button the app guards against double taps (2 s apart), as a user would after a pause. */
    private static void tapGuarded(Activity a, int id) {
        // Runs pending work first, then waits 2100 ms of real time, 100 ms past the 2 s guard, so
        // the tap is not taken as a double tap.
        ShadowLooper.idleMainLooper();
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        click(a, id);
    }

    private static String toast() {
        // The text of the latest toast, or null when none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    private static Dialog dialog() {
        // The latest dialog shown, whichever screen showed it.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Counter that keeps two numbers drawn in the same microsecond apart.
     */
    private static int phones;

    /** A phone number no account has yet. */
    private static String newPhone() {
        // Microseconds plus the counter, taken mod 10^8 and zero-padded: a value of 1234567 gives
        // "139" + "01234567", always 11 digits.
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + ++phones) % 100000000L);
    }

    private JsonObject user(String phone) {
        return backend.userByPhone(phone);
    }

    private boolean loggedIn() {
        LoginStatus status = store.findFirst(LoginStatus.class);
        // Logged in only when a status row exists and holds "true".
        return status != null && "true".equals(status.getLoginstatus());
    }

    /** A fresh account with password 123456, so a test may change it. */
    private String newAccount() {
        String phone = newPhone();
        // Locks the store so nextId and the insert are not interleaved with other holders of the
        // same lock.
        synchronized (backend) {
            // Inserted straight into the users table, skipping registration, with the plain
            // password "123456" that logIn uses.
            backend.insert("users", Store.obj("id", backend.nextId(), "loginName", phone, "mobile", phone,
                "password", "123456", "name", "新用户", "sex", 2, "status", 0, "smallHeadPhoto", ""));
        }
        return phone;
    }

    /** Logs in from main's Me tab through the login screen. */
    private LoginActivity logIn(MainActivity main, String phone, String password) {
        // Me tab, then its login entry; the login screen is opened from the intent main started.
        click(main, R.id.rb_main_me);
        click(main, R.id.tv_login);
        LoginActivity login = open(Screens.next(main));
        type(login, R.id.username, phone);
        type(login, R.id.et_password, password);
        // The login button is double-tap guarded, so the tap waits 2.1 s first.
        tapGuarded(login, R.id.btn_login);
        return login;
    }

    private LoginActivity loggedInOnMain(MainActivity main, String phone) {
        LoginActivity login = logIn(main, phone, "123456");
        // The login screen finishes itself once the login succeeds.
        TestBackend.idleUntil(login::isFinishing);
        return login;
    }

    // ------------------------------------------------------------------ start

    @Test
    public void aChangedVersionNameShowsTheGuideAgainOnce() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtil.putDefaultBoolean(app, "isFirst", false);
        PreferenceUtil.putDefaultString(app, "version", "1.0.0");
        // The guide is marked seen for version 1.0.0 while the package now reports 1.1.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";

        // The changed version name brings the guide back for one launch only; the next launch goes
        // to main.
        assertEquals(GuideViewActivity.class.getName(), splash().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
    }

    private Intent splash() {
        SplashActivity splash = open(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // Advances the looper clock 300 ms so the splash's delayed navigation runs.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The splash finishes itself after starting the next screen.
        assertTrue(splash.isFinishing());
        return Screens.next(splash);
    }

    // ------------------------------------------------------------------ main screen tabs and kickoff

    @Test
    public void theTabsShowTheirFragmentsAndStudySendsALoggedOutUserToRegister() {
        MainActivity main = main();
        // Each tab shows its own fragment and hides the one shown before.
        click(main, R.id.rb_main_school);
        assertTrue(fragment(main, ChurchesFragment.class).isVisible());
        assertFalse(fragment(main, PhysicianFragment.class).isVisible());
        click(main, R.id.rb_main_find);
        assertTrue(fragment(main, FindFragment.class).isVisible());
        click(main, R.id.rb_main_me);
        assertTrue(fragment(main, MeFragment.class).isVisible());
        click(main, R.id.rb_main_physician);
        assertTrue(fragment(main, PhysicianFragment.class).isVisible());
        assertFalse(fragment(main, MeFragment.class).isVisible());

        // The study tab needs a logged-in user, so a logged-out tap starts the register screen
        // with tag "1".
        click(main, R.id.rb_main_study);
        Intent next = Screens.next(main);
        assertEquals(ResisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("tag"));
        // The checked tab stays on physician after the study tap.
        assertEquals(R.id.rb_main_physician, ((android.widget.RadioGroup) main.findViewById(R.id.rg_main)).getCheckedRadioButtonId());
    }

    private static Fragment fragment(FragmentActivity a, Class<? extends Fragment> type) {
        // Each tab's fragment is added under its class name as tag.
        return a.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void kickoffLogsOutBehindAFixedDialogAndLoginoutRestoresTheSession() {
        MainActivity main = main();
        loggedInOnMain(main, "13800000003");
        MainThreadBus.getInstance().post("kickoff", "另一台设备登录");
        ShadowLooper.idleMainLooper();
        Dialog kick = dialog();
        assertTrue(kick.isShowing());
        // Not cancelable, so the user can only leave through its button.
        assertFalse(shadowOf(kick).isCancelable());
        // The positive button logs out locally, clears the stored number and opens the register
        // screen.
        kick.findViewById(R.id.btn_pos).performClick();
        assertFalse(loggedIn());
        assertEquals("", PreferenceUtil.getDefaultString(main, "mobileNumber"));
        assertEquals(ResisterActivity.class.getName(), Screens.next(main).getComponent().getClassName());

        // With the Session table empty, a "loginout" post must leave a session row with an empty
        // live token.
        store.deleteAll(Session.class);
        MainThreadBus.getInstance().post("loginout", "0");
        ShadowLooper.idleMainLooper();
        assertEquals("", store.findFirst(Session.class).getLiveToken());
    }

    // ------------------------------------------------------------------ version check

    @Test
    public void aNewerVersionShowsTheForcedUpdateDialogAndTheDownloadReachesTheInstaller() {
        JsonObject version = backend.setting("version");
        // A copy of the shared version setting, written back in finally even when the test fails.
        JsonObject saved = Store.copy(version);
        version.addProperty("version", "1.2.0");
        // A forced update hides the positive button, leaving btn_neg to start the download.
        version.addProperty("isMustUpdate", true);
        try {
            // Storage permission is granted so the download can write its file.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            MainActivity main = main();
            TestBackend.idleUntil(() -> dialog() != null && dialog().isShowing());
            Dialog update = dialog();
            assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.txt_msg)).getText().toString());
            assertEquals(View.GONE, update.findViewById(R.id.btn_pos).getVisibility());
            update.findViewById(R.id.btn_neg).performClick();
            Intent[] install = {null};
            // The array lets the lambda keep the first intent found; once it is set, ||
            // short-circuits and Screens.next is not called again.
            TestBackend.idleUntil(() -> install[0] != null || (install[0] = Screens.next(main)) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            ShadowLooper.idleMainLooper();
            // Screens.next consumed the installer intent, so a second one here would mean the
            // installer started twice.
            assertNull("the installer starts once", Screens.next(main));
            assertFalse(update.isShowing());
        } finally {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : saved.entrySet()) {
                // Writes each saved entry back into the shared version setting.
                version.add(e.getKey(), e.getValue());
            }
        }
    }

    // ------------------------------------------------------------------ push

    @Test
    public void aPushedTextMessageBecomesANotificationThatOpensItsLink() {
        // A doctor link opens the physician detail screen with id "7".
        Intent doctor = pushed("{\"url\":\"xczh://ipandatcm.com/doctorPost?id=7\"}");
        assertEquals(PhysicianDetailActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("7", doctor.getStringExtra(UrlRouter.KEY_PHYSICIAN_ID));

        // Two pushes to the same screen: each notification opens its own course.
        Context app = RuntimeEnvironment.getApplication();
        // pushed clears earlier notifications first; the second push is sent without clearing, so
        // both course notifications stay.
        pushed("{\"url\":\"xczh://ipandatcm.com/courseDetail?id=9\"}");
        app.sendBroadcast(push("{\"url\":\"xczh://ipandatcm.com/courseDetail?id=12\"}"));
        ShadowLooper.idleMainLooper();
        List<String> ids = new java.util.ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            ids.add(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("coursId"));
        }
        // Sorted as strings, so "12" comes before "9".
        java.util.Collections.sort(ids);
        assertEquals(java.util.Arrays.asList("12", "9"), ids);
    }

    @Test
    public void aPushWithAnUnknownLinkOpensTheSchoolTabAndOneWithoutTextShowsNothing() {
        // An unknown page type falls back to the main screen with tag "1".
        Intent fallback = pushed("{\"url\":\"xczh://ipandatcm.com/unknown\"}");
        assertEquals(MainActivity.class.getName(), fallback.getComponent().getClassName());
        assertEquals("1", fallback.getStringExtra("tag"));
        // No custom content, so no notification is shown and pushed returns null.
        assertNull(pushed(""));
    }

    /** Sends a text message to the XG receiver and returns the shown notification's target. */
    private static Intent pushed(String custom) {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared so only this push's notification is inspected.
        nm.cancelAll();
        app.sendBroadcast(push(custom));
        ShadowLooper.idleMainLooper();
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // The target intent saved in the first notification's content PendingIntent.
        return shown.isEmpty() ? null : shadowOf(shown.get(0).contentIntent).getSavedIntent();
    }

    private static Intent push(String custom) {
        // setPackage keeps the broadcast inside the app's own package.
        return new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "王清医师").putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "发布了新动态")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, custom);
    }

    // ------------------------------------------------------------------ in-app links

    @Test
    public void inAppLinksOpenTheScreenTheirPageTypeNamesAndRegisterWhenLoggedOut() {
        MainActivity main = main();
        // An empty token counts as logged out, so the link leads to registration.
        UrlRouter.handleUrl(main, "xczh://ipandatcm.com/courseDetail?id=3", "");
        assertEquals(ResisterActivity.class.getName(), Screens.next(main).getComponent().getClassName());

        // Logged in, each page type below must open its own screen.
        loggedInOnMain(main, "13800000004");
        String[][] links = {
                {"courseDetail?id=3", CourseDetailsActivity.class.getName()},
                {"learning?tab=1", MainActivity.class.getName()},
                {"learning?tab=", MainActivity.class.getName()},
                {"message", MyMsgActivity.class.getName()},
                {"doctorPost?id=7", PhysicianDetailActivity.class.getName()},
                {"specialColumn?id=2", LabelDetailsActivity.class.getName()},
                {"h5?url=https%3A%2F%2Fipandatcm.com%2Fa", XcWebviewActivity.class.getName()}};
        for (String[] link : links) {
            UrlRouter.handleUrl(main, "xczh://ipandatcm.com/" + link[0], store.getLiveToken());
            // The link path is the failure message, naming the link that went wrong.
            assertEquals(link[0], link[1], Screens.next(main).getComponent().getClassName());
        }
    }

    // ------------------------------------------------------------------ registration and nickname

    /** Registers phone on the register screen that the study tab opens; returns that screen. */
    private ResisterActivity register(MainActivity main, String phone, String code, boolean agree) {
        click(main, R.id.rb_main_study);
        ResisterActivity reg = open(Screens.next(main));
        type(reg, R.id.pl_et_tel, phone);
        click(reg, R.id.pl_btn_send);
        if (code == null) {
            TestBackend.idleUntil(() -> !reg.findViewById(R.id.pl_btn_send).isEnabled());
        }
        type(reg, R.id.pl_et_code, code == null ? TestBackend.get().getLastSmsCode(phone) : code);
        type(reg, R.id.pl_et_set_pasword, "abc12345");
        if (agree) {
            // Ticks the agreement; without it registering only shows a toast.
            click(reg, R.id.rl_agress_btn);
        }
        click(reg, R.id.btn_resister);
        return reg;
    }

    @Test
    public void registeringWithPhoneCodeAndPasswordOpensTheNicknameScreen() {
        MainActivity main = main();
        String phone = newPhone();
        ResisterActivity reg = register(main, phone, null, true);
        // The agreement text has been laid out with a real width.
        assertTrue(reg.findViewById(R.id.tv_xieyi).getWidth() > 0);
        TestBackend.idleUntil(reg::isFinishing);

        Intent next = Screens.next(reg);
        assertEquals(SettingResistIconActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("mobile"));
        assertEquals("abc12345", user(phone).get("password").getAsString());
    }

    @Test
    public void theNicknameAndCroppedAvatarAreSavedAndTheNewUserIsLoggedIn() throws Exception {
        MainActivity main = main();
        String phone = newPhone();
        ResisterActivity reg = register(main, phone, null, true);
        TestBackend.idleUntil(reg::isFinishing);
        SettingResistIconActivity icon = open(Screens.next(reg));

        assertTrue(icon.findViewById(R.id.iv_select_photo).getHeight() > 0);
        click(icon, R.id.iv_select_photo);
        Dialog sheet = dialog();
        // Taking a photo starts a camera intent whose EXTRA_OUTPUT names the file to write.
        sheet.findViewById(R.id.tv_take_photo).performClick();
        Intent camera = Screens.next(icon);
        File photo = new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The test plays the camera: it writes a 400x300 PNG to that path.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A camera result makes the icon screen start the crop screen.
        shadowOf(icon).receiveResult(camera, Activity.RESULT_OK, null);
        Intent clipIntent = Screens.next(icon);
        Activity clip = open(clipIntent);
        // Advances the main looper clock 1500 ms before confirming the crop.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        click(clip, R.id.tv_confirm);
        // The crop screen's result is handed back by hand, since Robolectric does not link the two
        // activities.
        shadowOf(icon).receiveResult(clipIntent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        type(icon, R.id.pl_et_nickname, "小禾");
        click(icon, R.id.btn_ok);
        TestBackend.idleUntil(icon::isFinishing);
        assertEquals("小禾", user(phone).get("name").getAsString());
        // The avatar was uploaded; its stored URL contains "/upload/".
        assertTrue(user(phone).get("smallHeadPhoto").getAsString().contains("/upload/"));
        assertTrue(loggedIn());
        // The live token belongs to the new user.
        assertEquals(user(phone), backend.userByToken(store.getLiveToken()));
    }

    @Test
    public void registerNeedsAllFieldsTheAgreementAFreshPhoneAndTheRightCode() {
        MainActivity main = main();
        String phone = newPhone();
        ResisterActivity reg = register(main, phone, null, false);
        // Without the agreement only a toast appears and no user is created.
        assertEquals("请勾选《青禾健康用户注册协议》!", toast());
        assertNull(user(phone));
        type(reg, R.id.pl_et_code, "");
        // Clearing the code disables the register button.
        assertFalse(reg.findViewById(R.id.btn_resister).isEnabled());

        // A wrong code keeps the screen open and creates no user.
        ResisterActivity wrong = register(main, phone, "000000", true);
        TestBackend.idleUntil(() -> toast() != null && toast().contains("验证码"));
        assertFalse(wrong.isFinishing());
        assertNull(user(phone));

        // A seed number is already registered, so the server refuses it.
        ResisterActivity known = register(main, "13800000001", "1234", true);
        TestBackend.idleUntil(() -> toast() != null && toast().contains("该手机号已注册"));
        assertFalse(known.isFinishing());
    }

    // ------------------------------------------------------------------ phone login

    @Test
    public void phoneLoginStoresTheSessionSignsInLiveAndBindsPush() {
        MainActivity main = main();
        String phone = newAccount();
        LoginActivity login = logIn(main, phone, "123456");
        TestBackend.idleUntil(login::isFinishing);

        JsonObject user = user(phone);
        assertEquals(user, backend.userByToken(store.getLiveToken()));
        assertTrue(loggedIn());
        assertEquals(phone, PreferenceUtil.getDefaultString(main, "mobileNumber"));
        // An empty string posted under a recorded tag marks the login.
        assertTrue(events.contains(""));
        // The live SDK signs in as the stored user's live id.
        TestBackend.idleUntil(() -> PelvadorSDK.user != null && store.findFirst(ResultObjectBean.class).getPelvadorId().equals(PelvadorSDK.user.user_id));
        TestBackend.idleUntil(() -> user.has("xgToken"));
        // The push token bound on the server starts with the user's id.
        assertTrue(user.get("xgToken").getAsString().startsWith(user.get("id").getAsString()));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyOneCannotBeSent() {
        MainActivity main = main();
        LoginActivity login = logIn(main, "13800000001", "wrong");
        // The exact message the server sent is shown as a toast.
        TestBackend.idleUntil(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());
        assertNull(store.findFirst(ResultObjectBean.class));

        type(login, R.id.et_password, "");
        // An empty password disables the login button.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }

    // ------------------------------------------------------------------ third-party login

    private LoginActivity loginScreen(MainActivity main) {
        click(main, R.id.rb_main_me);
        click(main, R.id.tv_login);
        return open(Screens.next(main));
    }

    private static void signIn(String openId) {
        java.util.Map<String, String> data = new java.util.HashMap<>();
        // The access token is derived from the openid, e.g. "at-wx-1" for "wx-1".
        data.put("accessToken", "at-" + openId);
        data.put("openid", openId);
        UMShareAPI.setSignInForTests(data);
    }

    @Test
    public void thirdPartyLoginSaysWhenNotSignedInLogsInABoundAccountAndAsksANewOneForAPhone() {
        MainActivity main = main();
        LoginActivity login = loginScreen(main);
        tapGuarded(login, R.id.iv_wechat);
        // With no sign-in data, authorization fails and a toast says so.
        assertEquals("授权失败", toast());

        String openId = "wx-" + System.nanoTime();
        synchronized (backend) {
            // A binding row ties this openid to user 10005, so the WeChat login logs in as that
            // user.
            backend.insert("bindings", Store.obj("userId", "10005", "type", "1", "unionId", openId, "name", "微信用户"));
        }
        signIn(openId);
        tapGuarded(login, R.id.iv_wechat);
        TestBackend.idleUntil(login::isFinishing);
        assertEquals("10005", backend.userByToken(store.getLiveToken()).get("id").getAsString());
        assertTrue(loggedIn());

        LoginActivity again = loginScreen(main);
        signIn("wx-new-" + System.nanoTime());
        tapGuarded(again, R.id.iv_wechat);
        // peek leaves the intent in place for Screens.next below.
        TestBackend.idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent next = Screens.next(again);
        assertEquals(PerfectInformationActivity.class.getName(), next.getComponent().getClassName());
        // A new openid has no binding, so the phone-binding screen opens with type "1" and nothing
        // is logged in.
        assertEquals("1", next.getStringExtra("type"));
        assertFalse(loggedIn());
    }

    /** A first WeChat login (code 201) leads to the phone-binding screen. */
    private PerfectInformationActivity bindingScreen(MainActivity main, String openId, String phone) {
        LoginActivity login = loginScreen(main);
        signIn(openId);
        tapGuarded(login, R.id.iv_wechat);
        // Waits for the binding screen's intent without taking it.
        TestBackend.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        PerfectInformationActivity bind = open(Screens.next(login));
        type(bind, R.id.pl_et_tel, phone);
        click(bind, R.id.pl_btn_send);
        // A disabled send button marks the code as sent.
        TestBackend.idleUntil(() -> !bind.findViewById(R.id.pl_btn_send).isEnabled());
        return bind;
    }

    @Test
    public void aFirstThirdPartyLoginBindsANewPhoneWithPasswordAndLandsOnMainLoggedIn() {
        MainActivity main = main();
        String openId = "wx-" + System.nanoTime();
        String phone = newPhone();
        PerfectInformationActivity bind = bindingScreen(main, openId, phone);
        // For a new phone the password field and submit button are laid out and visible.
        assertTrue(bind.findViewById(R.id.pl_et_set_pasword).getHeight() > 0 && bind.findViewById(R.id.btn_summit_pi).getHeight() > 0);
        type(bind, R.id.pl_et_code, TestBackend.get().getLastSmsCode(phone));
        type(bind, R.id.pl_et_set_pasword, "pw123456");
        click(bind, R.id.btn_summit_pi);
        TestBackend.idleUntil(bind::isFinishing);

        // Binding a new phone finishes on the main screen, logged in with the new password.
        assertEquals(MainActivity.class.getName(), Screens.next(bind).getComponent().getClassName());
        assertTrue(loggedIn());
        assertEquals(user(phone), backend.userByToken(store.getLiveToken()));
        assertEquals("pw123456", user(phone).get("password").getAsString());
        assertEquals(phone, PreferenceUtil.getDefaultString(main, "mobileNumber"));
    }

    @Test
    public void aFirstThirdPartyLoginBindsAnExistingAccountWithTheRightCodeOnly() {
        MainActivity main = main();
        String phone = newAccount();
        PerfectInformationActivity bind = bindingScreen(main, "wx-" + System.nanoTime(), phone);
        // An existing account needs no password, so that section is hidden.
        assertEquals(View.GONE, bind.findViewById(R.id.ll_set_password).getVisibility());

        type(bind, R.id.pl_et_code, "000000");
        click(bind, R.id.btn_summit_pi);
        // A wrong code keeps the binding screen open and logs nothing in.
        TestBackend.idleUntil(() -> toast() != null && toast().contains("验证码"));
        assertFalse(bind.isFinishing());
        assertFalse(loggedIn());

        // A fresh openid brings up a new binding screen for the retry.
        PerfectInformationActivity retry = bindingScreen(main, "wx-" + System.nanoTime(), phone);
        type(retry, R.id.pl_et_code, TestBackend.get().getLastSmsCode(phone));
        click(retry, R.id.btn_summit_pi);
        TestBackend.idleUntil(retry::isFinishing);
        assertEquals(user(phone), backend.userByToken(store.getLiveToken()));
        assertTrue(loggedIn());
    }

    // ------------------------------------------------------------------ password reset

    private SettingPasswordActivity resetScreen(MainActivity main, String phone) {
        LoginActivity login = loginScreen(main);
        type(login, R.id.username, phone);
        // The typed phone carries over to the forgot-password screen.
        click(login, R.id.findpassword);
        Activity forget = open(Screens.next(login));
        click(forget, R.id.btn_next);
        // A known phone finishes the forgot screen and opens the set-password screen.
        TestBackend.idleUntil(forget::isFinishing);
        SettingPasswordActivity set = open(Screens.next(forget));
        click(set, R.id.pl_btn_send);
        // Waits until the code request went through.
        TestBackend.idleUntil(() -> !set.findViewById(R.id.pl_btn_send).isEnabled());
        return set;
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() {
        MainActivity main = main();
        String phone = newAccount();
        SettingPasswordActivity set = resetScreen(main, phone);
        type(set, R.id.pl_et_code, TestBackend.get().getLastSmsCode(phone));
        type(set, R.id.pl_et_set_pasword, "new54321");
        click(set, R.id.btn_ok);
        TestBackend.idleUntil(set::isFinishing);

        LoginActivity login = open(Screens.next(set));
        // The login screen opens with the phone already filled in.
        assertEquals(phone, ((EditText) login.findViewById(R.id.username)).getText().toString());
        type(login, R.id.et_password, "new54321");
        tapGuarded(login, R.id.btn_login);
        TestBackend.idleUntil(login::isFinishing);
        assertEquals(user(phone), backend.userByToken(store.getLiveToken()));
    }

    @Test
    public void resetRefusesAnUnknownPhoneAndAWrongCode() {
        MainActivity main = main();
        LoginActivity login = loginScreen(main);
        type(login, R.id.username, newPhone());
        click(login, R.id.findpassword);
        Activity forget = open(Screens.next(login));
        click(forget, R.id.btn_next);
        // An unknown phone gets a toast and the forgot screen stays.
        TestBackend.idleUntil(() -> "该手机号未注册".equals(toast()));
        assertFalse(forget.isFinishing());

        String phone = newAccount();
        SettingPasswordActivity set = resetScreen(main, phone);
        type(set, R.id.pl_et_code, "000000");
        type(set, R.id.pl_et_set_pasword, "new54321");
        click(set, R.id.btn_ok);
        TestBackend.idleUntil(() -> toast() != null && toast().contains("验证码"));
        assertFalse(set.isFinishing());
        // A wrong code leaves the stored password unchanged.
        assertEquals("123456", user(phone).get("password").getAsString());
    }

    @Test
    public void anEmailAccountIsToldOfTheResetMailOnTheForgotScreen() {
        MainActivity main = main();
        String email = newPhone() + "@mail.example";
        synchronized (backend) {
            // An account whose login name is an email address, with no mobile field.
            backend.insert("users", Store.obj("id", backend.nextId(), "loginName", email, "password", "123456", "name", "新用户"));
        }
        LoginActivity login = loginScreen(main);
        type(login, R.id.username, email);
        click(login, R.id.findpassword);
        Activity forget = open(Screens.next(login));
        click(forget, R.id.btn_next);
        // An email account gets a dialog instead of moving on to the set-password screen.
        TestBackend.idleUntil(() -> dialog() != null && dialog().isShowing());
        assertFalse(forget.isFinishing());
    }

    // ------------------------------------------------------------------ logout

    @Test
    public void logoutFromSettingsEndsTheSessionAndUnbindsPush() {
        MainActivity main = main();
        String phone = newAccount();
        loggedInOnMain(main, phone);
        JsonObject user = user(phone);
        // Waits for the push binding so that the unbinding below can be seen.
        TestBackend.idleUntil(() -> user.has("xgToken"));
        String token = store.getLiveToken();

        click(main, R.id.rb_main_me);
        click(main, R.id.rl_setting_layout);
        Activity settings = open(Screens.next(main));
        click(settings, R.id.tv_quit_logout);
        // The logout confirmation dialog's positive button.
        dialog().findViewById(R.id.btn_pos).performClick();
        TestBackend.idleUntil(settings::isFinishing);

        assertFalse(loggedIn());
        // The server no longer knows the old token.
        assertNull(backend.userByToken(token));
        assertEquals("", PreferenceUtil.getDefaultString(main, "mobileNumber"));
        assertTrue(events.contains("0"));
        // Logging out removes the push token on the server.
        TestBackend.idleUntil(() -> !user.has("xgToken"));
    }

    @Test
    public void anExpiredTokenLogsOutLocallyWhenTheMeTabShows() {
        MainActivity main = main();
        loggedInOnMain(main, newAccount());
        click(main, R.id.rb_main_me);
        synchronized (backend) {
            // The server ends the session without the app knowing.
            backend.logout(store.getLiveToken());
        }
        // The user leaves the app and comes back to the Me tab.
        opened.get(0).pause().stop().restart().start().resume();
        // Resuming on the Me tab finds the token invalid and logs out locally.
        TestBackend.idleUntil(() -> !loggedIn());
        // The logged-out layout replaces the logged-in one.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_unlogin_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login_layout).getVisibility());
    }
}
