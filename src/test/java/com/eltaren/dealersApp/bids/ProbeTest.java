package com.eltaren.dealersApp.bids;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.eltaren.dealersApp.modules.app.MainApplication;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.page.link/?bid_id=503"));
        String[] r = {"none"};
        try {
            FirebaseDynamicLinks.getInstance().getDynamicLink(i)
                    .addOnSuccessListener(d -> r[0] = "success " + d)
                    .addOnFailureListener(e -> r[0] = "failure " + e);
        } catch (Throwable t) { r[0] = "threw " + t; }
        for (int k = 0; k < 50; k++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); try { Thread.sleep(20);} catch (Exception e) {} }
        System.out.println("PROBE: " + r[0]);
    }
}
