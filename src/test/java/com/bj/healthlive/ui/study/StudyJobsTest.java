/*
 * Drives the study tab of the main screen under Robolectric against the Store that
 * TestBackend.get() returns, which holds the backend's histories, purchases, courses and follows.
 * Each test logs a user in, reshapes that user's Store rows, opens the tab with studyTab and waits
 * for texts to appear. It then checks, through open, which screen and which extras a tapped row
 * launches. Rows a test adds are removed in finally, so other tests start from the seeded data.
 */
package com.bj.healthlive.ui.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** The study center tab and the paged lists of my classes. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    /**
     * Returns the RealmManager of the logged-in user; the expired-token test reads LoginStatus
     * from it.
     */
    private static RealmManager logIn(String phone) {
        return TestBackend.logIn(phone);
    }

    /** The user's study list on the stand-in: exactly these watched courses, nothing bought or followed beyond the seed. */
    private static Store watched(String userId, String... courseIds) {
        Store st = TestBackend.get().getStore();
        // Both tables are cleared for the user, so only the ids passed here count as watched; an
        // empty id list leaves the user with no history at all.
        st.remove("histories", h -> userId.equals(Store.s(h, "userId")));
        st.remove("purchases", h -> userId.equals(Store.s(h, "userId")));
        for (String id : courseIds) {
            // Each id must name a row in courses. The history copies that course's collectionId,
            // so an episode such as course 8 is listed as part of its series.
            st.insert("histories", Store.obj("userId", userId, "courseId", id, "collectionId", Store.s(st.get("courses", id), "collectionId")));
        }
        return st;
    }

    private static MainActivity studyTab() {
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_main_study).performClick();
        // The condition is true at once, so this wait ends as soon as idleUntil first checks it;
        // each test then waits for its own texts.
        TestBackend.idleUntil(() -> true);
        return main;
    }

    /** Taps the row of the list that shows the text and returns the name of the screen it opens. */
    private static String open(Activity screen, int list, String text) {
        RecyclerView rv = screen.findViewById(list);
        // Only rows currently attached to the RecyclerView are searched, so the wanted row must
        // already be laid out.
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            Screens.collect(rv.getChildAt(i), shown);
            if (shown.stream().anyMatch(s -> s.contains(text))) {
                // Rows that have an avatar are tapped on the avatar; other rows are tapped as a
                // whole.
                View head = rv.getChildAt(i).findViewById(R.id.iv_doctor_head);
                (head != null ? head : rv.getChildAt(i)).performClick();
                // Waits until the tap has recorded a started activity, so Screens.next has an
                // Intent to return.
                TestBackend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
                Intent next = Screens.next(screen);
                // The greedy ".*\." strips everything up to the last dot, leaving the simple class
                // name. Extras are sorted by key and joined as "key=value;", for example
                // "LiveFullScreenActivity arg_course_id=3;arg_live_source_type=1;".
                return next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + next.getExtras().keySet().stream()
                        .sorted().map(k -> k + "=" + next.getExtras().get(k)).reduce("", (a, b) -> a + b + ";");
            }
        }
        // The failure message lists every text on the screen, so a missing row can be told apart
        // from a misspelled one.
        throw new AssertionError(text + " not in " + Screens.texts(screen));
    }

    @Test
    public void studyCenterShowsHistoryClassesAndFollowsAndEachItemOpensWhatItsStatusSays() {
        logIn("13800000001");
        // Courses 5, 8 and 3 have different states, so each kind of history row is present.
        Store st = watched("10001", "5", "8", "3");
        MainActivity main = studyTab();
        TestBackend.idleUntil(() -> Screens.texts(main).contains(" : 伤寒论精讲回放"));
        List<String> shown = Screens.texts(main);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(" : 脾胃调理直播", " : 黄帝内经系列",
                "直播时间：2024-06-01 19:00", "2024-02-01 19:00 开播", "王清")));
        // With history present, the empty-state button must not be shown.
        assertFalse(shown.contains("去选课"));

        // The row's status picks the screen: live course 3 opens the live screen, series episode 8
        // opens the player with album 7, and course 5 in history opens playback with lineStatus 3.
        assertEquals("LiveFullScreenActivity arg_course_id=3;arg_live_source_type=1;", open(main, R.id.lv_study_history, "脾胃调理直播"));
        assertEquals("VideoPlayerActivity albumid=7;collection=true;coursId=8;coursName=黄帝内经系列;", open(main, R.id.lv_study_history, "黄帝内经系列"));
        assertEquals("WatchLiveBackActivity VedioType=3;courseId=5;lineStatus=3;userLecturerId=10002;", open(main, R.id.lv_study_history, "伤寒论精讲回放"));
        assertEquals("LiveFullScreenActivity arg_course_id=3;arg_live_source_type=1;", open(main, R.id.lv_my_class, "脾胃调理直播"));
        // The same course 5 in the finished list opens the plain player instead of playback.
        assertEquals("VideoPlayerActivity collection=false;coursId=5;", open(main, R.id.lv_over_class, "伤寒论精讲回放"));
        assertEquals("PhysicianDetailActivity key_physician_id=301;", open(main, R.id.lv_my_concern_anchor, "王清"));
        RecyclerView anchors = main.findViewById(R.id.lv_my_concern_anchor);
        View lecturer = anchors.getChildAt(0).findViewById(R.id.iv_doctor_head);
        // The followed-lecturer avatar must have a real size, and its row must be narrower than
        // the list.
        assertTrue(lecturer.getWidth() > 0 && lecturer.getHeight() > 0 && anchors.getChildAt(0).getWidth() < anchors.getWidth());

        // Cancel is tapped first and must leave the history in place; the second tap confirms.
        main.findViewById(R.id.tv_clear_history).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        main.findViewById(R.id.tv_clear_history).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        TestBackend.idleUntil(() -> !Screens.texts(main).contains(" : 伤寒论精讲回放"));
        // Confirming also deletes the user's history rows on the backend, not only the rows on
        // screen.
        assertTrue(st.where("histories", h -> "10001".equals(Store.s(h, "userId"))).isEmpty());
    }

    @Test
    public void anExpiredTokenEndsTheLoginAndAnEmptyCenterOffersToChooseAClass() {
        RealmManager store = logIn("13800000003");
        Store st = watched("10003");
        // With no history, no purchases and no follows, the center shows the choose-a-class
        // button.
        st.remove("focuses", f -> "10003".equals(Store.s(f, "userId")));
        MainActivity main = studyTab();
        TestBackend.idleUntil(() -> Screens.texts(main).contains("去选课"));
        main.findViewById(R.id.btn_goto_chose_class).performClick();
        TestBackend.idleUntil(() -> ((RadioButton) main.findViewById(R.id.rb_main_school)).isChecked());

        // Ends the session on the backend, so the next request from the tab carries a token the
        // backend no longer accepts.
        st.logout(store.getLiveToken());
        MainActivity again = studyTab();
        // The login status is stored as the string "false", not as a boolean.
        TestBackend.idleUntil(() -> "false".equals(store.findFirst(LoginStatus.class).getLoginstatus()));
        TestBackend.idleUntil(() -> again.findViewById(R.id.ll_myclass_data).getVisibility() == View.GONE);
    }

    @Test
    public void myClassesLoadTenAPageAndFinishedClassesListTheEndedOnes() {
        logIn("13800000001");
        Store st = watched("10001", "5");
        try {
            for (int i = 1; i <= 11; i++) {
                // Eleven free courses are added, and only the first is a collection. With a page
                // size of ten, the list fills in two pages: 10, then 11.
                st.insert("courses", Store.obj("id", "h13-" + i, "gradeName", "练习课" + i, "type", 1, "lineState", 0, "status", "1",
                        "collection", i == 1, "userLecturerId", "10002", "currentPrice", 0));
                st.insert("histories", Store.obj("userId", "10001", "courseId", "h13-" + i, "type", "1"));
            }
            MainActivity main = studyTab();
            TestBackend.idleUntil(() -> Screens.texts(main).contains("练习课1"));
            main.findViewById(R.id.ll_my_class).performClick();
            MyCourseActivity mine = Screens.follow(Screens.next(main));
            RecyclerView list = mine.findViewById(R.id.recycler_view);
            TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 10);
            SmartRefreshLayout refresh = mine.findViewById(R.id.refresh_view);
            refresh.autoLoadmore();
            // The second page must add exactly one row and finish loading before the next load is
            // started.
            TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 11 && !refresh.isLoading());
            refresh.autoLoadmore();
            TestBackend.idleUntil(() -> !refresh.isLoading());
            // After the last page, autoLoadmore reports false because no more rows can be loaded.
            assertFalse(refresh.autoLoadmore());
            // A collection course opens the series screen, and a single course opens the player.
            assertEquals("SpecialActivity coursId=h13-1;", open(mine, R.id.recycler_view, "练习课1"));
            assertEquals("VideoPlayerActivity collection=false;coursId=h13-2;", open(mine, R.id.recycler_view, "练习课2"));

            main.findViewById(R.id.ll_end).performClick();
            MyCourseActivity over = Screens.follow(Screens.next(main));
            TestBackend.idleUntil(() -> Screens.texts(over).contains("伤寒论精讲回放"));
            // Only the ended course 5 appears in the finished list; the eleven added courses are
            // excluded.
            assertEquals(1, ((RecyclerView) over.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
            assertEquals("VideoPlayerActivity collection=false;coursId=5;", open(over, R.id.recycler_view, "伤寒论精讲回放"));
        } finally {
            // The added rows are removed even when an assertion fails, so other tests see only the
            // seeded courses.
            st.remove("courses", c -> Store.s(c, "id").startsWith("h13-"));
            st.remove("histories", h -> Store.s(h, "courseId").startsWith("h13-"));
        }
    }
}
