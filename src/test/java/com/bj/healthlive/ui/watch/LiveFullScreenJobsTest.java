/*
 * Drives the full-screen live screen end to end under Robolectric against the test backend. A bare
 * host activity opens it through ActivityNavigator, and the one test then chats, follows, sends a
 * gift, opens the ranking dialog and finally follows the study-center button once a second XMPP
 * account posts a room message. Each step clicks a real view, then polls TestBackend.idleUntil
 * until the screen or the backend store shows the effect. The order matters: the gift waits for
 * the room join, and the closing message reuses LiveJobsTest.roomAs and LiveJobsTest.joined.
 */
package com.bj.healthlive.ui.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.ui.live.activity.LiveFullScreenActivity;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.watch.dialog.NewGiftShopDialog;
import com.bj.healthlive.utils.ActivityNavigator;

import org.jivesoftware.smackx.muc.MultiUserChat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The full-screen live (phone-push source), with its chat room fragment, gifts and ranking. */
@RunWith(RobolectricTestRunner.class)
public class LiveFullScreenJobsTest {

    private void login(String phone) {
        TestBackend.logIn(phone);
    }

    /**
     * Builds a fresh list on each call, so a polling condition always sees the strings on screen
     * now rather than an accumulated list.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        Screens.collect(view, out);
        return out;
    }

    /**
     * Needs the text to be on screen already, which is why callers poll with find first.
     */
    private static void click(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // An always-true condition makes idleUntil a single settle step, so work posted by the
        // click runs before the caller's next check.
        TestBackend.idleUntil(() -> true);
    }

    /**
     * Depth-first search in child order that matches the whole text of any TextView, including
     * subclasses such as buttons. It returns the first match, or null when no view shows exactly
     * that text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void watchesAFullScreenLive() throws Exception {
        login("13800000003");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument 1 leads to LiveFullScreenActivity, as the next assertion checks;
        // LiveJobsTest passes 2 and gets PcWatchLiveActivity.
        ActivityNavigator.openPcWatchLive(host, "3", 1);
        Intent intent = Screens.next(host);
        assertEquals(LiveFullScreenActivity.class.getName(), intent.getComponent().getClassName());
        LiveFullScreenActivity live = Screens.follow(intent);
        TextView name = live.findViewById(R.id.tv_live_name);
        // The live name appears only after the course data has loaded, so later steps wait on it.
        TestBackend.idleUntil(() -> name.getText().length() > 0);
        System.out.println("[screen] full " + Screens.texts(live));
        // The quotes make "3" match only as a whole JSON string value, not as a digit inside
        // another id.
        assertTrue(TestBackend.get().getStore().all("histories").toString().contains("\"3\""));

        // chat
        live.findViewById(R.id.ibtn_chat).performClick();
        TestBackend.idleUntil(() -> true);
        // The chat button opens the input dialog, which is then the latest dialog Robolectric has
        // seen.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.liveroom_comment_et)).setText("老师好");
        input.findViewById(R.id.tv_num_newlive).performClick();
        View chat = live.findViewById(R.id.rv_live_chat);
        TestBackend.idleUntil(() -> texts(chat).contains("张老师: 老师好")); // the viewer by name in the live SDK

        // follow
        live.findViewById(R.id.tv_add_focus).performClick();
        TestBackend.idleUntil(() -> Screens.texts(live).contains("已关注"));
        assertTrue(TestBackend.get().getStore().all("focuses").toString().contains("10003"));

        // a gift: coins move, the chat line and the animation show
        TestBackend.idleUntil(() -> LiveJobsTest.joined("3"));
        live.findViewById(R.id.ibtn_gift).performClick();
        TestBackend.idleUntil(() -> true);
        // Here the gift shop is a child fragment of the chat fragment in fm_live_chat, not a
        // fragment of the activity's own manager.
        NewGiftShopDialog shop = (NewGiftShopDialog) live.getSupportFragmentManager().findFragmentById(R.id.fm_live_chat)
                .getChildFragmentManager().findFragmentByTag("GiftShopDialog");
        View dialog = shop.getDialog().getWindow().getDecorView();
        // The wait needs both the gift list and the balance label showing 200.
        TestBackend.idleUntil(() -> find(dialog, "鲜花") != null && find(dialog, "200") != null);
        click(dialog, "鲜花");
        click(dialog, "发送");
        TestBackend.idleUntil(() -> texts(chat).toString().contains("赠送给主播1个鲜花"));
        ViewGroup stage = live.findViewById(R.id.gift_container);
        TestBackend.idleUntil(() -> stage.getChildCount() > 0);
        // A flower costs one coin here, as in LiveJobsTest, so the sender's balance falls from 200
        // to 199; the delta of 0 demands an exact match.
        assertEquals(199, TestBackend.get().getStore().get("users", "10003").get("xmb").getAsDouble(), 0);
        // Dismissing the shop makes the ranking dialog, opened next, the latest dialog.
        shop.dismiss();

        // ranking
        live.findViewById(R.id.ibtn_rank).performClick();
        TestBackend.idleUntil(() -> true);
        View ranking = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestBackend.idleUntil(() -> texts(ranking).contains("张老师"));

        // the live ends: study center
        MultiUserChat room = LiveJobsTest.roomAs("3", "20002");
        // The test body is a messageType 3 room message sent from the second account; the wait
        // below depends on the screen reacting to it.
        room.sendMessage("{\"messageType\":3,\"sendTime\":1700000000000}");
        // isShown is true only when the button and all of its ancestors are visible.
        TestBackend.idleUntil(() -> live.findViewById(R.id.btn_study_center).isShown());
        live.findViewById(R.id.btn_study_center).performClick();
        TestBackend.idleUntil(() -> true);
        Intent study = Screens.next(live);
        assertEquals(MainActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("2", study.getStringExtra("tag"));
    }
}
