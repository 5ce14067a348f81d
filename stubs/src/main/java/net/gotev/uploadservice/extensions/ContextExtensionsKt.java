package net.gotev.uploadservice.extensions;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Android Upload Service 4.x's context extensions (ContextExtensions.kt): the intent
 * that stops an upload. UploadServiceConfig.initialize registers the receiver that handles it.
 */
public class ContextExtensionsKt {

    public static final String EXTRA_UPLOAD_ID = "uploadId";

    public static String getCancelAction(Context context) {
        return context.getPackageName() + ".uploadservice.action.cancel";
    }

    public static PendingIntent getCancelUploadIntent(Context context, String uploadId) {
        Intent intent = new Intent(getCancelAction(context))
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_UPLOAD_ID, uploadId);
        return PendingIntent.getBroadcast(context, uploadId.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
