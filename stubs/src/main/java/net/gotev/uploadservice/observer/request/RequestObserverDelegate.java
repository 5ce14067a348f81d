package net.gotev.uploadservice.observer.request;

import android.content.Context;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.network.ServerResponse;

/**
 * Stand-in for Android Upload Service 4.x's RequestObserverDelegate: the upload events, delivered
 * on the main thread. onCompleted follows onSuccess or onError.
 */
public interface RequestObserverDelegate {

    void onProgress(Context context, UploadInfo uploadInfo);

    void onSuccess(Context context, UploadInfo uploadInfo, ServerResponse serverResponse);

    /**
     * exception: net.gotev.uploadservice.exceptions.UploadError when the server answered with an
     * error status, UserCancelledUploadException when the upload was stopped, else the I/O error.
     */
    void onError(Context context, UploadInfo uploadInfo, Throwable exception);

    void onCompleted(Context context, UploadInfo uploadInfo);

    void onCompletedWhileNotObserving();
}
