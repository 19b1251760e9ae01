/*
 * Robolectric UI tests that drive the course screens against the in-process backend from
 * TestBackend, whose Store holds the users, courses, orders and other rows the app reads and
 * writes. The @Before step logs in one fixed user and clears that user's rows, so each test starts
 * with 1000 coins and no history, orders, comments, likes or follows. Each test checks screen
 * text, then checks the Intent a screen started with started(), and opens it with Screens.follow
 * to go on to the next screen. It then checks the Store rows the app wrote, always under
 * synchronized(store). A 400dp by 3000dp screen qualifier is set on the class, and later() has to
 * run before a guarded button is pressed a second time.
 */
package com.bj.healthlive.ui.churches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.realm.MediaAlbum;
import com.bj.healthlive.bean.realm.MediaHistory;
import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.ui.churches.activity.AnchorInfoActivitys;
import com.bj.healthlive.ui.churches.activity.CommentListActivity;
import com.bj.healthlive.ui.churches.activity.CourseDetailsActivity;
import com.bj.healthlive.ui.churches.activity.CourseOutlineActivity;
import com.bj.healthlive.ui.churches.activity.OfflineApplyActivity;
import com.bj.healthlive.ui.churches.activity.SpecialActivity;
import com.bj.healthlive.ui.churches.childfragment.AnchorInfoFragment;
import com.bj.healthlive.ui.login.activity.ResisterActivity;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.my.activity.MyWallectChargeActivity;
import com.bj.healthlive.ui.payInfo.activity.OrderInfoActivity;
import com.bj.healthlive.ui.payInfo.activity.PaySuccessActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity;
import com.bj.healthlive.utils.DateUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** Course details, buying, offline sign-up, comments, series and the lecturer page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CourseJobsTest {

    /**
     * Login name and mobile of the test user; the offline sign-up form must show it pre-filled in
     * the phone field.
     */
    private static final String PHONE = "13800000007";
    /**
     * Store id of the test user; every per-user lookup here matches a row's "userId" against it.
     */
    private static final String ME = "10007";
    /**
     * Backend data the app's requests also reach, so each read or write here holds its monitor.
     */
    private Store store;

    @Before
    public void logIn() {
        // The user row is only inserted when absent, so runs that share the backend reuse it
        // instead of adding a duplicate id.
        store = TestBackend.get().getStore();
        synchronized (store) {
            if (store.get("users", ME) == null) {
                store.insert("users", Store.obj("id", ME, "loginName", PHONE, "mobile", PHONE, "password", "123456",
                        "name", "吴课", "sex", 1, "smallHeadPhoto", "//img.example/u10007.png", "xmb", 1000, "status", 0));
            }
        }
        TestBackend.logIn(PHONE);
        // lastClickTime is a static field, so a click from an earlier test could otherwise still
        // block the first guarded click of this one.
        later();
        synchronized (store) {
            // Resets the balance and saved sign-up data that earlier tests may have changed, so
            // coin sums such as 1000 - 90 = 910 hold.
            store.get("users", ME).addProperty("xmb", 1000);
            store.get("users", ME).remove("applyInfo");
            // Deletes only this user's rows from each table, which lets tests assert a null
            // history or an order count of exactly one.
            for (String t : new String[]{"histories", "purchases", "orders", "walletRecords", "criticizes", "replies", "praises", "focuses"}) {
                store.remove(t, h -> ME.equals(Store.s(h, "userId")));
            }
        }
    }

    /**
     * Flattens every text under the view through Screens.collect; used on single list rows, pager
     * pages and dialogs, where Screens.texts(activity) would see the whole screen.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        Screens.collect(root, out);
        return out;
    }

    /**
     * Depth-first search in child order for a visible TextView whose trimmed text equals text
     * exactly; id 0 accepts any id, and the first match is returned.
     */
    private static View find(View root, int id, String text) {
        // A hidden parent prunes its whole subtree, so text that is set but not visible is never
        // matched or tapped.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim()) && (id == 0 || root.getId() == id)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        // Screens fill in asynchronously, so the helper waits for the text before looking it up.
        TestBackend.idleUntil(() -> find(root, 0, text) != null);
        View v = find(root, 0, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Runs the work queued by the click before the caller checks its effects.
        TestBackend.idleUntil(() -> true);
    }

    /** The user waits out the screens' two-second double-tap guard (DateUtils reads the wall clock). */
    private static void later() {
        // Moves the static lastClickTime back by one CLICK_INTERVAL_MS. If the last click was at
        // T, the field becomes T - interval, so the next wall-clock click counts as a fresh tap
        // and not a double tap.
        try {
            java.lang.reflect.Field last = DateUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, last.getLong(null) - DateUtils.CLICK_INTERVAL_MS);
        } catch (ReflectiveOperationException e) {
            // Wraps the reflective failure so the test stops at once if the guard field can't be
            // reached.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Polls Screens.next until the screen starts something, then asserts the target class and
     * returns the Intent for reading extras or following it.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent[] next = {null};
        // The one-slot array gets around the lambda's effectively-final rule. The left-hand check
        // stops the poll once an Intent is held, so no later Intent is pulled off the queue and
        // lost.
        TestBackend.idleUntil(() -> next[0] != null || (next[0] = Screens.next(from)) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Opens course details with the "coursId" extra key and waits for the title, which shows the
     * course data has arrived.
     */
    private static CourseDetailsActivity details(String id) {
        CourseDetailsActivity a = Screens.start(CourseDetailsActivity.class, new Intent().putExtra("coursId", id));
        TestBackend.idleUntil(() -> ((TextView) a.findViewById(R.id.tv_course_name)).length() > 0);
        return a;
    }

    /** The app's own play history row of the course for the test user, if any. */
    private JsonObject history(String courseId) {
        synchronized (store) {
            return store.first("histories", h -> ME.equals(Store.s(h, "userId")) && courseId.equals(Store.s(h, "courseId")));
        }
    }

    /**
     * The frame's first child must be a WebView; the result is the last URL the shadow saw loaded.
     */
    private static String loaded(View frame) {
        WebView web = (WebView) ((ViewGroup) frame).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Covers three kinds of course: free single course 1, series 7 and paid course 2. Each shows
     * different labels and sends the main button to a different screen.
     */
    @Test
    public void detailsShowCourseOutlineAndLecturerAndStartOrBuy() {
        CourseDetailsActivity free = details("1");
        // Comments fill in after the title, so the test waits for the seeded comment before
        // checking the full text set.
        TestBackend.idleUntil(() -> Screens.texts(free).contains("讲得很好"));
        assertTrue(Screens.texts(free).containsAll(Arrays.asList("四季养生课", "共1条评价", "王清", "李明", "免费", "立即学习")));
        assertEquals("http://m.service.example/xczh/course/page/1/details", loaded(free.findViewById(R.id.wv_introduction)));
        assertEquals("http://m.service.example/xczh/course/page/1/host", loaded(free.findViewById(R.id.wv_speaker)));
        free.findViewById(R.id.rl_doctor_name).performClick();
        // For course 1 the lecturer row opens the physician page keyed by
        // UrlRouter.KEY_PHYSICIAN_ID, while for course 2 it opens AnchorInfoActivitys with
        // "lecturerId".
        assertEquals("301", started(free, PhysicianDetailActivity.class).getStringExtra(UrlRouter.KEY_PHYSICIAN_ID));
        free.findViewById(R.id.tv_pay).performClick();
        assertEquals("1", started(free, VideoPlayerActivity.class).getStringExtra("coursId"));
        // Starting study writes a history row of type "1" for the user and course.
        assertEquals("1", Store.s(history("1"), "type"));

        CourseDetailsActivity series = details("7");
        assertTrue(Screens.texts(series).contains("共2集,  已更新2集(2024-01-01)"));
        series.findViewById(R.id.ctv_number_episode).performClick();
        // The episode count opens the outline screen, whose web view loads the series outline
        // page.
        CourseOutlineActivity outline = Screens.follow(started(series, CourseOutlineActivity.class));
        assertEquals("http://m.service.example/xczh/course/page/7/outline", loaded(outline.findViewById(R.id.wv_introduction)));
        series.findViewById(R.id.tv_pay).performClick();
        // For a series the main button opens SpecialActivity instead of the player.
        assertEquals("7", started(series, SpecialActivity.class).getStringExtra("coursId"));

        CourseDetailsActivity paid = details("2");
        assertTrue(Screens.texts(paid).containsAll(Arrays.asList("推拿入门（音频）", "张老师", "90", "购买")));
        paid.findViewById(R.id.rl_doctor_name).performClick();
        assertEquals("10003", started(paid, AnchorInfoActivitys.class).getStringExtra("lecturerId"));
        paid.findViewById(R.id.tv_pay).performClick();
        assertEquals("2", started(paid, OrderInfoActivity.class).getStringExtra("courseId"));
        // Pressing buy only moves to the order screen and records no play history.
        assertNull(history("2"));
    }

    /**
     * First order row of the test user for the course, or null.
     */
    private JsonObject order(String courseId) {
        synchronized (store) {
            return store.first("orders", o -> ME.equals(Store.s(o, "userId")) && courseId.equals(Store.s(o, "courseId")));
        }
    }

    /**
     * The user's coin balance, read from the "xmb" field as a double.
     */
    private double coins() {
        synchronized (store) {
            return Store.d(store.get("users", ME), "xmb");
        }
    }

    /**
     * Alipay fails and WeChat reports "not installed" and then "failed", each leaving the order
     * unpaid and the balance at 1000. Paying with coins then marks the order paid and takes 90
     * coins.
     */
    @Test
    public void buyAPaidCourseWithCoinsAfterAlipayAndWechatAnswerUnpaid() {
        CourseDetailsActivity paid = details("2");
        paid.findViewById(R.id.tv_pay).performClick();
        OrderInfoActivity order = Screens.follow(started(paid, OrderInfoActivity.class));
        // The pay button text starts out with the coin price, which shows coins are the
        // preselected method.
        TestBackend.idleUntil(() -> Screens.texts(order).contains("去支付90熊猫币"));
        assertTrue(Screens.texts(order).containsAll(Arrays.asList("推拿入门（音频）", "张老师", "90 熊猫币", "余额:  1000熊猫币")));
        // Opening the order screen already created the order row at 90.
        assertEquals(90, Store.d(order("2"), "actualPay"), 0);
        // All four payment controls have to be laid out with a non-zero height.
        for (int way : new int[]{R.id.tv_panda_money, R.id.tv_alipay, R.id.tv_wechat_pay, R.id.tv_pay}) {
            assertTrue(order.findViewById(way).getHeight() > 0);
        }

        tap(order, "支付宝");
        tap(order, "去支付90元");
        TestBackend.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(order, "微信支付");
        // The previous pay press armed the double-tap guard, so it is cleared before the button is
        // pressed again.
        later();
        tap(order, "去支付90元");
        TestBackend.idleUntil(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // WeChat answers "failed" to the app's pay entry screen, which tells the order screen.
        Activity wx = Screens.answerWeChatPay(order, -1);
        TestBackend.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The pay entry screen closes itself after passing the result on.
        assertTrue(wx.isFinishing());
        // A failed payment leaves the order at status 0 and the balance unchanged.
        assertEquals(0, Store.i(order("2"), "orderStatus"));
        assertEquals(1000, coins(), 0);

        tap(order, "熊猫币支付");
        // Clears the guard again before the coin payment.
        later();
        tap(order, "去支付90熊猫币");
        PaySuccessActivity done = Screens.follow(started(order, PaySuccessActivity.class));
        // The order screen closes once the success screen is started.
        assertTrue(order.isFinishing());
        // 1000 - 90 = 910 coins left, and the order status becomes 1.
        assertEquals(910, coins(), 0);
        assertEquals(1, Store.i(order("2"), "orderStatus"));
        TestBackend.idleUntil(() -> Screens.texts(done).containsAll(Arrays.asList("支付成功", "四季养生课", "黄帝内经系列")));
        assertTrue(Screens.texts(done).containsAll(Arrays.asList("推拿入门（音频）", "张老师", "90 熊猫币")));
        // The success page lists other courses; this offline course is not among them.
        assertFalse(Screens.texts(done).contains("北京线下艾灸班"));
        // Go-play opens the bought course, go-study opens the main screen with tag "2" and
        // go-school with tag "1".
        done.findViewById(R.id.tv_go_play).performClick();
        assertEquals("2", started(done, VideoPlayerActivity.class).getStringExtra("coursId"));
        done.findViewById(R.id.tv_go_study).performClick();
        assertEquals("2", started(done, MainActivity.class).getStringExtra("tag"));
        done.findViewById(R.id.tv_go_school).performClick();
        assertEquals("1", started(done, MainActivity.class).getStringExtra("tag"));
        tap(done, "四季养生课");
        assertEquals("1", started(done, VideoPlayerActivity.class).getStringExtra("coursId"));
        // Tapping a listed course opens the player and records history, the same as studying from
        // details.
        assertEquals("1", Store.s(history("1"), "type"));
    }

    /** Taps the view as a user would: only when it takes taps. */
    private static void press(View v) {
        assertTrue("not clickable", v.isClickable() && v.isEnabled());
        v.performClick();
        TestBackend.idleUntil(() -> true);
    }

    /** The view of the bottom sheet (dialog fragment) the screen or one of its fragments showed last. */
    private static View dialogView(android.support.v4.app.FragmentActivity a) {
        View[] found = {null};
        TestBackend.idleUntil(() -> (found[0] = dialogIn(a.getSupportFragmentManager())) != null);
        return found[0];
    }

    /**
     * Returns the view of the last dialog fragment found in list order, so the sheet shown most
     * recently wins over older ones still attached.
     */
    private static View dialogIn(android.support.v4.app.FragmentManager fm) {
        View found = null;
        // Only attached fragments (getHost() set) are searched for child dialogs. A nested match
        // is searched for again so that its view can be stored.
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment && f.getView() != null) found = f.getView();
            else if (f.getHost() != null && dialogIn(f.getChildFragmentManager()) != null) found = dialogIn(f.getChildFragmentManager());
        }
        return found;
    }

    /**
     * Free offline course 11 goes from the form straight to a success page and saves the entered
     * info. Paid offline course 6 reuses the saved info and goes to the order.
     */
    @Test
    public void signUpForAnOfflineClassFreeLandsOnSuccessPaidGoesToTheOrder() {
        CourseDetailsActivity free = details("11");
        assertTrue(Screens.texts(free).containsAll(Arrays.asList("线下课", "上课地址: 上海市静安区某路8号", "立即报名")));
        free.findViewById(R.id.tv_pay).performClick();
        Intent intent = started(free, OfflineApplyActivity.class);
        assertTrue(intent.getBooleanExtra("isFree", false));
        OfflineApplyActivity form = Screens.follow(intent);
        // The form is pre-filled from the user row: name, phone and sex 1 shown as 男.
        TestBackend.idleUntil(() -> "吴课".equals(((TextView) form.findViewById(R.id.et_name)).getText().toString()));
        assertEquals(PHONE, ((TextView) form.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("男", ((TextView) form.findViewById(R.id.tv_sex)).getText().toString());
        // Submit stays off until the WeChat field is filled.
        assertFalse(form.findViewById(R.id.tv_submit).isClickable());

        ((TextView) form.findViewById(R.id.et_wechat)).setText("wuke_wx");
        form.findViewById(R.id.rl_sex).performClick();
        View sheet = dialogView(form);
        tap(sheet, "女");
        sheet.findViewById(R.id.tv_confirm).performClick();
        // The sheet's choice only takes effect after confirm.
        assertEquals("女", ((TextView) form.findViewById(R.id.tv_sex)).getText().toString());
        ((TextView) form.findViewById(R.id.et_wechat)).setText("");
        // Clearing WeChat again turns submit back off, so the check runs on each change of the
        // text.
        assertFalse(form.findViewById(R.id.tv_submit).isClickable());
        ((TextView) form.findViewById(R.id.et_wechat)).setText("wuke_wx");
        press(form.findViewById(R.id.tv_submit));
        Intent success = started(form, PaySuccessActivity.class);
        assertTrue(success.getBooleanExtra("offline", false));
        JsonObject saved;
        synchronized (store) {
            saved = store.get("users", ME).getAsJsonObject("applyInfo");
        }
        assertEquals("wuke_wx", Store.s(saved, "wechatNo"));
        // The saved sign-up info keeps the WeChat id, and the choice 女 is stored as sex "0".
        assertEquals("0", Store.s(saved, "sex"));
        // Signing up for a free offline course writes a history row, which happens asynchronously.
        TestBackend.idleUntil(() -> history("11") != null);
        PaySuccessActivity done = Screens.follow(success);
        TestBackend.idleUntil(() -> Screens.texts(done).containsAll(Arrays.asList("报名成功", "上海线下推拿沙龙", "吴课", "wuke_wx", "女")));

        CourseDetailsActivity paid = details("6");
        paid.findViewById(R.id.tv_pay).performClick();
        Intent paidIntent = started(paid, OfflineApplyActivity.class);
        assertFalse(paidIntent.getBooleanExtra("isFree", true));
        OfflineApplyActivity paidForm = Screens.follow(paidIntent);
        // The paid form's WeChat field is pre-filled from the applyInfo saved by the free sign-up
        // above.
        TestBackend.idleUntil(() -> "wuke_wx".equals(((TextView) paidForm.findViewById(R.id.et_wechat)).getText().toString()));
        press(paidForm.findViewById(R.id.tv_submit));
        assertEquals("6", started(paidForm, OrderInfoActivity.class).getStringExtra("courseId"));
        // The paid form closes once the order screen is started, and no history is written for
        // course 6.
        assertTrue(paidForm.isFinishing());
        assertNull(history("6"));
    }

    /** Touches the rating bar at its far end (five stars). */
    private static void rateFull(View bar) {
        // An ACTION_UP at x = 10000 lies past the bar's right end, which sets the bar to its top
        // rating.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10000, 1, 0));
    }

    /** The comment row showing this text. */
    private static View row(RecyclerView list, String text) {
        TestBackend.idleUntil(() -> find(list, 0, text) != null);
        View v = find(list, 0, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /**
     * The comment list opened from details takes a rated comment, a reply and a like. Closing the
     * list returns RESULT_OK, and details reloads its count.
     */
    @Test
    public void rateWriteReplyAndLikeCourseCommentsThenTheCallerReloads() {
        CourseDetailsActivity course = details("1");
        course.findViewById(R.id.tv_pay).performClick();
        // Study is started before the comment list is opened; the last test opens the list without
        // that and finds the rating block hidden.
        started(course, VideoPlayerActivity.class);
        course.findViewById(R.id.rl_comment).performClick();
        Intent open = started(course, CommentListActivity.class);
        assertEquals("1", open.getStringExtra("courseId"));
        CommentListActivity comments = Screens.follow(open);
        RecyclerView list = comments.findViewById(R.id.rv_comment_list);
        row(list, "讲得很好");

        comments.findViewById(R.id.ll_comment).performClick();
        View sheet = dialogView(comments);
        // The rating block is visible in the sheet for a new course comment.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_comment_course).getVisibility());
        rateFull(sheet.findViewById(R.id.rb_general_impression));
        rateFull(sheet.findViewById(R.id.rb_content));
        rateFull(sheet.findViewById(R.id.rb_host_deduce));
        tap(sheet, "干货很多");
        ((TextView) sheet.findViewById(R.id.et_replay)).setText("脉络清楚");
        press(sheet.findViewById(R.id.tv_add_comment));
        View mine = row(list, "脉络清楚");
        assertTrue(texts(mine).containsAll(Arrays.asList("吴课", "干货很多")));
        JsonObject rated;
        synchronized (store) {
            rated = store.first("criticizes", c -> ME.equals(Store.s(c, "userId")) && "1".equals(Store.s(c, "courseId")));
        }
        // The tapped tag is stored as criticizeLable "2", and the full bars give starLevel 5.
        assertEquals("2", Store.s(rated, "criticizeLable"));
        assertEquals(5, Store.i(rated, "starLevel"));

        row(list, "讲得很好").findViewById(R.id.iv_replay).performClick();
        View replySheet = dialogView(comments);
        // The reply sheet hides the rating block.
        assertEquals(View.GONE, replySheet.findViewById(R.id.ll_comment_course).getVisibility());
        ((TextView) replySheet.findViewById(R.id.et_replay)).setText("同感");
        press(replySheet.findViewById(R.id.tv_add_comment));
        TestBackend.idleUntil(() -> texts(row(list, "讲得很好")).contains("同感"));

        row(list, "讲得很好").findViewById(R.id.iv_zan).performClick();
        // Liking shows a count of 1 and stores one praise row for this user targeting 1001.
        TestBackend.idleUntil(() -> "1".equals(((TextView) row(list, "讲得很好").findViewById(R.id.tv_zan_number)).getText().toString()));
        synchronized (store) {
            assertEquals(1, store.where("praises", x -> "1001".equals(Store.s(x, "targetId")) && ME.equals(Store.s(x, "userId"))).size());
        }

        comments.findViewById(R.id.dialog_edit_left).performClick();
        assertTrue(comments.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(comments).getResultCode());
        // Robolectric doesn't hand the result back by itself, so the test passes it to the details
        // screen, which then shows 2 comments.
        shadowOf(course).receiveResult(open, Activity.RESULT_OK, null);
        TestBackend.idleUntil(() -> Screens.texts(course).containsAll(Arrays.asList("共2条评价", "脉络清楚")));
    }

    @Test
    public void seriesShowsDetailsEpisodesWithProgressCommentsAndPlaysAnEpisode() {
        // Play progress lives in Realm, not the Store, so both tables are emptied so the series
        // starts at 0% with no last-played episode.
        RealmManager realm = HealthApplication.getInstance().getAppComponent().getRealmManager();
        realm.deleteAll(MediaHistory.class);
        realm.deleteAll(MediaAlbum.class);
        SpecialActivity series = Screens.start(SpecialActivity.class, new Intent().putExtra("coursId", "7"));
        TestBackend.idleUntil(() -> Screens.texts(series).contains("四气调神大论"));
        assertTrue(Screens.texts(series).containsAll(Arrays.asList("上古天真论", "20分钟", "25分钟", "已完成0%")));

        // Progress of 300 out of 1200 gives the 25% checked below.
        MediaHistory played = new MediaHistory(); // what the player stores while an episode plays
        played.setId("9@##@v0009");
        played.setCourseid("9@##@v0009");
        played.setHistory(300);
        played.setTotaltime(1200);
        realm.insert(played);
        // The bus event makes the series screen reread Realm, which shows 25% and the last-played
        // episode.
        MainThreadBus.getInstance().post("media_updaterecord", "1");
        TestBackend.idleUntil(() -> Screens.texts(series).containsAll(Arrays.asList("已完成25%", "上次播放到 四气调神大论")));

        tap(series, "上古天真论");
        Intent episode = started(series, VideoPlayerActivity.class);
        // An episode opens the player with its own id 8, the album id 7, the series name and
        // collection set to true.
        assertEquals("8", episode.getStringExtra("coursId"));
        assertEquals("7", episode.getStringExtra("albumid"));
        assertEquals("黄帝内经系列", episode.getStringExtra("coursName"));
        assertTrue(episode.getBooleanExtra("collection", false));
        // Marks episode 9 as the album's last played, so the start button resumes it.
        MainThreadBus.getInstance().post("media_album_record", "9");
        TestBackend.idleUntil(() -> true);
        series.findViewById(R.id.iv_class_start).performClick();
        assertEquals("9", started(series, VideoPlayerActivity.class).getStringExtra("coursId"));

        tap(series, "详情");
        // The details tab shows the series' own comment count, starting at 0.
        TestBackend.idleUntil(() -> Screens.texts(series).containsAll(Arrays.asList("黄帝内经系列", "共0条评价", "王清")));
        series.findViewById(R.id.ll_comment).performClick();
        View sheet = dialogView(series);
        ((TextView) sheet.findViewById(R.id.et_replay)).setText("系列很系统");
        // A comment sent from the series screen raises its count to 1.
        press(sheet.findViewById(R.id.tv_add_comment));
        TestBackend.idleUntil(() -> Screens.texts(series).containsAll(Arrays.asList("系列很系统", "共1条评价")));
        series.findViewById(R.id.rl_doctor_name).performClick();
        assertEquals("10002", started(series, AnchorInfoActivitys.class).getStringExtra("lecturerId"));
    }

    /**
     * Pages sit side by side, so page n is the child whose left edge is n times the pager width;
     * child order need not match page order. The test fails if no child is at that offset.
     */
    private static View page(ViewPager pages, int n) {
        pages.setCurrentItem(n);
        TestBackend.idleUntil(() -> true);
        for (int k = 0; k < pages.getChildCount(); k++) {
            if (pages.getChildAt(k).getLeft() == n * pages.getWidth()) return pages.getChildAt(k);
        }
        throw new AssertionError("no page " + n);
    }

    /**
     * Whether the test user has a follow row for the lecturer.
     */
    private boolean follows(String lecturer) {
        synchronized (store) {
            return store.first("focuses", f -> ME.equals(Store.s(f, "userId")) && lecturer.equals(Store.s(f, "lecturerId"))) != null;
        }
    }

    @Test
    public void lecturerHomeFollowsSharesAndShowsIntroCoursesAndReviews() {
        // The sort value decides which course comes first on the lecturer's page; it is put back
        // to 6 once the page has loaded.
        store.get("courses", "7").addProperty("recommendSort", 10); // the lecturer's first course is a video series
        AnchorInfoActivitys home = Screens.start(AnchorInfoActivitys.class, new Intent().putExtra("lecturerId", "10002"));
        // The fan count starts at 1 before the test user follows.
        TestBackend.idleUntil(() -> Screens.texts(home).containsAll(Arrays.asList("王清", "关注  0", "粉丝  1", "加关注")));
        store.get("courses", "7").addProperty("recommendSort", 6);
        tap(home, "加关注");
        TestBackend.idleUntil(() -> Screens.texts(home).containsAll(Arrays.asList("粉丝  2", "已关注")));
        assertTrue(follows("10002"));
        // Tapping again unfollows, which drops the fan count and removes the follow row.
        tap(home, "已关注");
        TestBackend.idleUntil(() -> Screens.texts(home).containsAll(Arrays.asList("粉丝  1", "加关注")));
        assertFalse(follows("10002"));

        home.findViewById(R.id.dialog_edit_right).performClick();
        tap(dialogView(home), "微信");
        // Sharing to WeChat ends with the cancel toast.
        TestBackend.idleUntil(() -> "取消分享".equals(ShadowToast.getTextOfLatestToast()));

        ViewPager pages = home.findViewById(R.id.vp_anchor_info);
        View intro = page(pages, 0);
        assertEquals("http://m.service.example/xczh/host/page/10002", shadowOf((WebView) intro.findViewById(R.id.wv_speaker)).getLastLoadedUrl());
        // The permission is granted so the dial path goes on to the confirm dialog.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(intro, "预约电话:  010-12345678");
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定拨打电话: 010-12345678"));
        tap(confirm.getWindow().getDecorView(), home.getString(R.string.ysf_ok));
        // Confirming starts ACTION_CALL with the tel: form of the shown number.
        Intent call = Screens.next(home);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-12345678", call.getDataString());
        assertTrue(intro.findViewById(R.id.tv_doctor_oration).isShown() && intro.findViewById(R.id.iv_video_start).isShown());
        intro.findViewById(R.id.iv_video_start).performClick();
        // Starting the video adds a player fragment inside the frame, with "directid" v10002 in
        // its arguments.
        TestBackend.idleUntil(() -> ((ViewGroup) intro.findViewById(R.id.fl_video_play)).getChildCount() > 1);
        assertEquals("v10002", home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AnchorInfoFragment).findFirst().get()
                .getChildFragmentManager().findFragmentById(R.id.fl_video_play).getArguments().getString("directid"));

        View courses = page(pages, 1);
        TestBackend.idleUntil(() -> texts(courses).containsAll(Arrays.asList("最近直播", "全部课程", "四季养生课")));
        assertEquals("脾胃调理直播", ((TextView) courses.findViewById(R.id.tv_live_name)).getText().toString());
        // Clears the guard before the course tap.
        later();
        tap(courses, "四季养生课");
        assertEquals("1", started(home, VideoPlayerActivity.class).getStringExtra("coursId"));
        assertEquals("1", Store.s(history("1"), "type"));

        View reviews = page(pages, 2);
        TestBackend.idleUntil(() -> texts(reviews).contains("讲得很好"));
        reviews.findViewById(R.id.ll_comment).performClick();
        View sheet = dialogView(home);
        ((TextView) sheet.findViewById(R.id.et_replay)).setText("王老师讲课细致");
        press(sheet.findViewById(R.id.tv_add_comment));
        TestBackend.idleUntil(() -> texts(reviews).containsAll(Arrays.asList("王老师讲课细致", "吴课")));
        synchronized (store) {
            // A review written on the lecturer page is stored with that lecturer's id.
            assertEquals("10002", Store.s(store.first("criticizes", c -> ME.equals(Store.s(c, "userId"))), "lecturerId"));
        }
        RecyclerView list = reviews.findViewById(R.id.rv_anchor_evaluate);
        row(list, "讲得很好").findViewById(R.id.iv_replay).performClick();
        View replySheet = dialogView(home);
        ((TextView) replySheet.findViewById(R.id.et_replay)).setText("赞同");
        press(replySheet.findViewById(R.id.tv_add_comment));
        TestBackend.idleUntil(() -> texts(row(list, "讲得很好")).contains("赞同"));
        row(list, "讲得很好").findViewById(R.id.iv_zan).performClick();
        TestBackend.idleUntil(() -> "1".equals(((TextView) row(list, "讲得很好").findViewById(R.id.tv_zan_number)).getText().toString()));

        // A lecturer who is no physician and has no video shows neither the video nor a clinic.
        AnchorInfoActivitys plain = Screens.start(AnchorInfoActivitys.class, new Intent().putExtra("lecturerId", "10003"));
        TestBackend.idleUntil(() -> Screens.texts(plain).contains("张老师"));
        View plainIntro = page(plain.findViewById(R.id.vp_anchor_info), 0);
        // Both checks are on the intro page; lecturer 10003 shows neither the video frame nor the
        // oration text, and the clinic block is GONE.
        assertFalse(plainIntro.findViewById(R.id.fl_video_play).isShown() || plainIntro.findViewById(R.id.tv_doctor_oration).isShown());
        assertEquals(View.GONE, plainIntro.findViewById(R.id.ll_doctor_clinic).getVisibility());
    }

    /**
     * Covers four cases: too few coins, a course already bought, a course taken off sale and an
     * expired login.
     */
    @Test
    public void buyingNeedsAValidLoginEnoughCoinsAndACourseOnSaleWhileABoughtCourseStarts() {
        synchronized (store) {
            // 50 coins is less than the 90 price.
            store.get("users", ME).addProperty("xmb", 50);
        }
        CourseDetailsActivity paid = details("2");
        paid.findViewById(R.id.tv_pay).performClick();
        OrderInfoActivity order = Screens.follow(started(paid, OrderInfoActivity.class));
        TestBackend.idleUntil(() -> Screens.texts(order).contains("余额:  50熊猫币"));
        later();
        // With too few coins the pay button reads only 去支付, which find matches exactly, and it
        // opens the top-up screen.
        tap(order, "去支付");
        started(order, MyWallectChargeActivity.class);
        // The order stays unpaid and the balance stays at 50.
        assertEquals(0, Store.i(order("2"), "orderStatus"));
        assertEquals(50, coins(), 0);

        synchronized (store) {
            // A purchase row makes course 4 show 立即学习 and open the player without creating an
            // order.
            store.insert("purchases", Store.obj("userId", ME, "courseId", "4"));
        }
        CourseDetailsActivity bought = details("4");
        assertTrue(Screens.texts(bought).containsAll(Arrays.asList("199", "立即学习")));
        bought.findViewById(R.id.tv_pay).performClick();
        assertEquals("4", started(bought, VideoPlayerActivity.class).getStringExtra("coursId"));
        assertNull(order("4"));

        JsonObject offShelf = store.get("courses", "5");
        offShelf.addProperty("status", "0");
        // Course rows are shared by all tests, so the finally block restores status "1" even when
        // an assertion fails.
        try {
            CourseDetailsActivity gone = details("5");
            gone.findViewById(R.id.tv_pay).performClick();
            assertEquals("课程已下架", ShadowToast.getTextOfLatestToast());
            // An off-sale course only shows a toast and starts nothing.
            assertNull(Screens.next(gone));
        } finally {
            offShelf.addProperty("status", "1");
        }

        String token = HealthApplication.getInstance().getAppComponent().getRealmManager().getLiveToken();
        synchronized (store) {
            // Logging the app's token out on the backend makes later requests see an invalid
            // login.
            store.logout(token);
        }
        CourseDetailsActivity expired = details("2");
        expired.findViewById(R.id.tv_pay).performClick();
        // Both the details buy button and an order screen opened directly send the user to the
        // register screen.
        started(expired, ResisterActivity.class);
        OrderInfoActivity refused = Screens.start(OrderInfoActivity.class, new Intent().putExtra("courseId", "2"));
        started(refused, ResisterActivity.class);
        synchronized (store) {
            // Only the order created in the first case exists, so neither refused attempt added
            // one.
            assertEquals(1, store.where("orders", o -> ME.equals(Store.s(o, "userId"))).size());
        }
    }

    @Test
    public void signUpAndCommentFormsWaitForTheirFieldsAndRatingNeedsStudy() {
        // This form is opened with the extra key "courseid" in lower case, not "coursId".
        OfflineApplyActivity form = Screens.start(OfflineApplyActivity.class, new Intent().putExtra("courseid", "6").putExtra("isFree", false));
        TestBackend.idleUntil(() -> "吴课".equals(((TextView) form.findViewById(R.id.et_name)).getText().toString()));
        assertFalse(form.findViewById(R.id.tv_submit).isClickable());
        ((TextView) form.findViewById(R.id.et_wechat)).setText("wuke_wx");
        // Filling WeChat alone turns submit on, because the other fields come pre-filled.
        assertTrue(form.findViewById(R.id.tv_submit).isClickable());

        CommentListActivity comments = Screens.start(CommentListActivity.class,
                new Intent().putExtra("courseId", "1").putExtra("lecturerId", "10002"));
        row(comments.findViewById(R.id.rv_comment_list), "讲得很好");
        comments.findViewById(R.id.ll_comment).performClick();
        View sheet = dialogView(comments);
        // Without study the sheet hides the rating block.
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_comment_course).getVisibility());
        assertFalse(sheet.findViewById(R.id.tv_add_comment).isEnabled());
        ((TextView) sheet.findViewById(R.id.et_replay)).setText("   ");
        // Text of only spaces keeps the add button disabled, the same as empty text.
        assertFalse(sheet.findViewById(R.id.tv_add_comment).isEnabled());
    }
}
