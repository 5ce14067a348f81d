/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and manages the
 * device's topic subscriptions. A message goes from onMessageReceived, which merges the
 * notification and data payloads, to checkNotificationType, which picks the activity a tap opens.
 * It then goes to showNotification, which downloads an optional picture on a background task,
 * builds the notification with getNotification and posts it through triggerNotification. The mType
 * field is written by onMessageReceived and read by checkNotificationType, so the type must be
 * parsed before the intent is chosen. The static subscribe methods only call FirebaseMessaging
 * topic APIs and need no service instance.
 */
package com.eltaren.dealersApp.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.eltaren.dealersApp.ApiConstants;
import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.modules.app.SplashActivity;
import com.eltaren.dealersApp.modules.bids.BidDetailsActivity_;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import org.androidannotations.api.BackgroundExecutor;

public class MyFcmListenerService extends FirebaseMessagingService {
    /**
     * Intent extra key under which a positive "id" from the data payload is stored as a long.
     */
    public static String EXTRA_DEALER_BID_ID = "DEALER_BID_ID";
    public static String EXTRA_TYPE = "Type";
    /**
     * Data-payload "type" value that routes a tap to the bid details screen instead of the splash
     * screen.
     */
    public static int TYPE_DEALER_BID = 9;

    /**
     * Last parsed "type". It is overwritten only when a message's data carries that key, so
     * otherwise it keeps its earlier value: 0 on a fresh instance, which routes to the splash
     * screen.
     */
    int mType;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Each new registration token is followed by subscribing again to the general broadcast
        // topic.
        subscribeToProjects();
    }


    public static void subscribeToProjects() {
        try {
            // Exceptions thrown by the subscription call are only printed, so callers are not
            // interrupted.
            FirebaseMessaging.getInstance().subscribeToTopic("android-broadcast-dealer");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For userId 42 the topic is "android-broadcast-dealer-42": it is subscribed when isLogin is
     * true and unsubscribed otherwise.
     */
    public static void subscribeToUser(long userId, boolean isLogin) {
        try {
            if (isLogin) {
                FirebaseMessaging.getInstance().subscribeToTopic("android-broadcast-dealer-" + userId);
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("android-broadcast-dealer-" + userId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void subscribeToSettings(int settingsOnState) {
        try {
            // Only the value 1 subscribes; any other value, including 0, unsubscribes.
            if (settingsOnState == 1) {
                // A BASE_URL containing "uatapi" selects the topic with the "-test" suffix, so
                // those builds use a topic separate from the others.
                if (!ApiConstants.BASE_URL.contains("uatapi"))
                    FirebaseMessaging.getInstance().subscribeToTopic("android-broadcast-dealer-offer-active");
                else
                    FirebaseMessaging.getInstance().subscribeToTopic("android-broadcast-dealer-offer-active-test");
            } else {
                if (!ApiConstants.BASE_URL.contains("uatapi"))
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("android-broadcast-dealer-offer-active");
                else
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("android-broadcast-dealer-offer-active-test");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void subscribeToTest(boolean isLogin) {
        // Unlike the helpers above, this one has no catch, so exceptions from FirebaseMessaging
        // reach the caller.
        if (isLogin) {
            FirebaseMessaging.getInstance().subscribeToTopic("android-broadcast-dealer-test");
        } else {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("android-broadcast-dealer-test");
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("FCM", "onMessageReceived:");
        Map<String, String> extras = remoteMessage.getData();

        try {
            String title = "";
            String message = "";
            // Pure data messages have no notification part, so title and message stay empty until
            // the data map fills them.
            if (remoteMessage.getNotification() != null) {
                title = remoteMessage.getNotification().getTitle();
                message = remoteMessage.getNotification().getBody();
            }

            // The data map is read second, so its "title" and "message" override the notification
            // payload's title and body.
            if (extras != null) {
                if (extras.containsKey("title"))
                    title = extras.get("title");
                if (extras.containsKey("message"))
                    message = extras.get("message");
                // A non-numeric "type" makes parseInt throw; the catch below then drops the
                // message without showing anything.
                if (extras.containsKey("type"))
                    mType = Integer.parseInt(extras.get("type"));
            }
            // A null or empty title falls back to the app name; the message is passed on even when
            // empty.
            checkNotificationType(extras, TextUtils.isEmpty(title) ? getString(R.string.app_name) : title, message);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void checkNotificationType(Map<String, String> extras, String title, String message) {

        try {
            Intent intent = new Intent();
            String imgUrl = "";
            if (extras.containsKey("img"))
                imgUrl = extras.get("img");
            // An "id" of 0 or below adds no extra. A non-numeric id throws, and the catch skips
            // the notification entirely.
            long id = 0;
            if (extras.containsKey("id"))
                id = Long.parseLong(extras.get("id"));
            if (id > 0)
                intent.putExtra(EXTRA_DEALER_BID_ID, id);

            // With type "9" the tap opens the bid details screen with CLEAR_TOP and
            // REORDER_TO_FRONT and the type extra. Any other type opens the splash screen, which
            // still carries the id extra if one was given.
            if (mType == TYPE_DEALER_BID) {
                intent.setClass(MyFcmListenerService.this, BidDetailsActivity_.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra(EXTRA_TYPE, TYPE_DEALER_BID);
            } else {
                intent.setClass(MyFcmListenerService.this, SplashActivity.class);
            }
            showNotification(imgUrl, title, message, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void showNotification(String img, String title, String message, Intent intent) {
        // The picture download needs network I/O, so building and posting run as a
        // BackgroundExecutor task instead of on the calling thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    NotificationCompat.BigPictureStyle bigPictureStyle = null;
                    try {
                        Bitmap bitmap = null;
                        if (!TextUtils.isEmpty(img)) {
                            // Spaces become %20, so "a b.jpg" becomes "a%20b.jpg". Other
                            // characters are used as given.
                            URL url = new URL(img.replace(" ", "%20"));
                            try (InputStream in = url.openStream()) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                        }

                        // decodeStream returns null for data it cannot decode, and then no picture
                        // style is built.
                        if (bitmap != null) {
                            bigPictureStyle = new NotificationCompat.BigPictureStyle();
                            bigPictureStyle.bigPicture(bitmap);
                            bigPictureStyle.setSummaryText(message);
                        }

                    } catch (Exception ex) {
                        // A failed download or decode is swallowed here, so the notification is
                        // still shown, just without the big picture.
                        ex.printStackTrace();
                    }
                    Notification notification = getNotification(title, message, intent, bigPictureStyle);
                    NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // On API 26+ the "eltaren_app" channel must exist before notify. Its id must
                    // match the one passed to the builder.
                    if (Build.VERSION.SDK_INT >= 26) {
                        // Creating a channel whose id already exists does not reset the user's
                        // settings for it, so repeating this on every message keeps them.
                        NotificationChannel notificationChannel = new NotificationChannel("eltaren_app", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);

                        if (mNotifyMgr != null)
                            mNotifyMgr.createNotificationChannel(notificationChannel);
                    }
                    triggerNotification(MyFcmListenerService.this, notification);
                } catch (Throwable e) {
                    // Any other throwable in the task goes to the process's default
                    // uncaught-exception handler instead of being printed.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }

            }
        });
    }

    private Notification getNotification(String title, String message, Intent intent, NotificationCompat.BigPictureStyle bigPictureStyle) {
        Notification notification = null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyFcmListenerService.this, "eltaren_app");
        // BigTextStyle lets long messages expand. A builder holds one style, so the picture style
        // set below replaces it when a picture was loaded.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        // A random request code keeps each notification's PendingIntent distinct. With a fixed
        // code, FLAG_UPDATE_CURRENT would overwrite the extras of earlier notifications still on
        // screen. FLAG_ONE_SHOT lets the intent fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFcmListenerService.this, new Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentTitle(title)
                .setContentText(message)
                .setTicker(title)
                .setColor(getResources().getColor(R.color.colorPrimaryDark))
                .setSmallIcon(R.mipmap.ic_launcher_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
        ;
        if (bigPictureStyle != null)
            builder.setStyle(bigPictureStyle);
        notification = builder.build();

        return notification;
    }

    public void triggerNotification(Context context, Notification notification) {
        // A null context or notification posts nothing.
        if (context != null && notification != null) {
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Casting the millisecond clock to int keeps its low 32 bits. Each post gets a new
                // id, so notifications stack instead of replacing one another unless two arrive in
                // the same millisecond.
                int pushId = (int) System.currentTimeMillis();
                try {
                    // These fields override the builder's settings. The new defaults drop
                    // vibration from DEFAULT_ALL, and priority only affects devices below API 26,
                    // where channels do not exist.
                    notification.priority = Notification.PRIORITY_MAX;
                    notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
                } catch (Exception | NoSuchFieldError ex) {
                    ex.printStackTrace();
                }

                notificationManager.notify(pushId, notification);
            } catch (Exception | NoSuchFieldError ex) {
                ex.printStackTrace();
            }
        }
    }


}
