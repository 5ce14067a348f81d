package com.rahul.media.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the media picker library's MediaUtility (not served here): new files for picked
 * or recorded media in the app's own storage, and file copying.
 */
public class MediaUtility {

    /** A new empty .mp4 file under the app's files dir (files/videos). */
    public static File createVideoFileInternal(Context context) throws IOException {
        return newFile(new File(context.getFilesDir(), "videos"), "VID_", ".mp4");
    }

    /** A new empty .jpg file under the app's cache dir (cache/media). */
    public static File createImageFile3(Context context) throws IOException {
        return newFile(new File(context.getCacheDir(), "media"), "IMG_", ".jpg");
    }

    public static void copy(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            copy(in, target);
        }
    }

    public static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
    }

    private static File newFile(File dir, String prefix, String suffix) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile(prefix + stamp + "_", suffix, dir);
    }
}
