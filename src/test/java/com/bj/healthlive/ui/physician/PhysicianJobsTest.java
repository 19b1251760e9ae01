/*
 * Robolectric tests that drive the physician screens against an in-process test backend. Each test
 * logs in, opens the main screen, waits until expected text appears, then clicks and checks which
 * activity gets started. The helpers find views by their visible text and click the nearest
 * ancestor that has a listener. They also advance the main looper or draw frames so posted work
 * and slide animations finish, and they poll for the next started intent. One test edits a course
 * record in the backend store and restores it in a finally block, so later tests see the original
 * data.
 */
package com.bj.healthlive.ui.physician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import android.support.v7.widget.RecyclerView;
import com.bj.healthlive.ui.churches.activity.CourseDetailsActivity;
import com.bj.healthlive.ui.churches.activity.CourseOfflineActivity;

import backend.Store;

import com.bj.healthlive.bean.realm.PhysicianHistorySearchBean;
import com.bj.healthlive.ui.physician.activity.PhysicianFiltrateActivity;
import com.bj.healthlive.ui.physician.activity.SearchPhysicianActivity;
import com.google.gson.JsonObject;

@RunWith(RobolectricTestRunner.class)
public class PhysicianJobsTest {

    /**
     * The returned RealmManager lets a test clear and count the stored search history rows.
     */
    private static RealmManager logIn(String phone) {
        return TestBackend.logIn(phone);
    }

    private static void click(android.app.Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // The failure message lists the texts currently on screen, which shows why a label was not
        // found.
        if (v == null) throw new AssertionError("no view shows " + text + " in " + Screens.texts(a));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        TestBackend.idleUntil(() -> true);
    }

