/*
 * Each value is only stored and has no getter, unlike the library's data class, whose properties
 * its notification code reads for each upload state.
 */
package net.gotev.uploadservice.data;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Stand-in for Android Upload Service 4.x's UploadNotificationStatusConfig: what an upload
 * notification shows in one state (title, message, icons, colour, actions).
 */
public class UploadNotificationStatusConfig {

    private final String title;
    private final String message;
    private final int iconResourceID;
    private final int iconColorInt;
    private final Bitmap largeIcon;
    private final PendingIntent clickIntent;
    private final ArrayList<UploadNotificationAction> actions;
    private final boolean clearOnAction;
    private final boolean autoClear;

    public UploadNotificationStatusConfig(String title, String message, int iconResourceID, int iconColorInt,
                                          Bitmap largeIcon, PendingIntent clickIntent,
                                          ArrayList<UploadNotificationAction> actions, boolean clearOnAction) {
        this(title, message, iconResourceID, iconColorInt, largeIcon, clickIntent, actions, clearOnAction, false);
    }

    public UploadNotificationStatusConfig(String title, String message, int iconResourceID, int iconColorInt,
                                          Bitmap largeIcon, PendingIntent clickIntent,
                                          ArrayList<UploadNotificationAction> actions, boolean clearOnAction,
                                          boolean autoClear) {
        this.title = title;
        this.message = message;
        this.iconResourceID = iconResourceID;
        this.iconColorInt = iconColorInt;
        this.largeIcon = largeIcon;
        this.clickIntent = clickIntent;
        this.actions = actions;
        this.clearOnAction = clearOnAction;
        this.autoClear = autoClear;
    }
}
