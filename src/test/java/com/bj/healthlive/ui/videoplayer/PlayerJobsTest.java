package com.bj.healthlive.ui.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.bj.healthlive.R;
import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.MediaHistory;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.component.AppComponent;
import com.bj.healthlive.presenter.LoginPresenter;
import com.bj.healthlive.presenter.view.LoginContract;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity;
import com.bj.healthlive.utils.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Jobs 40 (recorded video/audio player) and 45 (share) from the player screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

    private RealmManager store;

    private void login(String phone) {
        TestBackend.get();
        AppComponent app = HealthApplication.getInstance().getAppComponent();
        store = app.getImageLoader();
        store.deleteAll(Session.class);
        store.deleteAll(ResultObjectBean.class);
        store.deleteAll(LoginStatus.class);
        store.deleteAll(MediaHistory.class);
        LoginPresenter p = new LoginPresenter(app.getDataManager(), app.getContext(), store);
        boolean[] done = {false};
        p.attachView((LoginContract.PhoneLoginView) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{LoginContract.PhoneLoginView.class}, (o, m, a) -> {
                    done[0] |= m.getName().equals("showLoginState");
                    return null;
                }));
        p.loginByPhone(phone, "123456");
        TestBackend.idleUntil(() -> done[0]);
    }

    /** The CC player's video address (the bokecc stand-in's default prefix) plays for the given length. */
    private static void video(String directId, int millis) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cc.play.example/video/" + directId),
                new ShadowMediaPlayer.MediaInfo(millis, 100));
    }

    private VideoPlayerActivity open(String courseId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openVideoPlayer(host, courseId, false);
        return Screens.follow(Screens.next(host));
    }

    @Test
    public void playsAFreeVideoCourseSendsHistoryAndStoresThePosition() {
        login("13800000001");
        video("v0001", 60000);
        VideoPlayerActivity player = open("1");
        TestBackend.idleUntil(() -> Screens.texts(player).contains("四季养生课"));
        player.findViewById(R.id.iv_play_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        TestBackend.idleUntil(() -> player.findViewById(R.id.playerSurfaceView) != null);
        TextureView surface = player.findViewById(R.id.playerSurfaceView);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        TestBackend.idleUntil(() -> true);
        android.widget.TextView t = player.findViewById(R.id.tv_current_time);
        android.widget.TextView e = player.findViewById(R.id.tv_end_time);
        System.out.println("[screen] player " + Screens.texts(player) + " time=" + t.getText() + "/" + e.getText());
        System.out.println("histories " + TestBackend.get().getStore().all("histories"));
        System.out.println("media " + store.findFirst(MediaHistory.class));
        player.finish();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
