/*
 * Robolectric tests for the services reached from a physician's profile: asking a question,
 * booking a consultation slot, applying to be a disciple, disciple-only courses, column articles
 * and a withdrawn course. Unlike the profile tests, each screen here is actually launched. started
 * reads the Intent a screen asked for, open builds and sets up that activity, and every opened
 * controller is torn down before each login and after each test. The inheritance tab's list is
 * searched with its own row helper, which forces layout after each scroll. A Recorder subscribed
 * on MainThreadBus collects physician events, so a test can check that its flow posted one
 * success.
 */
package com.bj.healthlive.ui.physician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.ui.churches.activity.CourseDetailsActivity;
import com.bj.healthlive.ui.churches.activity.CourseOfflineActivity;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleApplyActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleCourseActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleResultActivity;
import com.bj.healthlive.ui.physician.activity.LabelDetailsActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianOppointmentActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianOppointmentDetailActivity;
import com.bj.healthlive.ui.physician.activity.QuestionActivity;
import com.bj.healthlive.ui.physician.fragment.PhysicianInheritFragment;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Store;

/** Ask a physician, book a consultation, apply to be a disciple, disciple courses, articles, off-shelf courses. */
@RunWith(RobolectricTestRunner.class)
public class PhysicianServicesJobsTest {

