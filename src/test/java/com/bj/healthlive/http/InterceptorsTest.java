/*
 * Builds the app's OkHttpClient through the generated Dagger factory and sends two requests to a
 * local MockWebServer to check its interceptors. Each request gets base query parameters and an
 * Accept header added, while a parameter the caller set itself is kept. The server hands the
 * requests back in send order through takeRequest.
 */
package com.bj.healthlive.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.di.module.AppModule;
import com.bj.healthlive.di.module.AppModule_ProvideOkHttpClientFactory;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {

    @Test
    public void everyRequestCarriesTheBaseParamsAndHeaders() throws Exception {
        HealthApplication app = HealthApplication.getInstance();
        // Calls the provider method directly with a new AppModule, so the client carries the app's
        // interceptors without building the rest of the graph.
        OkHttpClient client = AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(new AppModule(app), app);
        MockWebServer server = new MockWebServer();
        // One canned body per request; a third call would find no response queued.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            // Each response is closed so its connection is released before the next call.
            client.newCall(new Request.Builder().url(server.url("/xczh/a?courseId=3")).build()).execute().close();
            client.newCall(new Request.Builder().url(server.url("/xczh/b?version=99")).build()).execute().close();

            RecordedRequest plain = server.takeRequest();
            assertEquals("3", plain.getRequestUrl().queryParameter("courseId"));
            // With no version sent, the interceptor adds "1"; appUniqueId is only checked for
            // presence.
            assertEquals("1", plain.getRequestUrl().queryParameter("version"));
            assertNotNull(plain.getRequestUrl().queryParameter("appUniqueId"));
            assertEquals("application/json", plain.getHeader("Accept"));

            // A version the caller sends itself is kept.
            assertEquals("99", server.takeRequest().getRequestUrl().queryParameter("version"));
        } finally {
            // Shut down in finally so the port is freed even when an assertion fails.
            server.shutdown();
        }
    }
}
