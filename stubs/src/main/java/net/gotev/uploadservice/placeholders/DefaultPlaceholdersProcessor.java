package net.gotev.uploadservice.placeholders;

import net.gotev.uploadservice.data.UploadInfo;

/**
 * Stand-in for Android Upload Service 4.x's DefaultPlaceholdersProcessor: fills in
 * [[ELAPSED_TIME]], [[UPLOAD_RATE]], [[PROGRESS]], [[UPLOADED_FILES]] and [[TOTAL_FILES]].
 */
public class DefaultPlaceholdersProcessor implements PlaceholdersProcessor {

    @Override
    public String processPlaceholders(String message, UploadInfo uploadInfo) {
        if (message == null) return "";
        long elapsedMillis = uploadInfo.getElapsedTimeMillis();
        long seconds = elapsedMillis / 1000;
        String elapsed = seconds >= 60 ? (seconds / 60) + " min " + (seconds % 60) + " sec" : seconds + " sec";
        // kilobits per second
        long rate = elapsedMillis <= 0 ? 0 : uploadInfo.getUploadedBytes() * 8 / elapsedMillis;
        int totalFiles = uploadInfo.getFiles() == null ? 0 : uploadInfo.getFiles().size();
        // This stub counts every file only once all bytes are sent, else 0; the library counts
        // each file as it finishes uploading.
        int uploadedFiles = uploadInfo.getTotalBytes() > 0
                && uploadInfo.getUploadedBytes() >= uploadInfo.getTotalBytes() ? totalFiles : 0;
        return message
                .replace("[[ELAPSED_TIME]]", elapsed)
                .replace("[[UPLOAD_RATE]]", rate + " kbit/s")
                .replace("[[PROGRESS]]", uploadInfo.getProgressPercent() + "%")
                .replace("[[UPLOADED_FILES]]", Integer.toString(uploadedFiles))
                .replace("[[TOTAL_FILES]]", Integer.toString(totalFiles));
    }
}