    /** Lets the screen's animations and posted work run for this long (looper time). */
    private static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Waits in real time first, then advances the looper clock by the same amount, so delayed
        // posts due within ms also run.
        TestBackend.idleUntil(() -> System.currentTimeMillis() > end);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** Draws the screen frame by frame for this long, as the display would (drives slide animations). */
    private static void frames(android.app.Activity a, long ms) {
        View decor = a.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the activity must already be laid out
        // before this is called.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // Uses 16 ms steps, about one display frame. For ms = 1000 the loop runs 63 times and
        // advances the looper 1008 ms.
        for (long t = 0; t < ms; t += 16) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            decor.draw(new android.graphics.Canvas(bitmap));
        }
    }

    /** Waits for the next screen the activity starts. */
    private static Intent started(android.app.Activity a) {
        // A one-slot array lets the lambda store its result. Once a value is set, the
        // short-circuit stops further calls to Screens.next.
        Intent[] next = new Intent[1];
        TestBackend.idleUntil(() -> next[0] != null || (next[0] = Screens.next(a)) != null);
        return next[0];
    }

    private static View find(View v, String text) {
        // Views that are INVISIBLE or GONE are skipped together with their children, so hidden
        // text never matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // The search is depth-first in child order, and the first match wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static MainActivity home() {
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        // Seeing this heading is the test's signal that the physician data has loaded.
        TestBackend.idleUntil(() -> Screens.texts(main).contains("热门医师"));
        return main;
    }

    @Test
    public void physicianHomeShowsHintGroupsChangesBatchAndFollowsBanners() {
        logIn("13800000001");
        MainActivity main = home();
        assertEquals("搜索课程、讲师 ", ((TextView) main.findViewById(R.id.et_search)).getText().toString());
        assertTrue(Screens.texts(main).containsAll(Arrays.asList("名青年中医", "王清", "北京中医医院")));
        click(main, "换一换");
        settle(500);
        // A single press may not bring this name into view yet, so a second press is made only
        // when it is still missing after settling.
        if (!Screens.texts(main).contains("孙思")) click(main, "换一换");
        TestBackend.idleUntil(() -> Screens.texts(main).contains("孙思"));

        // The pager's first child is treated as the banner page; it must have a size before it is
        // clicked.
        View banner = ((ViewPager) main.findViewById(R.id.bannerViewPager)).getChildAt(0);
        assertTrue(banner.getWidth() > 0 && banner.getHeight() > 0);
        banner.performClick();
        Intent course = started(main);
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        JsonObject offShelf = TestBackend.get().getStore().get("courses", "1");
        try {
            // With the course marked off-shelf, the same banner is expected to open the offline
            // screen instead of the details screen.
            offShelf.addProperty("status", "0");
            banner.performClick();
            assertEquals(CourseOfflineActivity.class.getName(), started(main).getComponent().getClassName());
        } finally {
            offShelf.addProperty("status", "1");
        }
    }

    @Test
    public void searchPhysiciansKeepsLocalHistoryAndOpensTheFilteredList() {
        RealmManager store = logIn("13800000001");
        // Starts from an empty history, so the later checks see only this test's keywords.
        store.deleteAll(PhysicianHistorySearchBean.class);
        MainActivity main = home();
        main.findViewById(R.id.et_search).performClick();
        SearchPhysicianActivity search = Screens.follow(Screens.next(main));
        TestBackend.idleUntil(() -> Screens.texts(search).contains("针灸"));
        assertEquals("搜索医师 ", ((TextView) search.findViewById(R.id.et_search)).getHint().toString());
        ((TextView) search.findViewById(R.id.et_search)).setText("赵");
        search.findViewById(R.id.tv_search).performClick();
        PhysicianFiltrateActivity list = Screens.follow(Screens.next(search));
        TestBackend.idleUntil(() -> Screens.texts(list).contains("上海中医医院"));
        // The condition label joins the sort mode and the typed keyword with dashes.
        assertEquals("综合排序-赵", ((TextView) list.findViewById(R.id.tv_condition)).getText().toString());

        // A fresh search screen is opened so it reads the history the earlier search recorded.
        SearchPhysicianActivity again = Screens.start(SearchPhysicianActivity.class, new Intent());
        TestBackend.idleUntil(() -> Screens.texts(again).contains("针灸"));
        click(again, "针灸");
        assertEquals("针灸", started(again).getStringExtra("search"));
        assertTrue(Screens.texts(again).containsAll(Arrays.asList("历史搜索", "针灸", "赵")));
        RecyclerView history = again.findViewById(R.id.rv_history_search);
        // The second row is expected to hold the earlier keyword; the wait below confirms its
        // removal.
        View delete = history.getChildAt(1).findViewById(R.id.iv_delete_search);
        assertTrue(delete.getWidth() > 0 && delete.getHeight() > 0);
        delete.performClick();
        TestBackend.idleUntil(() -> !Screens.texts(again).contains("赵"));
        click(again, "清空");
        assertEquals(View.GONE, again.findViewById(R.id.rl_history_search).getVisibility());
        // Clearing empties the Realm table as well as hiding the history section.
        assertEquals(0, store.findAll(PhysicianHistorySearchBean.class).size());
    }

    @Test
    public void filterPhysiciansByTypeDepartmentAndSort() {
        logIn("13800000001");
        MainActivity main = home();
        click(main, "名青年中医");
        PhysicianFiltrateActivity list = Screens.follow(Screens.next(main));
        TestBackend.idleUntil(() -> Screens.texts(list).contains("北京中医医院"));
        list.findViewById(R.id.tv_filter).performClick();
        // Draws frames so the filter panel finishes sliding in and its options are laid out before
        // they are clicked.
        frames(list, 1000);
        click(list, "针灸科");
        click(list, "确定");
        frames(list, 1000);
        // Waits for the combined condition label and for a physician from the unfiltered list to
        // drop out.
        TestBackend.idleUntil(() -> Screens.texts(list).contains("综合排序-名青年中医-针灸科") && !Screens.texts(list).contains("王清"));
        assertTrue(Screens.texts(list).contains("赵仁"));
    }
}
