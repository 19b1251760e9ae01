package com.bj.healthlive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bj.healthlive.Screens;
import com.bj.healthlive.TestBackend;
import com.bj.healthlive.ui.login.activity.GuideViewActivity;
import com.bj.healthlive.ui.login.activity.SplashActivity;
import com.bj.healthlive.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent splash() {
        SplashActivity splash = Screens.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Advances the main looper clock by 300 ms so the splash's delayed navigation runs.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        return Screens.next(splash);
    }

    @Test
    public void splashOpensTheGuideOnceThenTheMainScreenWithThePhysicianTab() {
        TestBackend.get();
        // The first splash run goes to the guide; the second, in the same app state, must go to
        // the main screen.
        assertEquals(GuideViewActivity.class.getName(), splash().getComponent().getClassName());

        Intent next = splash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Screens.follow(next);
        TestBackend.idleUntil(() -> Screens.texts(main).contains("王清"));
        System.out.println("[screen] MainActivity " + Screens.texts(main));
        // More than five visible texts shows the screen's content was filled in.
        assertTrue(Screens.texts(main).size() > 5);
    }
}
