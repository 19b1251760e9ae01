/*
 * Robolectric tests that drive the school tab of the main screen and the screens it opens (course
 * lists, search, messages, course details and players) against the backend store that TestBackend
 * serves. Before each test, logIn seeds user 10006 if absent, clears that user's messages and play
 * history and the courses with ids starting "s31-", logs in and wipes the locally kept search
 * history. Helpers find views by their exact visible text, click the nearest ancestor that has a
 * click listener, and poll with TestBackend.idleUntil until asynchronous loads show. started()
 * then checks which activity was launched, and Screens.follow opens it. Every read or write of the
 * store here is done while holding the store object's monitor.
 */
package com.bj.healthlive.ui.churches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.realm.HistorySearchBean;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.ui.churches.activity.CourseDetailsActivity;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.ui.churches.activity.SearchActivity;
import com.bj.healthlive.ui.churches.childfragment.FeedRecommendFragment;
import com.bj.healthlive.ui.churches.childfragment.LineClassFragment;
import com.bj.healthlive.ui.churches.childfragment.LiveFragment;
import com.bj.healthlive.ui.churches.childfragment.SortFragment;
import com.bj.healthlive.ui.churches.childfragment.TakeLessonsFragment;
import com.bj.healthlive.ui.login.activity.ResisterActivity;
import com.bj.healthlive.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** The school tab, its sub-tabs, the course list, course search and opening a course. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SchoolJobsTest {

    /**
     * Serves as login name and mobile of the seeded user and as the phone passed to
     * TestBackend.logIn.
     */
    private static final String PHONE = "13800000006";
    private Store store;
    /**
     * Live token of the session opened in logIn; a test passes it to store.logout to expire the
     * login on the backend side.
     */
    private String token;

    /**
     * Runs before every test, so each one starts logged in as user 10006 with no messages, no play
     * history and an empty local search history.
     */
    @Before
    public void logIn() {
        store = TestBackend.get().getStore();
        synchronized (store) {
            // The user row is inserted only when missing, so running the tests one after another
            // never duplicates it.
            if (store.get("users", "10006") == null) {
                store.insert("users", Store.obj("id", "10006", "loginName", PHONE, "mobile", PHONE, "password", "123456",
                        "name", "周学", "sex", 1, "smallHeadPhoto", "//img.example/u10006.png", "xmb", 0, "status", 0));
            }
            // Clearing the user's messages makes the badge count in each test equal exactly the
            // number of messages that test inserts.
            store.remove("messages", m -> "10006".equals(Store.s(m, "userId")));
            // Play history is cleared so that played() reports only what the current test caused.
            store.remove("histories", h -> "10006".equals(Store.s(h, "userId")));
            // Removes the twelve paged courses inserted by the course-list test, which would
            // otherwise lengthen that category's list in later tests.
            store.remove("courses", c -> Store.s(c, "id").startsWith("s31-"));
        }
        RealmManager realm = TestBackend.logIn(PHONE);
        // An empty search history is what the search tests expect when they first open the search
        // screen, where the history block is hidden.
        realm.deleteAll(HistorySearchBean.class);
        // Read from the local session after login, so it is the token the app itself sends.
        token = realm.getLiveToken();
    }

    /** Opens the main screen, taps the school tab and returns the sub-tab fragment of the given type. */
    private <T extends Fragment> T schoolTab(MainActivity main, Class<T> type) {
        // Clicking the school radio button makes MainActivity add or show the churches fragment.
        // The wait then covers both its creation and the inflation of its view.
        main.findViewById(R.id.rb_main_school).performClick();
        TestBackend.idleUntil(() -> churches(main) != null && churches(main).getView() != null);
        // Only child fragments that are currently attached are scanned, and the first one of the
        // requested class is returned.
        for (Fragment f : churches(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Raised when no attached sub-tab has that class.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The fragment is looked up by a tag equal to its class name. The result stays null until
     * MainActivity has added it.
     */
    private static Fragment churches(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(ChurchesFragment.class.getName());
    }

    /**
     * Collects, in view order, the texts Screens.collect finds under the root. waitFor and the
     * content checks compare against this list.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        Screens.collect(root, out);
        return out;
    }

    private static void waitFor(View root, String text) {
        TestBackend.idleUntil(() -> texts(root).contains(text));
    }

    /**
     * Depth-first, parent before children, in child order. Any view that is not VISIBLE (INVISIBLE
     * or GONE) hides its whole subtree. A match needs the full text to be equal, and id 0 accepts
     * any id. The first match is returned, so duplicate texts resolve to the one earliest in the
     * tree.
     */
    private static View find(View root, int id, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && (id == 0 || root.getId() == id)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits for the text, then taps the nearest view that listens for clicks. */
    private static void tap(View root, String text) {
        tap(root, 0, text);
    }

    /** Like {@link #tap(View, String)}, for a text shown in the view with that id. */
    private static void tap(View root, int id, String text) {
        // Waits until the text is visible. The view is then looked up again, because the wait
        // keeps no result.
        TestBackend.idleUntil(() -> find(root, id, text) != null);
        // Walks up from the matched text view until it reaches a view with a click listener, such
        // as a list row whose label holds the text, and clicks that view.
        View v = find(root, id, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // An always-true condition is passed to idleUntil after the click, so whatever that call
        // processes runs before the caller asserts.
        TestBackend.idleUntil(() -> true);
    }

    /**
     * Static, so the interval is kept across all tests of the class. It starts at 0, so the first
     * card tap never waits.
     */
    private static long lastCardTap;

    /** Taps a course card; like the user, waits out the 2 s in which the app drops another card tap. */
    private static void tapCard(View root, String text) {
        // Strictly greater than the interval. With a 2000 ms interval, a card tapped at time t
        // lets the next card tap go through only after t + 2000 has passed.
        TestBackend.idleUntil(() -> System.currentTimeMillis() - lastCardTap > com.bj.healthlive.utils.DateUtils.CLICK_INTERVAL_MS);
        tap(root, text);
        // Taken after the tap has been processed, so the interval is counted from the end of the
        // previous tap.
        lastCardTap = System.currentTimeMillis();
    }

    /** Waits for the next screen the activity starts and checks which one it is. */
    private static Intent started(Activity from, Class<?> type) {
        // A one-element array, because the lambda can only capture effectively final locals but
        // must keep the intent it polled.
        Intent[] next = {null};
        // Once next[0] is set, the short-circuit stops further polling, so the intent found is not
        // replaced by a later one.
        TestBackend.idleUntil(() -> next[0] != null || (next[0] = Screens.next(from)) != null);
        // Compares the component's class name only. Extras are left for the caller to check on the
        // returned intent.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Waits until the banner pager exists and has at least one child, then returns the first
     * child, which the tests click as the banner.
     */
    private static View banner(View root) {
        TestBackend.idleUntil(() -> root.findViewById(R.id.bannerViewPager) != null
                && ((ViewGroup) root.findViewById(R.id.bannerViewPager)).getChildCount() > 0);
        return ((ViewGroup) root.findViewById(R.id.bannerViewPager)).getChildAt(0);
    }

    /** The view of the page a ViewPager of fragments shows. */
    private static View currentPage(ViewPager pages) {
        // Asks the adapter for the item at the current position. The result is cast to Fragment,
        // so this helper only serves pagers whose adapter returns fragments, and it waits until
        // that fragment has a view.
        TestBackend.idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        TestBackend.idleUntil(() -> page.getView() != null);
        return page.getView();
    }

    /** School tab, categories, the named category: its course list. */
    private CourseListActivity courseList(MainActivity main, String category) {
        // Opens the categories sub-tab, taps the category label and follows the CourseListActivity
        // it starts.
        tap(schoolTab(main, SortFragment.class).getView(), category);
        return Screens.follow(started(main, CourseListActivity.class));
    }

    /** Runs a second of frames, so drawers and pagers finish sliding (Robolectric draws none by itself). */
    private static void slide(Activity a) {
        // Sixty frames of 16 ms each give about 960 ms of main-looper time.
        for (int frame = 0; frame < 60; frame++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            // computeScroll is called on every view after each frame, so scroll-driven animations
            // advance as they would on a drawn screen.
            scroll(a.getWindow().getDecorView());
        }
    }

    private static void scroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /** Whether the stand-in holds a play-history row of this user for the course. */
    private boolean played(String courseId) {
        // True when at least one history row links user 10006 to that course id.
        synchronized (store) {
            return store.first("histories", h -> "10006".equals(Store.s(h, "userId")) && courseId.equals(Store.s(h, "courseId"))) != null;
        }
    }

    private int clicks(String bannerId) {
        synchronized (store) {
            // Reads the click counter of the banner row, which tests compare before and after a
            // banner tap.
            return Store.i(store.get("banners", bannerId), "clickCount");
        }
    }

    /**
     * Three unread messages get dates that decrease with n, so message 0 is the newest although it
     * is inserted first. The header must then show the unread count 3 and the search hint,
     * including its trailing space. The search box opens SearchActivity, and the message icon
     * opens the message list, newest first.
     */
    @Test
    public void headerShowsTheSearchHintAndUnreadBadgeAndOpensMessages() {
        synchronized (store) {
            for (int n = 0; n < 3; n++) {
                store.insert("messages", Store.obj("userId", "10006", "title", "通知" + n, "context", "内容" + n, "readStatus", 0, "createTime", "2024-03-0" + (3 - n) + " 08:00:00"));
            }
        }
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        // The sub-tab's parent fragment is the churches fragment, whose view holds the header with
        // the search box and the message icon.
        View header = schoolTab(main, FeedRecommendFragment.class).getParentFragment().getView();
        waitFor(header, "3");
        waitFor(header, "搜索课程、讲师 ");

        header.findViewById(R.id.tv_search).performClick();
        started(main, SearchActivity.class);
        header.findViewById(R.id.iv_message).performClick();
        Activity messages = Screens.follow(started(main, com.bj.healthlive.ui.my.activity.MyMsgActivity.class));
        android.support.v7.widget.RecyclerView list = messages.findViewById(R.id.rlv_msg);
        TestBackend.idleUntil(() -> list.getChildCount() == 3);
        assertTrue(texts(list.getChildAt(0)).contains("通知0")); // newest by date first, though inserted first
    }

    /**
     * Tapping a category label starts CourseListActivity with tag "1". The list then opens on
     * pager page 2 and shows courses of that category only.
     */
    @Test
    public void aCategoryOpensItsCourseList() {
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        View sorts = schoolTab(main, SortFragment.class).getView();
        tap(sorts, "针灸推拿");
        Intent intent = started(main, CourseListActivity.class);
        assertEquals("1", intent.getStringExtra("tag"));

        CourseListActivity list = Screens.follow(intent);
        ViewPager pages = list.findViewById(R.id.vp_churches);
        TestBackend.idleUntil(() -> pages.getCurrentItem() == 2);
        View page = currentPage(pages);
        waitFor(page, "推拿入门（音频）");
        List<String> shown = texts(page);
        assertTrue(shown.contains("针灸与经络（预告）"));
        assertFalse(shown.contains("四季养生课"));
    }

    /**
     * The recommended feed shows a live badge and a project row. Tapping banner 2 opens course 3
     * and raises that banner's clickCount by exactly one. A doctor row, a lecturer row and a
     * section title open the physician detail, the anchor info and a course list.
     */
    @Test
    public void theRecommendedFeedRecordsBannerClicksAndOpensDoctorsAnchorsAndMore() {
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        View feed = schoolTab(main, FeedRecommendFragment.class).getView();
        TestBackend.idleUntil(() -> find(feed, R.id.tv_course_live, "直播中") != null);
        assertNotNull(find(feed, R.id.tv_doctor_name, "中医养生")); // a project record row
        // The counter is read before the click, so the test passes whatever value earlier tests
        // left.
        int before = clicks("2");
        banner(feed).performClick();
        assertEquals("3", started(main, CourseDetailsActivity.class).getStringExtra("coursId"));
        TestBackend.idleUntil(() -> clicks("2") == before + 1);

        tap(feed, R.id.tv_doctor_name, "王清");
        assertEquals("301", started(main, com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity.class)
                .getStringExtra(com.bj.healthlive.common.UrlRouter.KEY_PHYSICIAN_ID));
        tap(feed, R.id.tv_doctor_name, "张老师");
        assertEquals("10003", started(main, com.bj.healthlive.ui.churches.activity.AnchorInfoActivitys.class).getStringExtra("lecturerId"));
        tap(feed, R.id.feed_tv_title, "经典研读");
        CourseListActivity more = Screens.follow(started(main, CourseListActivity.class));
        View page = currentPage(more.findViewById(R.id.vp_churches));
        waitFor(page, "黄帝内经系列");
        assertFalse(texts(page).contains("四季养生课"));
    }

    /**
     * The offline, live and listening sub-tabs each open a course from their banner and their
     * cards, and the offline tab opens a city's course list.
     */
    @Test
    public void offlineLiveAndListeningSectionsShowTheirBannersAndCourses() {
        synchronized (store) { // disciple-only courses, which no section lists
            // Types 2, 3 and 4 give courses s30-2, s30-3 and s30-4, all marked as teaching. Each
            // is later asserted to be absent from the section of its type: 4 offline, 3 live, 2
            // listening.
            for (int type = 2; type <= 4; type++) {
                store.insert("courses", Store.obj("id", "s30-" + type, "gradeName", "师承" + type, "type", type, "lineState", 1, "menuType", "2",
                        "city", "北京市", "userLecturerId", "10002", "teaching", true, "status", "1", "currentPrice", 0));
            }
        }
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        View offline = schoolTab(main, LineClassFragment.class).getView();
        int before = clicks("3");
        banner(offline).performClick();
        assertEquals("6", started(main, CourseDetailsActivity.class).getStringExtra("coursId"));
        TestBackend.idleUntil(() -> clicks("3") == before + 1);
        tap(offline, R.id.tv_lesson, "上海市");
        assertEquals("上海市", started(main, CourseListActivity.class).getStringExtra("cityName"));
        tapCard(offline, "北京线下艾灸班");
        assertFalse(texts(offline).contains("师承4"));
        assertEquals("6", started(main, CourseDetailsActivity.class).getStringExtra("coursId"));

        // The pager is moved to a page before schoolTab looks up that page's fragment among the
        // attached children.
        ViewPager tabs = churches(main).getView().findViewById(R.id.vp_churches);
        // Page 3 is the live sub-tab and, further down, page 4 the listening one.
        tabs.setCurrentItem(3);
        View lives = schoolTab(main, LiveFragment.class).getView();
        tapCard(lives, "针灸与经络（预告）");
        assertEquals("4", started(main, CourseDetailsActivity.class).getStringExtra("coursId"));
        assertNotNull(find(lives, R.id.tv_course_live, "直播中")); // 脾胃调理直播 is on air
        assertFalse(texts(lives).contains("师承3"));

        tabs.setCurrentItem(4);
        View listening = schoolTab(main, TakeLessonsFragment.class).getView();
        int listened = clicks("5");
        banner(listening).performClick();
        assertEquals("2", started(main, CourseDetailsActivity.class).getStringExtra("coursId"));
        TestBackend.idleUntil(() -> clicks("5") == listened + 1);
        tapCard(listening, "推拿入门（音频）");
        assertFalse(texts(listening).contains("师承2"));
        assertEquals("2", started(main, CourseDetailsActivity.class).getStringExtra("coursId"));
    }

    /**
     * Checks paging, tab switching and the filter drawer on a category's course list.
     */
    @Test
    public void theCourseListSwitchesTabsFiltersInTheDrawerAndPages() {
        synchronized (store) {
            // Twelve courses of the same category. Even n are free and odd n cost 50, so six of
            // each.
            for (int n = 1; n <= 12; n++) {
                store.insert("courses", Store.obj("id", "s31-" + n, "gradeName", "站桩练习" + n, "type", 1, "lineState", 0, "menuType", "1",
                        "userLecturerId", "10002", "hostType", 1, "currentPrice", n % 2 == 0 ? 0 : 50, "status", "1", "collection", false,
                        "liveSourceType", "2", "learndCount", 0, "recommendSort", 0));
            }
        }
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        CourseListActivity list = courseList(main, "中医养生");
        ViewPager pages = list.findViewById(R.id.vp_churches);
        TestBackend.idleUntil(() -> pages.getCurrentItem() == 1);
        View page = currentPage(pages);
        // The first page ends before the twelfth inserted course, which only appears after
        // autoLoadmore fetches the next page.
        waitFor(page, "站桩练习8");
        assertFalse(texts(page).contains("站桩练习12"));
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = page.findViewById(R.id.smart_refresh);
        assertTrue(more.autoLoadmore());
        waitFor(page, "站桩练习12");
        // After the second page the adapter holds 15 items in total.
        assertEquals(15, ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.rv_course_list)).getAdapter().getItemCount());
        assertFalse(texts(page).contains("王清师承课：脉诊心法")); // disciple-only
        TestBackend.idleUntil(() -> !more.isLoading());
        // A further load is still accepted. After it completes, autoLoadmore returns false, which
        // marks the end of the list.
        assertTrue(more.autoLoadmore());
        TestBackend.idleUntil(() -> !more.isLoading());
        assertFalse(more.autoLoadmore());

        // Switching the tab strip to another category moves the pager to page 2. slide runs the
        // frames the pager needs to settle.
        tap(list.findViewById(R.id.tl_churches), "针灸推拿");
        slide(list);
        TestBackend.idleUntil(() -> pages.getCurrentItem() == 2);
        View acupuncture = currentPage(pages);
        waitFor(acupuncture, "推拿入门（音频）");
        assertTrue(texts(acupuncture).contains("上海线下推拿沙龙"));
        assertFalse(texts(acupuncture).contains("四季养生课"));

        list.findViewById(R.id.tv_filter).performClick();
        slide(list);
        // Choosing the free option and confirming updates the condition label to category plus
        // filter, and reloads the page without the paid course.
        tap(list.findViewById(R.id.ll_screen), "免费");
        list.findViewById(R.id.tv_confirm).performClick();
        slide(list);
        TestBackend.idleUntil(() -> "针灸推拿-免费".equals(((TextView) list.findViewById(R.id.tv_condition)).getText().toString()));
        View free = currentPage(pages);
        waitFor(free, "上海线下推拿沙龙");
        assertFalse(texts(free).contains("推拿入门（音频）"));
    }

    /**
     * A typed keyword opens the matching course list, and the search screen finishes itself. The
     * list's search box returns with the keyword, and a hot tag searches as well. A new search
     * screen then lists both keywords, newest first, and a kept keyword searches again.
     */
    @Test
    public void searchingCoursesListsTheMatchesAndKeepsTheKeywordsInHistory() {
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        schoolTab(main, FeedRecommendFragment.class).getParentFragment().getView().findViewById(R.id.tv_search).performClick();
        SearchActivity search = Screens.follow(started(main, SearchActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        TestBackend.idleUntil(() -> "搜索课程、讲师 ".equals(String.valueOf(box.getHint())));
        waitFor(search.findViewById(R.id.rv_hot_search), "伤寒论");
        // The history block is hidden because logIn deleted every local HistorySearchBean.
        assertEquals(View.GONE, search.findViewById(R.id.rl_history_search).getVisibility());
        box.setText("推拿");
        search.findViewById(R.id.tv_search).performClick();
        Intent found = started(search, CourseListActivity.class);
        assertEquals("推拿", found.getStringExtra("searchEt"));
        assertTrue(search.isFinishing());

        CourseListActivity list = Screens.follow(found);
        View page = currentPage(list.findViewById(R.id.vp_churches));
        waitFor(page, "推拿入门（音频）");
        assertTrue(texts(page).contains("上海线下推拿沙龙"));
        assertFalse(texts(page).contains("四季养生课"));

        // The list's search box goes back to search with the keyword; a hot tag searches too.
        list.findViewById(R.id.et_search).performClick();
        SearchActivity again = Screens.follow(started(list, SearchActivity.class));
        TestBackend.idleUntil(() -> "推拿".equals(((EditText) again.findViewById(R.id.et_search)).getText().toString()));
        waitFor(again.findViewById(R.id.rv_history_search), "推拿");
        tap(again.findViewById(R.id.rv_hot_search), "伤寒论");
        CourseListActivity classics = Screens.follow(started(again, CourseListActivity.class));
        waitFor(currentPage(classics.findViewById(R.id.vp_churches)), "伤寒论精讲回放");

        // Both keywords are kept, newest first; a kept keyword searches again.
        SearchActivity third = Screens.start(SearchActivity.class, new Intent());
        android.support.v7.widget.RecyclerView history = third.findViewById(R.id.rv_history_search);
        TestBackend.idleUntil(() -> history.getChildCount() == 2);
        assertEquals(java.util.Arrays.asList("伤寒论", "推拿"), texts(history));
        tap(history, "推拿");
        assertEquals("推拿", started(third, CourseListActivity.class).getStringExtra("searchEt"));
    }

    /**
     * One bought course is set up for the user, and the finally block removes all of the user's
     * purchases. Each card of the full list is then tapped to check the screen it opens, and
     * whether play history was written.
     */
    @Test
    public void openingACourseCardRoutesByItsStatusAndRecordsPlayHistoryFirst() {
        synchronized (store) {
            store.insert("purchases", Store.obj("userId", "10006", "courseId", "4"));
        }
        try {
            MainActivity main = Screens.start(MainActivity.class, new Intent());
            CourseListActivity list = courseList(main, "中医养生");
            // The full list is its own tab, so the category the list opened with is left first.
            tap(list.findViewById(R.id.tl_churches), "全部");
            slide(list);
            View all = currentPage(list.findViewById(R.id.vp_churches));
            waitFor(all, "上海线下推拿沙龙");

            tap(all, "推拿入门（音频）"); // paid, not bought
            assertEquals("2", started(list, CourseDetailsActivity.class).getStringExtra("coursId"));
            tap(all, "上海线下推拿沙龙"); // free offline class
            assertEquals("11", started(list, CourseDetailsActivity.class).getStringExtra("coursId"));
            // Neither opening the details of a paid course nor opening a free offline class writes
            // play history.
            assertFalse(played("2") || played("11"));

            tap(all, "四季养生课"); // free, never played: history first, then the player
            Intent player = started(list, com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity.class);
            assertEquals("1", player.getStringExtra("coursId"));
            assertTrue(played("1"));
            tap(all, "黄帝内经系列"); // free series
            assertEquals("7", started(list, com.bj.healthlive.ui.churches.activity.SpecialActivity.class).getStringExtra("coursId"));
            assertTrue(played("7"));
            tap(all, "脾胃调理直播"); // live now, from the live SDK's full-screen room
            started(list, com.bj.healthlive.ui.live.activity.LiveFullScreenActivity.class);
            // This route passes the id under the extra name courseId, not coursId as the other
            // screens use.
            tap(all, "经方临证直播"); // live now, from the PC room
            assertEquals("12", started(list, com.bj.healthlive.ui.watch.activity.PcWatchLiveActivity.class).getStringExtra("courseId"));
            tap(all, "针灸与经络（预告）"); // paid and bought, not live: the player
            assertEquals("4", started(list, com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity.class).getStringExtra("coursId"));

            // Feed cards route the same way.
            tapCard(schoolTab(main, FeedRecommendFragment.class).getView(), "伤寒论精讲回放");
            assertEquals("5", started(main, com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity.class).getStringExtra("coursId"));
            assertTrue(played("5"));
        } finally {
            synchronized (store) {
                store.remove("purchases", b -> "10006".equals(Store.s(b, "userId")));
            }
        }
    }

    /**
     * With 150 unread messages the badge shows the capped text 99+. After the token is logged out
     * on the backend, the message icon leads to registration. A card tap only shows the
     * expired-login toast, and starts no screen and writes no history.
     */
    @Test
    public void schoolRules_badgeCapsAt99AndAnExpiredTokenLeadsToRegisterOrSaysSo() {
        synchronized (store) {
            for (int n = 0; n < 150; n++) store.insert("messages", Store.obj("userId", "10006", "title", "通知" + n, "readStatus", 0));
        }
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        View feed = schoolTab(main, FeedRecommendFragment.class).getView();
        View header = churches(main).getView();
        waitFor(header, "99+");
        waitFor(feed, "伤寒论精讲回放");

        store.logout(token);
        header.findViewById(R.id.iv_message).performClick();
        started(main, ResisterActivity.class);
        // Reset first, so the toast awaited next can only come from the card tap.
        ShadowToast.reset();
        tapCard(feed, "伤寒论精讲回放");
        TestBackend.idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Screens.next(main));
        assertFalse(played("5"));
    }

    /**
     * Filtering a category's list by paid leaves no course and shows the empty text. Resetting the
     * drawer hides the condition bar and brings the pager back to page 0.
     */
    @Test
    public void courseListRules_noMatchShowsNoDataAndResetClearsTheFilter() {
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        CourseListActivity list = courseList(main, "经典研读");
        ViewPager pages = list.findViewById(R.id.vp_churches);
        // This category's list opens on page 3.
        TestBackend.idleUntil(() -> pages.getCurrentItem() == 3);
        slide(list);
        waitFor(currentPage(pages), "伤寒论精讲回放");

        list.findViewById(R.id.tv_filter).performClick();
        slide(list);
        tap(list.findViewById(R.id.ll_screen), "付费");
        list.findViewById(R.id.tv_confirm).performClick();
        slide(list);
        TestBackend.idleUntil(() -> "经典研读-付费".equals(((TextView) list.findViewById(R.id.tv_condition)).getText().toString()));
        waitFor(currentPage(pages), "暂无数据");

        list.findViewById(R.id.tv_filter).performClick();
        slide(list);
        list.findViewById(R.id.tv_reset).performClick();
        slide(list);
        TestBackend.idleUntil(() -> list.findViewById(R.id.rl_condition).getVisibility() == View.GONE);
        assertEquals(0, pages.getCurrentItem());
        waitFor(currentPage(pages), "推拿入门（音频）");
    }

    /**
     * A keyword of spaces only is refused with a toast and starts nothing.
     */
    @Test
    public void searchRules_emptyKeywordIsRefusedKeywordsAreKeptOnceAndCanBeDeletedOrCleared() {
        SearchActivity search = Screens.start(SearchActivity.class, new Intent());
        EditText box = search.findViewById(R.id.et_search);
        box.setText("   ");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(search));

        // Three searches, A, B, A. The history keeps each keyword once, and the repeated A keeps
        // its first place, so the list reads B, A.
        for (String key : new String[]{"艾灸", "经络", "艾灸"}) {
            SearchActivity s = Screens.start(SearchActivity.class, new Intent());
            ((EditText) s.findViewById(R.id.et_search)).setText(key);
            s.findViewById(R.id.tv_search).performClick();
            started(s, CourseListActivity.class);
        }
        SearchActivity kept = Screens.start(SearchActivity.class, new Intent());
        android.support.v7.widget.RecyclerView history = kept.findViewById(R.id.rv_history_search);
        TestBackend.idleUntil(() -> history.getChildCount() == 2);
        assertEquals(java.util.Arrays.asList("经络", "艾灸"), texts(history));
        // The delete icon of the first row removes only that keyword. Clearing hides the history
        // block and empties the local table.
        history.getChildAt(0).findViewById(R.id.iv_delete_search).performClick();
        TestBackend.idleUntil(() -> history.getChildCount() == 1);
        assertEquals(java.util.Arrays.asList("艾灸"), texts(history));
        kept.findViewById(R.id.tv_clear).performClick();
        TestBackend.idleUntil(() -> kept.findViewById(R.id.rl_history_search).getVisibility() == View.GONE);
        assertEquals(0, HealthApplication.getInstance().getAppComponent().getRealmManager().findAll(HistorySearchBean.class).size());
    }
}
