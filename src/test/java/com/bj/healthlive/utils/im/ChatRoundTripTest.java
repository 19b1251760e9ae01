/*
 * Checks the live-room chat path end to end: ChatRoom and ImClient over XMPP against a local
 * server. Before each test, stored sessions and users are deleted and LoginPresenter logs in by
 * phone with a view that ignores every callback, giving the user whose password and userCenterId
 * the room join needs. Each ChatRoom is built with a callback that appends every parsed message to
 * received. The tests send raw JSON bodies into a room and check what the callback got, including
 * nothing for a failed join and null for an unknown message type.
 */
package com.bj.healthlive.utils.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.component.AppComponent;
import com.bj.healthlive.presenter.LoginPresenter;
import com.bj.healthlive.presenter.view.LoginContract;
import com.bj.healthlive.ui.live.model.MessageModel;

import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The live rooms' chat: ChatRoom/ImClient over XMPP against prosody on loopback (bash .ci/xmpp). */
@RunWith(RobolectricTestRunner.class)
public class ChatRoundTripTest {

    /**
     * Filled from the ChatRoom callback; it can hold null, which is what an unrecognised message
     * type yields.
     */
    private final List<MessageModel> received = new ArrayList<>();
    private ResultObjectBean user;

    @Before
    public void logIn() {
        // Starting the backend comes first, because the login below talks to it.
        TestBackend.get();
        AppComponent app = HealthApplication.getInstance().getAppComponent();
        RealmManager store = app.getRealmManager();
        store.deleteAll(Session.class);
        store.deleteAll(ResultObjectBean.class);
        LoginPresenter presenter = new LoginPresenter(app.getDataManager(), app.getContext(), store);
        presenter.attachView(new LoginContract.PhoneLoginView() {
            public void onGetCode() { }
            public void onVerify() { }
            public void onSubmit() { }
            public void onCancelClicked() { }
            public void showError(String info) { }
            public void showCredentials(String account, String pwd) { }
            public void showLoginState(int state, boolean isSelected) { }
            public void onLoginSuccess() { }
        });
        presenter.loginByPhone("13800000001", "123456");
        // The login finishes asynchronously, so the user info is only read after the presenter
        // holds it.
        TestBackend.idleUntil(() -> presenter.getUserInfo() != null);
        user = presenter.getUserInfo();
    }

    @Test
    public void aGiftSentInTheRoomIsReceivedAndParsed() {
        ChatRoom room = join("7001", user.getPassword());
        // Sending before the join completes could send into a room the connection has not entered
        // yet.
        TestBackend.idleUntil(() -> joined("7001"));

        // The body as NewGiftShopDialog builds it and PcWatchLiveActivity sends it (with courseId).
        JSONObject gift = new JSONObject();
        gift.put("giftId", "2");
        gift.put("name", "鲜花");
        gift.put("smallimgPath", "//img.example/gift2.png");
        gift.put("continuousCount", 3);
        gift.put("count", 1);
        gift.put("time", "1700000000000");
        JSONObject sender = new JSONObject();
        sender.put("userId", user.getId());
        sender.put("userName", user.getName());
        sender.put("avatar", user.getSmallHeadPhoto());
        JSONObject message = new JSONObject();
        message.put("giftInfo", gift);
        message.put("senderInfo", sender);
        message.put("messageType", 1);
        message.put("giftCount", 5);
        message.put("courseId", "7001");
        room.sendRoomMessage(message.toJSONString());
        TestBackend.idleUntil(() -> !received.isEmpty());
        // The room is left before the assertions, so a failure does not leave this connection in
        // the room.
        room.leaveRoom();

        MessageModel got = received.get(0);
        assertEquals(1, got.getMessageType());
        assertEquals("鲜花", got.getGiftInfo().getName());
        assertEquals(3, got.getGiftInfo().getContinuousCount());
        assertEquals(5, got.getGiftCount());
        assertEquals("李明", got.getSenderInfo().getUserName());
        assertEquals("7001", got.getCourseId());
    }

    @Test
    public void aWrongPasswordNeverJoinsAndAnUnknownMessageArrivesEmpty() {
        // An existing authenticated connection is dropped first, so the join below has to log in
        // again with the wrong password.
        if (ImClient.getInstance().isAuthenticated()) ImClient.getInstance().getConnection().disconnect();
        ChatRoom denied = join("7002", "wrong");
        // A refused login gives nothing to poll for, so the test simply pumps the looper for fixed
        // times.
        runFor(2000);
        denied.sendRoomMessage("{\"messageType\":1}");
        runFor(1000);
        assertFalse(ImClient.getInstance().isAuthenticated());
        assertTrue(received.isEmpty());

        ChatRoom room = join("7003", user.getPassword());
        TestBackend.idleUntil(() -> joined("7003"));
        room.sendRoomMessage("{\"messageType\":9,\"giftCount\":1}");
        TestBackend.idleUntil(() -> !received.isEmpty());
        room.leaveRoom();
        // A messageType of 9 still reaches the callback, but as null.
        assertNull(received.get(0));
    }

    /** Joins as the screens do: nickname userCenterId, the stored login password. */
    private ChatRoom join(String courseId, String password) {
        // received::add is the message callback, and the nickname is the user's userCenterId as
        // text.
        return new ChatRoom(received::add, courseId, String.valueOf(user.getUserCenterId()), password);
    }

    /**
     * Uses the same room-name scheme as LiveJobsTest.joined.
     */
    private static boolean joined(String courseId) {
        return ImClient.getInstance().isAuthenticated() && MultiUserChatManager.getInstanceFor(ImClient.getInstance().getConnection())
                .getJoinedRooms().contains(courseId + "xczh@conference." + System.getProperty("im.service"));
    }

    /**
     * Keeps the main looper running for a wall-clock span, idling it every 10 ms, for cases where
     * there is no condition to wait on.
     */
    private static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt while sleeping sets the thread's interrupt flag again and the loop
                // carries on until the time is up.
                Thread.currentThread().interrupt();
            }
        }
    }
}
