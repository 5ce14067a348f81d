package net.gotev.uploadservice;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import net.gotev.uploadservice.data.RetryPolicyConfig;
import net.gotev.uploadservice.extensions.ContextExtensionsKt;
import net.gotev.uploadservice.placeholders.DefaultPlaceholdersProcessor;
import net.gotev.uploadservice.placeholders.PlaceholdersProcessor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Android Upload Service 4.x's UploadServiceConfig (only 3.3 is served here, with
 * another API). It keeps the global settings the uploads run with: the thread pool, the retry
 * policy and the placeholders processor. No foreground service or notification is used, so the
 * notification channel and the debug flag given to initialize are not used.
 */
public class UploadServiceConfig {

    private static RetryPolicyConfig sRetryPolicy = new RetryPolicyConfig(1, 100, 2, 3);
    private static ExecutorService sThreadPool;
    private static PlaceholdersProcessor sPlaceholdersProcessor = new DefaultPlaceholdersProcessor();

    public static void initialize(Application context, String defaultNotificationChannel, boolean debug) {
        // The cancel action of a notification (ContextExtensionsKt.getCancelUploadIntent) lands here.
        BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String uploadId = intent.getStringExtra(ContextExtensionsKt.EXTRA_UPLOAD_ID);
                if (uploadId != null) UploadService.stopUpload(uploadId);
            }
        };
        IntentFilter filter = new IntentFilter(ContextExtensionsKt.getCancelAction(context));
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(cancelReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(cancelReceiver, filter);
        }
    }

    public static RetryPolicyConfig getRetryPolicy() {
        return sRetryPolicy;
    }

    public static void setRetryPolicy(RetryPolicyConfig retryPolicy) {
        sRetryPolicy = retryPolicy;
    }

    public static synchronized ExecutorService getThreadPool() {
        if (sThreadPool == null) {
            int cores = Runtime.getRuntime().availableProcessors();
            sThreadPool = new ThreadPoolExecutor(cores, cores, 5L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }
        return sThreadPool;
    }

    public static synchronized void setThreadPool(ExecutorService threadPool) {
        sThreadPool = threadPool;
    }

    public static PlaceholdersProcessor getPlaceholdersProcessor() {
        return sPlaceholdersProcessor;
    }

    public static void setPlaceholdersProcessor(PlaceholdersProcessor placeholdersProcessor) {
        sPlaceholdersProcessor = placeholdersProcessor;
    }
}