    /**
     * Static and shared by every test in the class: open appends to it and closeAll empties it, so
     * it holds the current session's controllers in launch order.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens the screen an earlier screen asked for, keeping it to be closed at the end. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // Resolves the activity class from the Intent's component name and sets it up (create,
            // start, resume) with that Intent, so the new screen reads exactly the extras the
            // earlier screen put. The cast to T is unchecked; a wrong T only fails where the
            // caller uses the result.
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            opened.add(c);
            TestBackend.idleUntil(() -> true);
            return c.get();
        } catch (ClassNotFoundException e) {
            // A component naming a class that is not on the test classpath becomes an unchecked
            // failure.
            throw new IllegalStateException(e);
        }
    }

    /** Closes the screens opened so far, last first, so none answers a request after its session. */
    private static void closeAll() {
        // Reverses the list in place, so the newest screen is paused, stopped and destroyed first.
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    private static RealmManager logIn(String phone) {
        // Every account switch goes through here, so a test that logs in twice starts the second
        // account with no screens open.
        closeAll();
        return TestBackend.logIn(phone);
    }

    /** Opens the physician's profile on its inheritance tab, as a tap on the physician does. */
    private static PhysicianDetailActivity inheritTab(String physicianId) {
        Intent intent = new Intent();
        intent.putExtra(PhysicianDetailActivity.KEY_PHYSICIAN_ID, physicianId);
        // Only the physician id extra is set, and the class name is resolved against the
        // application context.
        intent.setClassName(RuntimeEnvironment.getApplication(), PhysicianDetailActivity.class.getName());
        PhysicianDetailActivity detail = open(intent);
        detail.findViewById(R.id.tv_tab_teacher).performClick();
        // inheritList is null until the fragment's view exists, hence the null check before
        // counting children; at least one child means the first data has bound.
        TestBackend.idleUntil(() -> inheritList(detail) != null && inheritList(detail).getChildCount() > 0);
        return detail;
    }

    /**
     * Finds the inheritance fragment among the detail screen's fragments and returns its
     * recycler_view. It returns null when that fragment is absent or has no view yet.
     */
    private static RecyclerView inheritList(PhysicianDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhysicianInheritFragment && f.getView() != null) return f.getView().findViewById(R.id.recycler_view);
        }
        return null;
    }

    /** The row of the list that shows this text, scrolling the list down to it as the user would. */
    private static View row(RecyclerView list, String text) {
        // For each position p it first checks the rows laid out now, then scrolls to p and forces
        // measure and layout at the list's current size, so the new rows exist at once instead of
        // after a frame. It returns the list's direct child, not the TextView, and fails with the
        // list's texts after the last position.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /**
     * An instance field, so each test starts with an empty list; wrapped by
     * Collections.synchronizedList so that adds and reads are serialized.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /** Records the physician events the screens post. */
    public class Recorder {
        /**
         * One handler subscribes to both the booking and the apply event tags. Each delivered
         * value is appended, so a test sees both count and order.
         */
        @Subscribe(tags = {@Tag("event_appointment"), @Tag("event_apply_disciple")})
        public void on(String value) {
            events.add(value);
        }
    }

    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        // Registered before each test and unregistered after it, so events from one test do not
        // land in another test's list.
        MainThreadBus.getInstance().register(recorder);
    }

    @After
    public void tearDown() {
        // Screens are closed before the recorder is unregistered, so anything posted while they
        // close is still recorded for this test.
        closeAll();
        MainThreadBus.getInstance().unregister(recorder);
    }

    /**
     * Depth-first search for the first visible TextView whose trimmed text matches exactly.
     * Subtrees under a view that is not VISIBLE are skipped, and null means nothing matched.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view showing this text (or its nearest clickable parent) in the given window. */
    private static void click(View root, String text) {
        // Unlike the profile tests' version, there is no wait for the text here; callers wait
        // through dialog or idleUntil first.
        View v = find(root, text);
        if (v == null) {
            List<String> shown = new ArrayList<>();
            Screens.collect(root, shown);
            throw new AssertionError("no view shows " + text + " in " + shown);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        TestBackend.idleUntil(() -> true);
    }

    /** The dialog now showing that shows this text. */
    private static View dialog(String text) {
        // Only the most recent Dialog is checked. It must be showing and contain the text, so the
        // wait also covers a dialog that is still being created or an older one still on top.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static List<String> texts(View root) {
        List<String> shown = new ArrayList<>();
        Screens.collect(root, shown);
        return shown;
    }

    /** Waits for the next screen the activity starts. */
    private static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        // The array holds the Intent across polls because a lambda can only capture effectively
        // final locals; once it is set, Screens.next is not called again.
        TestBackend.idleUntil(() -> next[0] != null || (next[0] = Screens.next(a)) != null);
        return next[0];
    }

    /**
     * Sets the text directly, which runs the field's text watchers as typing does, but sends no
     * key or focus events.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void askAPhysicianAQuestionFromTheInheritanceTab() {
        logIn("13800000001");
        PhysicianDetailActivity detail = inheritTab("301");
        // The ask button is in the row titled for questions, and it must be shown and laid out,
        // not just present.
        View askButton = row(inheritList(detail), "老师解惑").findViewById(R.id.tv_title_ask);
        assertTrue(askButton.isShown() && askButton.getWidth() > 0 && askButton.getHeight() > 0);
        askButton.performClick();
        QuestionActivity ask = open(started(detail));
        // Submit stays disabled both for an empty question and for one made only of spaces.
        assertFalse(ask.findViewById(R.id.tv_quiz).isEnabled());
        type(ask, R.id.et_question, "  ");
        assertFalse(ask.findViewById(R.id.tv_quiz).isEnabled());
        type(ask, R.id.et_question, "脾胃虚寒怎么调理？");
        ask.findViewById(R.id.tv_quiz).performClick();
        // Submitting stores a question for physician 301 and account 10001 and shows a
        // confirmation dialog. Dismissing it posts a single success event and finishes the ask
        // screen.
        View done = dialog("我知道了");
        assertTrue(texts(done).contains("提问完成，医师解答后将会展示答案，请关注该医师。"));
        JsonObject q = TestBackend.get().getStore().first("questions", x -> "脾胃虚寒怎么调理？".equals(Store.s(x, "question")));
        assertEquals("301", Store.s(q, "doctorId"));
        assertEquals("10001", Store.s(q, "userId"));
        click(done, "我知道了");
        assertEquals(Arrays.asList("success"), events);
        assertTrue(ask.isFinishing());
    }

    @Test
    public void bookAConsultationFromTheInheritanceTabAndSeeTheBooking() {
        // This account books without any application, unlike account 10001 in the slot test below.
        logIn("13800000003");
        PhysicianDetailActivity detail = inheritTab("301");
        // Tapping the first slot's state opens the booking form, with that slot and the account's
        // name and phone filled in.
        row(inheritList(detail), "2030年01月10日 09:00-11:00").findViewById(R.id.tv_appointment_state).performClick();
        PhysicianOppointmentActivity book = open(started(detail));
        TestBackend.idleUntil(() -> Screens.texts(book).contains("预约人：张老师"));
        assertEquals("2030年01月10日 09:00-11:00", ((TextView) book.findViewById(R.id.tv_oppointment_time)).getText().toString());
        assertEquals("13800000003", ((TextView) book.findViewById(R.id.tv_phone)).getText().toString());
        // The time row opens a dialog of slots, and picking the second one changes the form's
        // time; submit stays disabled until a question is typed.
        book.findViewById(R.id.rl_time).performClick();
        click(dialog("2030年01月12日 14:00-16:00"), "2030年01月12日 14:00-16:00");
        assertEquals("2030年01月12日 14:00-16:00", ((TextView) book.findViewById(R.id.tv_oppointment_time)).getText().toString());
        assertFalse(book.findViewById(R.id.tv_yuyue_submit).isEnabled());
        type(book, R.id.et_question, "想预约复诊");
        book.findViewById(R.id.tv_yuyue_submit).performClick();
        View result = dialog("确定");
        assertTrue(texts(result).contains("申请成功"));
        assertNotNull(((android.widget.ImageView) result.findViewById(R.id.iv_sucess)).getDrawable());
        assertEquals(Arrays.asList("success"), events);
        // The stored appointment carries the second slot's treatment id 802, the question and the
        // filled-in name.
        JsonObject booked = TestBackend.get().getStore().first("appointments", x -> "802".equals(Store.s(x, "treatmentId")));
        assertEquals("想预约复诊", Store.s(booked, "question"));
        assertEquals("张老师", Store.s(booked, "name"));
        click(result, "确定");
        assertTrue(book.isFinishing());

        // The tab reloads on the booking event: the slot is now the user's own booking.
        TestBackend.idleUntil(() -> "我的预约".equals(((TextView) row(inheritList(detail), "2030年01月12日 14:00-16:00")
                .findViewById(R.id.tv_appointment_state)).getText().toString()));
        // After the reload that the booking event triggers, the slot's label marks it as the
        // user's own booking, and tapping it opens the booking detail instead of a new form.
        row(inheritList(detail), "2030年01月12日 14:00-16:00").findViewById(R.id.tv_appointment_state).performClick();
        PhysicianOppointmentDetailActivity view = open(started(detail));
        TestBackend.idleUntil(() -> Screens.texts(view).contains("想预约复诊"));
        assertTrue(Screens.texts(view).containsAll(Arrays.asList("预约人：张老师", "13800000003", "2030年01月12日 14:00-16:00")));

        // A disciple by an accepted application books the same way.
        Store st = TestBackend.get().getStore();
        // Account 10001 becomes a disciple only through this accepted entry (status 1); logIn then
        // closes every screen of the previous account.
        JsonObject accepted = st.insert("entries", Store.obj("userId", "10001", "doctorId", "301", "name", "李明", "tel", "13800000001", "status", 1));
        logIn("13800000001");
        PhysicianDetailActivity other = inheritTab("301");
        row(inheritList(other), "2030年01月10日 09:00-11:00").findViewById(R.id.tv_appointment_state).performClick();
        PhysicianOppointmentActivity form = open(started(other));
        TestBackend.idleUntil(() -> Screens.texts(form).contains("预约人：李明"));
        type(form, R.id.et_question, "初诊");
        form.findViewById(R.id.tv_yuyue_submit).performClick();
        click(dialog("确定"), "确定");
        // Booking the first slot stores treatment id 801 under the disciple's name.
        assertEquals("李明", Store.s(st.first("appointments", x -> "801".equals(Store.s(x, "treatmentId"))), "name"));
        // Removes the booking and the entry, leaving account 10001 as the stranger that
        // bookingASlotNeedsDiscipleshipAndAFreeSlot expects.
        st.remove("appointments", x -> "10001".equals(Store.s(x, "userId")));
        st.remove("entries", x -> x == accepted);
    }

    @Test
    public void applyToBeADiscipleAndSeeTheResult() {
        logIn("13800000001");
        PhysicianDetailActivity detail = inheritTab("302");
        // Physician 302 shows the apply bar to this account, which has not applied there.
        TestBackend.idleUntil(() -> detail.findViewById(R.id.fl_apply_disciple).getVisibility() == View.VISIBLE);
        click(detail.getWindow().getDecorView(), "申请拜师");
        DiscipleApplyActivity apply = open(started(detail));
        type(apply, R.id.et_disciple_name, "李明");
        type(apply, R.id.et_disciple_phone, "13800000001");
        type(apply, R.id.et_disciple_year, "30");
        type(apply, R.id.et_disciple_study_experience, "自学三年");
        type(apply, R.id.et_disciple_practise_experience, "社区义诊");
        type(apply, R.id.et_disciple_study_objective, "学习针灸");
        apply.findViewById(R.id.ll_disciple_gender).performClick();
        click(dialog("男"), "男");
        apply.findViewById(R.id.ll_disciple_education).performClick();
        click(dialog("本科"), "本科");
        // With every field filled except native place, the apply button is still disabled.
        assertFalse(apply.findViewById(R.id.btn_apply).isEnabled());
        apply.findViewById(R.id.ll_disciple_native_place).performClick();
        View place = dialog("确定");
        // Idling the main looper lets the picker dialog lay out its wheels before their heights
        // are read.
        ShadowLooper.idleMainLooper();
        for (int wheel : new int[] {R.id.strsp_view_province, R.id.strsp_view_city}) { // a native place has no region
            assertTrue(place.findViewById(wheel).getHeight() > 0);
        }
        click(place, "确定");
        assertTrue(apply.findViewById(R.id.btn_apply).isEnabled());
        apply.findViewById(R.id.btn_apply).performClick();
        // Submitting starts the result screen and finishes the form, which posts one apply event.
        DiscipleResultActivity result = open(started(apply));
        assertTrue(apply.isFinishing());
        assertEquals(Arrays.asList("success"), events);
        JsonObject entry = TestBackend.get().getStore().first("entries", x -> "10001".equals(Store.s(x, "userId")) && "302".equals(Store.s(x, "doctorId")));
        // The picked gender and degree are stored as codes 1 and 5, and native place as the two
        // wheel names joined with no separator.
        assertEquals("1", Store.s(entry, "sex"));
        assertEquals("5", Store.s(entry, "education"));
        assertEquals("北京市北京市", Store.s(entry, "nativePlace"));
        TestBackend.idleUntil(() -> Screens.texts(result).contains("您的申请正在审核中，请耐心等待"));
        assertTrue(Screens.texts(result).containsAll(Arrays.asList("李明", "13800000001", "30", "男", "北京市北京市", "本科", "自学三年", "社区义诊", "学习针灸")));

        // Back on the profile the bar now checks the application.
        click(detail.getWindow().getDecorView(), "查看拜师申请");
        // The profile that stayed open updates its bar after the apply event, without being
        // reopened.
        assertEquals(DiscipleResultActivity.class.getName(), started(detail).getComponent().getClassName());

        // Once the physician accepts it, the profile shows a disciple, counted with the others.
        entry.addProperty("status", 1);
        // A new profile reads the accepted status when it loads: the disciple count is 1, the
        // teacher sign shows and the apply bar is gone.
        PhysicianDetailActivity disciple = inheritTab("302");
        TestBackend.idleUntil(() -> "1".equals(((TextView) disciple.findViewById(R.id.tv_disciple_num)).getText().toString()));
        assertEquals(View.VISIBLE, disciple.findViewById(R.id.tv_teacher_sign).getVisibility());
        assertEquals(View.GONE, disciple.findViewById(R.id.fl_apply_disciple).getVisibility());
    }

    @Test
    public void bookingASlotNeedsDiscipleshipAndAFreeSlot() {
        logIn("13800000001");
        // Account 10001 is not a disciple of 301, so tapping a slot opens the apply dialog instead
        // of the booking form.
        PhysicianDetailActivity stranger = inheritTab("301");
        row(inheritList(stranger), "2030年01月10日 09:00-11:00").findViewById(R.id.tv_appointment_state).performClick();
        View ask = dialog("在线弟子  申请加入");
        assertTrue(texts(ask).contains("只有弟子可预约远程诊疗，成为弟子才能开启权限哦~"));
        click(ask, "在线弟子  申请加入");
        assertEquals(DiscipleApplyActivity.class.getName(), started(stranger).getComponent().getClassName());

        logIn("13800000003");
        PhysicianDetailActivity detail = inheritTab("301");
        Store st = TestBackend.get().getStore();
        // Someone else books the slot after the tab showed it free.
        st.insert("appointments", Store.obj("treatmentId", "801", "doctorId", "301", "userId", "10005", "name", "孙思", "tel", "13800000005"));
        try {
            TextView slot = row(inheritList(detail), "2030年01月10日 09:00-11:00").findViewById(R.id.tv_appointment_state);
            // The tab still shows the slot as free, but the tap finds it taken. The label switches
            // to the full state and no screen starts.
            slot.performClick();
            TestBackend.idleUntil(() -> "预约满".equals(((TextView) row(inheritList(detail), "2030年01月10日 09:00-11:00")
                    .findViewById(R.id.tv_appointment_state)).getText().toString()));
            assertEquals(null, Screens.next(detail));
        } finally {
            // Removes the competing booking even when an assertion fails.
            st.remove("appointments", x -> "10005".equals(Store.s(x, "userId")));
        }
    }

    @Test
    public void applicationAndCommentRejectAWrongPhoneAndAnEmptyComment() {
        RealmManager store = logIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscipleApplyActivity.class);
        intent.putExtra("id", "303");
        DiscipleApplyActivity apply = open(intent);
        for (int id : new int[]{R.id.et_disciple_name, R.id.et_disciple_year, R.id.et_disciple_study_experience,
                R.id.et_disciple_practise_experience, R.id.et_disciple_study_objective}) {
            type(apply, id, "有");
        }
        // All other fields are valid, so the five-digit phone alone makes apply fail: a toast, no
        // started screen and no stored entry for physician 303.
        type(apply, R.id.et_disciple_phone, "12345");
        apply.findViewById(R.id.ll_disciple_gender).performClick();
        click(dialog("女"), "女");
        apply.findViewById(R.id.ll_disciple_education).performClick();
        click(dialog("硕士"), "硕士");
        apply.findViewById(R.id.ll_disciple_native_place).performClick();
        click(dialog("确定"), "确定");
        apply.findViewById(R.id.btn_apply).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.next(apply));
        assertEquals(null, TestBackend.get().getStore().first("entries", x -> "303".equals(Store.s(x, "doctorId"))));

        MainActivity host = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Opens the article through UrlRouter with a custom-scheme column link and the live token,
        // then launches the screen it asked for.
        UrlRouter.handleUrl(host, "xczh://ipandatcm.com/specialColumn?id=1", store.getLiveToken());
        LabelDetailsActivity article = open(started(host));
        TestBackend.idleUntil(() -> Screens.texts(article).contains("春季养生要点"));
        // Counts the stored appraises before submitting, so the check after an empty comment is
        // independent of any earlier data.
        int before = TestBackend.get().getStore().where("appraises", x -> true).size();
        article.findViewById(R.id.ll_comment).performClick();
        View reply = dialog("发表");
        ((TextView) reply.findViewById(R.id.et_replay)).setText("   ");
        reply.findViewById(R.id.tv_add_comment).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestBackend.get().getStore().where("appraises", x -> true).size());
    }

    /** Opens the physician's disciple-only courses from the "more" of the inheritance tab. */
    private static DiscipleCourseActivity discipleCourses() {
        PhysicianDetailActivity detail = inheritTab("301");
        // The row with the disciples-only note is the header whose tap opens the disciple course
        // list.
        row(inheritList(detail), "只有弟子能跟师直播学习").performClick();
        DiscipleCourseActivity courses = open(started(detail));
        TestBackend.idleUntil(() -> Screens.texts(courses).contains("王清师承课：脉诊心法"));
        return courses;
    }

    @Test
    public void discipleOnlyCoursesOpenForADiscipleAndSendOthersToApply() {
        // For this account the course opens the player for course 10. For account 10001 it opens
        // the apply dialog with the course's own message, and the apply screen receives physician
        // id 301.
        logIn("13800000003");
        DiscipleCourseActivity courses = discipleCourses();
        click(courses.getWindow().getDecorView(), "王清师承课：脉诊心法");
        Intent open = started(courses);
        assertEquals(VideoPlayerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("10", open.getStringExtra("coursId"));

        logIn("13800000001");
        DiscipleCourseActivity others = discipleCourses();
        click(others.getWindow().getDecorView(), "王清师承课：脉诊心法");
        View ask = dialog("在线弟子  申请加入");
        assertTrue(texts(ask).contains("该课程为师承课程，成为弟子才能开启观看权限哦~"));
        click(ask, "在线弟子  申请加入");
        Intent apply = started(others);
        assertEquals(DiscipleApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("301", apply.getStringExtra("id"));
    }

    @Test
    public void readAnArticleCommentLikeACommentAndShare() {
        RealmManager store = logIn("13800000001");
        MainActivity host = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        UrlRouter.handleUrl(host, "xczh://ipandatcm.com/specialColumn?id=1", store.getLiveToken());
        LabelDetailsActivity article = open(started(host));
        TestBackend.idleUntil(() -> Screens.texts(article).contains("春季养生要点"));
        // The column label and publish time show; with no comments yet, the empty-state view is
        // visible.
        assertTrue(Screens.texts(article).containsAll(Arrays.asList("专栏", "2024-03-01 08:00:00")));
        assertEquals(View.VISIBLE, article.findViewById(R.id.tv_no_data).getVisibility());
        View write = article.findViewById(R.id.ll_comment);
        assertTrue(write.isShown() && write.getWidth() > 0 && write.getHeight() > 0);

        write.performClick();
        View reply = dialog("发表");
        ((TextView) reply.findViewById(R.id.et_replay)).setText("受益匪浅");
        reply.findViewById(R.id.tv_add_comment).performClick();
        TestBackend.idleUntil(() -> Screens.texts(article).contains("受益匪浅"));
        // The first comment hides the empty-state view and is stored under account 10001.
        assertEquals(View.GONE, article.findViewById(R.id.tv_no_data).getVisibility());
        JsonObject comment = TestBackend.get().getStore().first("appraises", x -> "受益匪浅".equals(Store.s(x, "content")));
        assertEquals("10001", Store.s(comment, "userId"));

        RecyclerView list = article.findViewById(R.id.rv_comment);
        // The new comment is the list's first child. Tapping its count stores a praise that
        // targets the comment's id and raises the shown count to 1.
        TextView praise = list.getChildAt(0).findViewById(R.id.tv_zan_number);
        praise.performClick();
        TestBackend.idleUntil(() -> "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_zan_number)).getText().toString()));
        assertTrue(TestBackend.get().getStore().first("praises", x -> Store.s(comment, "id").equals(Store.s(x, "targetId"))) != null);

        // The share flag is reset in finally, so a failed assertion cannot leave shares succeeding
        // for the code that runs after.
        UMShareAPI.setShareSucceedsForTests(true);
        try {
            article.findViewById(R.id.dialog_edit_right).performClick();
            click(dialog("微信"), "微信");
            TestBackend.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            UMShareAPI.setShareSucceedsForTests(false);
        }
    }

    @Test
    public void offShelfCourseOffersRecommendedCoursesAndTheSchoolTab() {
        logIn("13800000001");
        MainActivity host = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Course 10 is raised in recommendSort before the page loads and reset right after, so the
        // test checks that the recommendations leave it out even at the top of the sort.
        JsonObject disciplesOnly = TestBackend.get().getStore().get("courses", "10");
        disciplesOnly.addProperty("recommendSort", 10); // the most recommended, yet not for this user
        // CourseOfflineActivity.start asks host to open the withdrawn-course screen for course 1,
        // and open launches it from the captured Intent.
        CourseOfflineActivity.start(host, "1");
        CourseOfflineActivity offline = open(started(host));
        TestBackend.idleUntil(() -> Screens.texts(offline).contains("推拿入门（音频）"));
        disciplesOnly.addProperty("recommendSort", 0);
        assertFalse(Screens.texts(offline).contains("王清师承课：脉诊心法"));
        assertEquals("该课程已下架", ((TextView) offline.findViewById(R.id.dialog_edit_title)).getText().toString());
        click(offline.getWindow().getDecorView(), "推拿入门（音频）");
        Intent course = started(offline);
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("coursId"));
        // The check-more button sends the user to MainActivity tab 1 and finishes the
        // withdrawn-course screen.
        offline.findViewById(R.id.btn_check_more).performClick();
        Intent school = started(offline);
        assertEquals(MainActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("1", school.getStringExtra("tag"));
        assertTrue(offline.isFinishing());
    }
}
