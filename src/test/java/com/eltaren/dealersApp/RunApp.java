package com.eltaren.dealersApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltaren.dealersApp.modules.app.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

/**
 * Not a test: starts the app from the manifest's launcher under Robolectric, with the backend
 * stand-in running, and prints what the screen shows (README: "Run the app").
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        BackendServer server = AppTestSupport.startBackend();
        try {
            Intent launcher = MainApplication.sApp.getPackageManager().getLaunchIntentForPackage(MainApplication.sApp.getPackageName());
            // asSubclass makes a launcher class that is not an Activity fail here, before
            // Robolectric builds it.
            Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
            // Advances the looper's clock by three seconds so that delayed startup work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            AppTestSupport.waitUntil(() -> true);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getClass().getSimpleName() + " (backend stand-in at " + server.getBaseUrl() + ")");
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A hidden view is skipped with its whole subtree; an EditText prints its hint and text
        // even when empty, and any other TextView prints only when it has text.
        if (!view.isShown()) return;
        if (view instanceof EditText) System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        else if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
