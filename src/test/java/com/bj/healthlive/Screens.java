/*
 * Test helpers that start activities under Robolectric, read the intents they start and list the
 * texts they show. start runs an activity through setup and then gives the main looper one pass
 * through TestBackend.idleUntil, so work posted during startup has run before the activity is
 * returned; follow resolves an intent's target class and hands it to start. next and nextOfApp
 * take the next started intent from an activity or from the application, and texts walks the
 * visible view tree depth-first. answerWeChatPay sends a pay result as the WeChat SDK would and
 * follows the intent that produces.
 */
package com.bj.healthlive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Drives screens the way the app starts them, and reads what they show. */
public final class Screens {

    private Screens() {
    }

    /** Starts the activity an earlier screen asked for, with that screen's intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) {
        try {
            // The intent must name an explicit component; an implicit one has no component and
            // fails here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, postCreate, resume and visible before
        // returning.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // A condition already met skips idleUntil's wait loop, so this only runs the main looper
        // once.
        TestBackend.idleUntil(() -> true);
        T activity = controller.get();
        System.out.println("[screen] " + type.getSimpleName() + " " + texts(activity));
        return activity;
    }

    public static Intent next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so repeated calls yield later
        // intents and finally null.
        return shadowOf(from).getNextStartedActivity();
    }

    public static Intent nextOfApp() {
        // Intents started through the application context land here, not on any activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Answers a WeChat pay request as WeChat does: the result is sent to the app's pay entry screen, which this starts. */
    public static Activity answerWeChatPay(Activity from, int errCode) {
        com.tencent.mm.opensdk.modelpay.PayResp answer = new com.tencent.mm.opensdk.modelpay.PayResp();
        answer.errCode = errCode;
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = from.getPackageName();
        args.targetClassName = com.bj.healthlive.wxapi.WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new android.os.Bundle();
        // toBundle writes the response fields, including errCode, into the bundle that send
        // delivers to the pay entry screen.
        answer.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.send(from, args);
        // The intent that send starts is read from the application's queue and started, giving the
        // pay entry screen.
        return follow(nextOfApp());
    }

    /** Swipes a scroll picker up by some rows, as a finger would. */
    public static void swipe(View picker, int rows) {
        // Row height is a third of the picker's height, at least 1 px; a 300 px picker and 2 rows
        // gives h = 100 and a move from y 100 to -100.1, the extra 0.1 px carrying just past the
        // row boundary.
        float h = Math.max(1f, picker.getHeight() / 3f), y = 100, to = y - rows * h - 0.1f;
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, y, 0));
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 0, to, 0));
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, to, 0));
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    public static void collect(View view, List<String> out) {
        // Invisible and gone views are skipped with their whole subtree, so a visible child of a
        // hidden parent is never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; the rest come in depth-first order from the decor view down.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
