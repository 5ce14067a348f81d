package net.gotev.uploadservice.exceptions;

/**
 * Stand-in for Android Upload Service 4.x's UserCancelledUploadException: the upload was stopped
 * through UploadService.stopUpload / stopAllUploads.
 */
public class UserCancelledUploadException extends Throwable {

    public UserCancelledUploadException() {
        super("User cancelled upload");
    }
}
