/*
 * Builds the upload library's notification setup for one upload. It has a progress state with a
 * cancel action, plus completed, error and cancelled states whose titles begin with the text of
 * string resource itemID. ID must be that upload's id so the cancel action stops the right upload.
 */
package com.eltaren.dealersApp.jetpack.features.data.service;

import android.content.Context;
import android.graphics.Color;

import com.eltaren.dealersApp.R;
import com.eltaren.dealersApp.modules.app.MainApplication;

import java.util.ArrayList;

import net.gotev.uploadservice.data.UploadNotificationAction;
import net.gotev.uploadservice.data.UploadNotificationConfig;
import net.gotev.uploadservice.data.UploadNotificationStatusConfig;
import net.gotev.uploadservice.extensions.ContextExtensionsKt;

public class UploadConfig {

    public UploadNotificationConfig getNotificationConfig(Context context, String ID, int itemID) {
        UploadNotificationAction cancelAction = new UploadNotificationAction(
                R.mipmap.ic_cancelled,
                "ايقاف",
                ContextExtensionsKt.getCancelUploadIntent(context, ID)
        );

        // The cancel action appears only in the progress state. The other three states share the
        // empty success list, so they show no actions.
        ArrayList<UploadNotificationAction> uploadActions = new ArrayList<>(1);
        uploadActions.add(cancelAction);
        ArrayList<UploadNotificationAction> success = new ArrayList<>(1);

        // "[[FILENAME]]" is a placeholder that the upload library replaces with the uploaded
        // file's name.
        UploadNotificationStatusConfig progress = new UploadNotificationStatusConfig(
                "[[FILENAME]]",
                "جاري الرفع..",
                R.mipmap.ic_upload,
                Color.BLUE,
                null,
                null,
                uploadActions,
                true,
                true
        );

        // If resource itemID holds "Car", the title becomes "Car: [[FILENAME]]". An id that is not
        // a string resource makes getString throw.
        UploadNotificationStatusConfig completed = new UploadNotificationStatusConfig(
                context.getString(itemID) + ": [[FILENAME]]",
                "تم رفع الفيديو بنجاح",
                R.mipmap.ic_upload_success,
                Color.GREEN,
                null,
                null,
                success,
                true,
                true
        );

        UploadNotificationStatusConfig error = new UploadNotificationStatusConfig(
                context.getString(itemID) + ": [[FILENAME]]",
                "خطأ اثناء رفع الفيديو",
                R.mipmap.ic_upload_error,
                Color.RED,
                null,
                null,
                success,
                true,
                true
        );

        // This state uses the constructor form with one argument fewer than the three above.
        UploadNotificationStatusConfig cancelled = new UploadNotificationStatusConfig(
                context.getString(itemID) + ": [[FILENAME]]",
                "تم ايقاف الرفع",
                R.mipmap.ic_cancelled,
                Color.YELLOW,
                null,
                null,
                success,
                true
        );
        // All four states are posted on the channel whose id is MainApplication.CHANNEL.
        return new UploadNotificationConfig(
                MainApplication.CHANNEL,
                true,
                progress,
                completed,
                error,
                cancelled
        );
    }
}
