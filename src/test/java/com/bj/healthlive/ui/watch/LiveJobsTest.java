/*
 * Exercises the watch screens for a webinar-source live class and its replay under Robolectric,
 * against the test backend and a local XMPP service. Each test logs in through TestBackend, opens
 * a screen from a bare host activity via ActivityNavigator, and then clicks real views, polling
 * TestBackend.idleUntil until the screen, the backend store or the XMPP room shows the result. The
 * static helpers joined and roomAs are shared with LiveFullScreenJobsTest. The coin test writes to
 * the shared backend store and puts the balances back at its end.
 */
package com.bj.healthlive.ui.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.my.activity.MyWallectChargeActivity;
import com.bj.healthlive.ui.watch.activity.PcWatchLiveActivity;
import com.bj.healthlive.ui.watch.activity.WatchLiveBackActivity;
import com.bj.healthlive.bean.realm.MediaHistory;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business_support.WatchLive;
import org.robolectric.RuntimeEnvironment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import org.robolectric.android.controller.ActivityController;
import com.bj.healthlive.ui.watch.dialog.NewGiftShopDialog;
import com.bj.healthlive.utils.im.ImClient;
import com.bj.healthlive.utils.ActivityNavigator;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The live class (webinar source), gifts and the replay on the watch screens. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /**
     * Realm store returned by the login; the replay test uses it to clear and read MediaHistory.
     */
    private RealmManager store;

    private void login(String phone) {
        store = TestBackend.logIn(phone);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        Screens.collect(view, out);
        return out;
    }

    /**
     * Type 2 opens PcWatchLiveActivity. The method returns only after the horizontal title is
     * filled in, that is, once the course data has loaded.
     */
    private PcWatchLiveActivity openLive(String courseId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openPcWatchLive(host, courseId, 2);
        PcWatchLiveActivity live = Screens.follow(Screens.next(host));
        android.widget.TextView title = live.findViewById(R.id.tv_hor_live_title);
        TestBackend.idleUntil(() -> title.getText().length() > 0);
        return live;
    }

    /** Clicks the view showing the text, or the nearest clickable parent of it. */
    private static void click(View root, String text) {
        // Needs the text to be on screen already, which is why the tests poll with find first.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        TestBackend.idleUntil(() -> true);
    }

    /**
     * Depth-first search in child order for the first TextView, or subclass, whose whole text
     * equals the given string; it returns null if none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The room name is the course id plus "xczh@conference." plus the im.service system property,
     * so course "12" gives "12xczh@conference." followed by that service. It is true only while
     * ImClient is authenticated and the room is in its joined set.
     */
    static boolean joined(String courseId) {
        return ImClient.getInstance().isAuthenticated() && MultiUserChatManager.getInstanceFor(ImClient.getInstance().getConnection())
                .getJoinedRooms().contains(courseId + "xczh@conference." + System.getProperty("im.service"));
    }

    /**
     * Reads a user's xmb balance from the backend store as a double.
     */
    private static double xmb(String userId) {
        return TestBackend.get().getStore().get("users", userId).get("xmb").getAsDouble();
    }

    /**
     * The screen is built with its own ActivityController rather than Screens.follow, so the
     * caller can later drive pause, stop and destroy. The course and user arguments are fixed, so
     * every call opens the same replay.
     */
    private static ActivityController<WatchLiveBackActivity> openReplay() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openWatchLiveBack(host, "5", 3, "10002", "3");
        ActivityController<WatchLiveBackActivity> c = Robolectric.buildActivity(WatchLiveBackActivity.class, Screens.next(host)).setup();
        TestBackend.idleUntil(() -> true);
        return c;
    }

    /** Another member of the course's XMPP room (the lecturer's account), as the server-side sender of room events. */
    static MultiUserChat roomAs(String courseId, String user) throws Exception {
        XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName(System.getProperty("im.service")).setHost(System.getProperty("im.host"))
                .setPort(Integer.getInteger("im.port")).setUsernameAndPassword(user, "123456")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required).build());
        c.connect().login();
        MultiUserChat room = MultiUserChatManager.getInstanceFor(c)
                .getMultiUserChat(courseId + "xczh@conference." + System.getProperty("im.service"));
        // A history limit of 0 characters asks the room to replay no earlier messages on join, so
        // only messages sent after the join are delivered.
        DiscussionHistory none = new DiscussionHistory();
        none.setMaxChars(0);
        room.join(user, "123456", none, c.getPacketReplyTimeout());
        return room;
    }

    @Test
    public void watchesALiveClass() throws Exception {
        login("13800000001");
        PcWatchLiveActivity live = openLive("12");
        assertTrue(Screens.texts(live).contains("赵仁"));
        assertTrue(TestBackend.get().getStore().all("histories").toString().contains("12"));

        // chat: typed in the input dialog, sent through the live room, shown in the chat list
        live.findViewById(R.id.tv_search).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.liveroom_comment_et)).setText(new String(new char[60]).replace('\0', '好'));
        input.findViewById(R.id.tv_num_newlive).performClick();
        assertEquals("消息过长", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.liveroom_comment_et)).setText("老师好");
        input.findViewById(R.id.tv_num_newlive).performClick();
        View chat = live.findViewById(R.id.rl_chat);
        TestBackend.idleUntil(() -> texts(chat).toString().contains("李明: 老师好"));
        System.out.println("[screen] chat " + texts(chat));

        // ranking and anchor tabs, follow
        ViewPager pager = live.findViewById(R.id.vp_pc_live);
        // Page 2 of the pager is the anchor tab; page 1 is the ranking list, used in the gift
        // test.
        pager.setCurrentItem(2, false);
        TestBackend.idleUntil(() -> true);
        System.out.println("[screen] anchor " + Screens.texts(live));
        live.findViewById(R.id.add_follow).performClick();
        TestBackend.idleUntil(() -> TestBackend.get().getStore().all("focuses").toString().contains("10004"));

        // landscape (the manifest starts the screen in portrait)
        live.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        live.findViewById(R.id.fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());

        // the live ends (room event from the lecturer's side): study-center button → study tab
        TestBackend.idleUntil(() -> joined("12"));
        MultiUserChat room = roomAs("12", "20004");
        room.sendMessage("{\"messageType\":3,\"sendTime\":1700000000000}");
        TestBackend.idleUntil(() -> live.findViewById(R.id.btn_study_center).isShown());
        live.findViewById(R.id.btn_study_center).performClick();
        TestBackend.idleUntil(() -> true); // ButterKnife re-enables clicks on the next loop
        Intent study = Screens.next(live);
        assertEquals(MainActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("2", study.getStringExtra("tag"));
    }

    @Test
    public void sendsAGiftInTheLiveRoom() {
        login("13800000001");
        PcWatchLiveActivity live = openLive("12");
        TestBackend.idleUntil(() -> joined("12"));
        live.findViewById(R.id.iv_gift).performClick();
        TestBackend.idleUntil(() -> true);
        // Here the gift shop is attached to the activity's own fragment manager under the tag
        // "GiftShopDialog".
        NewGiftShopDialog shop = (NewGiftShopDialog) live.getSupportFragmentManager().findFragmentByTag("GiftShopDialog");
        View dialog = shop.getDialog().getWindow().getDecorView();
        // The waited-for 500 is the sender's starting balance.
        TestBackend.idleUntil(() -> find(dialog, "灵芝") != null && find(dialog, "500") != null);
        System.out.println("[screen] gifts " + texts(dialog));
        click(dialog, "灵芝");
        click(dialog, "发送");
        // the stand-in moves both balances on its own thread: wait for the pair
        TestBackend.idleUntil(() -> xmb("10001") == 490 && xmb("10004") == 10);
        // The dialog's balance label must also show the new 490.
        assertTrue(texts(dialog).contains("490"));
        // The recharge button has to start MyWallectChargeActivity.
        click(dialog, "充值");
        assertEquals(MyWallectChargeActivity.class.getName(), Screens.next(live).getComponent().getClassName());

        // shown in the room: the chat line, the animation from the room's echo, the anchor's gift count
        View chat = live.findViewById(R.id.rl_chat);
        TestBackend.idleUntil(() -> texts(chat).toString().contains("赠送给主播1个灵芝"));
        ViewGroup stage = live.findViewById(R.id.liwu_ceshi);
        TestBackend.idleUntil(() -> stage.getChildCount() > 0);
        // The animation stage must contain the sender's gift line with a count of 1.
        assertTrue(texts(stage).contains("李明 送出 灵芝 x1"));

        // the ranking tab lists the sender
        ((ViewPager) live.findViewById(R.id.vp_pc_live)).setCurrentItem(1, false);
        View ranking = live.findViewById(R.id.rc_ranking);
        TestBackend.idleUntil(() -> texts(ranking).contains("李明"));
        System.out.println("[screen] room " + Screens.texts(live));
    }

    @Test
    public void aGiftNeedsAChoiceAndEnoughCoins() {
        login("13800000005");
        // The store is locked around each write because, as the wait at 312 shows, the backend
        // changes balances from another thread.
        backend.Store st = TestBackend.get().getStore();
        synchronized (st) {
            st.get("users", "10005").addProperty("xmb", 10);
        }
        PcWatchLiveActivity live = openLive("12");
        live.findViewById(R.id.iv_gift).performClick();
        TestBackend.idleUntil(() -> true);
        NewGiftShopDialog shop = (NewGiftShopDialog) live.getSupportFragmentManager().findFragmentByTag("GiftShopDialog");
        View dialog = shop.getDialog().getWindow().getDecorView();
        android.widget.TextView balance = dialog.findViewById(R.id.tv_xmb_nb);
        // The wait ends only once the dialog shows the 10-coin balance set above, so later checks
        // start from known numbers.
        TestBackend.idleUntil(() -> find(dialog, "鲜花") != null && "10".equals(balance.getText().toString()));
        click(dialog, "发送");
        // Sending with no gift selected only raises a toast and sends nothing.
        assertEquals("您没有选择礼物！", ShadowToast.getTextOfLatestToast());
        // 10 coins: a flower is sent, leaving 9, so the 10-coin 灵芝 opens the top-up screen.
        click(dialog, "鲜花");
        click(dialog, "发送");
        TestBackend.idleUntil(() -> xmb("10005") == 9 && "9".equals(balance.getText().toString()));
        click(dialog, "灵芝");
        click(dialog, "发送");
        // With 9 coins left, choosing the 10-coin gift starts the top-up screen instead of
        // sending.
        assertEquals(MyWallectChargeActivity.class.getName(), Screens.next(live).getComponent().getClassName());
        // Exactly one send is recorded for this user, so the refused attempt left no record.
        assertEquals(1, st.where("giftSends", g -> "10005".equals(g.get("userId").getAsString())).size());
        // Undoes this test's writes: the sender goes to 0, the anchor loses the one coin the
        // flower gave, and this user's gift records are removed, so other tests reading the same
        // store see the earlier state.
        synchronized (st) {
            st.get("users", "10005").addProperty("xmb", 0);
            st.get("users", "10004").addProperty("xmb", xmb("10004") - 1);
            st.remove("giftSends", g -> "10005".equals(g.get("userId").getAsString()));
        }
    }

    @Test
    public void watchesAReplayAndResumesWhereItStopped() {
        login("13800000001");
        // Clearing the saved play positions means the resume checked at the end can come only from
        // this run.
        store.deleteAll(MediaHistory.class);
        // the live's chat, said while it ran (another viewer in the webinar)
        WatchLive past = new WatchLive.Builder().context(RuntimeEnvironment.getApplication()).build();
        PelvadorSDK.initWatch("600005", "pv10002", "王清", "", past, 1, null); // the lecturer's live account
        TestBackend.idleUntil(() -> true);
        past.sendChat("欢迎回看", null);
        past.destory();

        ActivityController<WatchLiveBackActivity> first = openReplay();
        WatchLiveBackActivity replay = first.get();
        View chat = replay.findViewById(R.id.rl_chat);
        TestBackend.idleUntil(() -> texts(chat).toString().contains("王清: 欢迎回看"));
        // The message row's tv_live_status marker must be visible for a line sent by the live's
        // own account.
        assertTrue(((View) find(chat, "王清: 欢迎回看").getParent()).findViewById(R.id.tv_live_status).isShown()); // 主播

        // it plays the recording, as long as the course (90 minutes); the user drags to 10:00, then pauses
        SeekBar bar = replay.findViewById(R.id.media_progress);
        // Ninety minutes is 90 × 60 × 1000 = 5,400,000 ms, the recording length the bar must
        // report.
        TestBackend.idleUntil(() -> bar.getMax() == 90 * 60 * 1000);
        bar.setProgress(10 * 60 * 1000);
        // setProgress does not fire the stop-tracking callback, so the test calls the listener
        // itself, and that callback saves the position: 10 minutes becomes 600,000 ms for course
        // 600005.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        TestBackend.idleUntil(() -> true);
        assertEquals(10 * 60 * 1000, store.findFirst(MediaHistory.class, "courseid", "600005").getHistory());
        System.out.println("[screen] replay " + Screens.texts(replay));
        replay.findViewById(R.id.play).performClick();
        TestBackend.idleUntil(() -> true);
        // After the click the button shows the play drawable, meaning playback stopped.
        assertEquals(R.drawable.iv_vedio_play, shadowOf(((ImageView) replay.findViewById(R.id.play)).getDrawable()).getCreatedFromResId());
        TestBackend.idleUntil(() -> TestBackend.get().getStore().all("histories").toString().contains("\"5\"")); // the history request is async
        List<String> answers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Resetting before each click makes each wait below see only the toast from that
            // click.
            ShadowToast.reset();
            replay.findViewById(R.id.chat_tv_add_follow).performClick();
            TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            answers.add(ShadowToast.getTextOfLatestToast());
        }
        // Four clicks alternate between follow and unfollow, whatever the starting state, so
        // answers 0 and 2 match, answers 1 and 3 match, and both toasts appear.
        assertEquals(answers.get(0), answers.get(2));
        assertEquals(answers.get(1), answers.get(3));
        assertTrue(answers.toString(), answers.containsAll(java.util.Arrays.asList("关注成功", "取消关注成功")));
        // Runs the full shutdown so the screen goes through its pause, stop and destroy steps
        // before it is opened again.
        first.pause().stop().destroy();

        // opened again, it goes on from 10:00
        WatchLiveBackActivity again = openReplay().get();
        TestBackend.idleUntil(() -> again.findViewById(R.id.media_progress) != null);
        SeekBar bar2 = again.findViewById(R.id.media_progress);
        // The reopened screen must resume at or past the 600,000 ms saved earlier.
        TestBackend.idleUntil(() -> bar2.getProgress() >= 10 * 60 * 1000);
        System.out.println("[screen] again " + Screens.texts(again));
    }

    /** Sharing from the replay: the share data from the stand-in goes to the chosen target; cancelled unless the share succeeds. */
    @Test
    public void sharesTheReplay() {
        login("13800000001");
        WatchLiveBackActivity replay = openReplay().get();
        replay.findViewById(R.id.iv_share).performClick();
        TestBackend.idleUntil(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat_share).performClick();
        TestBackend.idleUntil(() -> true);
        // With the default share setting the share ends as cancelled, yet the share data still
        // reaches the chosen target.
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        String shared = ShareAction.lastSharedForTests();
        assertTrue(shared, shared.startsWith("WEIXIN ") && shared.contains("title=伤寒论精讲回放") && shared.contains("url=http"));

        // The success flag is static, so the finally block sets it back and later tests keep the
        // default.
        UMShareAPI.setShareSucceedsForTests(true);
        try {
            replay.findViewById(R.id.iv_share).performClick();
            TestBackend.idleUntil(() -> true);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_microblog_share).performClick();
            TestBackend.idleUntil(() -> true);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            assertTrue(ShareAction.lastSharedForTests().startsWith("SINA "));
        } finally {
            UMShareAPI.setShareSucceedsForTests(false);
        }
    }
}
