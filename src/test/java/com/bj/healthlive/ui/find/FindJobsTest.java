/*
 * Robolectric tests for the discover tab and the anchor certification flow. The tab is a WebView
 * whose start URL carries the session, and whose link interception, load-error retry and
 * long-press image saving are driven here by calling the WebViewClient and context menu directly.
 * The "become an anchor" entry is routed by the applyStatus of user 10001, which the tests set on
 * the backend store's user object and restore to 7 in finally blocks. The doctor and hospital
 * forms are filled through the photo sheet, the camera or album result, and the crop screen, and
 * results are handed back to activities with receiveResult. Gallery resolves the album uris these
 * tests make up.
 */
package com.bj.healthlive.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.bj.healthlive.AppConfig;
import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationActivity;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationDetailActivity;
import com.bj.healthlive.ui.authentication.HospitalAuthenticationActivity;
import com.bj.healthlive.ui.authentication.HospitalAuthenticationDetailsActivity;
import com.bj.healthlive.ui.find.activity.WantToBeAnchorActivity;
import com.bj.healthlive.ui.find.activity.WebAgreeViewActivity;
import com.bj.healthlive.ui.login.activity.ResisterActivity;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.webview.XcWebviewActivity;
import com.bj.healthlive.utils.DeviceUtils;
import com.bj.healthlive.widget.ClipPhoto.PhotoSelectDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.List;

import backend.Store;

