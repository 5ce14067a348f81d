package net.gotev.uploadservice;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Android Upload Service 4.x's UploadService: no Android service, only the registry
 * of running uploads, so that a running upload can be stopped by its id.
 */
public class UploadService {

    private static final Map<String, Runnable> sRunning = new ConcurrentHashMap<>();

    /** Stand-in hook: MultipartUploadRequest registers how to stop an upload it started. */
    public static void register(String uploadId, Runnable stop) {
        sRunning.put(uploadId, stop);
    }

    /** Stand-in hook: called when an upload has ended. */
    public static void unregister(String uploadId, Runnable stop) {
        sRunning.remove(uploadId, stop);
    }

    /** Stops the upload with this id; its observers get an error (UserCancelledUploadException). */
    public static void stopUpload(String uploadId) {
        Runnable stop = sRunning.get(uploadId);
        if (stop != null) stop.run();
    }

    public static void stopAllUploads() {
        for (Runnable stop : new ArrayList<>(sRunning.values())) stop.run();
    }
}
