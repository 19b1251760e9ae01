/*
 * Robolectric tests that drive a physician's profile screen the way a user would. Each test logs a
 * phone account in through TestBackend, starts the main screen, scrolls to the physician's row and
 * taps it. It then clicks views found by their shown text and checks both the screen and the
 * records in TestBackend's Store. The helpers find visible text views depth-first, climb to the
 * nearest clickable ancestor and scroll RecyclerViews until a row appears. They poll with
 * TestBackend.idleUntil until asynchronous loads, dialogs or started screens show up. Most started
 * screens are only read as Intents from Screens.next; Screens.follow is called where the test goes
 * on inside the new screen.
 */
package com.bj.healthlive.ui.physician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.ui.login.activity.LoginActivity;
import com.bj.healthlive.ui.login.activity.ResisterActivity;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.ui.churches.activity.CourseDetailsActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleApplyActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleCourseActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleResultActivity;
import com.bj.healthlive.ui.physician.activity.ImageCheckerActivity;
import com.bj.healthlive.ui.physician.activity.LabelDetailsActivity;
import com.bj.healthlive.ui.live.activity.LiveFullScreenActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.ui.physician.fragment.PhysicianInheritFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianIntroduceFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianLiveNewFragment;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity;

import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;


/**
 * Runs under Robolectric, so activities, dialogs, popup windows and toasts exist in the JVM and
 * are read back through shadows such as ShadowToast, ShadowDialog and the shadow ContentResolver.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicianProfileJobsTest {

    /**
     * Returns the RealmManager of the new session; only the expired-token test keeps it, to read
     * the live token that the backend then logs out.
     */
    private static RealmManager logIn(String phone) {
        return TestBackend.logIn(phone);
    }

    /**
     * Depth-first search for the first TextView whose trimmed text equals text exactly. A view
     * that is not VISIBLE (INVISIBLE or GONE) is skipped with its whole subtree, so a hidden copy
     * of a label never matches. Returns null when nothing matches.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Fails with every text on screen when nothing shows the text. Otherwise it climbs from the
     * matching TextView to the nearest ancestor with a click listener, because rows often put the
     * listener on their container rather than the label. If no ancestor has one, the window's top
     * view is clicked.
     */
    private static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + Screens.texts(a));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // The condition is true from the start, so no outcome of the click is awaited here; each
        // caller waits for its own result.
        TestBackend.idleUntil(() -> true);
    }

    /** Opens the physician's profile from the physician home, as a user does. */
    private static PhysicianDetailActivity profile(String name) {
        // Starts the main screen with an empty Intent and waits for the physician home heading
        // before searching, so the list has data to scroll through.
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        TestBackend.idleUntil(() -> Screens.texts(main).contains("热门医师"));
        row(main, name);
        click(main, name);
        // Screens.next yields the Intent the tap started and Screens.follow gives the running
        // detail screen; the wait below holds until the header shows this name, which is the sign
        // the profile has loaded.
        PhysicianDetailActivity detail = Screens.follow(Screens.next(main));
        TestBackend.idleUntil(() -> name.equals(((TextView) detail.findViewById(R.id.tv_physician_name)).getText().toString()));
        return detail;
    }

    /** The list row (a child of a RecyclerView) that shows this text, scrolling the lists to it. */
    private static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    /**
     * Repeats for up to ten seconds of wall time. Each pass scrolls every visible list that has an
     * adapter through its positions, stopping as soon as the text is on screen, since a row that
     * is off screen has no view to find. It then climbs from the TextView to the view whose parent
     * is the RecyclerView, so the caller gets the whole row, e.g. to reach a like button beside
     * the text.
     */
    private static View row(View root, String text) {
        for (long end = System.currentTimeMillis() + 10000; find(root, text) == null && System.currentTimeMillis() < end; ) {
            for (RecyclerView list : lists(root, new java.util.ArrayList<>())) {
                // The item count is read on each turn, so rows added by a load during the scroll
                // are visited too.
                for (int i = 0; i < list.getAdapter().getItemCount() && find(root, text) == null; i++) {
                    list.scrollToPosition(i);
                    TestBackend.idleUntil(() -> true);
                }
            }
        }
        View v = find(root, text);
        if (v == null) throw new AssertionError("no row shows " + text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Collects every visible RecyclerView that has an adapter, in depth-first order, including
     * lists nested inside other rows. The same out list is filled and returned through the
     * recursion.
     */
    private static java.util.List<RecyclerView> lists(View v, java.util.List<RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) out.add((RecyclerView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) lists(((android.view.ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Unlike find, matches any substring of any text that Screens.texts reports, so part of a
     * post's text is enough.
     */
    private static boolean shows(Activity a, String text) {
        return Screens.texts(a).stream().anyMatch(t -> t.contains(text));
    }

    /**
     * Polls Screens.next until it reports a started Intent. The one-element array lets the lambda
     * keep the result, since a lambda may only capture effectively final locals, and the first
     * check stops further calls once it is set.
     */
    private static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        TestBackend.idleUntil(() -> next[0] != null || (next[0] = Screens.next(a)) != null);
        return next[0];
    }

    /** The view of the detail screen's tab page shown by this fragment class. */
    private static View page(PhysicianDetailActivity detail, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + fragment.getSimpleName());
    }

    /** Clicks the (first) view showing this text within the given part of the screen. */
    private static void click(View root, String text) {
        TestBackend.idleUntil(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        TestBackend.idleUntil(() -> true);
    }

    /** The view of the dialog fragment the screen (or one of its fragments) shows under this tag. */
    private static View dialog(android.support.v4.app.FragmentActivity a, String tag) {
        android.support.v4.app.DialogFragment[] shown = new android.support.v4.app.DialogFragment[1];
        TestBackend.idleUntil(() -> (shown[0] = dialogIn(a.getSupportFragmentManager(), tag)) != null);
        return shown[0].getDialog().getWindow().getDecorView();
    }

    /**
     * Looks the tag up in this manager, then recurses into the child managers of every added
     * fragment, so a dialog shown from a tab fragment's own manager is found too. A fragment under
     * the tag that is not a DialogFragment, or is not added, is ignored.
     */
    private static android.support.v4.app.DialogFragment dialogIn(android.support.v4.app.FragmentManager fm, String tag) {
        android.support.v4.app.Fragment f = fm.findFragmentByTag(tag);
        if (f instanceof android.support.v4.app.DialogFragment && f.isAdded()) return (android.support.v4.app.DialogFragment) f;
        for (android.support.v4.app.Fragment child : fm.getFragments()) {
            android.support.v4.app.DialogFragment d = child.isAdded() ? dialogIn(child.getChildFragmentManager(), tag) : null;
            if (d != null) return d;
        }
        return null;
    }

    /**
     * Reads the backend store directly, apart from what the screen shows: true when a focuses
     * record links this user id to this lecturer id.
     */
    private static boolean follows(String userId, String lecturerId) {
        return TestBackend.get().getStore().first("focuses", f -> userId.equals(Store.s(f, "userId")) && lecturerId.equals(Store.s(f, "lecturerId"))) != null;
    }

    @Test
    public void profileShowsDetailsFollowsAndShares() {
        // Account 10001 starts out following the physician whose user id is 10002, which is why
        // the profile opens with the followed label and one fan.
        logIn("13800000001");
        PhysicianDetailActivity detail = profile("王清");
        TextView focus = detail.findViewById(R.id.tv_focus);
        assertEquals("已关注", focus.getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_fans_num)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_disciple_num)).getText().toString());

        // The first tap unfollows: the label flips, the record leaves the store and the fan count
        // drops from 1 to 0. The second tap restores the starting state.
        focus.performClick();
        TestBackend.idleUntil(() -> "加关注".equals(focus.getText().toString()));
        assertFalse(follows("10001", "10002"));
        assertEquals("0", ((TextView) detail.findViewById(R.id.tv_fans_num)).getText().toString());
        focus.performClick();
        TestBackend.idleUntil(() -> "已关注".equals(focus.getText().toString()));
        assertTrue(follows("10001", "10002"));

        // Checks that the first banner page has a non-zero size, so the tap below hits a view that
        // is actually laid out; the banner opens column 1 in LabelDetailsActivity.
        View banner = ((ViewPager) detail.findViewById(R.id.banner).findViewById(R.id.bannerViewPager)).getChildAt(0);
        assertTrue(banner.getWidth() > 0 && banner.getHeight() > 0);
        banner.performClick();
        Intent column = started(detail);
        assertEquals(LabelDetailsActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("1", column.getStringExtra("id"));

        // The share-succeeds flag is switched off in finally, so a failed assertion does not leave
        // it set for the code that runs after.
        UMShareAPI.setShareSucceedsForTests(true);
        try {
            detail.findViewById(R.id.iv_share).performClick();
            // The share sheet is a DialogFragment tagged base_bottom_dialog; its share button is
            // clicked inside that dialog's window.
            dialog(detail, "base_bottom_dialog").findViewById(R.id.tv_wechat_share).performClick();
            TestBackend.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            UMShareAPI.setShareSucceedsForTests(false);
        }

        // A physician with no banners shows the plain background in the banner's place.
        View background = profile("赵仁").findViewById(R.id.iv_banner_bg);
        // isShown needs the view and all its ancestors to be visible, so this waits for the second
        // profile's header to show the background where the banner would be.
        TestBackend.idleUntil(background::isShown);
        assertTrue(background.getHeight() > 0);
    }

    /** Picks a type in the posts tab's sort menu (opened by tapping the selected "posts" tab). */
    private static void filterPosts(PhysicianDetailActivity detail, int menuItem) {
        detail.findViewById(R.id.tv_tab_dynamic).performClick();
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(menuItem).performClick();
        TestBackend.idleUntil(() -> true);
    }

    @Test
    public void postsFilterLikeCommentReplyDeleteImagesAndOpenTheirCourseOrArticle() {
        logIn("13800000001");
        Store st = TestBackend.get().getStore();
        // Inserted before the profile opens so that the first load includes it; with articleId 0
        // it must render as withdrawn further down.
        st.insert("posts", Store.obj("id", st.nextId(), "doctorId", "301", "type", "4", "content", "这篇文章已撤下。", "articleId", "0",
                "createTime", "2024-03-01 09:00:00", "stick", false));
        PhysicianDetailActivity detail = profile("王清");
        TestBackend.idleUntil(() -> shows(detail, "春季宜养肝"));

        // Filtering to articles must drop the non-article post and rename the tab after the
        // filter.
        filterPosts(detail, R.id.dynamic_article);
        TestBackend.idleUntil(() -> !shows(detail, "春季宜养肝"));
        assertEquals("文章动态", ((TextView) detail.findViewById(R.id.tv_tab_dynamic)).getText().toString());
        // A post whose article was taken down says so instead of showing its card.
        View gone = row(detail, "这篇文章已撤下。");
        assertEquals(View.GONE, gone.findViewById(R.id.course_layout).getVisibility());
        assertTrue(gone.findViewById(R.id.tv_content_state).isShown());
        assertEquals("文章已下架", ((TextView) gone.findViewById(R.id.tv_content_state)).getText().toString());
        // Tapping an article post's card opens LabelDetailsActivity for column 1, the same target
        // as the banner.
        row(detail, "春季养生要点").findViewById(R.id.course_layout).performClick();
        Intent article = started(detail);
        assertEquals(LabelDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("id"));

        // The other-posts filter lists the course recommendation; tapping its course block starts
        // the video player for course 1, and the all filter brings every post back.
        filterPosts(detail, R.id.dynamic_other);
        row(detail, "推荐大家学习这门课。").findViewById(R.id.layout_course_content).performClick();
        Intent course = started(detail);
        assertEquals(VideoPlayerActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("coursId"));
        filterPosts(detail, R.id.dynamic_all);
        TestBackend.idleUntil(() -> shows(detail, "春季宜养肝"));

        // A like writes a postLikes record for post 502 and then shows the like strip. The row is
        // looked up again inside the wait because the list may rebind and replace the row view.
        row(detail, "《四季养生课》上线了。").findViewById(R.id.ibtn_zan).performClick();
        TestBackend.idleUntil(() -> st.first("postLikes", l -> "502".equals(Store.s(l, "postsId"))) != null);
        TestBackend.idleUntil(() -> row(detail, "《四季养生课》上线了。").findViewById(R.id.zan_view).getVisibility() == View.VISIBLE);

        row(detail, "《四季养生课》上线了。").findViewById(R.id.ibtn_comment).performClick();
        View input = dialog(detail, "comment");
        ((TextView) input.findViewById(R.id.et_input)).setText("讲得好");
        input.findViewById(R.id.btn_send).performClick();
        // Comments render as author, colon, two spaces and content, so the exact string includes
        // the account's display name.
        TestBackend.idleUntil(() -> shows(detail, "李明:  讲得好"));
        assertEquals("讲得好", Store.s(st.first("postComments", c -> "502".equals(Store.s(c, "postsId"))), "content"));

        // row scrolls the reply into view and click then finds it. Tapping another user's comment
        // opens the comment dialog addressed to that author, and the stored reply carries their
        // user id 10002.
        row(detail, "王清 回复 李明:  少吃酸多吃甘");
        click(detail, "王清 回复 李明:  少吃酸多吃甘");
        View reply = dialog(detail, "comment");
        assertEquals("回复王清:", ((TextView) reply.findViewById(R.id.et_input)).getHint().toString());
        ((TextView) reply.findViewById(R.id.et_input)).setText("谢谢王医生");
        reply.findViewById(R.id.btn_send).performClick();
        TestBackend.idleUntil(() -> shows(detail, "李明 回复 王清:  谢谢王医生"));
        assertEquals("10002", Store.s(st.first("postComments", c -> "谢谢王医生".equals(Store.s(c, "content"))), "replyUserId"));

        // Tapping one's own comment offers delete in the bottom sheet instead of a reply;
        // afterwards the text is gone from both the screen and the store.
        row(detail, "李明:  讲得好");
        click(detail, "李明:  讲得好");
        dialog(detail, "base_bottom_dialog").findViewById(R.id.tv_delete).performClick();
        TestBackend.idleUntil(() -> !shows(detail, "讲得好"));
        assertEquals(null, st.first("postComments", c -> "讲得好".equals(Store.s(c, "content"))));

        ((android.view.ViewGroup) row(detail, "李明:  受教了").findViewById(R.id.grid_dynamic)).getChildAt(0).performClick();
        // Tapping the first picture of the post's grid opens the image viewer, whose counter reads
        // index over count.
        ImageCheckerActivity images = Screens.follow(started(detail));
        assertEquals("1 / 1", ((TextView) images.findViewById(R.id.tv_index)).getText().toString());
        ((ViewPager) images.findViewById(R.id.view_pager)).getChildAt(0).performLongClick();
        // A long press on the page opens the save dialog. Saving is checked through the shadow
        // ContentResolver, whose first insert must target MediaStore's external images.
        dialog(images, "save_photo").findViewById(R.id.tv_save).performClick();
        TestBackend.idleUntil(() -> !org.robolectric.Shadows.shadowOf(images.getContentResolver())
                .getInsertStatements().isEmpty());
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                org.robolectric.Shadows.shadowOf(images.getContentResolver()).getInsertStatements().get(0).getUri());

        // A course post without text still lists its course.
        st.insert("posts", Store.obj("id", st.nextId(), "doctorId", "301", "type", "5", "courseId", "1",
                "createTime", "2024-02-01 09:00:00", "stick", false));
        // A post with no content has nothing to match except its date, so the wait looks for the
        // date text after filtering to other posts.
        filterPosts(detail, R.id.dynamic_other);
        TestBackend.idleUntil(() -> shows(detail, "2024-02-01"));
    }

    @Test
    public void liveTabShowsStatusRecentLiveCoursesAndRecommendationsAndOpensEach() {
        logIn("13800000001");
        PhysicianDetailActivity detail = profile("王清");
        // Tapping the live tab creates PhysicianLiveNewFragment, whose view page returns; the wait
        // covers the asynchronous load up to the replay list.
        detail.findViewById(R.id.tv_tab_live).performClick();
        View live = page(detail, PhysicianLiveNewFragment.class);
        TestBackend.idleUntil(() -> find(live, "伤寒论精讲回放") != null);
        java.util.List<String> texts = new java.util.ArrayList<>();
        Screens.collect(live, texts);
        // texts is passed as the failure message, so a mismatch prints everything the page showed.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("正在直播:脾胃调理直播", "跟师直播", "王清师承课：脉诊心法", "直播课程", "伤寒论精讲回放")));

        click(live, "进入直播间");
        Intent room = started(detail);
        assertEquals(LiveFullScreenActivity.class.getName(), room.getComponent().getClassName());
        // String.valueOf lets the check pass whatever type the course id extra was put with.
        assertEquals("3", String.valueOf(room.getExtras().get("arg_course_id")));
        click(live, "伤寒论精讲回放");
        Intent replay = started(detail);
        assertEquals(VideoPlayerActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("5", replay.getStringExtra("coursId"));
        // The more icon must be shown and laid out before its click counts; it opens the disciple
        // courses keyed by physician id 301, not by user id.
        View moreIcon = live.findViewById(R.id.iv_title_more);
        assertTrue(moreIcon.isShown() && moreIcon.getWidth() > 0 && moreIcon.getHeight() > 0);
        moreIcon.performClick();
        Intent more = started(detail);
        assertEquals(DiscipleCourseActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("301", more.getStringExtra("key_physician_id"));

        // A physician without live courses: recommendations, and "to the school" goes to its tab.
        PhysicianDetailActivity other = profile("孙思");
        View none = page(other, PhysicianLiveNewFragment.class);
        TestBackend.idleUntil(() -> find(none, "为您推荐") != null);
        assertTrue(find(none, "四季养生课") != null);
        // The first list found is taken as the recommendations. Each position is scrolled into
        // view in turn and the disciple-only course must be absent at every step, since only bound
        // rows can be searched.
        RecyclerView recommended = lists(none, new java.util.ArrayList<>()).get(0);
        for (int i = 0; i < recommended.getAdapter().getItemCount(); i++) {
            recommended.scrollToPosition(i);
            TestBackend.idleUntil(() -> true);
            assertTrue(find(none, "王清师承课：脉诊心法") == null); // no disciple-only course among recommendations
        }
        // Returns to the top before clicking, because the loop left the list at its end.
        recommended.scrollToPosition(0);
        click(none, "去医馆看看");
        // The school link restarts MainActivity with tag 1 rather than opening a course.
        Intent school = started(other);
        assertEquals(MainActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("1", school.getStringExtra("tag"));

        // A physician whose only live is a disciple one: the page leaves its loading view.
        Store st = TestBackend.get().getStore();
        // A disciple-only live course, with teaching set, becomes this physician's only live. A
        // freshly opened profile must still leave its loading view and show that course as live.
        st.insert("courses", Store.obj("id", st.nextId(), "gradeName", "孙思师承直播", "type", 3, "lineState", 1, "userLecturerId", "10005",
                "doctorId", "303", "status", "1", "teaching", true, "startTime", "2024-06-03 19:00:00"));
        View disciple = page(profile("孙思"), PhysicianLiveNewFragment.class);
        TestBackend.idleUntil(() -> disciple.findViewById(R.id.ll_loading_state_layout).getVisibility() == View.GONE);
        assertTrue(find(disciple, "正在直播:孙思师承直播") != null);
    }

    @Test
    public void introductionShowsHtmlAndHoursAndDialsTheClinic() {
        logIn("13800000001");
        PhysicianDetailActivity detail = profile("王清");
        detail.findViewById(R.id.tv_tab_intro).performClick();
        View intro = page(detail, PhysicianIntroduceFragment.class);
        // The clinic phone number is awaited as the sign that the introduction data has bound.
        TestBackend.idleUntil(() -> find(intro, "010-12345678") != null);
        assertTrue(find(intro, "北京中医医院") != null && find(intro, "东城区美术馆后街23号") != null);
        // The WebView shadow records the HTML passed to loadDataWithBaseURL, so the markup is
        // compared exactly, tags included.
        assertEquals("<p>从事中医内科三十年，擅长脾胃病。</p>",
                org.robolectric.Shadows.shadowOf((WebView) intro.findViewById(R.id.wv_introduce)).getLastLoadDataWithBaseURL().data);
        // Clinic-hours cells: the two morning slots with hours are VISIBLE, and the empty
        // afternoon slot is INVISIBLE, which still keeps its space in the grid.
        assertEquals(View.VISIBLE, intro.findViewById(R.id.tv_am_1).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.tv_am_3).getVisibility());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.tv_pm_1).getVisibility());

        // Dialing uses ACTION_DIAL with a tel: URI, which opens the dialer without placing a call.
        intro.findViewById(R.id.tv_phone).performClick();
        Intent call = started(detail);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:010-12345678", call.getDataString());
    }

    @Test
    public void inheritanceTabShowsDisciplesCoursesAdsAndSlotsAndFollowsLoginAndEvents() {
        logIn("13800000001");
        Store st = TestBackend.get().getStore();
        PhysicianDetailActivity detail = profile("王清");
        detail.findViewById(R.id.tv_tab_teacher).performClick();
        View inherit = page(detail, PhysicianInheritFragment.class);
        // The ad and both consultation slots are awaited together, since the tab binds its
        // sections as separate rows.
        TestBackend.idleUntil(() -> find(inherit, "王清名医工作室招收弟子") != null
                && find(inherit, "2030年01月10日 09:00-11:00") != null && find(inherit, "2030年01月12日 14:00-16:00") != null);
        // row only returns once each text has been scrolled into view, so these lines assert that
        // the disciple count, requirement, benefit and course sections all exist.
        row(inherit, "弟子：1人");
        row(inherit, "热爱中医，愿跟诊三年以上");
        row(inherit, "师承课程与每月答疑");
        assertEquals("王清", ((TextView) row(inherit, "王清师承课：脉诊心法").findViewById(R.id.tv_anchor_name)).getText().toString());

        // The ad picture opens course details for course 1. The live-course header opens the
        // disciple courses keyed here by the physician's user id 10002, not by the physician id.
        row(inherit, "王清名医工作室招收弟子").findViewById(R.id.iv_ad_pic).performClick();
        Intent ad = started(detail);
        assertEquals(CourseDetailsActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("1", ad.getStringExtra("coursId"));
        row(inherit, "跟师直播").performClick();
        Intent more = started(detail);
        assertEquals(DiscipleCourseActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("10002", more.getStringExtra("key_user_id"));

        // For a non-disciple, a disciple course opens a plain Dialog rather than a DialogFragment,
        // so it is read through ShadowDialog.
        click(inherit, "王清师承课：脉诊心法");
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "在线弟子  申请加入") != null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "在线弟子  申请加入");
        assertEquals(DiscipleApplyActivity.class.getName(), started(detail).getComponent().getClassName());

        TextView bar = detail.findViewById(R.id.tv_apply_disciple);
        assertEquals("申请拜师", bar.getText().toString());
        detail.findViewById(R.id.fl_apply_disciple).performClick();
        Intent apply = started(detail);
        assertEquals(DiscipleApplyActivity.class.getName(), apply.getComponent().getClassName());
        // The apply screen is not driven here. The record is inserted directly and the success
        // event posted on MainThreadBus, after which the bar must switch to viewing the
        // application, which opens the result screen.
        st.insert("entries", Store.obj("userId", "10001", "doctorId", "301", "name", "李明", "tel", "13800000001", "status", 0));
        MainThreadBus.getInstance().post("event_apply_disciple", "success");
        TestBackend.idleUntil(() -> "查看拜师申请".equals(bar.getText().toString()));
        detail.findViewById(R.id.fl_apply_disciple).performClick();
        assertEquals(DiscipleResultActivity.class.getName(), started(detail).getComponent().getClassName());
        st.first("entries", e -> "10001".equals(Store.s(e, "userId"))).addProperty("status", 1); // accepted: a disciple
        MainThreadBus.getInstance().post("event_appointment", "success"); // the tab reloads
        // After the reload the bar is hidden and the disciple count rises from 1 to 2.
        TestBackend.idleUntil(() -> detail.findViewById(R.id.fl_apply_disciple).getVisibility() == View.GONE);
        row(inherit, "弟子：2人");
        // Removes the inserted entry, so this account is no longer counted as a disciple in the
        // steps that follow.
        st.remove("entries", e -> "10001".equals(Store.s(e, "userId")));

        // An answered question appears as an answer line once the appointment event makes the tab
        // reload.
        st.insert("questions", Store.obj("doctorId", "301", "userId", "10001", "creator", "李明", "question", "春天怎么养肝？", "answer", "少酸多甘。"));
        MainThreadBus.getInstance().post("event_appointment", "success");
        row(inherit, "答：少酸多甘。");

        // Switching accounts and posting the login event refreshes the screen for the new user.
        // For this account the apply bar stays hidden, and the disciple course opens the player
        // for course 10 instead of the apply dialog.
        logIn("13800000003");
        MainThreadBus.getInstance().post("loginsucced", "");
        TestBackend.idleUntil(() -> detail.findViewById(R.id.fl_apply_disciple).getVisibility() == View.GONE);
        click(inherit, "王清师承课：脉诊心法");
        Intent course = started(detail);
        assertEquals(VideoPlayerActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("10", course.getStringExtra("coursId"));
    }

    @Test
    public void profileRules_disciplesOnlyCourseEmptyCommentAndExpiredToken() {
        RealmManager store = logIn("13800000001");
        Store st = TestBackend.get().getStore();
        PhysicianDetailActivity detail = profile("王清");

        // A disciples-only course in a post sends a non-disciple to apply.
        row(detail, "弟子们请学习这门课。").findViewById(R.id.layout_course_content).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "在线弟子  申请加入") != null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "在线弟子  申请加入");
        Intent apply = started(detail);
        assertEquals(DiscipleApplyActivity.class.getName(), apply.getComponent().getClassName());

        // An empty comment is refused on the spot.
        int comments = st.all("postComments").size();
        row(detail, "《四季养生课》上线了。").findViewById(R.id.ibtn_comment).performClick();
        View input = dialog(detail, "comment");
        ((TextView) input.findViewById(R.id.et_input)).setText("  ");
        input.findViewById(R.id.btn_send).performClick();
        // The toast is checked without waiting, and the dialog stays up while the store's comment
        // count is unchanged.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShown());
        assertEquals(comments, st.all("postComments").size());

        // With an expired token a like leads to login and a follow to register; nothing changes.
        int likes = st.all("postLikes").size();
        // Logs the token out in the backend store while the app still holds it in Realm, so the
        // next requests run with a token the backend no longer accepts.
        st.logout(store.findFirst(Session.class).getLiveToken());
        row(detail, "《四季养生课》上线了。").findViewById(R.id.ibtn_zan).performClick();
        // A like leads to LoginActivity and a follow to ResisterActivity; no like is stored, and
        // the follow record and its label stay as they were.
        assertEquals(LoginActivity.class.getName(), started(detail).getComponent().getClassName());
        detail.findViewById(R.id.tv_focus).performClick();
        assertEquals(ResisterActivity.class.getName(), started(detail).getComponent().getClassName());
        assertEquals(likes, st.all("postLikes").size());
        assertTrue(follows("10001", "10002"));
        assertEquals("已关注", ((TextView) detail.findViewById(R.id.tv_focus)).getText().toString());
    }
}
