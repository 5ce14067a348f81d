package net.gotev.uploadservice.data;

import java.util.List;

/**
 * Stand-in for Android Upload Service 4.x's UploadInfo: the state of one upload as reported to
 * the observers.
 */
public class UploadInfo {

    private final String uploadId;
    private final long startTime;
    private final long uploadedBytes;
    private final long totalBytes;
    private final List<UploadFile> files;

    public UploadInfo(String uploadId, long startTime, long uploadedBytes, long totalBytes, List<UploadFile> files) {
        this.uploadId = uploadId;
        this.startTime = startTime;
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
        this.files = files;
    }

    public String getUploadId() { return uploadId; }

    public long getUploadedBytes() { return uploadedBytes; }

    public long getTotalBytes() { return totalBytes; }

    public List<UploadFile> getFiles() { return files; }

    /** Milliseconds since the upload started. */
    public long getElapsedTimeMillis() { return System.currentTimeMillis() - startTime; }

    /** 0..100 */
    public int getProgressPercent() {
        return totalBytes <= 0 ? 0 : (int) (uploadedBytes * 100 / totalBytes);
    }
}
