/*
 * Each callback reads the upload id from UploadInfo, builds one OnUpdateVideoUploadStatus of
 * matching type and posts it on the EventBus. Progress events carry uploaded and total bytes,
 * success events carry the server's body, and both add the first file's path. Failures are folded
 * into an ANError.
 */
package com.eltaren.dealersApp.jetpack.features.data.service;

import android.content.Context;

import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper.OnUpdateVideoUploadStatus;
import com.eltaren.dealersApp.modules.app.utility.EventBusHelper.OnUpdateVideoUploadStatus.UpdateUploadStatusType;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

/**
 * Turns the upload service's events (the video uploads, whose upload id is the post key) into
 * OnUpdateVideoUploadStatus events on the EventBus.
 */
public class GlobalRequestObserverDelegate implements RequestObserverDelegate {

    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {
        // Bytes uploaded so far and total bytes, plus the first file's path so listeners can tell
        // uploads apart.
        new OnUpdateVideoUploadStatus(uploadInfo.getUploadId(), UpdateUploadStatusType.progress,
                uploadInfo.getUploadedBytes(), uploadInfo.getTotalBytes(), filePath(uploadInfo)).postEvent();
    }

    @Override
    public void onSuccess(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        // The raw response body is passed on unparsed.
        new OnUpdateVideoUploadStatus(uploadInfo.getUploadId(), UpdateUploadStatusType.success,
                serverResponse.getBodyString(), filePath(uploadInfo)).postEvent();
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {
        // An UploadError carries the server response, so its status and body are kept; any other
        // failure, such as a network error, gets code 0 and no body.
        ANError anError = exception instanceof UploadError
                ? new ANError(((UploadError) exception).getServerResponse().getCode(),
                ((UploadError) exception).getServerResponse().getBodyString(), exception)
                : new ANError(0, null, exception);
        new OnUpdateVideoUploadStatus(uploadInfo.getUploadId(), UpdateUploadStatusType.fail, anError).postEvent();
    }

    /**
     * Nothing is posted on completion; the success or fail event already carries the outcome.
     */
    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo) {
    }

    @Override
    public void onCompletedWhileNotObserving() {
    }

    private static String filePath(UploadInfo uploadInfo) {
        // Only the first file counts, and no files gives null.
        return uploadInfo.getFiles() == null || uploadInfo.getFiles().isEmpty() ? null : uploadInfo.getFiles().get(0).getPath();
    }
}
