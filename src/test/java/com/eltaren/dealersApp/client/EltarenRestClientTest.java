/*
 * Checks postLogin in EltarenRestClient against a local BackendServer, once with the right
 * password and once with a wrong one. The server starts once for the whole class. Before each
 * test, ApiConstants.BASE_URL (a static shared by every client call) is pointed at it, and
 * afterwards the earlier value is put back for other tests. Recorder captures whatever the client
 * delivers. Its await method polls until onFinish runs, idling the main looper between checks
 * because the callbacks wait there.
 */
package com.eltaren.dealersApp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eltaren.dealersApp.ApiConstants;
import com.eltaren.dealersApp.models.BaseResponses;
import com.fasterxml.jackson.core.type.TypeReference;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The client against the backend stand-in: the answer reaches the handler on the main thread,
 * parsed; a rejected login reaches onError with the server's field errors.
 */
@RunWith(RobolectricTestRunner.class)
public class EltarenRestClientTest {

    private static BackendServer server;
    private String baseUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; getBaseUrl then reports the address actually
        // bound.
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        baseUrl = ApiConstants.BASE_URL;
        ApiConstants.BASE_URL = server.getBaseUrl();
    }

    @After
    public void restore() {
        ApiConstants.BASE_URL = baseUrl;
    }

    /**
     * Records what reaches the handler and on which thread.
     */
    private static class Recorder extends RequestJsonHandler<BaseResponses<Object>> {
        /**
         * Written by the callbacks: response or error holds what arrived, and finished and
         * onMainThread are set by onFinish.
         */
        BaseResponses<Object> response;
        ANError error;
        boolean finished;
        boolean onMainThread;

        Recorder() {
            // The anonymous TypeReference subclass keeps the generic type BaseResponses<Object>
            // available at runtime, so Jackson can parse the body into it.
            super(new TypeReference<BaseResponses<Object>>() {
            });
        }

        @Override
        public void onResponse(BaseResponses<Object> response) {
            this.response = response;
            super.onResponse(response);
        }

        @Override
        public void onError(ANError error) {
            this.error = error;
            super.onError(error);
        }

        @Override
        public void onFinish() {
            finished = true;
            // Records whether onFinish ran on the main looper, which the success test requires.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        void await() throws InterruptedException {
            // Waits at most 10 seconds in 10 ms steps. Each step idles the main looper, because
            // under Robolectric the posted callbacks only run when the test does so. The assertion
            // fails the test if onFinish never came.
            long end = System.currentTimeMillis() + 10_000;
            while (!finished && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no answer from the stand-in", finished);
        }
    }

    @Test
    public void loginGivesTheUserWithAnAuthKey() throws Exception {
        Recorder recorder = new Recorder();
        EltarenRestClient.postLogin(
                ApiConstants.Builder().loginUSerPhone("0500000001").loginUSerPass("secret1").getParam(), recorder);
        recorder.await();

        assertNull(recorder.error);
        assertTrue(recorder.onMainThread);
        assertTrue(recorder.response.mResponseStatus.getStatus());
        assertFalse(recorder.response.mUser.getAuth_key().isEmpty());
        assertEquals(1, recorder.response.mUser.getDealer_id());
    }

    @Test
    public void wrongPasswordComesBackAsAnErrorWithTheServersFieldErrors() throws Exception {
        Recorder recorder = new Recorder();
        EltarenRestClient.postLogin(
                ApiConstants.Builder().loginUSerPhone("0500000001").loginUSerPass("wrong").getParam(), recorder);
        recorder.await();

        assertNull(recorder.response);
        // A wrong password gives HTTP 422. getErrorAsObject parses the error body, which has a
        // false status and an error under password but none under phoneNumber.
        assertEquals(422, recorder.error.getErrorCode());
        BaseResponses body = recorder.error.getErrorAsObject(BaseResponses.class);
        assertNotNull(body);
        assertFalse(body.mResponseStatus.getStatus());
        assertTrue(body.mErrors.containsKey("password"));
        assertFalse(body.mErrors.containsKey("phoneNumber"));
    }
}
