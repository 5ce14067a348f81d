/*
 * Drives the login flow through Robolectric against a local backend that is started before each
 * test and stopped after it. Each test calls launch(), which builds UserLoginActivity_ with the
 * package's launcher intent and advances the main looper. The test then waits for one sign that
 * the screen has settled: the flipper becoming visible, the activity finishing, or an alert dialog
 * appearing. The tests cover routing with and without a stored session, the blocking update
 * dialog, local and server validation on login, and switching between flipper panels.
 */
package com.eltaren.dealersApp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import com.eltaren.dealersApp.AppTestSupport;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.modules.app.SplashActivity;
import com.eltaren.dealersApp.modules.home.HomeActivity_;
import com.eltaren.dealersApp.modules.user.UserControll;
import com.eltaren.dealersApp.modules.user.UserLoginActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import backend.BackendServer;

/**
 * J1 routing, J2 update check, J3 login and J4 panels, from the manifest's launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A new server is started in setUp and stopped in tearDown, so no test shares a running
     * backend with another.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts what the launcher starts and lets the 3 s update check answer. */
    private UserLoginActivity_ launch() {
        // The intent carries the launcher's action and categories, so the activity receives the
        // same intent the home screen would send.
        Intent launcher = MainApplication.sApp.getPackageManager().getLaunchIntentForPackage(MainApplication.sApp.getPackageName());
        UserLoginActivity_ activity = (UserLoginActivity_) Robolectric.buildActivity(UserLoginActivity_.class, launcher).setup().get();
        // Robolectric's paused main looper does not advance time by itself; idleFor runs the
        // delayed tasks that fall due within three seconds before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    private static ViewFlipper flipper(UserLoginActivity_ a) {
        return a.findViewById(R.id.flipper);
    }

    @Test
    public void appStartsAndShowsTheLoginForm() {
        UserLoginActivity_ activity = launch();
        // The site data controller must exist after startup even when no session is stored.
        assertNotNull(MainApplication.getInstance().mSiteDataController);
        AppTestSupport.waitUntil(() -> flipper(activity).getVisibility() == View.VISIBLE);
        // Child 0 is the panel the flipper shows first, and no other activity may have been
        // started.
        assertEquals(0, flipper(activity).getDisplayedChild());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedSessionOpensHomeAndSplashLeadsToTheSameRouting() {
        // Stores a session before launch, so the login activity must forward to home and finish
        // instead of showing the form.
        AppTestSupport.logIn();
        UserLoginActivity_ activity = launch();
        AppTestSupport.waitUntil(activity::isFinishing);
        assertEquals(HomeActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // SplashActivity is built without the launcher intent and must hand off to
        // UserLoginActivity_, which then applies the routing checked above.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(UserLoginActivity_.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerStoreVersionBlocksWithTheUpdateDialog() {
        // Makes the backend report store version 2.0, which the app must treat as newer than its
        // own.
        server.setStoreVersion("2.0", 200);
        UserLoginActivity_ activity = launch();
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must not be cancelable, otherwise the user could dismiss it and reach the
        // form.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper tasks so that anything the click queued has happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // The form stays hidden while an update is required.
        assertEquals(View.INVISIBLE, flipper(activity).getVisibility());
    }

    @Test
    public void loginChecksFieldsShowsServerErrorsAndSavesTheSession() {
        UserLoginActivity_ activity = launch();
        AppTestSupport.waitUntil(() -> flipper(activity).getVisibility() == View.VISIBLE);
        EditText phone = activity.findViewById(R.id.userphone);
        EditText password = activity.findViewById(R.id.userpassword);

        // Clicking with empty fields must stop locally and set an error on the phone field.
        activity.findViewById(R.id.login).performClick();
        assertNotNull(phone.getError());

        phone.setText(AppTestSupport.PHONE);
        password.setText("wrong");
        // A wrong password reaches the server; its rejection must show a dialog, put the server's
        // message on the password field and leave no session saved.
        activity.findViewById(R.id.login).performClick();
        AppTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("كلمة المرور غير صحيحة", password.getError().toString());
        assertFalse(UserControll.isLogedIn());

        password.setText(AppTestSupport.PASSWORD);
        activity.findViewById(R.id.login).performClick();
        // Correct credentials store the session and finish the screen into home.
        AppTestSupport.waitUntil(activity::isFinishing);
        assertTrue(UserControll.isLogedIn());
        assertEquals(HomeActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void panelsSwitchAndCallDials() {
        UserLoginActivity_ activity = launch();
        AppTestSupport.waitUntil(() -> flipper(activity).getVisibility() == View.VISIBLE);
        // forgot shows flipper child 1, and registerBack returns to child 0.
        activity.findViewById(R.id.forgot).performClick();
        assertEquals(1, flipper(activity).getDisplayedChild());
        activity.findViewById(R.id.registerBack).performClick();
        assertEquals(0, flipper(activity).getDisplayedChild());

        // The call button must start a dial intent, which only opens the dialer and places no
        // call.
        activity.findViewById(R.id.btn_call).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
