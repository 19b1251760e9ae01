/*
 * Robolectric tests drive the anchor-side screens (workbench, my courses, live creation and
 * broadcasting, assets, coin settlement, cash withdrawal and bank cards) against the in-process
 * test backend. They seed its Store before acting and read it back after each tap. Most tests
 * first build a new anchor with a running live and a video course through logInAnchor. They then
 * reach a screen either by tapping from the main tab bar or by starting the activity directly,
 * follow the intents it fires with Screens, and poll the main looper with until before asserting.
 * Static click guards are reset by reflection so taps are not swallowed, and tearDown deletes the
 * courses a test created.
 */
package com.bj.healthlive.ui.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.presenter.LoginPresenter;
import com.bj.healthlive.ui.anchor.activity.StartLiveActivity;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetAddNewBankActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetBankCardActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetBankListActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetSettleActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssettradecashActivity;
import com.bj.healthlive.ui.my.activity.AnchorDeskActivity;
import com.bj.healthlive.ui.my.activity.AnchorDeskMyCourseActivity;
import com.bj.healthlive.ui.my.activity.AnchorhelpActivity;
import com.bj.healthlive.ui.my.activity.MeCreateLiveActivity;
import com.bj.healthlive.ui.my.fragment.MyAssetSettleFragment;
import com.bj.healthlive.ui.my.fragment.MyAssetTradecashFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Store;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

/** The anchor workbench, my courses, broadcasting, assets, settlement, withdrawal and bank cards. */
@RunWith(RobolectricTestRunner.class)
public class AnchorDeskJobsTest {

