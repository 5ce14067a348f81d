/*
 * Hands MyFcmListenerService a RemoteMessage that carries only a data map, as Firebase delivers
 * data messages, and checks the notification it posts. push waits until the NotificationManager
 * shadow holds exactly one notification and returns it. The tests read that notification's title,
 * its text and the Intent saved in its content PendingIntent. Type "9" with an id opens
 * BidDetailsActivity_ with the id as a long extra, and type "1" opens SplashActivity.
 */
package com.eltaren.dealersApp.fcm;

import static com.eltaren.dealersApp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.eltaren.dealersApp.modules.app.SplashActivity;
import com.eltaren.dealersApp.modules.bids.BidDetailsActivity_;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** J29: a message handed to the service as Firebase hands it posts a notification that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Notification push(Map<String, String> data) {
        // setupService creates the service and runs its onCreate, as the system would before
        // delivering a message.
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("dealers@fcm.googleapis.com").setData(data).build());
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // The wait allows for the service posting the notification after onMessageReceived
        // returns.
        waitUntil(() -> shadowOf(manager).size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void bidMessageOpensTheBid() {
        Notification n = push(Map.of("type", "9", "id", "501", "title", "طلب شراء جديد", "message", "تويوتا كامري 2022"));
        assertEquals("طلب شراء جديد", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("تويوتا كامري 2022", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(BidDetailsActivity_.class.getName(), open.getComponent().getClassName());
        // The "501" string from the data map arrives in the Intent as the long 501.
        assertEquals(501L, open.getLongExtra(MyFcmListenerService.EXTRA_DEALER_BID_ID, 0));
    }

    @Test
    public void otherMessageOpensTheSplash() {
        Notification n = push(Map.of("type", "1", "title", "تنبيه", "message", "مرحبا"));
        assertEquals("تنبيه", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(SplashActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
