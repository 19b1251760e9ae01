/*
 * Plays courses in VideoPlayerActivity under Robolectric, where ShadowMediaPlayer is given a fixed
 * length for each CC address, so playback advances only as the main looper's clock is idled. A
 * test calls login, registers media, opens the player, then calls tapPlay, playFor and finally
 * leave, in that order. history reads the watch records the player posts to the backend, and
 * stored reads the positions kept in local Realm rows. Local rows are keyed by the course id and
 * the video id joined with "@##@".
 */
package com.bj.healthlive.ui.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.bean.realm.MediaAlbum;
import com.bj.healthlive.bean.realm.MediaHistory;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity;
import com.bj.healthlive.ui.videoplayer.fragment.PlayAudioFragment;
import com.bj.healthlive.ui.videoplayer.fragment.PlayVideoFragment;
import com.bj.healthlive.utils.ActivityNavigator;
import com.google.gson.JsonObject;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

/** Play a recorded video or audio course, single or inside a series. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    /**
     * Set by login, so login must run before stored, history or any direct Realm write.
     */
    private RealmManager store;
    /**
     * The backend id of the logged-in user; history filters watch records by it.
     */
    private String userId;

    private void login(String phone) {
        store = TestBackend.logIn(phone);
        // Clearing local positions and albums stops a position left by an earlier test from making
        // the player resume.
        store.deleteAll(MediaHistory.class);
        store.deleteAll(MediaAlbum.class);
        userId = Store.s(TestBackend.get().getStore().userByPhone(phone), "id");
    }

    /** The CC player's address for a video id (the bokecc stand-in's default prefix) plays for the given length. */
    private static void media(String directId, int millis) {
        // The second MediaInfo argument is a 100 ms preparation delay; tapPlay idles 200 ms to get
        // past it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cc.play.example/video/" + directId),
                new ShadowMediaPlayer.MediaInfo(millis, 100));
    }

    private static ActivityController<VideoPlayerActivity> open(Intent intent) {
        // setup() takes the activity through create, start and resume before any view is read.
        ActivityController<VideoPlayerActivity> c = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        // the platform reports the manifest's orientation; Robolectric leaves it unspecified
        try {
            c.get().setRequestedOrientation(c.get().getPackageManager().getActivityInfo(c.get().getComponentName(), 0).screenOrientation);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        TextView title = c.get().findViewById(R.id.tv_course_name);
        // The course title arrives from the backend, so an empty title means the course details
        // have not loaded yet.
        TestBackend.idleUntil(() -> title.getText().length() > 0);
        return c;
    }

    /** Opens the player the way the course screens do (ActivityNavigator.openVideoPlayer). */
    private static ActivityController<VideoPlayerActivity> open(String courseId) {
        // A bare host activity records the Intent the navigator starts, so the player is opened
        // with exactly that Intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openVideoPlayer(host, courseId, false);
        return open(Screens.next(host));
    }

    /** Taps play, accepts the no-wifi prompt, and lets the player's surface and the CC stream come up. */
    private static void tapPlay(VideoPlayerActivity player) {
        player.findViewById(R.id.iv_play_btn).performClick();
        // Tapping play raises a confirmation dialog before playback starts; its positive button is
        // accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // The surface view exists only once playback begins, so the test waits for it before
        // reading it.
        TestBackend.idleUntil(() -> player.findViewById(R.id.playerSurfaceView) != null);
        TextureView surface = player.findViewById(R.id.playerSurfaceView);
        // Robolectric never creates a real surface, so the texture listener is called by hand with
        // a 640×360 size.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** Lets the stream run for the given time and waits for the player's clock to show the position. */
    private static void playFor(VideoPlayerActivity player, int seconds, String shows) {
        // Idling by seconds moves the shadow clock forward, and ShadowMediaPlayer's position moves
        // with it.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        // The clock is compared as text in "HH:MM:SS" form, for example "00:00:20" after 20
        // seconds.
        TestBackend.idleUntil(() -> shows.equals(time(player)));
    }

    private static String time(Activity player) {
        return ((TextView) player.findViewById(R.id.tv_current_time)).getText().toString();
    }

    private static Fragment playerFragment(VideoPlayerActivity player) {
        return player.getSupportFragmentManager().findFragmentById(R.id.fl_video);
    }

    /** The title in the player's own bar. */
    private static String title(VideoPlayerActivity player) {
        return ((TextView) playerFragment(player).getView().findViewById(R.id.tv_course_name)).getText().toString();
    }

    /** The play/pause button shows "play" while paused. */
    private static boolean showsPaused(Activity player) {
        ImageView button = player.findViewById(R.id.play);
        // The button counts as paused when its drawable came from the play icon resource.
        return shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.iv_vedio_play;
    }

    private JsonObject history(String courseId) {
        // Returns null until the player has posted a record for this course.
        return TestBackend.get().getStore().first("histories",
                h -> userId.equals(Store.s(h, "userId")) && courseId.equals(Store.s(h, "courseId")));
    }

    private MediaHistory stored(String key) {
        return store.findFirst(MediaHistory.class, "courseid", key);
    }

    /** The device follows the requested orientation; the player handles the change itself. */
    private static void rotate(ActivityController<VideoPlayerActivity> c, int orientation) {
        Configuration turned = new Configuration(c.get().getResources().getConfiguration());
        turned.orientation = orientation;
        // configurationChange delivers the new configuration to the same activity instance, so the
        // player reference stays valid.
        c.configurationChange(turned);
        ShadowLooper.idleMainLooper();
    }

    private static void leave(ActivityController<VideoPlayerActivity> c) {
        // The bar's back button is tapped before the lifecycle is taken down to destroy; the
        // stored position is checked after this.
        c.get().findViewById(R.id.dialog_edit_left).performClick();
        c.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void playsAFreeVideoCourseSendsHistoryAndStoresThePosition() {
        login("13800000001");
        media("v0001", 60000);
        ActivityController<VideoPlayerActivity> c = open("1");
        VideoPlayerActivity player = c.get();
        TestBackend.idleUntil(() -> Screens.texts(player).containsAll(java.util.Arrays.asList("四季养生课", "顺时而养", "讲得很好", "评价1")));
        TestBackend.idleUntil(() -> history("1") != null);
        // The record posted for free course 1 has type "2".
        assertEquals("2", Store.s(history("1"), "type"));

        tapPlay(player);
        assertTrue(playerFragment(player) instanceof PlayVideoFragment);
        playFor(player, 20, "00:00:20");
        // The end time is the registered length: 60000 ms shows as "00:01:00".
        assertEquals("00:01:00", ((TextView) player.findViewById(R.id.tv_end_time)).getText().toString());
        // the player backs the position up every five ticks, with the length
        TestBackend.idleUntil(() -> stored("1@##@v0001") != null);
        // The stored total time is in milliseconds, the same as the registered length.
        assertEquals(60000, stored("1@##@v0001").getTotaltime());

        // full screen turns the player to landscape with the course details out of the way; back returns
        player.findViewById(R.id.fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        assertEquals(View.GONE, player.findViewById(R.id.ll_detail_anchor).getVisibility());
        // The rotation is delivered after the orientation request, so the player sees the change
        // it asked for.
        rotate(c, Configuration.ORIENTATION_LANDSCAPE);
        player.findViewById(R.id.rl_back).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertEquals(View.VISIBLE, player.findViewById(R.id.ll_detail_anchor).getVisibility());
        rotate(c, Configuration.ORIENTATION_PORTRAIT);

        playFor(player, 10, "00:00:30");
        leave(c);
        // The 20 seconds before full screen plus 10 after give 30000 ms, which is 30 after
        // dividing by 1000.
        assertEquals(30, stored("1@##@v0001").getHistory() / 1000);
    }

    @Test
    public void playsABoughtAudioCourseThroughTheAudioPlayer() {
        login("13800000002"); // bought course 2, the paid audio course
        media("a0002", 90000);
        ActivityController<VideoPlayerActivity> c = open("2");
        VideoPlayerActivity player = c.get();
        TestBackend.idleUntil(() -> Screens.texts(player).contains("推拿入门（音频）"));
        TestBackend.idleUntil(() -> history("2") != null);

        tapPlay(player);
        // Course 2 is played through the audio fragment, not the video one.
        assertTrue(playerFragment(player) instanceof PlayAudioFragment);
        playFor(player, 15, "00:00:15");
        // 90000 ms shows as "00:01:30".
        assertEquals("00:01:30", ((TextView) player.findViewById(R.id.tv_end_time)).getText().toString());
        assertTrue(!showsPaused(player));

        player.findViewById(R.id.play).performClick(); // pause
        assertTrue(showsPaused(player));
        // Ten more seconds pass while paused, and they must not move the position.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        leave(c);
        // The stored position is still 15 s, the moment of the pause.
        assertEquals(15, stored("2@##@a0002").getHistory() / 1000);
    }

    @Test
    public void playsASeriesEpisodeThenTheNextAndOneChosenFromTheEpisodeList() {
        login("13800000001");
        // The first episode is 3 s and the second is 5 s, so the switch to the second can be seen
        // in the end time.
        media("v0008", 3000);
        media("v0009", 5000);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openVideoPlayerWithAlbum(host, "8", true, "7", "黄帝内经系列");
        ActivityController<VideoPlayerActivity> c = open(Screens.next(host));
        VideoPlayerActivity player = c.get();
        RecyclerView episodes = player.findViewById(R.id.rlv_special);
        TestBackend.idleUntil(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 2);
        TestBackend.idleUntil(() -> Screens.texts(player).containsAll(java.util.Arrays.asList("上古天真论", "四气调神大论")));
        TestBackend.idleUntil(() -> history("8") != null);
        // The posted record carries series id 7, taken from the Intent.
        assertEquals("7", Store.s(history("8"), "collectionId"));

        tapPlay(player);
        playFor(player, 2, "00:00:02");
        // the episode ends: the next one of the series plays
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestBackend.idleUntil(() -> history("9") != null);
        assertEquals("7", Store.s(history("9"), "collectionId"));
        // Covers episode 9's 100 ms preparation delay before the clock runs.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        playFor(player, 4, "00:00:04");
        // Episode 9's 5000 ms length shows as "00:00:05", proving the new media was loaded.
        assertEquals("00:00:05", ((TextView) player.findViewById(R.id.tv_end_time)).getText().toString());
        assertEquals("四气调神大论", title(player));
        TestBackend.idleUntil(() -> store.findFirst(MediaAlbum.class, "id", "9") != null);
        // Playing the next episode stores a local album row that links episode 9 to series 7.
        assertEquals("7", store.findFirst(MediaAlbum.class, "id", "9").getAblumid());

        // the episode list: choose the first episode again
        player.findViewById(R.id.iv_zhuanji).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_ranking);
        // The dialog's list is measured and laid out by hand, so
        // findViewHolderForAdapterPosition(0) returns a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        playFor(player, 1, "00:00:01");
        assertEquals("上古天真论", title(player));
        // The end time returns to episode 8's 3 s length.
        assertEquals("00:00:03", ((TextView) player.findViewById(R.id.tv_end_time)).getText().toString());
        leave(c);
    }

    @Test
    public void resumesFromTheStoredPositionAndAnIncomingCallPausesUntilItEnds() {
        login("13800000001");
        media("v0001", 60000);
        MediaHistory earlier = new MediaHistory();
        earlier.setCourseid("1@##@v0001");
        earlier.setHistory(45000);
        earlier.setTotaltime(60000);
        // A local position of 45000 ms out of 60000 ms is written before the player opens.
        store.getRealm().executeTransaction(r -> r.copyToRealmOrUpdate(earlier));

        ActivityController<VideoPlayerActivity> c = open("1");
        VideoPlayerActivity player = c.get();
        // The bar shows the stored position before play starts: 45000 × 100 / 60000 = 75.
        assertEquals(75, ((ProgressBar) player.findViewById(R.id.pb_progressbar)).getProgress());
        tapPlay(player);
        // Playback resumes at 45 s, so one second later the clock reads 46.
        playFor(player, 1, "00:00:46");

        TelephonyManager phone = (TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // The player learns of the call through the phone-state broadcast, which the test sends
        // after each state change.
        player.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        TestBackend.idleUntil(() -> showsPaused(player));
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        player.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        TestBackend.idleUntil(() -> !showsPaused(player));
        // 46 plus the 2 seconds played after the call gives 48, so time during the call did not
        // count.
        playFor(player, 2, "00:00:48");
        leave(c);
    }
}
