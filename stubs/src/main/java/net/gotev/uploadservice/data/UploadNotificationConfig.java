/*
 * The settings are only stored, with no getters, unlike the library's data class, whose
 * notifications read them.
 */
package net.gotev.uploadservice.data;

/**
 * Stand-in for Android Upload Service 4.x's UploadNotificationConfig: the notification channel and
 * the per-state settings of an upload notification.
 */
public class UploadNotificationConfig {

    private final String notificationChannelId;
    private final boolean isRingToneEnabled;
    private final UploadNotificationStatusConfig progress;
    private final UploadNotificationStatusConfig success;
    private final UploadNotificationStatusConfig error;
    private final UploadNotificationStatusConfig cancelled;

    public UploadNotificationConfig(String notificationChannelId, boolean isRingToneEnabled,
                                    UploadNotificationStatusConfig progress, UploadNotificationStatusConfig success,
                                    UploadNotificationStatusConfig error, UploadNotificationStatusConfig cancelled) {
        this.notificationChannelId = notificationChannelId;
        this.isRingToneEnabled = isRingToneEnabled;
        this.progress = progress;
        this.success = success;
        this.error = error;
        this.cancelled = cancelled;
    }
}
