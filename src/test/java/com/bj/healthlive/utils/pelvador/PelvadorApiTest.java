/*
 * Drives LivePresenter against a view proxy that records only the names of the methods called on
 * it, so the test waits for particular callbacks before it checks the RequestCodes it passed in.
 */
package com.bj.healthlive.utils.pelvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bj.healthlive.TestBackend;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.di.component.AppComponent;
import com.bj.healthlive.presenter.LivePresenter;
import com.bj.healthlive.presenter.view.LiveView;
import com.bj.healthlive.utils.RequestCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The live SDK's REST API as the anchor's broadcast uses it, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PelvadorApiTest {

    @Test
    public void startingALiveFetchesABroadcastTokenAndSwitchesTheCameraOn() {
        TestBackend.get();
        AppComponent app = HealthApplication.getInstance().getAppComponent();
        LivePresenter presenter = new LivePresenter(app.getDataManager(), app.getContext(), app.getRealmManager());
        List<String> calls = new ArrayList<>();
        // Each LiveRoomView call is logged by name and answered with null, which suits only view
        // methods that return void or an object.
        presenter.attachView((LiveView.LiveRoomView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LiveView.LiveRoomView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));

        RequestCodes params = new RequestCodes();
        params.broId = "6501";
        presenter.startLive(params);
        // The assertions below run only once the view has been told onCameraSwitch, which marks
        // the point where startLive has finished.
        TestBackend.idleUntil(() -> calls.contains("onCameraSwitch"));

        // startLive fills in the caller's own params object, and the assertion message shows the
        // token it got.
        assertTrue(params.broToken, params.broToken.startsWith("vhall-"));
        assertEquals("6501", presenter.broadcastParams.broId);
        // The first token is kept to prove that resumeLive fetches a fresh token rather than
        // reusing this one.
        String first = params.broToken;
        presenter.resumeLive(params);
        TestBackend.idleUntil(() -> calls.contains("onStopPlay"));
        assertNotEquals(first, params.broToken);
    }
}
