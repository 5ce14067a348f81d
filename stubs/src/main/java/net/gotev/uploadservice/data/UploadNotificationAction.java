package net.gotev.uploadservice.data;

import android.app.PendingIntent;

/**
 * Stand-in for Android Upload Service 4.x's UploadNotificationAction: a button of an upload
 * notification (icon, title and the intent it sends).
 */
public class UploadNotificationAction {

    private final int icon;
    private final CharSequence title;
    private final PendingIntent intent;

    public UploadNotificationAction(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
