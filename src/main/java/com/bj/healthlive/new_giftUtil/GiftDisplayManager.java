/*
 * Shows queued gift banners in a vertical LinearLayout, at most three at a time. enqueue appends a
 * GiftInfo to a pending list. It starts a Timer only once init and setContainer have both run. On
 * each tick, on the UI thread, the timer either slides out the first view whose gift is at least
 * 3000 ms old or moves the head of the queue into the layout. A gift with the same sender and gift
 * id as a shown banner is merged into that banner instead of adding a new one. All state is static
 * and shared, and clear resets it.
 */
package com.bj.healthlive.new_giftUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.bj.healthlive.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class GiftDisplayManager {
    /**
     * Cast to Activity whenever work is posted to the UI thread, so it must hold an Activity.
     */
    private static Context context = null;

    // item show duration
    private static final int DISPLAY_DURATION_MS = 3000;

    // schedule frequency
    private static final int SCHEDULE_PERIOD_MS = 1500;

    // only three items could be showed on in the same time
    //最多只显示三个礼物
    private static final int MAX_VISIBLE_GIFTS = 3;
    // container
    private static LinearLayout container = null;
    /**
     * A single instance serves every exit; animateOutAt replaces its listener each time before
     * starting it.
     */
    private static Animation outAnimation = null;
    // pending gifts
    //具体某个 礼物
    private static ArrayList<GiftInfo> pendingGifts = new ArrayList<>();
//定时器
    private static Timer timer = null;

    /**
     * Must run before any gift can be scheduled, since enqueue starts the timer only when context
     * is set.
     */
    public static void init(final Context c) {
        context = c;

        //礼物出去的动画
        outAnimation = AnimationUtils.loadAnimation(c,R.anim.lp_gift_out);
    }
//容器必须是竖直方向
    public static boolean setContainer(final LinearLayout container) {
        // Null and horizontal layouts return false and leave the previous container in place.
        // Setting a container does not start the timer by itself, so gifts queued earlier wait
        // until the next enqueue.
        if (container == null || container.getOrientation() == LinearLayout.HORIZONTAL)
            return false;

        GiftDisplayManager.container = container;
        return true;
    }

    /**
     * Null gifts are dropped. While a timer runs, calls only grow the queue, because a new timer
     * starts only when none exists.
     */
    public static void enqueue(final GiftInfo infoBean) {
        if (infoBean == null)
            return;

        pendingGifts.add(infoBean);

        if (timer == null && container != null && context != null)
            startScheduler();
    }

    private static View createGiftView(final GiftInfo info) {
        return new LPGiftView(context, info);
    }
//播放退出动画，结束后移除该视图
    private static void animateOutAt(final int index) {
        final int childCount = container.getChildCount();
        if (index < childCount) {
            View targetView = container.getChildAt(index);

            outAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (container!=null){
                                container.removeViewAt(index);
                            }

                            // The timer is cancelled and nulled only when nothing is shown and
                            // nothing waits, so the next enqueue starts a fresh one; otherwise
                            // ticks keep draining the queue.
                            if (container == null || pendingGifts.size() != 0 || container.getChildCount() != 0 || timer == null)
                                return;

                            timer.cancel();
                            timer = null;
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
//执行动画
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (targetView != null && outAnimation != null)
                        targetView.startAnimation(outAnimation);
                }
            });
        }
    }

    /**
     * The task runs at once and then every 1500 ms; each tick posts its work to the UI thread.
     */
    private static void startScheduler() {
        //定时任务
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                // count advances with i, so it ends equal to childCount: with three views shown
                // and none expired it reaches 3 and nothing new is added.
                int count = 0;
                final int childCount = container.getChildCount();
                //遍历遍历判断当前视图
                for (int i = 0; i < childCount; ++i, ++count) {
                    //获取显示的礼物状态
                    final GiftInfo info = (GiftInfo) container.getChildAt(i).getTag();
                    // Age is measured from the GiftInfo timestamp and checked only on ticks 1500
                    // ms apart. A gift stamped 200 ms after the first tick is not old enough at
                    // the 3000 ms tick (2800 ms) and is taken out at the 4500 ms tick (4300 ms).
                    if (System.currentTimeMillis() - info.getTimestamp() >= DISPLAY_DURATION_MS) {
                        //回收动画
                        animateOutAt(i);
                        // At most one expired view leaves per tick, and no gift is added on that
                        // tick; the freed slot is filled on a later tick.
                        return;
                    }
                }
                //还有空位且有待显示的礼物
                if (count < MAX_VISIBLE_GIFTS && pendingGifts.size() > 0) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Rechecked on the UI thread because the queue may have emptied, for
                            // example through clear, after the tick decided to show a gift.
                            if (pendingGifts.isEmpty())
                                return;
                            showGift(pendingGifts.get(0));
                            pendingGifts.remove(0);

                        }
                    });
                }
                }
                });
            }
        }, 0, SCHEDULE_PERIOD_MS);
    }

    /**
     * Returns the first child whose tag matches on both sender id and gift id; every child is
     * expected to carry a GiftInfo tag.
     */
    private static View findExistingGiftView(final GiftInfo gi) {
        for (int i = 0; i < container.getChildCount(); ++i) {
            GiftInfo shown = (GiftInfo) container.getChildAt(i).getTag();
            if (shown.getSenderId().equals(gi.getSenderId()) && shown.getGiftId().equals(gi.getGiftId()))
                return container.getChildAt(i);
        }

        return null;
    }

    private static void showGift(final GiftInfo info) {
        final View view = findExistingGiftView(info);
        if (view == null) {
            final View giftView = createGiftView(info);
            // Index 0 puts the newest banner on top and shifts older ones down, which changes the
            // indices animateOutAt later removes by.
            container.addView(giftView, 0);
            container.invalidate();
        } else {
            final GiftInfo oriGi = (GiftInfo) view.getTag();
            // Counts add up: a banner holding 2 that receives 3 more now holds 5, and the same
            // GiftInfo object stays as the tag.
            oriGi.setGiftCount(oriGi.getGiftCount() + info.getGiftCount());
            view.setTag(oriGi);

            // When the banner is not flagged as showing, only the stored count changes and no
            // number animation runs.
            if (!oriGi.isShowing())
                return;

            //礼物动画
            MagicTextView giftNumView = view.findViewById(R.id.giftNum);
            // The label is built from the number view's own tag, not from the merged count above.
            giftNumView.setText("x" + giftNumView.getTag());

            //这块获取的是View，但是有动画
            ((LPGiftView) view).animateGiftNum(giftNumView);
        }
    }

    /**
     * Stops the timer, drops queued and shown gifts, and forgets context and animation, so init
     * must run again before gifts show. The container is kept and must already be set, since its
     * views are removed directly.
     */
    public static void clear() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        pendingGifts.clear();
        container.removeAllViews();
        outAnimation = null;
        context = null;
    }

}