/** The discover tab, the way to becoming an anchor, and the doctor and hospital certifications. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    private static RealmManager logIn(String phone) {
        return TestBackend.logIn(phone);
    }

    /**
     * Opens MainActivity, switches to the find tab and waits until the FindFragment view holds the
     * web view.
     */
    private static MainActivity findTab() {
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_main_find).performClick();
        TestBackend.idleUntil(() -> view(main, R.id.wv_find) != null);
        return main;
    }

    /** A view of the discover tab (other tabs use some of the same ids). */
    @SuppressWarnings("unchecked")
    private static <T extends android.view.View> T view(MainActivity main, int id) {
        // Looks only inside the FindFragment view, because other tabs reuse some of the same ids.
        // Returns null until that view exists, and a wrong T fails at the caller with a
        // ClassCastException.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment && f.getView() != null) return (T) f.getView().findViewById(id);
        }
        return null;
    }

    /** Taps a link of the discover page; returns whether the page kept it from loading. */
    private static boolean tapLink(MainActivity main, String url) {
        WebView web = view(main, R.id.wv_find);
        // The client's shouldOverrideUrlLoading is called directly, as the WebView would call it
        // on navigation. True means the app took over the link instead of letting the page load
        // it.
        WebViewClient client = shadowOf(web).getWebViewClient();
        boolean kept = client.shouldOverrideUrlLoading(web, url);
        TestBackend.idleUntil(() -> true);
        return kept;
    }

    private static String screenOf(Intent next) {
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps "become an anchor" on the discover tab and opens the screen the status leads to. */
    private static Activity becomeAnchor(MainActivity main) {
        // Waits until an activity has been started, then runs one more idle pass, so Screens.next
        // returns that started screen.
        view(main, R.id.find_tobe_anchor).performClick();
        TestBackend.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        TestBackend.idleUntil(() -> true);
        return Screens.follow(Screens.next(main));
    }

    /** Long-presses the image on the page and picks "save"; returns the toast it ends with. */
    private static String saveImage(MainActivity main, String image) {
        WebView web = view(main, R.id.wv_find);
        // The hit-test result set here tells the context-menu code that an image with this address
        // was long-pressed.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        // Reset first, so the wait below can only finish on the toast of this save.
        ShadowToast.reset();
        assertTrue(web.showContextMenu());
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("保存图片到手机", menu.getAdapter().getItem(0).toString());
        // Item 0 is the save entry checked just above.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The page loads with the base URL followed by token, appUniqueId and wv=android. Intercepted
     * details links open in XcWebviewActivity, the login and reload links open nothing, and a
     * saved image lands in the Download folder of external storage.
     */
    @Test
    public void discoverPageLoadsWithTheSessionItsLinksOpenInAppAndAnImageIsSaved() throws Exception {
        RealmManager store = logIn("13800000001");
        MainActivity main = findTab();
        WebView web = view(main, R.id.wv_find);
        String token = store.findFirst(Session.class).getLiveToken();
        String device = DeviceUtils.getUniqueId(HealthApplication.getAppContext());
        assertEquals(AppConfig.getApprenticeUrl() + "?token=" + token + "&appUniqueId=" + device + "&wv=android",
                shadowOf(web).getLastLoadedUrl());
        assertFalse(Screens.texts(main).contains("网络异常，点击重试"));

        // The old token value is replaced in place, and wv and appUniqueId are appended. For
        // example, a link ending id=3&type=1&token=old becomes id=3&type=1&token=<live
        // token>&wv=android&appUniqueId=<device>.
        assertTrue(tapLink(main, "http://m.service.example/xcview/html/details.html?id=3&type=1&token=old"));
        Intent page = Screens.next(main);
        assertEquals(XcWebviewActivity.class.getName(), screenOf(page));
        String url = "http://m.service.example/xcview/html/details.html?id=3&type=1&token=" + token + "&wv=android&appUniqueId=" + device;
        assertEquals(url, page.getStringExtra("url"));
        Activity inApp = Screens.follow(page);
        assertEquals(url, shadowOf((WebView) inApp.findViewById(R.id.wv_web)).getLastLoadedUrl());
        // The same replacement works when the token is the first query parameter.
        assertTrue(tapLink(main, "http://m.service.example/xcview/html/details.html?token=old&id=3"));
        assertEquals("http://m.service.example/xcview/html/details.html?token=" + token + "&id=3&wv=android&appUniqueId=" + device,
                Screens.next(main).getStringExtra("url"));

        assertTrue(tapLink(main, "http://m.service.example/xcview/html/cn_login.html"));
        assertTrue(tapLink(main, "browser://reload_webview"));
        assertNull(Screens.next(main));

        String saved = saveImage(main, "http://img.example/d301.png");
        assertTrue(saved, saved.startsWith("图片已保存至：" + Environment.getExternalStorageDirectory() + "/Download/"));
        // The saved file's path is what follows the toast's prefix.
        File file = new File(saved.substring("图片已保存至：".length()));
        assertTrue(file.length() > 0);
        assertTrue(saved.endsWith(".png"));
    }

    /**
     * With no session, login status or stored mobile number, the page loads with only wv=android.
     * Every link and the anchor entry lead to registration, and a load error shows the retry text,
     * which reloads the same URL when tapped. A failed save ends with a failure toast.
     */
    @Test
    public void loggedOutEveryLinkGoesToRegisterAndLoadOrSaveFailuresAreShown() {
        logIn("13800000001");
        RealmManager store = HealthApplication.getInstance().getAppComponent().getRealmManager();
        store.deleteAll(Session.class);
        store.deleteAll(LoginStatus.class);
        PreferenceUtil.putDefaultString(HealthApplication.getAppContext(), "mobileNumber", "");
        MainActivity main = findTab();
        WebView web = view(main, R.id.wv_find);
        assertEquals(AppConfig.getApprenticeUrl() + "?wv=android", shadowOf(web).getLastLoadedUrl());

        for (String link : new String[]{"http://m.service.example/xcview/html/details.html?id=3",
                "http://m.service.example/xcview/html/down_load.html", "http://m.service.example/xcview/html/cn_login.html"}) {
            assertTrue(tapLink(main, link));
            assertEquals(link, ResisterActivity.class.getName(), screenOf(Screens.next(main)));
        }
        view(main, R.id.find_tobe_anchor).performClick();
        TestBackend.idleUntil(() -> true);
        assertEquals(ResisterActivity.class.getName(), screenOf(Screens.next(main)));

        // Null request and error are passed because the shown handling only needs the call itself
        // to show the retry text.
        shadowOf(web).getWebViewClient().onReceivedError(web, null, null);
        assertTrue(Screens.texts(main).contains("网络异常，点击重试"));
        view(main, R.id.tv_no_network).performClick();
        assertFalse(Screens.texts(main).contains("网络异常，点击重试"));
        assertEquals(AppConfig.getApprenticeUrl() + "?wv=android", shadowOf(web).getLastLoadedUrl());

        assertTrue(saveImage(main, "http://img.example/nowhere.png").startsWith("保存失败！"));
    }

    /**
     * The default status leads to the choice screen, whose two buttons open an agreement. Refusing
     * leaves the choice open, and agreeing starts the doctor form and finishes the choice. Status
     * 3 leads to the review screen, also from a download link, and status 6 to the refused
     * hospital screen, whose retry opens the hospital form. Two other users show their approved
     * doctor and hospital details.
     */
    @Test
    public void theApplicationStatusLeadsToTheStatusScreensOrToTheChoiceAndItsAgreement() {
        Store st = TestBackend.get().getStore();
        // The object returned by the store is changed in place with addProperty, and the test
        // expects the app's next status request to see the new value.
        JsonObject me = st.get("users", "10001");
        try {
            logIn("13800000001");
            MainActivity main = findTab();
            WantToBeAnchorActivity choice = (WantToBeAnchorActivity) becomeAnchor(main);
            TestBackend.idleUntil(() -> choice.findViewById(R.id.ll_loading).getVisibility() != android.view.View.VISIBLE);

            choice.findViewById(R.id.btn_anthen_yiguan).performClick();
            Intent agreement = Screens.next(choice);
            assertEquals(3, agreement.getIntExtra("type", 0));
            Activity refuse = Screens.follow(agreement);
            assertEquals("http://m.liveapp.example/html/host_agreement.html", shadowOf((WebView) refuse.findViewById(R.id.wv_web)).getLastLoadedUrl());
            assertTrue(Screens.texts(refuse).contains("主播协议"));
            refuse.findViewById(R.id.tv_web_back).performClick();
            // Robolectric does not hand results between these activities by itself, so the
            // agreement's result code and intent are passed to the choice by hand.
            shadowOf(choice).receiveResult(agreement, shadowOf(refuse).getResultCode(), shadowOf(refuse).getResultIntent());
            assertNull(Screens.next(choice));
            assertFalse(choice.isFinishing());

            choice.findViewById(R.id.btn_anthen_yishi).performClick();
            agreement = Screens.next(choice);
            assertEquals(WebAgreeViewActivity.class.getName(), screenOf(agreement));
            Activity agree = Screens.follow(agreement);
            agree.findViewById(R.id.tv_web_agree).performClick();
            assertTrue(agree.isFinishing());
            shadowOf(choice).receiveResult(agreement, shadowOf(agree).getResultCode(), shadowOf(agree).getResultIntent());
            assertEquals(AnchorAuthenticationActivity.class.getName(), screenOf(Screens.next(choice)));
            assertTrue(choice.isFinishing());

            me.addProperty("applyStatus", 3);
            TestBackend.idleUntil(() -> true);
            Activity review = becomeAnchor(main);
            assertEquals(AnchorAuthenticationDetailActivity.class, review.getClass());
            TestBackend.idleUntil(() -> Screens.texts(review).contains("提交认证成功，请等待审核"));
            assertTrue(tapLink(main, "http://m.service.example/xcview/html/down_load.html"));
            TestBackend.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals(AnchorAuthenticationDetailActivity.class.getName(), screenOf(Screens.next(main)));

            me.addProperty("applyStatus", 6);
            Activity refused = becomeAnchor(main);
            assertEquals(HospitalAuthenticationDetailsActivity.class, refused.getClass());
            TestBackend.idleUntil(() -> Screens.texts(refused).contains("主播申请认证失败,您可以"));
            refused.findViewById(R.id.tv_auth_agine).performClick();
            assertEquals(HospitalAuthenticationActivity.class.getName(), screenOf(Screens.next(refused)));
        } finally {
            // Status 7 is the default restored after the flow, whether it passed or failed, so
            // later tests start from the choice screen.
            me.addProperty("applyStatus", 7);
        }

        logIn("13800000002");
        Activity doctor = becomeAnchor(findTab());
        assertEquals(AnchorAuthenticationDetailActivity.class, doctor.getClass());
        TestBackend.idleUntil(() -> Screens.texts(doctor).containsAll(java.util.Arrays.asList("主播申请认证成功", "王清", "110101197001010011")));

        logIn("13800000003");
        Activity hospital = becomeAnchor(findTab());
        assertEquals(HospitalAuthenticationDetailsActivity.class, hospital.getClass());
        TestBackend.idleUntil(() -> Screens.texts(hospital).containsAll(java.util.Arrays.asList("主播申请认证成功", "张氏推拿馆",
                "张氏健康管理有限公司", "91110000123456789X", "京AA1234567")));
    }

    // ------------------------------------------------------------------ doctor and hospital certifications

    /** The phone's picture gallery: album picks answer with content://media/... uris it resolves to files. */
    public static class Gallery extends ContentProvider {
        /**
         * Static and never cleared, so uris keep counting up across tests. Each picture's uri ends
         * with its 1-based position in this list.
         */
        static final List<String> PATHS = new ArrayList<>();

        /**
         * For example, the first picture added gets id 1. query later parses 1 and reads
         * PATHS.get(0).
         */
        static Uri add(File picture) {
            PATHS.add(picture.getAbsolutePath());
            return Uri.parse("content://media/external/images/media/" + PATHS.size());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the projection and selection, and returns a one-row cursor whose DATA column
         * holds the file path for the uri's id.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            c.addRow(new Object[]{PATHS.get(Integer.parseInt(uri.getLastPathSegment()) - 1)});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a 400 by 300 PNG. The parent directories are created first, because a camera output
     * path may point into a folder that does not exist yet.
     */
    private static void picture(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The photo sheet the form shows. */
    private static View sheet(FragmentActivity form) {
        // Keeps the decor view of a showing PhotoSelectDialog. The wait ends only when such a
        // dialog is on screen.
        View[] found = new View[1];
        TestBackend.idleUntil(() -> {
            for (Fragment f : form.getSupportFragmentManager().getFragments()) {
                if (f instanceof PhotoSelectDialog && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    found[0] = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Fills a picture slot of a certification form: the photo sheet, the camera or the album answered with
     * a picture (none when the picture is null), then the app's crop screen confirmed. Returns the crop
     * screen's intent, or null when the form started none.
     */
    private static Intent pickPhoto(FragmentActivity form, int slot, boolean camera, boolean keepPicture) throws IOException {
        form.findViewById(slot).performClick();
        // Clicking the slot opens the sheet. Its camera or album entry then starts the capture or
        // pick intent that is answered below.
        sheet(form).findViewById(camera ? R.id.tv_take_photo : R.id.tv_select_album).performClick();
        TestBackend.idleUntil(() -> true);
        Intent ask = Screens.next(form);
        Intent answer = null;
        File photo;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, ask.getAction());
            // For the camera, the picture must be written to the path the app put in EXTRA_OUTPUT,
            // and the result carries no data.
            photo = new File(((Uri) ask.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        } else {
            assertEquals(Intent.ACTION_PICK, ask.getAction());
            // For the album, a fresh cache file is registered with Gallery, and its content uri is
            // returned as the result's data.
            photo = new File(form.getCacheDir(), "album-" + System.nanoTime() + ".png");
            answer = new Intent().setData(Gallery.add(photo));
        }
        // When keepPicture is false the file is never written, so the app gets a uri or path with
        // no picture behind it.
        if (keepPicture) picture(photo);
        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, answer);
        TestBackend.idleUntil(() -> true);
        Intent clipIntent = Screens.next(form);
        // Null when the app rejected the picture and started no crop screen.
        if (clipIntent == null) return null;
        Activity clip = Screens.follow(clipIntent);
        // Advances the crop screen's main looper by 1600 ms before its confirm is tapped.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        clip.findViewById(R.id.tv_confirm).performClick();
        assertTrue(clip.isFinishing());
        // The crop result is handed back to the form, which then fills the slot.
        shadowOf(form).receiveResult(clipIntent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        TestBackend.idleUntil(() -> true);
        return clipIntent;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Logs in the user with this certification state and an earlier application of that kind on the stand-in. */
    private static JsonObject applicant(String kind, int status) {
        Store st = TestBackend.get().getStore();
        JsonObject me = st.get("users", "10001");
        me.addProperty("applyStatus", status);
        st.remove("medicalApplies", a -> "10001".equals(Store.s(a, "userId")));
        st.insert("medicalApplies", "doctor".equals(kind)
                ? Store.obj("userId", "10001", "kind", kind, "name", "李明", "cardNum", "110101199001011234",
                "qualificationCertificate", "//img.example/u10001.png", "professionalCertificate", "//img.example/u10001.png")
                : Store.obj("userId", "10001", "kind", kind, "name", "明德堂", "company", "明德公司", "businessLicenseNo", "9111",
                "licenseForPharmaceuticalTrading", "京A1", "businessLicensePicture", "//img.example/u10001.png",
                "pharmaceuticalTradingPicture", "//img.example/u10001.png"));
        logIn("13800000001");
        Robolectric.setupContentProvider(Gallery.class, "media");
        return me;
    }

    private static void reset() {
        Store st = TestBackend.get().getStore();
        // Restores status 7 and removes the user's applications, so the default state holds for
        // later tests.
        st.get("users", "10001").addProperty("applyStatus", 7);
        st.remove("medicalApplies", a -> "10001".equals(Store.s(a, "userId")));
    }

    /**
     * Status 5 shows the refused doctor status. Its retry finishes that screen and opens the
     * doctor form, where the apply button turns clickable only with the fourth photo. Submitting
     * stores the card number in upper case, stores uploaded picture addresses and moves the status
     * from 5 to 3, and the review screen then shows the new data.
     */
    @Test
    public void aRefusedDoctorAppliesAgainWithFourPhotosAndTheStatusShowsTheReview() throws Exception {
        JsonObject me = applicant("doctor", 5);
        try {
            Activity status = becomeAnchor(findTab());
            assertEquals(AnchorAuthenticationDetailActivity.class, status.getClass());
            TestBackend.idleUntil(() -> Screens.texts(status).contains("主播申请认证失败,您可以"));
            status.findViewById(R.id.tv_auth_agine).performClick();
            assertTrue(status.isFinishing());
            FragmentActivity form = Screens.follow(Screens.next(status));
            assertEquals(AnchorAuthenticationActivity.class, form.getClass());

            pickPhoto(form, R.id.ib_add_card_front, true, true);
            pickPhoto(form, R.id.ib_add_card_back, false, true);
            pickPhoto(form, R.id.ib_add_doctor_certificate, true, true);
            type(form, R.id.ev_my_name, "李明");
            // Typed with a lower-case x, which the stored application must carry as upper-case X.
            type(form, R.id.ev_my_card, "11010119900101123x");
            assertFalse(form.findViewById(R.id.btn_apply).isClickable());
            pickPhoto(form, R.id.ib_add_zhiye_anthentication, false, true);
            assertTrue(form.findViewById(R.id.btn_apply).isClickable());

            form.findViewById(R.id.btn_apply).performClick();
            TestBackend.idleUntil(form::isFinishing);
            JsonObject applied = TestBackend.get().getStore().first("medicalApplies", a -> "10001".equals(Store.s(a, "userId")));
            assertEquals("11010119900101123X", Store.s(applied, "cardNum"));
            assertTrue(Store.s(applied, "qualificationCertificate").contains("/upload/"));
            assertTrue(Store.s(applied, "professionalCertificate").contains("/upload/"));
            assertEquals(3, Store.i(me, "applyStatus"));

            Activity review = Screens.follow(Screens.next(form));
            assertEquals(AnchorAuthenticationDetailActivity.class, review.getClass());
            TestBackend.idleUntil(() -> Screens.texts(review).containsAll(java.util.Arrays.asList("提交认证成功，请等待审核", "李明", "11010119900101123X")));
        } finally {
            reset();
        }
    }

    /**
     * Status 6 opens the refused hospital status and then the hospital form. With all four texts
     * typed, apply stays unclickable until the second licence photo is added. Submitting
     * upper-cases the licence number and moves the status from 6 to 4.
     */
    @Test
    public void aRefusedHospitalAppliesAgainWithItsLicencePhotosAndTheStatusShowsTheReview() throws Exception {
        JsonObject me = applicant("hospital", 6);
        try {
            Activity status = becomeAnchor(findTab());
            assertEquals(HospitalAuthenticationDetailsActivity.class, status.getClass());
            TestBackend.idleUntil(() -> Screens.texts(status).containsAll(java.util.Arrays.asList("主播申请认证失败,您可以", "明德堂")));
            status.findViewById(R.id.tv_auth_agine).performClick();
            FragmentActivity form = Screens.follow(Screens.next(status));
            assertEquals(HospitalAuthenticationActivity.class, form.getClass());

            type(form, R.id.ev_my_name, "明德堂中医馆");
            type(form, R.id.ev_my_company_name, "明德健康有限公司");
            type(form, R.id.ev_socilals_number, "91110000MA01abcd2x");
            type(form, R.id.ev_medical_number, "京AA7654321");
            pickPhoto(form, R.id.ib_zhizhao, false, true);
            assertFalse(form.findViewById(R.id.btn_apply).isClickable());
            pickPhoto(form, R.id.ib_xukezheng, true, true);
            assertTrue(form.findViewById(R.id.btn_apply).isClickable());

            form.findViewById(R.id.btn_apply).performClick();
            TestBackend.idleUntil(form::isFinishing);
            JsonObject applied = TestBackend.get().getStore().first("medicalApplies", a -> "10001".equals(Store.s(a, "userId")));
            assertEquals("明德健康有限公司", Store.s(applied, "company"));
            assertEquals("91110000MA01ABCD2X", Store.s(applied, "businessLicenseNo"));
            assertTrue(Store.s(applied, "businessLicensePicture").contains("/upload/"));
            assertTrue(Store.s(applied, "pharmaceuticalTradingPicture").contains("/upload/"));
            assertEquals(4, Store.i(me, "applyStatus"));

            Activity review = Screens.follow(Screens.next(form));
            assertEquals(HospitalAuthenticationDetailsActivity.class, review.getClass());
            TestBackend.idleUntil(() -> Screens.texts(review).containsAll(java.util.Arrays.asList("提交认证成功，请等待审核", "明德堂中医馆",
                    "明德健康有限公司", "91110000MA01ABCD2X", "京AA7654321")));
        } finally {
            reset();
        }
    }

    /**
     * An album pick without a picture starts no crop screen and shows the broken-picture toast. A
     * camera result without a file starts no crop screen either. After valid photos, an expired
     * login on submit shows the expired toast. The form stays open with apply still clickable, and
     * the status stays 5.
     */
    @Test
    public void aBrokenPictureIsRefusedAndAnExpiredLoginKeepsTheFormWithItsMessage() throws Exception {
        JsonObject me = applicant("doctor", 5);
        try {
            Activity status = becomeAnchor(findTab());
            TestBackend.idleUntil(() -> status.findViewById(R.id.tv_auth_agine).getVisibility() == View.VISIBLE);
            status.findViewById(R.id.tv_auth_agine).performClick();
            FragmentActivity form = Screens.follow(Screens.next(status));

            ShadowToast.reset();
            assertNull(pickPhoto(form, R.id.ib_add_doctor_certificate, false, false));
            assertEquals("选择图片已损坏!", ShadowToast.getTextOfLatestToast());
            assertNull(pickPhoto(form, R.id.ib_add_zhiye_anthentication, true, false));
            pickPhoto(form, R.id.ib_add_doctor_certificate, true, true);
            pickPhoto(form, R.id.ib_add_zhiye_anthentication, false, true);
            type(form, R.id.ev_my_name, "李明");
            type(form, R.id.ev_my_card, "110101199001011234");
            assertTrue(form.findViewById(R.id.btn_apply).isClickable());

            Store st = TestBackend.get().getStore();
            // Logging out the current local token on the backend makes the next request of the
            // form fail as expired.
            st.logout(HealthApplication.getInstance().getAppComponent().getRealmManager().findFirst(Session.class).getLiveToken());
            form.findViewById(R.id.btn_apply).performClick();
            TestBackend.idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(form.isFinishing());
            assertTrue(form.findViewById(R.id.btn_apply).isClickable());
            assertEquals(5, Store.i(me, "applyStatus"));
            // The stored card number is the one the earlier application already had.
            assertEquals("110101199001011234", Store.s(st.first("medicalApplies", a -> "10001".equals(Store.s(a, "userId"))), "cardNum"));
        } finally {
            reset();
        }
    }
}