    /**
     * Feeds the phone numbers of new anchors. Being static, it keeps counting across the tests of
     * one run, so each anchor gets a login name no earlier test used. Starting at 1000, the first
     * call yields 1001.
     */
    private static final AtomicInteger SEQ = new AtomicInteger(1000);
    /**
     * The backend's data, shared with the app under test: tests insert rows into it and check them
     * after the screens act.
     */
    private final Store st = TestBackend.get().getStore();
    /**
     * The anchor made by logInAnchor, kept so tearDown can delete its courses; it stays null in a
     * test that only logs in a seeded account.
     */
    private JsonObject user;
    /**
     * The running live inserted for that anchor; tests read its lineState after ending the
     * broadcast.
     */
    private JsonObject live;
    /**
     * Ids of courses inserted for an account other than user, which the lecturer-based removal in
     * tearDown would not match.
     */
    private final java.util.List<String> made = new java.util.ArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // A click debounce left on by an earlier test (its re-enabling task dropped with that test's looper).
        java.lang.reflect.Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, so null is passed as the target; true lets this test's first click
        // through.
        debounce.setBoolean(null, true);
        lastClickLongAgo(); // left set by an earlier test's tap
    }

    @After
    public void tearDown() {
        // Removes every course lectured by this test's anchor, including one the app itself
        // published through the backend, so the next test's workbench and course lists start
        // without them.
        if (user != null) st.remove("courses", c -> Store.s(user, "id").equals(Store.s(c, "userLecturerId")));
        // A second pass for the ids listed in made, whose lecturer is a seeded account.
        st.remove("courses", c -> made.contains(Store.s(c, "id")));
    }

    /** A fresh anchor (host permission 1) with a running live and a video course, logged in through LoginPresenter. */
    private JsonObject logInAnchor(int hostPermissions) {
        // With SEQ at 1000 before the call, the phone is "13915" + "1001" + "0" = "1391510010".
        // The name below takes substring(7), which gives "010".
        String phone = "13915" + SEQ.incrementAndGet() + "0";
        // The inserts run under the Store's monitor, the same lock the test takes when it edits a
        // course later, so any other code locking the store sees the user and both courses as one
        // step.
        synchronized (st) {
            // The 1000 coins (xmb) and 50 yuan (rmb) are the balances the workbench and asset
            // tests assert. hostPermissions decides whether the Me tab shows the workbench entry
            // (1) or the apply entry (0).
            user = st.insert("users", Store.obj("id", st.nextId(), "loginName", phone, "mobile", phone, "password", "123456",
                    "name", "主播" + phone.substring(7), "sex", 1, "smallHeadPhoto", "", "xmb", 1000, "rmb", 50,
                    "hostPermissions", hostPermissions, "applyStatus", 1, "status", 0));
            String id = Store.s(user, "id");
            // A type 3 course with lineState 1 is what the lists show as 直播中. Its directId "7" +
            // id is the broadcast id the my-courses test expects as the broid extra.
            live = st.insert("courses", Store.obj("id", st.nextId(), "gradeName", "经方直播" + id, "type", 3, "lineState", 1,
                    "userLecturerId", id, "currentPrice", 0, "status", "1", "collection", false, "startTime", "2030-01-01 19:00:00",
                    "directId", "7" + id, "liveSourceType", "1", "menuType", "1"));
            // A type 1 course, not live; with the running live it makes the count of 2 on the
            // workbench and the single row of the video tab.
            st.insert("courses", Store.obj("id", st.nextId(), "gradeName", "本草视频" + id, "type", 1, "lineState", 0,
                    "userLecturerId", id, "currentPrice", 10, "status", "1", "collection", false, "menuType", "1"));
        }
        // The login comes after the inserts, so the account exists when the backend is asked for
        // it.
        logIn(phone);
        return user;
    }

    /** Logs in through LoginPresenter, as the login screen does. */
    private void logIn(String phone) {
        TestBackend.logIn(phone);
    }

    /** Runs the main looper, frames included (16 ms at a time), until the condition holds. */
    private static void until(TestBackend.Condition condition) {
        // Each poll advances the main looper by 16 ms, about one frame, so posted and delayed
        // tasks such as layout run before the condition is checked. How long it keeps trying is up
        // to idleUntil.
        TestBackend.idleUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return condition.met();
        });
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce is lifted by a posted task). */
    private static void click(View v) {
        // performClick runs the view's listener synchronously; anything it posts waits for the
        // looper step below.
        v.performClick();
        // The condition is met at once; the call only gives the looper the step in which the
        // click's posted work runs.
        until(() -> true);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(AppCompatActivity a, Class<F> type) {
        // Returns the first attached fragment of that type. It fails the test with the class's
        // simple name when none is attached yet, so it is called after the activity has created
        // its fragments.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(View root, int id) {
        // The id must belong to a TextView in that tree; a missing id or another view type throws
        // instead of returning.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Looks through the activity's whole decor view, which does not include dialogs, since
        // they have their own windows.
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * setText fires the field's text watchers at once, which is why the settle screen's yuan
     * amount can be asserted right after typing without a looper step.
     */
    private static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    /** The row at this position of a list, once the main looper has laid it out. */
    private static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // The view holder exists only once the adapter has its data and the list has laid it out,
        // so this wait also covers the screen's asynchronous load. A position beyond the item
        // count keeps waiting until idleUntil gives up.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String next(Activity from) {
        // Compares by target class name, so a test can check where a tap leads without starting
        // that screen.
        return Screens.next(from).getComponent().getClassName();
    }

    private static Dialog dialog() {
        // The last dialog Robolectric saw, which may already be dismissed; that is why the tests
        // also check isShowing.
        return ShadowDialog.getLatestDialog();
    }

    private static Fragment bottomDialog(AppCompatActivity a) {
        // The tag the screens use for their bottom-sheet dialog fragments. It is null once the
        // sheet is dismissed, which the bank-type test waits for.
        return a.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog");
    }

    private static AnchorDeskActivity workbenchFromMeTab() {
        // Reaches the workbench as a user does: main screen, Me tab, then the workbench button.
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_main_me));
        // The button may not exist until the Me page has inflated, and it stays hidden until the
        // user's host permission has loaded.
        until(() -> main.findViewById(R.id.rl_anchordesk_btn) != null
                && main.findViewById(R.id.rl_anchordesk_btn).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.rl_anchordesk_btn));
        // Starts the activity the button asked for and returns it.
        return Screens.follow(Screens.next(main));
    }

    @Test
    public void workbenchShowsCountsLivesAndCoursesAndOpensItsEntries() {
        logInAnchor(1);
        AnchorDeskActivity desk = workbenchFromMeTab();
        // Waits for both the course list and the count. "2" is the running live plus the video
        // course from logInAnchor.
        until(() -> Screens.texts(desk).contains("本草视频" + Store.s(user, "id")) && "2".equals(text(desk, R.id.course_number)));
        // The same user record shows its 1000 coins as "1000.0" but its 50 yuan as "50", so the
        // two balances are formatted differently.
        assertEquals("1000.0", text(desk, R.id.xiaomiao_number));
        assertEquals("50", text(desk, R.id.rmb_number));
        assertTrue(Screens.texts(desk).contains("直播中"));

        click(desk.findViewById(R.id.iv_anchor_help));
        assertEquals(AnchorhelpActivity.class.getName(), next(desk));
        click(desk.findViewById(R.id.ll_xm_asset));
        Intent asset = Screens.next(desk);
        // The coin asset entry passes assetid 1, the extra the settlement tests use to open the
        // asset screen on its settle page.
        assertEquals(1, asset.getIntExtra("assetid", 0));
        click(desk.findViewById(R.id.createLive));
        assertEquals(MeCreateLiveActivity.class.getName(), next(desk));
        click(desk.findViewById(R.id.iv_mycourse));
        assertEquals(AnchorDeskMyCourseActivity.class.getName(), next(desk));
        click(desk.findViewById(R.id.iv_anchor_shop));
        // The shop entry opens nothing; it only shows a toast.
        assertEquals("实现中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void endingALiveFromTheWorkbenchStopsItInTheLiveCloud() {
        logInAnchor(1);
        AnchorDeskActivity desk = workbenchFromMeTab();
        // Row 0 is the running live. Its stop button opens the broadcast screen with stoplive 1
        // rather than ending the live in place.
        click(row(desk.getWindow().getDecorView(), R.id.live_RecyclerView, 0).findViewById(R.id.stop_livebutton));
        Intent stop = Screens.next(desk);
        assertEquals(1, stop.getIntExtra("stoplive", 0));
        StartLiveActivity room = Screens.follow(stop);
        // The broadcast screen first asks for confirmation; the wait covers the dialog's inflation
        // as well as its showing.
        until(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.btn_pos) != null);
        click(dialog().findViewById(R.id.btn_pos));
        until(room::isFinishing);
        // 3 is the lineState the backend gives an ended live, the same value the my-courses and
        // broadcasting tests assert.
        until(() -> Store.i(live, "lineState") == 3);
        assertTrue(Store.i(live, "courseLength") > 0); // its recording, as long as it was published
        // The workbench, still alive under the finished broadcast screen, refreshes its list.
        until(() -> !Screens.texts(desk).contains("直播中"));
    }

    @Test
    public void theWorkbenchIsForAnchorsOnly() {
        // Host permission 0: a user who is not an anchor.
        logInAnchor(0);
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb_main_me));
        // This entry shows once the Me page has loaded, so checking the workbench button
        // afterwards is not a race with that load.
        until(() -> main.findViewById(R.id.rl_toanchor).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.rl_anchordesk_btn).getVisibility());

        // UrlRouter's anchorWorkTable (a message link) opens the workbench, which the backend refuses to a non-anchor.
        AnchorDeskActivity desk = Screens.start(AnchorDeskActivity.class,
                com.bj.healthlive.common.UrlRouter.buildIntent(main, "xczh://ipandatcm.com/anchorWorkTable", ""));
        // The backend's refusal leaves the workbench on its no-network layout.
        until(() -> desk.findViewById(R.id.ll_nonetwork_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void assetsShowSettlementAndWithdrawalRecords() {
        logInAnchor(1);
        // The records carry negative values; the asset screen should list "-30" and "-5" next to
        // the 50 yuan balance.
        st.insert("settlements", Store.obj("userId", Store.s(user, "id"), "label", "结算", "gradeName", "结算熊猫币", "value", "-30", "unit", "熊猫币"));
        st.insert("withdrawals", Store.obj("userId", Store.s(user, "id"), "label", "提现到中国银行", "value", "-5", "unit", "元"));
        AnchorDeskActivity desk = workbenchFromMeTab();
        // Waits for the yuan balance so the tap below reaches a loaded workbench.
        until(() -> Screens.texts(desk).contains("50"));
        click(desk.findViewById(R.id.ll_rmb_asset));
        AnchorAssetActivity assets = Screens.follow(Screens.next(desk));
        until(() -> Screens.texts(assets).containsAll(java.util.Arrays.asList("-5", "-30", "50")));
        // The yuan entry lands on page 1 of the asset pager, the withdrawal page.
        assertEquals(1, ((android.support.v4.view.ViewPager) assets.findViewById(R.id.vp_myasset)).getCurrentItem());

        // No bank card yet: withdrawing asks for one first; the header opens the bank cards.
        click(fragment(assets, MyAssetTradecashFragment.class).getView().findViewById(R.id.tv_tixian));
        until(() -> dialog() != null && dialog().isShowing());
        assertEquals("使用提现功能需添加一张支持提现的储蓄卡", ((TextView) dialog().findViewById(R.id.txt_title)).getText().toString());
        // In this dialog the negative button leads to the add-card screen.
        click(dialog().findViewById(R.id.btn_neg));
        assertEquals(AnchorAssetAddNewBankActivity.class.getName(), next(assets));
        click(assets.findViewById(R.id.tv_right_title));
        assertEquals(AnchorAssetBankCardActivity.class.getName(), next(assets));
    }

    @Test
    public void settlingCoinsMovesBalancesAndRefreshesTheAssets() {
        logInAnchor(1);
        // Starting with assetid 1 opens the settle page directly, skipping the workbench.
        AnchorAssetActivity assets = Screens.start(AnchorAssetActivity.class, new Intent().putExtra("assetid", 1));
        View tab = fragment(assets, MyAssetSettleFragment.class).getView();
        // On the settle page this field shows the coin balance, 1000 coins as "1000.0".
        until(() -> "1000.0".equals(text(tab, R.id.tv_rmb_number)));
        click(tab.findViewById(R.id.tv_tixian));
        AnchorAssetSettleActivity settle = Screens.follow(Screens.next(assets));
        type(settle.getWindow().getDecorView(), R.id.et_xm_number, "300");
        // 300 coins show as ¥30.0 as soon as they are typed, a rate of 10 coins per yuan.
        assertEquals("¥30.0", text(settle.getWindow().getDecorView(), R.id.tv_number));
        click(settle.findViewById(R.id.rl_settle_btn));
        until(settle::isFinishing);
        // 1000 − 300 = 700 coins, and 50 + 30 = 80 yuan, the same 10:1 rate the screen showed.
        assertEquals(700, Store.i(user, "xmb"));
        assertEquals(80.0, Store.d(user, "rmb"), 0.001);
        // The still-open asset screen refreshes both the balance and the records list, which gains
        // the -300 entry.
        until(() -> "700.0".equals(text(tab, R.id.tv_rmb_number)) && Screens.texts(assets).contains("-300"));
    }

    @Test
    public void withdrawingToABankCardWithAnSmsCode() {
        logInAnchor(1);
        // The first card is the one the withdrawal screen shows, as its bank name with the last
        // four digits: "6222000011112222" becomes "工商银行(2222)".
        st.insert("bankCards", Store.obj("userId", Store.s(user, "id"), "acctName", Store.s(user, "name"), "acctPan", "6222000011112222",
                "bankName", "工商银行", "tel", Store.s(user, "mobile")));
        st.insert("bankCards", Store.obj("userId", Store.s(user, "id"), "acctName", Store.s(user, "name"), "acctPan", "6228480011113333",
                "bankName", "农业银行", "tel", Store.s(user, "mobile")));
        AnchorAssetActivity assets = Screens.start(AnchorAssetActivity.class, new Intent().putExtra("assetid", 2));
        View tab = fragment(assets, MyAssetTradecashFragment.class).getView();
        until(() -> "50".equals(text(tab, R.id.tv_rmb_number)));
        click(tab.findViewById(R.id.tv_tixian));
        // The withdrawal screen is started only after asynchronous work, so the test waits for the
        // intent instead of reading it at once.
        until(() -> shadowOf(assets).peekNextStartedActivity() != null);
        AnchorAssettradecashActivity cash = Screens.follow(Screens.next(assets));
        until(() -> Screens.texts(cash).containsAll(java.util.Arrays.asList("工商银行(2222)",
                "验证码将发送到您注册用的" + Store.s(user, "mobile") + "手机号上")));
        // The card list to choose from shows the cards and no loading error.
        click(cash.findViewById(R.id.rl_select_bank));
        AnchorAssetBankListActivity banks = Screens.follow(Screens.next(cash));
        // Two items, one per inserted card.
        until(() -> ((RecyclerView) banks.findViewById(R.id.RecyclerView_bank)).getAdapter().getItemCount() == 2);
        assertFalse(Screens.texts(banks).contains("网络异常，点击重试"));
        // Only the card the withdrawal holds is checked.
        View mark = row(banks.getWindow().getDecorView(), R.id.RecyclerView_bank, 0).findViewById(R.id.iv_bank_select);
        // isShown alone holds for a view with no size, so a positive width proves the mark was
        // laid out.
        assertTrue(mark.isShown() && mark.getWidth() > 0);
        assertFalse(row(banks.getWindow().getDecorView(), R.id.RecyclerView_bank, 1).findViewById(R.id.iv_bank_select).isShown());
        click(cash.findViewById(R.id.cdb_send_smscode));
        until(() -> ShadowToast.showedToast("验证码已发送"));
        View v = cash.getWindow().getDecorView();
        type(v, R.id.et_rmbnumber, "20");
        // The test backend keeps the last code sent to each mobile, so the test types the very
        // code the user would have received.
        type(v, R.id.et_trade, TestBackend.get().getLastSmsCode(Store.s(user, "mobile")));
        click(cash.findViewById(R.id.tv_trade));
        until(cash::isFinishing);
        // 50 − 20 = 30 yuan left.
        assertEquals(30.0, Store.d(user, "rmb"), 0.001);
        until(() -> "30".equals(text(tab, R.id.tv_rmb_number)) && Screens.texts(assets).contains("-20"));
    }

    @Test
    public void bankCardsAreListedAddedAndDeleted() {
        logInAnchor(1);
        // Started directly for an anchor with no cards yet.
        AnchorAssetBankCardActivity cards = Screens.start(AnchorAssetBankCardActivity.class, new Intent());
        click(cards.findViewById(R.id.rl_addbank));
        Intent toAdd = Screens.next(cards);
        AnchorAssetAddNewBankActivity add = Screens.follow(toAdd);
        View v = add.getWindow().getDecorView();
        type(v, R.id.et_username, Store.s(user, "name"));
        type(v, R.id.et_cardname, "6228480011112222333");
        // A turn to 工商银行 then 取消 is not kept: opened again, 确定 takes the first bank.
        click(add.findViewById(R.id.tv_cardtype));
        until(() -> bottomDialog(add) != null && bottomDialog(add).getView() != null);
        // Moves the bank wheel one step from its first entry. Tapping 取消 below must discard that
        // choice.
        Screens.swipe(bottomDialog(add).getView().findViewById(R.id.strsp_view_shenfen), 1);
        click(bottomDialog(add).getView().findViewById(R.id.tv_cancel));
        until(() -> bottomDialog(add) == null);
        click(add.findViewById(R.id.tv_cardtype));
        until(() -> bottomDialog(add) != null && bottomDialog(add).getView() != null);
        click(bottomDialog(add).getView().findViewById(R.id.tv_confirm));
        // The first bank of the wheel, confirming the earlier turn was not kept.
        assertEquals("中国银行", text(v, R.id.tv_cardtype));
        click(add.findViewById(R.id.tv_next));
        until(add::isFinishing);
        // Robolectric does not route an activity result between these activities by itself, so the
        // add screen's result code and intent are handed back to the card list here, as the system
        // would do when it finishes.
        shadowOf(cards).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        until(() -> Screens.texts(cards).contains("6228480011112222333"));
        // The bank chosen on the wheel reached the backend with the card.
        assertEquals("中国银行", Store.s(st.first("bankCards", c -> "6228480011112222333".equals(Store.s(c, "acctPan"))), "bankName"));

        // The only card sits at row 0; tapping it opens the confirmation sheet for unbinding.
        click(row(cards.getWindow().getDecorView(), R.id.RecyclerView_bank, 0).findViewById(R.id.rl_item));
        until(() -> bottomDialog(cards) != null && bottomDialog(cards).getView() != null);
        click(bottomDialog(cards).getView().findViewById(R.id.tv_confirm));
        until(() -> "解除银行卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Screens.texts(cards).contains("6228480011112222333"));
        // The backend holds no card for this user afterwards.
        assertTrue(st.where("bankCards", c -> Store.s(user, "id").equals(Store.s(c, "userId"))).isEmpty());
    }

    @Test
    public void aLiveIsCreatedWithCategoryCroppedCoverAndStartTime() throws Exception {
        logInAnchor(1);
        AnchorDeskActivity desk = workbenchFromMeTab();
        click(desk.findViewById(R.id.createLive));
        MeCreateLiveActivity create = Screens.follow(Screens.next(desk));
        // The default category loads from the backend before anything is chosen.
        until(() -> "中医养生".equals(text(create, R.id.tv_live_type)));
        click(create.findViewById(R.id.createLive));
        // Publishing is refused while no cover has been uploaded.
        assertEquals("请确认上传封面", ShadowToast.getTextOfLatestToast());

        // Category from the bottom sheet.
        click(create.findViewById(R.id.rl_live_type));
        until(() -> bottomDialog(create) != null && bottomDialog(create).getView() != null);
        View sheet = bottomDialog(create).getView();
        // Row 1 of the category list; confirming sets 针灸推拿 on the form.
        click(row(sheet, R.id.rlv_live_type, 1));
        click(sheet.findViewById(R.id.tv_confirm));
        assertEquals("针灸推拿", text(create, R.id.tv_live_type));

        // Cover: a photo taken with the camera, cropped to 16:9.
        click(create.findViewById(R.id.rl_photo));
        until(() -> create.getSupportFragmentManager().findFragmentByTag("photoselectdialog") != null);
        click(create.getSupportFragmentManager().findFragmentByTag("photoselectdialog").getView().findViewById(R.id.tv_take_photo));
        Intent camera = Screens.next(create);
        // No camera app runs, so the test writes the photo itself at the path the camera intent
        // names in EXTRA_OUTPUT, creating its directory first.
        java.io.File shot = new java.io.File(((android.net.Uri) camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
        shot.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot)) {
            // A 400×300 (4:3) image, so the crop screen has a real picture to cut to 16:9.
            android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // A camera that writes to EXTRA_OUTPUT returns no data, hence null; the screen then fires
        // the crop intent read below.
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, null);
        Intent clipIntent = Screens.next(create);
        Activity clip = Screens.follow(clipIntent);
        // Gives the crop screen 1.5 s of main-looper time to load and lay out the image before
        // confirming.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        click(clip.findViewById(R.id.tv_confirm));
        // As with the bank cards, the crop result is handed back by hand.
        shadowOf(create).receiveResult(clipIntent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        type(create.getWindow().getDecorView(), R.id.et_title, "伤寒论精讲");
        type(create.getWindow().getDecorView(), R.id.et_price, "9.9");
        type(create.getWindow().getDecorView(), R.id.et_content, "六经辨证入门");
        click(create.findViewById(R.id.createLive));
        // The form is now complete except for the start time.
        assertEquals("请选择直播时间", ShadowToast.getTextOfLatestToast());

        // Start time from the picker: a past minute is refused, next year's is taken.
        String start = pickTime(create, 2020);
        assertEquals("直播时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        // After the refusal the time field stays empty.
        assertEquals("", text(create, R.id.et_live_time));
        // Next year's date lies in the future whenever the test runs.
        start = pickTime(create, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
        assertEquals(start, text(create, R.id.et_live_time));

        click(create.findViewById(R.id.createLive));
        until(create::isFinishing);
        assertEquals("直播发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject course = st.first("courses", c -> "伤寒论精讲".equals(Store.s(c, "gradeName")));
        assertEquals(Store.s(user, "id"), Store.s(course, "userLecturerId"));
        // Lives published from this screen get menuType "2", unlike the "1" of the seeded courses.
        assertEquals("2", Store.s(course, "menuType"));
        // The picker gives minutes; the backend stores seconds as well.
        assertEquals(start + ":00", Store.s(course, "startTime")); // the backend's one form
        assertEquals(9.9, Store.d(course, "currentPrice"), 0.001);
        assertEquals("六经辨证入门", Store.s(course, "description"));
        // The cropped cover went through the backend's upload.
        assertTrue(Store.s(course, "smallImgPath").contains("/upload/"));
        // 2 means awaiting review, the value the under-review test seeds to show 审核中.
        assertEquals(2, Store.i(course, "applyStatus"));

        // Approved by the backend's review, it shows on the workbench (after the running live) with its start time;
        // from the day before it starts, 去直播 opens its broadcast.
        synchronized (st) {
            // Approves it under the store's lock, as the backend's review would.
            course.addProperty("applyStatus", 1);
            course.addProperty("status", "1");
        }
        // Row 1, since the running live occupies row 0. With a start months away the 去直播 button
        // stays hidden.
        View early = row(workbenchFromMeTab().getWindow().getDecorView(), R.id.live_RecyclerView, 1);
        assertTrue(texts(early).contains("伤寒论精讲") && texts(early).toString().contains(start));
        assertEquals(View.GONE, early.findViewById(R.id.livebutton).getVisibility());
        synchronized (st) {
            // An hour from now, in the backend's "yyyy-MM-dd HH:mm:ss" form, falls within the day
            // before the start, so the tile now offers 去直播.
            course.addProperty("startTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 3600000)));
        }
        AnchorDeskActivity approved = workbenchFromMeTab();
        View tile = row(approved.getWindow().getDecorView(), R.id.live_RecyclerView, 1);
        assertTrue(texts(tile).containsAll(java.util.Arrays.asList("伤寒论精讲", "去直播")));
        click(tile.findViewById(R.id.livebutton));
        Intent go = Screens.next(approved);
        assertEquals(StartLiveActivity.class.getName(), go.getComponent().getClassName());
        // The broadcast screen gets the course's directId as its broid extra.
        assertEquals(Store.s(course, "directId"), go.getStringExtra("broid"));
    }

    /** Picks June 1st 10:30 of the given year in the live time picker; returns the minute as the screen writes it. */
    private static String pickTime(Activity screen, int year) {
        // Opens the time picker dialog. Its custom view's first child holds the DatePicker at
        // index 0 and the TimePicker at index 1, which the casts below rely on.
        click(screen.findViewById(R.id.live_time_layout));
        android.app.AlertDialog picker = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.view.ViewGroup content = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((android.widget.DatePicker) content.getChildAt(0)).updateDate(year, 5, 1);
        ((android.widget.TimePicker) content.getChildAt(1)).setCurrentHour(10);
        ((android.widget.TimePicker) content.getChildAt(1)).setCurrentMinute(30);
        // Month 5 above is June, since DatePicker counts months from 0. The positive button hands
        // the date and time to the screen.
        click(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Built here rather than read from the screen, so the caller can compare it with what the
        // screen wrote: for a year of 2031, "2031-06-01 10:30".
        return year + "-06-01 10:30";
    }

    @Test
    public void myCoursesByStatusArePagedAndALiveIsOpenedAndEndedFromThem() {
        logInAnchor(1);
        String id = Store.s(user, "id");
        // Ten audio courses (type 2); with the live and the video course this anchor has twelve.
        for (int k = 0; k < 10; k++) {
            st.insert("courses", Store.obj("id", st.nextId(), "gradeName", "本草音频" + k, "type", 2, "lineState", 0, "userLecturerId", id,
                    "currentPrice", 0, "status", "1", "collection", false, "menuType", "1"));
        }
        AnchorDeskActivity desk = workbenchFromMeTab();
        click(desk.findViewById(R.id.iv_mycourse));
        AnchorDeskMyCourseActivity mine = Screens.follow(Screens.next(desk));

        // All: twelve courses, ten to a page; the next page comes with a pull-up.
        View all = courseTab(mine, 0).getView();
        RecyclerView allList = all.findViewById(R.id.rv_my_course);
        // The first page holds ten.
        until(() -> allList.getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) all.findViewById(R.id.smart_refresh)).autoLoadmore();
        // Loading more fetches the remaining two.
        until(() -> allList.getAdapter().getItemCount() == 12);

        // Live: only the running live; offline classes: none.
        click(((com.ogaclejapan.smarttablayout.SmartTabLayout) mine.findViewById(R.id.tl_mycourse)).getTabAt(1));
        View lives = courseTab(mine, 1).getView();
        View liveRow = row(lives, R.id.rv_my_course, 0);
        // Only the running live is in the live tab.
        assertEquals(1, ((RecyclerView) lives.findViewById(R.id.rv_my_course)).getAdapter().getItemCount());
        assertTrue(texts(liveRow).containsAll(java.util.Arrays.asList("经方直播" + id, "直播中")));
        // Tab 4, offline classes, shows its empty state.
        click(((com.ogaclejapan.smarttablayout.SmartTabLayout) mine.findViewById(R.id.tl_mycourse)).getTabAt(4));
        View offline = courseTab(mine, 4).getView();
        until(() -> offline.findViewById(R.id.rl_no_class).getVisibility() == View.VISIBLE);
        // 视频: the video course; 音频: the audio ones.
        com.ogaclejapan.smarttablayout.SmartTabLayout tabs = mine.findViewById(R.id.tl_mycourse);
        assertEquals("视频", ((TextView) tabs.getTabAt(2)).getText().toString());
        click(tabs.getTabAt(2));
        View videos = courseTab(mine, 2).getView();
        assertTrue(texts(row(videos, R.id.rv_my_course, 0)).contains("本草视频" + id));
        assertEquals(1, ((RecyclerView) videos.findViewById(R.id.rv_my_course)).getAdapter().getItemCount());
        assertEquals("音频", ((TextView) tabs.getTabAt(3)).getText().toString());
        click(tabs.getTabAt(3));
        // The first audio course inserted comes first in the list.
        assertTrue(texts(row(courseTab(mine, 3).getView(), R.id.rv_my_course, 0)).contains("本草音频0"));
        // Back to the live tab, so the liveRow taken earlier is on screen for the taps below.
        click(((com.ogaclejapan.smarttablayout.SmartTabLayout) mine.findViewById(R.id.tl_mycourse)).getTabAt(1));

        // 继续直播 opens the broadcast screen for it; tapping the row opens the running live as a viewer.
        click((View) liveRow.findViewById(R.id.tv_live_btn).getParent());
        Intent open = Screens.next(mine);
        assertEquals(StartLiveActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7" + id, open.getStringExtra("broid"));
        // These defaults are the opposite of the expected values, so the assertions prove both
        // extras were put.
        assertEquals(1, open.getIntExtra("livestate", 0));
        assertEquals(0, open.getIntExtra("stoplive", 1));
        // The second tap follows within two wall-clock seconds, which the screens' double-tap
        // guard would ignore.
        lastClickLongAgo();
        click(liveRow.findViewById(R.id.rl_course));
        // This start follows asynchronous work, so the test waits for it.
        until(() -> shadowOf(mine).peekNextStartedActivity() != null);
        open = Screens.next(mine);
        assertEquals("com.bj.healthlive.ui.live.activity.LiveFullScreenActivity", open.getComponent().getClassName());
        assertEquals(Store.s(live, "id"), open.getStringExtra("arg_course_id"));

        // Ending it: the broadcast screen asks, the live cloud stops it, the list shows it ended.
        click(liveRow.findViewById(R.id.stop_livebutton));
        StartLiveActivity room = Screens.follow(Screens.next(mine));
        until(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.btn_pos) != null);
        click(dialog().findViewById(R.id.btn_pos));
        until(room::isFinishing);
        assertEquals(3, Store.i(live, "lineState"));
        // Reads the row again so the check sees the list's refreshed contents.
        until(() -> !texts(row(lives, R.id.rv_my_course, 0)).contains("直播中"));
    }

    @SuppressWarnings("ConstantConditions")
    private static com.bj.healthlive.ui.my.fragment.MyCourseFragment courseTab(AppCompatActivity a, int type) {
        // Runs the looper first, so the fragment of a tab just selected has been created.
        until(() -> true);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.bj.healthlive.ui.my.fragment.MyCourseFragment
                    && ((com.bj.healthlive.ui.my.fragment.MyCourseFragment) f).courseType == type && f.getView() != null) {
                return (com.bj.healthlive.ui.my.fragment.MyCourseFragment) f;
            }
        }
        throw new AssertionError("tab " + type);
    }

    private static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Screens.collect fills the list with the texts under v.
        Screens.collect(v, out);
        return out;
    }

    @Test
    public void broadcastingAsTheAnchorWithChatGiftsRankingAndQuit() throws Exception {
        logIn("13800000005"); // 孙思, a seeded anchor with a chat (XMPP) account
        // The login screen then signs into the live SDK (LoginActivity.showLoginState).
        com.bj.healthlive.di.component.AppComponent app = com.bj.healthlive.application.HealthApplication.getInstance().getAppComponent();
        // logIn alone does not sign into the live SDK; the broadcast needs it, so the test makes
        // the same call the login screen makes.
        new LoginPresenter(app.getDataManager(), app.getContext(), app.getRealmManager()).loginPelvador();
        until(com.pelvador.business.PelvadorSDK::isLogin);
        // The id goes to made, because tearDown's lecturer-based removal only matches this test's
        // own anchor.
        String id = st.nextId();
        made.add(id);
        // lineState 4 is not yet started. The play button moves it to 1 and quitting to 3, as
        // asserted below.
        JsonObject course = st.insert("courses", Store.obj("id", id, "gradeName", "灸法直播" + id, "type", 3, "lineState", 4,
                "userLecturerId", "10005", "currentPrice", 0, "status", "1", "collection", false, "startTime", "2030-01-01 19:00:00",
                "directId", "8" + id, "liveSourceType", "1", "menuType", "1"));
        // A gift record of count 3 for this live, which the broadcast screen shows as its gift
        // count.
        st.insert("giftSends", Store.obj("liveId", id, "userId", "10001", "receiverId", "10005", "giftId", "2", "count", 3, "value", 30));
        // Registers the back (0) and front (1) cameras with Robolectric's camera shadow, so the
        // broadcast finds both and the camera switch has somewhere to go.
        for (int facing = 0; facing < 2; facing++) {
            android.hardware.Camera.CameraInfo camera = new android.hardware.Camera.CameraInfo();
            camera.facing = facing;
            org.robolectric.shadows.ShadowCamera.addCameraInfo(facing, camera);
        }
        AnchorDeskActivity desk = workbenchFromMeTab();
        View deskView = desk.getWindow().getDecorView();
        // Row 0 is this course; the seeded anchor's workbench offers 去直播 for it.
        assertTrue(texts(row(deskView, R.id.live_RecyclerView, 0)).contains("去直播"));
        click(row(deskView, R.id.live_RecyclerView, 0).findViewById(R.id.livebutton));
        StartLiveActivity room = Screens.follow(Screens.next(desk));
        // The screen's LivePresenter is read by reflection to check the publishing and broadcast
        // state.
        com.bj.healthlive.presenter.LivePresenter live = field(room, "livePresenter");

        // The access token from the live cloud readies the play button; the course details give the gift count.
        until(() -> room.findViewById(R.id.rl_play_btn).isClickable() && "3".equals(text(room, R.id.tv_gift_count)));
        click(room.findViewById(R.id.iv_live_chat));
        // Chat is refused until the broadcast has started.
        assertEquals("请等待直播开始!", ShadowToast.getTextOfLatestToast());
        click(room.findViewById(R.id.rl_play_btn));
        until(() -> "发起直播成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(live.isPublishing());
        until(() -> texts(row(deskView, R.id.live_RecyclerView, 0)).contains("直播中"));
        // Publishing also moved the course on air in the backend.
        until(() -> Store.i(course, "lineState") == 1); // on air for viewers too

        // Tools: camera switch, mute, beauty filter.
        click(room.findViewById(R.id.iv_live_tools));
        // Each tool is reached by reopening the tools sheet.
        click(bottomDialog(room).getView().findViewById(R.id.ll_camchange));
        // After the switch the broadcast uses the back camera.
        assertEquals(android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK, (int) field(live.getBroadcast(), "cameraId"));
        click(room.findViewById(R.id.iv_live_tools));
        click(bottomDialog(room).getView().findViewById(R.id.ll_contrl_audio));
        assertTrue(live.getBroadcast().isMute());
        click(room.findViewById(R.id.iv_live_tools));
        ((android.widget.RadioButton) bottomDialog(room).getView().findViewById(R.id.radio_3)).setChecked(true);
        // Checking radio_3 switches the presenter to the beauty filter.
        assertTrue(field(live, "beautyFilter") instanceof com.pelvador.gpuimage.gpuimagefilter.PelvadorBeautyFilter);

        // Chat: typed in the popup, sent into the room, shown in the chat list.
        click(room.findViewById(R.id.iv_live_chat));
        // The chat input is a popup window the screen keeps in a field, reached by reflection.
        android.widget.PopupWindow input = field(room, "chatPopup");
        ((EditText) input.getContentView().findViewById(R.id.et_content)).setText("大家好");
        click(input.getContentView().findViewById(R.id.tv_send));
        until(() -> texts(room.findViewById(R.id.chatFrame)).contains("孙思: 大家好")); // the anchor's line, by its live SDK id
        // The anchor's line carries a 主播 label.
        assertTrue(texts(room.findViewById(R.id.chatFrame)).contains("主播"));

        // A viewer's gift arrives over XMPP in the course's room.
        until(() -> com.bj.healthlive.utils.im.ImClient.getInstance().isAuthenticated()
                && MultiUserChatManager.getInstanceFor(com.bj.healthlive.utils.im.ImClient.getInstance().getConnection())
                .getJoinedRooms().contains(id + "xczh@conference." + System.getProperty("im.service")));
        // User 20001 joins through a connection of its own, as a watching device would.
        MultiUserChat viewer = roomAs(id, "20001");
        // A gift message of type 1 with giftCount 4; after the earlier 3, the screen is expected
        // to show "4" and list the sender in the reward list.
        viewer.sendMessage("{\"messageType\":1,\"giftCount\":4,\"courseId\":\"" + id + "\",\"giftInfo\":{\"giftId\":\"2\",\"name\":\"鲜花\","
                + "\"smallimgPath\":\"\",\"continuousCount\":1,\"count\":1,\"time\":\"1700000000000\"},"
                + "\"senderInfo\":{\"userId\":\"10001\",\"userName\":\"李明\",\"avatar\":\"\"}}");
        until(() -> texts(room.findViewById(R.id.rlv_reward)).contains("李明"));
        assertEquals("4", text(room, R.id.tv_gift_count));
        // Leaves the room, so the viewer's presence does not outlast the check.
        viewer.leave();

        // Ranking of the room's givers.
        click(room.findViewById(R.id.iv_live_ranking));
        until(() -> bottomDialog(room) != null && bottomDialog(room).getView() != null
                && texts(bottomDialog(room).getView()).contains("李明"));
        // Pulling up appends the next page, here empty, and the footer stops.
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = bottomDialog(room).getView().findViewById(R.id.ranking_smart_refresh);
        // true means a load was started.
        assertTrue(more.autoLoadmore());
        // The next page comes back empty, and the giver listed before stays in the ranking.
        until(() -> !more.isLoading());
        assertTrue(texts(bottomDialog(room).getView()).contains("李明"));
        click(bottomDialog(room).getView().findViewById(R.id.tv_close));

        // Quit, confirmed: the broadcast ends in the live cloud and leaves the workbench's live list.
        click(room.findViewById(R.id.iv_live_quit));
        // Quitting asks first; the positive button confirms.
        until(() -> dialog() != null && dialog().isShowing());
        click(dialog().findViewById(R.id.btn_pos));
        until(room::isFinishing);
        assertEquals(3, Store.i(course, "lineState"));
        // The workbench behind the finished room shows its no-live placeholder once the ended
        // course has left the list.
        until(() -> desk.findViewById(R.id.rl_no_livecourse).getVisibility() == View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws ReflectiveOperationException {
        // Walks up the superclasses, since a private field may be declared in a parent. The first
        // match wins, so a subclass field hides a parent's field of the same name.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        // Thrown only after every class up to Object lacked the field.
        throw new NoSuchFieldException(name);
    }

    /** A viewer in the course's XMPP room (their own connection), as the watching side is. */
    private static MultiUserChat roomAs(String courseId, String user) throws Exception {
        // The server name, host and port come from the im.service, im.host and im.port system
        // properties, which must be set: Integer.getInteger returns null for a missing property.
        // TLS is required.
        XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName(System.getProperty("im.service")).setHost(System.getProperty("im.host"))
                .setPort(Integer.getInteger("im.port")).setUsernameAndPassword(user, "123456")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required).build());
        c.connect().login();
        MultiUserChat room = MultiUserChatManager.getInstanceFor(c).getMultiUserChat(courseId + "xczh@conference." + System.getProperty("im.service"));
        DiscussionHistory none = new DiscussionHistory();
        // A maximum of 0 characters asks the room for no history, so the viewer gets no earlier
        // messages.
        none.setMaxChars(0);
        // Joins with the user id as nickname and waits up to the connection's reply timeout.
        room.join(user, "123456", none, c.getPacketReplyTimeout());
        return room;
    }

    @Test
    public void settlingAndWithdrawingRefuseBadAmountsAndAWrongCode() {
        logInAnchor(1);
        st.insert("bankCards", Store.obj("userId", Store.s(user, "id"), "acctName", Store.s(user, "name"), "acctPan", "6222000011112222",
                "bankName", "工商银行", "tel", Store.s(user, "mobile")));
        AnchorAssetActivity assets = Screens.start(AnchorAssetActivity.class, new Intent().putExtra("assetid", 1));
        View coins = fragment(assets, MyAssetSettleFragment.class).getView();
        until(() -> "1000.0".equals(text(coins, R.id.tv_rmb_number)));
        click(coins.findViewById(R.id.tv_tixian));
        AnchorAssetSettleActivity settle = Screens.follow(Screens.next(assets));
        // A non-number is refused as soon as it is typed, through the field's watcher, with no
        // tap.
        type(settle.getWindow().getDecorView(), R.id.et_xm_number, "a");
        assertEquals("请先输入结算的熊猫币数目", ShadowToast.getTextOfLatestToast());
        // Each pair is an input and the toast it should produce: 12.5 is not a whole number of
        // coins, and 2000 exceeds the 1000-coin balance, which the message quotes as "1000.0".
        for (String[] c : new String[][]{{"12.5", "请输入整数的熊猫币数量"}, {"2000", "本次最多可以结算1000.0熊猫币"}}) {
            type(settle.getWindow().getDecorView(), R.id.et_xm_number, c[0]);
            // The taps of the loop come within two seconds of each other, so the guard is reset
            // before each.
            lastClickLongAgo();
            click(settle.findViewById(R.id.rl_settle_btn));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }

        View cashTab = fragment(assets, MyAssetTradecashFragment.class).getView();
        until(() -> "50".equals(text(cashTab, R.id.tv_rmb_number)));
        click(cashTab.findViewById(R.id.tv_tixian));
        until(() -> shadowOf(assets).peekNextStartedActivity() != null);
        AnchorAssettradecashActivity cash = Screens.follow(Screens.next(assets));
        until(() -> Screens.texts(cash).containsAll(java.util.Arrays.asList("工商银行(2222)",
                "验证码将发送到您注册用的" + Store.s(user, "mobile") + "手机号上")));
        click(cash.findViewById(R.id.cdb_send_smscode));
        until(() -> ShadowToast.showedToast("验证码已发送"));
        String code = TestBackend.get().getLastSmsCode(Store.s(user, "mobile"));
        View v = cash.getWindow().getDecorView();
        type(v, R.id.et_trade, code);
        // 60 yuan is more than the 50 yuan balance.
        type(v, R.id.et_rmbnumber, "60");
        lastClickLongAgo();
        click(cash.findViewById(R.id.tv_trade));
        assertEquals("本次最多可以提现50.0人民币", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_rmbnumber, "20");
        // Changes only the first digit, to 9 or, if it already was 9, to 1, so the code is wrong
        // but keeps its length: "123456" becomes "923456".
        type(v, R.id.et_trade, (code.charAt(0) == '9' ? "1" : "9") + code.substring(1));
        lastClickLongAgo();
        click(cash.findViewById(R.id.tv_trade));
        until(() -> ShadowToast.showedToast("验证码错误"));
        // A wrong code keeps the withdrawal screen open, and the balances below stay as seeded.
        assertFalse(cash.isFinishing());
        assertEquals(1000, Store.i(user, "xmb"));
        assertEquals(50.0, Store.d(user, "rmb"), 0.001);
    }

    @Test
    public void aCourseUnderReviewCannotBeStartedFromMyCourses() {
        logInAnchor(1);
        String id = st.nextId();
        // applyStatus 2 marks it as under review; lineState 4, not started.
        st.insert("courses", Store.obj("id", id, "gradeName", "待审直播", "type", 3, "lineState", 4, "applyStatus", 2,
                "userLecturerId", Store.s(user, "id"), "currentPrice", 0, "status", "1", "collection", false,
                "directId", "5" + id, "liveSourceType", "1", "menuType", "1"));
        // The type extra 1 opens the my-courses screen on its live tab.
        AnchorDeskMyCourseActivity mine = Screens.start(AnchorDeskMyCourseActivity.class, new Intent().putExtra("type", 1));
        View lives = courseTab(mine, 1).getView();
        // Row 1, after the running live at row 0.
        View row = row(lives, R.id.rv_my_course, 1);
        assertTrue(texts(row).containsAll(java.util.Arrays.asList("待审直播", "审核中")));
        lastClickLongAgo();
        click(row.findViewById(R.id.rl_course));
        until(() -> dialog() != null && dialog().isShowing());
        assertEquals("该课程审核中,暂时无法查看", ((TextView) dialog().findViewById(R.id.txt_msg)).getText().toString());
        // The tap showed only the dialog; no screen was started.
        assertEquals(null, shadowOf(mine).peekNextStartedActivity());
    }

    /** The screens' two-second double-tap guard (DateUtils reads the wall clock): the user waited. */
    private static void lastClickLongAgo() {
        try {
            java.lang.reflect.Field last = com.bj.healthlive.utils.DateUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // With 0 as the last click, the time since it is the whole wall-clock reading, far
            // more than two seconds, so the next tap passes.
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so the tests calling this need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
