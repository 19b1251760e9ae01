/*
 * Robolectric tests drive the app's "me" tab and the screens it leads to, end to end against
 * TestBackend's Store, then assert on both the views and the Store rows. A typical test inserts
 * rows under the store's lock, logs in a fresh user with logInNewUser, and starts screens with
 * start, open and follow. It then taps and types through click and type, waits with settle or
 * TestBackend.idleUntil, and checks the outcome. trackRequests wraps the IO scheduler so the
 * static pending counter tracks unfinished requests, which settle polls; start relies on that hook
 * being installed first. Every controller start creates goes into opened, and tearDown clears the
 * hook and destroys those controllers, newest first.
 */
package com.bj.healthlive.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.presenter.LoginPresenter;
import com.bj.healthlive.ui.churches.activity.CourseDetailsActivity;
import com.bj.healthlive.ui.churches.activity.SpecialActivity;
import com.bj.healthlive.ui.find.activity.WebViewActivity;
import com.bj.healthlive.ui.login.activity.LoginActivity;
import com.bj.healthlive.ui.login.activity.ResisterActivity;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.my.activity.AnchorDeskActivity;
import com.bj.healthlive.ui.my.activity.MyClipPictureActivity;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity;
import com.bj.healthlive.widget.ClipPhoto.PhotoSelectDialog;
import com.bj.healthlive.widget.SelectAddressDialog;
import com.bj.healthlive.widget.ShenfenPickerDialog;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Store;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/** The me tab, profile, addresses, wallet and recharge, purchases, messages, help, feedback, account security, about. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * Source of unique phone suffixes. Starting at 100000 gives six digits, so "13914" plus the
     * next value is 11 digits, for example 13914100001. Being static, it keeps counting across
     * tests in the same JVM, so no two tests reuse a login name.
     */
    private static final AtomicInteger SEQ = new AtomicInteger(100000);

    /**
     * Controllers started by this test, in start order. tearDown reverses the list so the screens
     * opened last are destroyed first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The app's requests (they run on Schedulers.io) started and not yet done. */
    private static final AtomicInteger pending = new AtomicInteger();

    /**
     * Swaps Schedulers.io for a wrapper through RxJavaHooks. Each immediate schedule raises
     * pending once and lowers it once, when the action ends or when its subscription or the worker
     * is unsubscribed. Delayed schedules pass straight through and are never counted, so settle
     * does not wait for them.
     */
    @Before
    public void trackRequests() {
        RxJavaHooks.setOnIOScheduler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                // Holds the finish subscriptions of this worker's actions, so unsubscribing the
                // worker also releases the counts of actions that were queued but never ran.
                CompositeSubscription outstanding = new CompositeSubscription();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        // finish can be unsubscribed three ways: by the finally below, by the
                        // caller's returned subscription, and by outstanding. The flag makes only
                        // the first of these decrement pending.
                        AtomicBoolean done = new AtomicBoolean();
                        pending.incrementAndGet();
                        Subscription finish = Subscriptions.create(() -> {
                            if (done.compareAndSet(false, true)) pending.decrementAndGet();
                        });
                        outstanding.add(finish);
                        // The returned composite cancels both the real scheduled action and
                        // finish, so a request cancelled before it runs still brings pending back
                        // down.
                        return new CompositeSubscription(worker.schedule(() -> {
                            try {
                                action.call();
                            } finally {
                                // Running this in finally means an action that throws still lowers
                                // pending; otherwise settle would spin through all its rounds and
                                // fail.
                                finish.unsubscribe();
                            }
                        }), finish);
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        // Not counted: a delayed request leaves pending untouched, so settle may
                        // return before it runs.
                        return worker.schedule(action, delay, unit);
                    }

                    @Override
                    public void unsubscribe() {
                        worker.unsubscribe();
                        // Releases the counts of this worker's actions that never ran. Their done
                        // flags keep actions that already finished from being counted twice.
                        outstanding.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        // Reports only the wrapped worker's state; outstanding is not consulted.
                        return worker.isUnsubscribed();
                    }
                };
            }
        });
    }

    /** Waits until the app's requests are answered and their answers shown, as a user waits for a screen to load. */
    private static void settle() {
        // Up to 2000 rounds, each sleeping 5 ms, so about 10 seconds plus looper time before
        // failing. A main-looper idle can run a callback that starts a new IO request. For that
        // reason pending must read zero both before and after a second idle before this returns.
        for (int i = 0; i < 2000; i++) {
            ShadowLooper.idleMainLooper();
            if (pending.get() == 0) {
                ShadowLooper.idleMainLooper();
                if (pending.get() == 0) return;
            }
            try {
                // The sleep gives the IO threads time to finish their requests between looper
                // idles.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping instead of aborting the wait.
                Thread.currentThread().interrupt();
            }
        }
        fail("the screen is still loading");
    }

    @After
    public void tearDown() {
        // Clears the hook so later tests run on the plain IO scheduler; each test's @Before
        // installs a fresh wrapper.
        RxJavaHooks.setOnIOScheduler(null);
        // Reversal puts children before their parents, for example a profile screen before the
        // MainActivity it was opened from.
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) {
            // Walks each controller through the end of its lifecycle. setup() left it resumed, so
            // pause, stop and destroy follow in that order.
            c.pause().stop().destroy();
        }
    }

    /**
     * The Store shared by the backend and the tests. Tests insert into it while holding its
     * monitor.
     */
    private static Store st() {
        return TestBackend.get().getStore();
    }

    /** A fresh account in the stand-in (phone 13914xxxxxx, password 123456, 50 coins), logged in through LoginPresenter. */
    private static JsonObject logInNewUser(int hostPermissions) {
        Store st = st();
        String phone = "13914" + SEQ.incrementAndGet();
        JsonObject u;
        synchronized (st) {
            u = st.insert("users", Store.obj("id", st.nextId(), "loginName", phone, "mobile", phone, "password", "123456",
                    "name", "新用户" + phone.substring(7), "sex", 1, "email", "", "info", "", "smallHeadPhoto", "",
                    "xmb", 50, "rmb", 0, "hostPermissions", hostPermissions, "applyStatus", 7, "status", 0));
        }
        // Switches the app's session to this account, so calling this again mid-test moves the app
        // to a second user.
        TestBackend.logIn(phone);
        return u;
    }

    private static String id(JsonObject u) {
        return Store.s(u, "id");
    }

    /** Starts a screen with the intent the app made for it, keeping its controller. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> start(Intent intent) {
        // Loads the activity class named in the intent and runs setup(), which creates, starts and
        // resumes it. It then waits for the screen's first requests. The intent must name an
        // explicit component; a missing class becomes an IllegalStateException.
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            opened.add(c);
            settle();
            return c;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T extends Activity> T follow(Intent intent) {
        // Fails with a readable message when the preceding tap started no screen, instead of a
        // NullPointerException in start.
        assertNotNull("nothing started", intent);
        return this.<T>start(intent).get();
    }

    private ActivityController<MainActivity> meTabController() {
        // Each call starts a new MainActivity. Tests that switch users call this again so the tab
        // loads the new account.
        ActivityController<MainActivity> main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Selects the me tab's radio button; settle then waits for that tab's requests.
        click(main.get(), R.id.rb_main_me);
        settle();
        return main;
    }

    private MainActivity meTab() {
        return meTabController().get();
    }

    private static String text(Activity a, int id) {
        // Fails with a ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        // performClick runs the view's listener synchronously on the test thread.
        a.findViewById(id).performClick();
        TestBackend.idleUntil(() -> true);
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Opens the screen the click started. */
    private <T extends Activity> T open(Activity from, int id) {
        click(from, id);
        // Screens.next gives the intent that the tap started, and follow fails if there is none.
        return follow(Screens.next(from));
    }

    /** Hands a finished child's result back to the screen that started it. */
    private static void returnTo(Activity parent, Activity child, Intent started) {
        // The child must already have finished. Its result code and intent are delivered to the
        // parent's onActivityResult through receiveResult. started must be the intent the parent
        // launched so Robolectric can match it to the request code.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestBackend.idleUntil(() -> true);
    }

    private static String toast() {
        // Text of the most recent toast, or null if none was shown. Tests call ShadowToast.reset
        // before waiting on a message that may have appeared earlier.
        return ShadowToast.getTextOfLatestToast();
    }

    private static View dialogView(int id) {
        // Uses the most recently shown dialog; this throws a NullPointerException if no dialog has
        // been shown.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.findViewById(id);
    }

    private static String dialogText(int id) {
        return ((TextView) dialogView(id)).getText().toString();
    }

    /** Taps the opener and waits for the bottom-sheet dialog fragment of that class; taps again if its data was not there yet. */
    private static View sheet(FragmentActivity a, int opener, Class<?> type) {
        // Settles first so the screen's data is loaded before the tap. Single-slot arrays let the
        // lambda update the found view and the last tap time.
        settle();
        View[] found = new View[1];
        long[] tapped = {System.currentTimeMillis()};
        click(a, opener);
        TestBackend.idleUntil(() -> {
            boolean added = false;
            // Scans the activity's fragments for one of the given class and, once its Dialog
            // exists, takes the dialog window's decor view as the root for findViewById.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    added = true;
                    // A fragment that is added but whose Dialog is not yet built leaves found
                    // empty, so the wait goes on without tapping again.
                    if (((DialogFragment) f).getDialog() != null) found[0] = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                }
            }
            // Taps again only when no fragment of that class appeared within 2000 ms of the last
            // tap. For example, a tap at 0 ms with nothing by 2100 ms taps again and restarts the
            // timer at 2100.
            if (!added && System.currentTimeMillis() - tapped[0] > 2000) {
                tapped[0] = System.currentTimeMillis();
                click(a, opener);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View row(Activity a, int recycler, int position) {
        RecyclerView r = a.findViewById(recycler);
        // Measuring and laying out at 1000 by 5000 makes the RecyclerView bind its visible rows.
        // Without a layout findViewHolderForAdapterPosition returns null, and a row placed below
        // 5000 pixels would still be null here.
        r.measure(0, 0);
        r.layout(0, 0, 1000, 5000);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view in a row showing that text (rows renumber their buttons' ids). */
    private static View byText(View root, String text) {
        // Matches the exact full text only. The search is depth-first in child order, so the first
        // matching view wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static int count(Activity a, int recycler) {
        // Counts the adapter's items, not the rows that have been laid out.
        return ((RecyclerView) a.findViewById(recycler)).getAdapter().getItemCount();
    }

    // ------------------------------------------------------------------ me tab

    @Test
    public void meTabShowsCoinsCountsBadgeAndOpensTheAnchorDesk() {
        // Host permission 1 is the case that shows the anchor desk button and hides the apply
        // entry.
        JsonObject u = logInNewUser(1);
        synchronized (st()) {
            // One follow row where this user follows someone and one where someone follows this
            // user, giving 1 in the following count and 1 in the fans count.
            st().insert("focuses", Store.obj("id", st().nextId(), "userId", id(u), "lecturerId", "10002"));
            st().insert("focuses", Store.obj("id", st().nextId(), "userId", "10003", "lecturerId", id(u)));
            st().insert("purchases", Store.obj("id", st().nextId(), "userId", id(u), "courseId", "2"));
            // Three unread messages, expected as "3" in the badge.
            for (int n = 0; n < 3; n++) {
                st().insert("messages", Store.obj("id", st().nextId(), "userId", id(u), "title", "通知" + n, "context", "内容",
                        "url", "", "createTime", "2024-03-01 08:00:00", "readStatus", 0));
            }
        }
        MainActivity main = meTab();
        // Waits on both the badge and the coin count before reading the other fields.
        TestBackend.idleUntil(() -> "3".equals(text(main, R.id.rl_num)) && "50".equals(text(main, R.id.iv_xiaomao)));
        assertEquals(Store.s(u, "name"), text(main, R.id.tv_anchor_name));
        assertEquals("1", text(main, R.id.iv_yigou));
        assertEquals("1", text(main, R.id.tv_guanzhu_num));
        assertEquals("1", text(main, R.id.tv_fans_num));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_count).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_unlogin_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_toanchor).getVisibility());

        // This entry shows a toast and no screen.
        click(main, R.id.rl_youhuijuan);
        assertEquals("敬请期待", toast());
        click(main, R.id.rl_anchordesk_btn);
        assertEquals(AnchorDeskActivity.class.getName(), Screens.next(main).getComponent().getClassName());

        // 成为主播: never applied (7) opens the apply screen, under doctor review (3) its detail.
        JsonObject plain = logInNewUser(0);
        MainActivity me = meTab();
        // The condition keeps the first intent found, so later checks of the condition do not call
        // Screens.next again.
        Intent[] next = {null};
        click(me, R.id.rl_toanchor);
        TestBackend.idleUntil(() -> next[0] != null || (next[0] = Screens.next(me)) != null);
        assertEquals("com.bj.healthlive.ui.find.activity.WantToBeAnchorActivity", next[0].getComponent().getClassName());
        synchronized (st()) {
            // Changes the applyStatus the backend reports, so the second tap follows the
            // under-review branch.
            plain.addProperty("applyStatus", 3);
        }
        next[0] = null;
        click(me, R.id.rl_toanchor);
        TestBackend.idleUntil(() -> next[0] != null || (next[0] = Screens.next(me)) != null);
        assertEquals("com.bj.healthlive.ui.authentication.AnchorAuthenticationDetailActivity", next[0].getComponent().getClassName());
    }

    @Test
    public void meTabRules_loggedOutExpiredTokenAndAnchorPermission() {
        // An expired token logs out locally: login and register show, entries lead to register.
        JsonObject u = logInNewUser(1);
        // Invalidates the user's login on the backend, so the tab's requests are refused and the
        // app records itself as logged out.
        st().logoutAll(u);
        MainActivity main = meTab();
        TestBackend.idleUntil(() -> main.findViewById(R.id.ll_unlogin_layout).getVisibility() == View.VISIBLE);
        assertEquals("false", HealthApplication.getInstance().getAppComponent().getRealmManager().findFirst(LoginStatus.class).getLoginstatus());
        assertEquals(View.GONE, main.findViewById(R.id.rl_anchordesk_btn).getVisibility());
        // Logged out, the coin count shows 0.
        assertEquals("0", text(main, R.id.iv_xiaomao));
        click(main, R.id.tv_login);
        assertEquals(LoginActivity.class.getName(), Screens.next(main).getComponent().getClassName());
        click(main, R.id.tv_regester);
        assertEquals(ResisterActivity.class.getName(), Screens.next(main).getComponent().getClassName());
        // While logged out, entries such as the wallet open the register screen.
        click(main, R.id.rl_mywallet);
        assertEquals(ResisterActivity.class.getName(), Screens.next(main).getComponent().getClassName());

        // No host permission: no desk, the "become an anchor" entry instead.
        logInNewUser(0);
        MainActivity plain = meTab();
        TestBackend.idleUntil(() -> plain.findViewById(R.id.rl_toanchor).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, plain.findViewById(R.id.rl_anchordesk_btn).getVisibility());

        // A paused host (permission 3) gets the notice instead of the desk.
        logInNewUser(3);
        MainActivity paused = meTab();
        TestBackend.idleUntil(() -> paused.findViewById(R.id.rl_anchordesk_btn).getVisibility() == View.VISIBLE);
        click(paused, R.id.rl_anchordesk_btn);
        assertEquals(paused.getString(R.string.me_pause_anchor_title), dialogText(R.id.txt_msg));
        assertNull(Screens.next(paused));
    }

    // ------------------------------------------------------------------ profile

    /** Opens a field editor from the profile screen, types, saves and returns. */
    private void editField(Activity detail, int rowId, String value) {
        // For a non-null value the text is typed into the editor; for null the rl_girl choice is
        // tapped instead, which is the sex editor's path. tv_right_title saves, and returnTo hands
        // the result back so the profile screen shows the new value.
        click(detail, rowId);
        Intent started = Screens.next(detail);
        Activity change = follow(started);
        settle();
        if (value != null) type(change, R.id.et_title, value);
        else click(change, R.id.rl_girl);
        click(change, R.id.tv_right_title);
        TestBackend.idleUntil(change::isFinishing);
        returnTo(detail, change, started);
    }

    @Test
    public void profileFieldsAreSavedAndShownBack() {
        JsonObject u = logInNewUser(0);
        ActivityController<MainActivity> mainController = meTabController();
        MainActivity main = mainController.get();
        Activity detail = open(main, R.id.IV_icon);
        // Waits until the profile screen shows the stored name before editing.
        TestBackend.idleUntil(() -> text(detail, R.id.tv_name).equals(Store.s(u, "name")));

        editField(detail, R.id.userdetail_rl_name, "小明");
        // The rl_girl choice is later seen as sex "0" in the store and shown on the profile
        // screen.
        editField(detail, R.id.userdetail_rl_sex, null);
        editField(detail, R.id.userdetail_rl_email, "ming@example.com");
        editField(detail, R.id.userdetail_rl_signature, "每天学一点");
        editField(detail, R.id.userdetail_rl_zhiye, "教师");

        // Moves the province wheel by one and confirms; the shown address then contains the
        // expected district.
        View region = sheet((FragmentActivity) detail, R.id.userdetail_rl_address, SelectAddressDialog.class);
        Screens.swipe(region.findViewById(R.id.strsp_view_province), 1);
        region.findViewById(R.id.tv_confirm).performClick();
        TestBackend.idleUntil(() -> text(detail, R.id.tv_address).contains("静安区"));
        // Opened again, the wheel lists each province once: past the last one it stays on 广东省.
        View again = sheet((FragmentActivity) detail, R.id.userdetail_rl_address, SelectAddressDialog.class);
        Screens.swipe(again.findViewById(R.id.strsp_view_province), 3);
        again.findViewById(R.id.tv_confirm).performClick();
        TestBackend.idleUntil(() -> text(detail, R.id.tv_address).contains("越秀区"));
        // The province name is saved on the user row along with the district.
        assertEquals("广东省", Store.s(u, "provinceName"));

        // A turn then 取消 is not kept: opened again, 确定 takes the first identity the wheel shows.
        View turned = sheet((FragmentActivity) detail, R.id.userdetail_rl_shenfen, ShenfenPickerDialog.class);
        // The wheel is turned and then cancelled. The next sheet is a new one, so its confirm
        // saves the first entry, occupation "1".
        Screens.swipe(turned.findViewById(R.id.strsp_view_shenfen), 1);
        turned.findViewById(R.id.tv_cancel).performClick();
        sheet((FragmentActivity) detail, R.id.userdetail_rl_shenfen, ShenfenPickerDialog.class).findViewById(R.id.tv_confirm).performClick();
        TestBackend.idleUntil(() -> "1".equals(Store.s(u, "occupation")));
        View identity = sheet((FragmentActivity) detail, R.id.userdetail_rl_shenfen, ShenfenPickerDialog.class);
        // Turning the wheel by one before confirming saves occupation "2".
        Screens.swipe(identity.findViewById(R.id.strsp_view_shenfen), 1);
        identity.findViewById(R.id.tv_confirm).performClick();
        TestBackend.idleUntil(() -> "2".equals(Store.s(u, "occupation")));
        // Captured before the next save, so the assertions below can show that the save leaves the
        // region unchanged.
        String regionId = Store.s(u, "regionId");
        editField(detail, R.id.userdetail_rl_signature, "每天学一点"); // sends identity and region ids 0: the chosen ones stay
        assertEquals("2", Store.s(u, "occupation"));
        assertEquals(regionId, Store.s(u, "regionId"));

        assertEquals("小明", Store.s(u, "name"));
        assertEquals("0", Store.s(u, "sex"));
        assertEquals("ming@example.com", Store.s(u, "email"));
        assertEquals("每天学一点", Store.s(u, "info"));
        // Text typed in the job editor is stored as occupationOther, apart from the identity
        // picked on the wheel.
        assertEquals("教师", Store.s(u, "occupationOther"));
        assertEquals("越秀区", Store.s(u, "countyName"));
        List<String> shown = Screens.texts(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("小明", "女", "ming@example.com", "每天学一点", "中医医师", "教师")));

        click(detail, R.id.rl_head_back);
        assertTrue(detail.isFinishing());
        // Pausing and resuming the me tab makes it load the profile again, so it shows the new
        // name.
        mainController.pause().resume();
        TestBackend.idleUntil(() -> text(main, R.id.tv_anchor_name).equals("小明"));

        // A rejected identity (here an expired login) closes the saving dialog and puts the label back.
        Activity reopened = open(main, R.id.IV_icon);
        TestBackend.idleUntil(() -> text(reopened, R.id.tv_shenfen).equals("中医医师"));
        // Logs the user out after the screen has loaded, so the next identity save is refused.
        st().logoutAll(u);
        View rejected = sheet((FragmentActivity) reopened, R.id.userdetail_rl_shenfen, ShenfenPickerDialog.class);
        Screens.swipe(rejected.findViewById(R.id.strsp_view_shenfen), 2);
        rejected.findViewById(R.id.tv_confirm).performClick();
        // Waits for the saving dialog to close before checking that the label kept its old value.
        TestBackend.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("中医医师", text(reopened, R.id.tv_shenfen));
    }

    @Test
    public void avatarIsTakenCroppedAndUploaded() throws Exception {
        JsonObject u = logInNewUser(0);
        Activity detail = open(meTab(), R.id.IV_icon);

        View photo = sheet((FragmentActivity) detail, R.id.userdetail_rl_icon, PhotoSelectDialog.class);
        // Taking a photo starts an image-capture intent whose EXTRA_OUTPUT uri names the file the
        // app will read.
        photo.findViewById(R.id.tv_take_photo).performClick();
        Intent camera = Screens.next(detail);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Writes a 400 by 300 PNG to that path in place of a camera.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with no data intent; the app takes the photo from the output file it named.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        TestBackend.idleUntil(() -> true);

        Intent clipIntent = Screens.next(detail);
        assertEquals(MyClipPictureActivity.class.getName(), clipIntent.getComponent().getClassName());
        Activity clip = follow(clipIntent);
        // Advances the main looper 1600 ms so the crop screen's delayed work has run before
        // confirm is tapped.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        click(clip, R.id.tv_confirm);
        returnTo(detail, clip, clipIntent);
        // The stored photo path carries the upload folder, the user's id and a dash.
        TestBackend.idleUntil(() -> Store.s(u, "smallHeadPhoto").contains("/upload/"));
        assertTrue(Store.s(u, "smallHeadPhoto").contains("/upload/" + id(u) + "-"));
    }

    // ------------------------------------------------------------------ addresses

    /** Fills the address form and saves it, returning to the list. */
    private void saveAddress(Activity list, Intent started, String consignee, String detailText, boolean pickRegion) {
        // Fills consignee, phone and detail. With pickRegion, the region sheet is confirmed
        // without a swipe, so the wheel's first position is saved; without it, the form keeps the
        // region already stored.
        Activity form = follow(started);
        type(form, R.id.et_consignee, consignee);
        type(form, R.id.et_tel, "13900000000");
        type(form, R.id.et_xiangxi, detailText);
        if (pickRegion) {
            sheet((FragmentActivity) form, R.id.rl_select_address, SelectAddressDialog.class).findViewById(R.id.tv_confirm).performClick();
        }
        click(form, R.id.tv_right_title);
        TestBackend.idleUntil(form::isFinishing);
        returnTo(list, form, started);
    }

    private static List<JsonObject> addresses(JsonObject u) {
        // This user's address rows, in the order the store returns them.
        return st().where("addresses", a -> id(u).equals(Store.s(a, "userId")));
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        JsonObject u = logInNewUser(0);
        Activity detail = open(meTab(), R.id.IV_icon);
        Activity list = open(detail, R.id.userdetail_rl_address_manager);

        click(list, R.id.rl_new_address);
        saveAddress(list, Screens.next(list), "张三", "长安街1号", true);
        click(list, R.id.rl_new_address);
        saveAddress(list, Screens.next(list), "李四", "长安街2号", true);
        TestBackend.idleUntil(() -> count(list, R.id.RecyclerView_address) == 2);
        assertEquals(2, addresses(u).size());
        JsonObject first = addresses(u).get(0), second = addresses(u).get(1);
        // The first address saved for a user becomes the default.
        assertEquals("1", Store.s(first, "isAcquiescence"));
        assertTrue(Screens.texts(list).contains("张三"));

        byText(row(list, R.id.RecyclerView_address, 0), "编辑").performClick();
        // Edited without picking a region, so the assertion below shows that the region stays the
        // same as the second address's.
        saveAddress(list, Screens.next(list), "王五", "长安街3号", false);
        TestBackend.idleUntil(() -> Screens.texts(list).contains("王五"));
        assertEquals("王五", Store.s(first, "consignee"));
        assertEquals("长安街3号", Store.s(first, "detailedAddress"));
        assertEquals(Store.s(second, "provinces"), Store.s(first, "provinces"));

        // Clears the last toast so the wait below cannot be met by an earlier message.
        ShadowToast.reset();
        // Tapping the second row's default icon moves the default: the second row becomes 1 and
        // the first becomes 0.
        row(list, R.id.RecyclerView_address, 1).findViewById(R.id.iv_default_icon).performClick();
        TestBackend.idleUntil(() -> "保存地址成功".equals(toast()));
        assertEquals("1", Store.s(second, "isAcquiescence"));
        assertEquals("0", Store.s(first, "isAcquiescence"));

        // Row 0 still holds the edited first address. btn_pos confirms the delete, leaving only
        // the second address both in the store and in the list.
        byText(row(list, R.id.RecyclerView_address, 0), "删除").performClick();
        dialogView(R.id.btn_pos).performClick();
        TestBackend.idleUntil(() -> "删除地址成功".equals(toast()));
        assertEquals(Arrays.asList(second), addresses(u));
        assertEquals(1, count(list, R.id.RecyclerView_address));
        assertFalse(Screens.texts(list).contains("王五"));
    }

    @Test
    public void addressFormRefusesMissingFieldsAndRegion() {
        JsonObject u = logInNewUser(0);
        Activity detail = open(meTab(), R.id.IV_icon);
        Activity form = open(open(detail, R.id.userdetail_rl_address_manager), R.id.rl_new_address);
        // Each save tap checks one more field, in a fixed order: consignee, phone, detail and then
        // region. Each missing field has its own toast, and the form neither closes nor stores
        // anything.
        click(form, R.id.tv_right_title);
        assertEquals("请输入收货人姓名", toast());
        type(form, R.id.et_consignee, "张三");
        click(form, R.id.tv_right_title);
        assertEquals("请输入手机号码", toast());
        type(form, R.id.et_tel, "13900000000");
        click(form, R.id.tv_right_title);
        assertEquals("请输入详细地址", toast());
        type(form, R.id.et_xiangxi, "长安街1号");
        click(form, R.id.tv_right_title);
        assertEquals("请选择所在地区", toast());
        assertFalse(form.isFinishing());
        assertTrue(addresses(u).isEmpty());
    }

    // ------------------------------------------------------------------ wallet and recharge

    @Test
    public void walletShowsTheBalanceAndPagesThroughRecords() {
        JsonObject u = logInNewUser(0);
        synchronized (st()) {
            // Twelve records, more than one page holds.
            for (int n = 1; n <= 12; n++) {
                st().insert("walletRecords", Store.obj("id", st().nextId(), "userId", id(u), "gmtCreate", "2024-02-01 10:00:00",
                        "subject", "记录" + n, "totalAmount", "+" + n, "unit", "熊猫币"));
            }
        }
        Activity wallet = open(meTab(), R.id.rl_mywallet);
        TestBackend.idleUntil(() -> "50".equals(text(wallet, R.id.tv_xmb_number)));
        // The first page holds 10 records; autoLoadmore asks for the next page, which brings the
        // remaining 2.
        assertEquals(10, count(wallet, R.id.rlv_wallect));
        assertTrue(Screens.texts(wallet).contains("记录12"));
        ((SmartRefreshLayout) wallet.findViewById(R.id.wallect_smart_refresh)).autoLoadmore();
        TestBackend.idleUntil(() -> count(wallet, R.id.rlv_wallect) == 12);
    }

    @Test
    public void rechargeByAlipayAndWechatStaysUnpaidAndSaysSo() {
        JsonObject u = logInNewUser(0);
        Activity wallet = open(meTab(), R.id.rl_mywallet);
        Activity charge = open(wallet, R.id.tv_recharge);
        // The default channel with the 1000 item makes an order with actualPay 10.0, and the 5000
        // item later gives 50.0. Both are 100 coins per unit of money, as traced in the asserts.
        click(charge, R.id.rview_item_1000);
        click(charge, R.id.tv_torecharge);
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && dialogView(R.id.txt_title) != null
                && "充值失败".equals(dialogText(R.id.txt_title)));
        List<JsonObject> orders = st().where("orders", o -> id(u).equals(Store.s(o, "userId")));
        assertEquals(1, orders.size());
        assertEquals("alipay", Store.s(orders.get(0), "orderFrom"));
        assertEquals(10.0, Store.d(orders.get(0), "actualPay"), 0);
        // The order stays at status "0" and the failure dialog is shown; btn_pos closes it.
        assertEquals("0", Store.s(orders.get(0), "orderStatus"));
        dialogView(R.id.btn_pos).performClick();

        // Switching channel makes a second order with orderFrom "wx". The toast shows the app is
        // not installed, and the coin balance stays at 50.
        click(charge, R.id.ll_weichat);
        click(charge, R.id.rview_item_5000);
        click(charge, R.id.tv_torecharge);
        TestBackend.idleUntil(() -> "您还没有安装微信".equals(toast()));
        orders = st().where("orders", o -> id(u).equals(Store.s(o, "userId")) && "wx".equals(Store.s(o, "orderFrom")));
        assertEquals(1, orders.size());
        assertEquals(50.0, Store.d(orders.get(0), "actualPay"), 0);
        assertEquals(50.0, Store.d(u, "xmb"), 0);
        assertFalse(charge.isFinishing());

        // WeChat answers "paid" to the app's pay entry screen, as it does after a payment.
        Activity wx = Screens.answerWeChatPay(charge, 0);
        assertTrue(wx.isFinishing());
        assertEquals(charge.getString(R.string.tip_pay_success), toast());
        assertTrue(charge.isFinishing());
    }

    // ------------------------------------------------------------------ purchases and messages

    @Test
    public void purchasedCoursesListAndOpen() {
        JsonObject u = logInNewUser(0);
        synchronized (st()) {
            // Two purchases, of courses 2 and 7. The asserts show row 0 is course 7 and opens
            // SpecialActivity, while row 1 is course 2 and opens the player.
            st().insert("purchases", Store.obj("id", st().nextId(), "userId", id(u), "courseId", "2"));
            st().insert("purchases", Store.obj("id", st().nextId(), "userId", id(u), "courseId", "7"));
        }
        Activity bought = open(meTab(), R.id.rl_yigou);
        TestBackend.idleUntil(() -> count(bought, R.id.rlv_purchased) == 2);
        assertTrue(Screens.texts(bought).contains("黄帝内经系列"));
        row(bought, R.id.rlv_purchased, 0).performClick();
        // Row 0's screen is started only after the click's work has run, so the test waits for it.
        // Row 1 is checked right after its click.
        TestBackend.idleUntil(() -> shadowOf(bought).peekNextStartedActivity() != null);
        Intent special = Screens.next(bought);
        assertEquals(SpecialActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("7", special.getStringExtra("coursId"));
        row(bought, R.id.rlv_purchased, 1).performClick();
        Intent player = Screens.next(bought);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2", player.getStringExtra("coursId"));

        // A user with no purchases sees the empty view, whose button leads back to MainActivity.
        logInNewUser(0);
        Activity none = open(meTab(), R.id.rl_yigou);
        TestBackend.idleUntil(() -> none.findViewById(R.id.rl_no_course).getVisibility() == View.VISIBLE);
        click(none, R.id.tv_tolive);
        assertEquals(MainActivity.class.getName(), Screens.next(none).getComponent().getClassName());
    }

    @Test
    public void messagesArePagedAndFollowTheirLinks() {
        JsonObject u = logInNewUser(0);
        synchronized (st()) {
            for (int n = 1; n <= 10; n++) {
                st().insert("messages", Store.obj("id", st().nextId(), "userId", id(u), "title", "消息" + n, "context", "内容" + n,
                        "url", "xczh://ipandatcm.com/courseDetail?id=" + n, "createTime", "2024-03-01 08:00:00", "readStatus", 0));
            }
            // An older message with no id and no url.
            st().insert("messages", Store.obj("userId", id(u), "title", "旧消息", "context", "内容0", "createTime", "2024-02-01 08:00:00", "readStatus", 0));
        }
        Activity msgs = open(meTab(), R.id.rl_mymsg);
        // The first page shows 8 messages; loading more brings all 11.
        TestBackend.idleUntil(() -> count(msgs, R.id.rlv_msg) == 8);
        assertTrue(Screens.texts(msgs).contains("内容10"));
        ((SmartRefreshLayout) msgs.findViewById(R.id.msg_smart_refresh)).autoLoadmore();
        TestBackend.idleUntil(() -> count(msgs, R.id.rlv_msg) == 11);
        // Row 0 is message 10. The id in its link becomes the coursId extra of the course details
        // screen.
        row(msgs, R.id.rlv_msg, 0).performClick();
        Intent next = Screens.next(msgs);
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("coursId"));
    }

    // ------------------------------------------------------------------ help and feedback

    @Test
    public void helpListOpensTheAnswerAndTheAnchorHelpShowsAnswers() {
        // Host permission 1 so the anchor desk, and through it the anchor help screen, can be
        // reached later in the test.
        logInNewUser(1);
        MainActivity main = meTab();
        Activity help = open(main, R.id.rl_my_help);
        TestBackend.idleUntil(() -> Screens.texts(help).contains("如何购买课程？"));
        row(help, R.id.RecyclerView_help, 0).performClick();
        Activity answer = follow(Screens.next(help));
        assertTrue(Screens.texts(answer).contains("在课程详情页点击购买，使用熊猫币支付。"));

        TestBackend.idleUntil(() -> main.findViewById(R.id.rl_anchordesk_btn).getVisibility() == View.VISIBLE);
        Activity desk = open(main, R.id.rl_anchordesk_btn);
        Activity anchorHelp = open(desk, R.id.iv_anchor_help);
        TestBackend.idleUntil(() -> Screens.texts(anchorHelp).contains("在发现页申请医师或医馆认证。"));
        assertTrue(Screens.texts(anchorHelp).contains("如何成为主播？"));
        // The network error text must be absent, so the anchor help answers came from the backend.
        assertFalse(Screens.texts(anchorHelp).contains("网络异常，点击重试"));
    }

    @Test
    public void feedbackRefusesEmptyTextAndStoresText() {
        JsonObject u = logInNewUser(0);
        Activity feedback = open(meTab(), R.id.rl_feedback);
        // Empty text is refused with a toast and the screen stays open. Text is then stored as an
        // opinions row for this user and the screen closes.
        type(feedback, R.id.et_content, "");
        click(feedback, R.id.tv_send_btn);
        assertEquals("输入内容不能为空", toast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.et_content, "希望增加夜间模式");
        click(feedback, R.id.tv_send_btn);
        TestBackend.idleUntil(feedback::isFinishing);
        assertEquals("反馈提交成功", toast());
        assertEquals(1, st().where("opinions", o -> id(u).equals(Store.s(o, "userId")) && "希望增加夜间模式".equals(Store.s(o, "content"))).size());
    }

    // ------------------------------------------------------------------ account security and about

    private ActivityController<Activity> bindingScreen() {
        // Settings, then the binding screen. start is used here instead of follow so callers get
        // the controller and can pause and resume the screen.
        Activity settings = open(meTab(), R.id.rl_setting_layout);
        click(settings, R.id.rl_bangding_btn);
        return start(Screens.next(settings));
    }

    @Test
    public void changePhoneWithSmsCodes() {
        JsonObject u = logInNewUser(0);
        String old = Store.s(u, "loginName"), fresh = "13914" + SEQ.incrementAndGet();
        ActivityController<Activity> bindingController = bindingScreen();
        Activity binding = bindingController.get();
        TestBackend.idleUntil(() -> old.equals(text(binding, R.id.tv_account_number)));
        Activity step1 = open(binding, R.id.rl_account_number);
        // Step one sends a code to the old number. The test reads that code from the backend and
        // types it before continuing.
        click(step1, R.id.cdb_send_smscode);
        TestBackend.idleUntil(() -> TestBackend.get().getLastSmsCode(old) != null);
        type(step1, R.id.tv_verify_code, TestBackend.get().getLastSmsCode(old));
        click(step1, R.id.tv_continue);
        TestBackend.idleUntil(step1::isFinishing);
        // Step one finishes and starts step two, which sends a code to the new number and binds
        // it.
        Activity step2 = follow(Screens.next(step1));
        type(step2, R.id.ev_new_mobile, fresh);
        click(step2, R.id.cdb_send_smscode_confrim);
        TestBackend.idleUntil(() -> TestBackend.get().getLastSmsCode(fresh) != null);
        type(step2, R.id.tv_verify_code, TestBackend.get().getLastSmsCode(fresh));
        click(step2, R.id.tv_banding);
        TestBackend.idleUntil(step2::isFinishing);
        assertEquals(fresh, Store.s(u, "loginName"));
        // Step two returns the new number to its caller in the mobile extra.
        assertEquals(fresh, shadowOf(step2).getResultIntent().getStringExtra("mobile"));

        // Pause and resume make the binding screen load the account again, so it shows the new
        // number.
        bindingController.pause().resume();
        TestBackend.idleUntil(() -> fresh.equals(text(binding, R.id.tv_account_number)));
    }

    @Test
    public void accountSecurityRules_wrongCodeAndWrongOrWeakPassword() {
        JsonObject u = logInNewUser(0);
        String phone = Store.s(u, "loginName");
        Activity binding = bindingScreen().get();
        TestBackend.idleUntil(() -> phone.equals(text(binding, R.id.tv_account_number)));
        Activity step1 = open(binding, R.id.rl_account_number);
        // Continuing without a code gives a toast and makes no request.
        click(step1, R.id.tv_continue);
        assertEquals("请确定已经输入短信验证码", toast());
        click(step1, R.id.cdb_send_smscode);
        TestBackend.idleUntil(() -> TestBackend.get().getLastSmsCode(phone) != null);
        // Picks a code that differs from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        String wrong = "0000".equals(TestBackend.get().getLastSmsCode(phone)) ? "1111" : "0000";
        type(step1, R.id.tv_verify_code, wrong);
        click(step1, R.id.tv_continue);
        TestBackend.idleUntil(() -> toast() != null && toast().contains("验证码"));
        assertFalse(step1.isFinishing());
        // The wrong code neither closes step one nor starts step two.
        assertNull(Screens.next(step1));

        Activity pw = open(binding, R.id.rl_password);
        // Each tap checks one rule, in this order. A new password equal to the old one fails
        // first. Five digits fail as too short. New and confirm differing fail next. Only then
        // does a wrong old password reach the backend, which refuses it and leaves the stored
        // password unchanged. Each step relies on the fields typed before it.
        type(pw, R.id.et_oldpassword, "123456");
        type(pw, R.id.et_newpassword, "123456");
        type(pw, R.id.et_confirmpassword, "123456");
        click(pw, R.id.tv_finish_btn);
        assertEquals(pw.getString(R.string.me_setting_bind_password_warning_title1), toast());
        type(pw, R.id.et_newpassword, "12345");
        type(pw, R.id.et_confirmpassword, "12345");
        click(pw, R.id.tv_finish_btn);
        assertEquals(pw.getString(R.string.me_setting_bind_password_warning_title3), toast());
        type(pw, R.id.et_newpassword, "654321");
        click(pw, R.id.tv_finish_btn);
        assertEquals(pw.getString(R.string.me_setting_bind_password_warning_title2), toast());
        type(pw, R.id.et_oldpassword, "999999");
        type(pw, R.id.et_confirmpassword, "654321");
        click(pw, R.id.tv_finish_btn);
        TestBackend.idleUntil(() -> "修改密码失败:原密码错误".equals(toast()));
        assertFalse(pw.isFinishing());
        assertEquals("123456", Store.s(u, "password"));
    }

    @Test
    public void changePasswordThenLoggedOutToLogin() {
        JsonObject u = logInNewUser(0);
        Activity binding = bindingScreen().get();
        Activity pw = open(binding, R.id.rl_password);
        type(pw, R.id.et_oldpassword, "123456");
        type(pw, R.id.et_newpassword, "654321");
        type(pw, R.id.et_confirmpassword, "654321");
        click(pw, R.id.tv_finish_btn);
        // After a successful change the screen closes, starts LoginActivity and the login status
        // stored in Realm becomes "false".
        TestBackend.idleUntil(pw::isFinishing);
        assertEquals("654321", Store.s(u, "password"));
        assertEquals(LoginActivity.class.getName(), Screens.next(pw).getComponent().getClassName());
        RealmManager realm = HealthApplication.getInstance().getAppComponent().getRealmManager();
        assertEquals("false", realm.findFirst(LoginStatus.class).getLoginstatus());
    }

    @Test
    public void bindAndUnbindWechatQqWeibo() {
        JsonObject u = logInNewUser(0);
        Activity binding = bindingScreen().get();
        TestBackend.idleUntil(() -> "去绑定".equals(text(binding, R.id.tv_weixin)));
        // With no sign-in data set, authorisation fails with a toast and nothing is bound.
        click(binding, R.id.rl_weixin);
        assertEquals("授权失败", toast());
        Map<String, String> signIn = new HashMap<>();
        signIn.put("accessToken", "at" + id(u));
        signIn.put("openid", "wx-open-" + id(u));
        signIn.put("uid", "wb-uid-" + id(u));
        // Supplies sign-in data for the three providers. The finally clears it so later tests
        // start without it.
        UMShareAPI.setSignInForTests(signIn);
        try {
            click(binding, R.id.rl_weixin);
            TestBackend.idleUntil(() -> !"去绑定".equals(text(binding, R.id.tv_weixin)));
            click(binding, R.id.rl_qq);
            click(binding, R.id.rl_weibo);
            TestBackend.idleUntil(() -> !"去绑定".equals(text(binding, R.id.tv_qq)) && !"去绑定".equals(text(binding, R.id.tv_wibo)));
        } finally {
            UMShareAPI.setSignInForTests(null);
        }
        List<JsonObject> bound = st().where("bindings", b -> id(u).equals(Store.s(b, "userId")));
        assertEquals(3, bound.size());
        // On the unbind dialog btn_neg goes through with the unbind. The remaining two rows have
        // no type "1", so the rl_weixin binding is the one with type 1.
        click(binding, R.id.rl_weixin);
        dialogView(R.id.btn_neg).performClick();
        TestBackend.idleUntil(() -> "去绑定".equals(text(binding, R.id.tv_weixin)));
        bound = st().where("bindings", b -> id(u).equals(Store.s(b, "userId")));
        assertEquals(2, bound.size());
        assertTrue(bound.stream().noneMatch(b -> "1".equals(Store.s(b, "type"))));
        assertFalse("去绑定".equals(text(binding, R.id.tv_qq)));
    }

    @Test
    public void aboutChecksTheVersionAndOpensTheAgreement() throws Exception {
        logInNewUser(0);
        Activity settings = open(meTab(), R.id.rl_setting_layout);
        Activity about = open(settings, R.id.rl_about_layout);
        assertTrue(Screens.texts(about).contains("版本号：1.0.0"));
        // With the stored version equal to the app's, checking shows no dialog.
        click(about, R.id.rl_check_version);
        assertNull(ShadowDialog.getLatestDialog());
        JsonObject version = st().setting("version");
        // Raises the stored version so a check offers an update. The finally puts it back because
        // the store outlives this test.
        version.addProperty("version", "1.0.1");
        try {
            click(about, R.id.rl_check_version);
            TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            version.addProperty("version", "1.0.0");
        }
        assertEquals("修复已知问题", dialogText(R.id.txt_msg));
        Activity agreement = open(about, R.id.tv_xieyi_btn);
        assertEquals(WebViewActivity.class, agreement.getClass());
        assertEquals("http://m.app.example/view/html/user_agrees.html", shadowOf((WebView) agreement.findViewById(R.id.wv_web)).getLastLoadedUrl());
        // Opens a real HTTP connection to the loaded URL and expects status 200 with an HTML type,
        // so this test needs that host to answer.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(shadowOf((WebView) agreement.findViewById(R.id.wv_web)).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode()); // the page the screen opens is there
        assertTrue(page.getContentType().startsWith("text/html"));
    }
}
