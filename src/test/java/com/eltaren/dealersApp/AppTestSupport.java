package com.eltaren.dealersApp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.models.BaseResponses;
import com.eltaren.dealersApp.models.TUser;
import com.eltaren.dealersApp.modules.user.UserControll;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * What the app's tests share: the backend stand-in on a free loopback port with the app pointed at
 * it, a dealer's session, and waiting for the answers that reach the main looper.
 */
public final class AppTestSupport {

    public static final String PHONE = "0500000001";
    public static final String PASSWORD = "secret1";

    private AppTestSupport() {
    }

    /** Starts a fresh stand-in (its seed data) and points ApiConstants.BASE_URL at it. */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start(0);
        ApiConstants.BASE_URL = server.getBaseUrl();
        return server;
    }

    /** Logs the seed's first dealer in through the app's client and stores the session as the login screen does. */
    public static void logIn() {
        logIn(PHONE, PASSWORD);
    }

    /** Logs the seed dealer with this phone and password in, as above. */
    public static void logIn(String phone, String password) {
        final BaseResponses<?>[] answer = new BaseResponses<?>[1];
        EltarenRestClient.postLogin(new ApiConstants.Builder().loginUSerPhone(phone).loginUSerPass(password).getParam(),
                new RequestJsonHandler<BaseResponses<Object>>(new TypeReference<BaseResponses<Object>>() {
                }) {
                    @Override
                    public void onResponse(BaseResponses<Object> response) {
                        answer[0] = response;
                    }

                    @Override
                    public void onError(ANError anError) {
                        fail("login failed: " + anError.getErrorBody());
                    }
                });
        waitUntil(() -> answer[0] != null);
        TUser user = answer[0].mUser;
        UserControll.saveUSerAfterLogin(user);
    }

    /** Runs the main looper until the condition holds (answers from the stand-in arrive there), for 10 s at most. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
