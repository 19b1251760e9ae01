// Stand-in for the gift library's org.dync.giftlibrary.GiftControl (library not available).
package org.dync.giftlibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dync.giftlibrary.widget.GiftModel;
import org.dync.giftlibrary.widget.PandaliveGiftAnim;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Shows received gifts as rows ("sender 送出 gift x count") in the gift layout, at most maxLanes at
 * a time; further gifts wait their turn. A gift from the same sender with the same id as a row on
 * show adds to that row's count (a combo). A row goes SHOW_MILLIS after its last gift.
 */
public class GiftControl {

    private static final long SHOW_MILLIS = 3000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Row> rows = new ArrayList<>();
    private final LinkedList<GiftModel> waiting = new LinkedList<>();
    private LinearLayout giftLayout;
    private int maxLanes = 1;

    public GiftControl(Context context) {
        this.context = context;
    }

    public GiftControl(Activity activity, int type) {
        this((Context) activity);
    }

    public GiftControl setGiftLayout(LinearLayout giftLayout, int maxLanes) {
        this.giftLayout = giftLayout;
        this.maxLanes = Math.max(1, maxLanes);
        return this;
    }

    public GiftControl setHideMode(boolean hide) {
        return this;
    }

    public GiftControl setCustormAnim(PandaliveGiftAnim anim) {
        return this;
    }

    public void loadGift(GiftModel model) {
        if (giftLayout == null || model == null) {
            return;
        }
        for (Row row : rows) {
            if (TextUtils.equals(row.model.getGiftId(), model.getGiftId())
                    && TextUtils.equals(row.model.getSendUserId(), model.getSendUserId())) {
                row.show(row.count + Math.max(1, model.getGiftCount()));
                return;
            }
        }
        if (rows.size() >= maxLanes) {
            waiting.add(model);
            return;
        }
        Row row = new Row(model);
        rows.add(row);
        giftLayout.addView(row.view);
        row.show(Math.max(1, model.getGiftCount()));
    }

    public void cleanAll() {
        handler.removeCallbacksAndMessages(null);
        waiting.clear();
        for (Row row : rows) {
            if (giftLayout != null) {
                giftLayout.removeView(row.view);
            }
        }
        rows.clear();
    }

    private final class Row implements Runnable {
        final GiftModel model;
        final TextView view;
        int count;

        Row(GiftModel model) {
            this.model = model;
            this.view = new TextView(context);
        }

        void show(int newCount) {
            count = newCount;
            view.setText(model.getSendUserName() + " 送出 " + model.getGiftName() + " x" + count);
            handler.removeCallbacks(this);
            handler.postDelayed(this, SHOW_MILLIS);
        }

        @Override
        public void run() {
            rows.remove(this);
            giftLayout.removeView(view);
            if (!waiting.isEmpty()) {
                loadGift(waiting.removeFirst());
            }
        }
    }
}
