package net.gotev.uploadservice.placeholders;

import net.gotev.uploadservice.data.UploadInfo;

/**
 * Stand-in for Android Upload Service 4.x's PlaceholdersProcessor: replaces the [[...]]
 * placeholders of a notification text with values of an upload.
 */
public interface PlaceholdersProcessor {
    String processPlaceholders(String message, UploadInfo uploadInfo);
}
