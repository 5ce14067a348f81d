package net.gotev.uploadservice.observer.request;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.network.ServerResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Android Upload Service 4.x's GlobalRequestObserver: creating one registers its
 * delegate for the events of every upload of the application, delivered on the main thread.
 */
public class GlobalRequestObserver {

    private static final List<GlobalRequestObserver> sObservers = new CopyOnWriteArrayList<>();

    private final Application context;
    private final RequestObserverDelegate delegate;

    public GlobalRequestObserver(Application context, RequestObserverDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
        register();
    }

    public void register() {
        // A process has one Application: observers of another instance are left from an earlier
        // run in the same VM (tests) and are dropped.
        sObservers.removeIf(o -> o.context != context);
        if (!sObservers.contains(this)) sObservers.add(this);
    }

    public void unregister() {
        sObservers.remove(this);
    }

    /** Stand-in hook, called by the running upload. */
    public static void dispatchProgress(UploadInfo info) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (GlobalRequestObserver o : sObservers) o.delegate.onProgress(o.context, info);
        });
    }

    /** Stand-in hook, called by the running upload: onSuccess then onCompleted. */
    public static void dispatchSuccess(UploadInfo info, ServerResponse response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (GlobalRequestObserver o : sObservers) {
                o.delegate.onSuccess(o.context, info, response);
                o.delegate.onCompleted(o.context, info);
            }
        });
    }

    /** Stand-in hook, called by the running upload: onError then onCompleted. */
    public static void dispatchError(UploadInfo info, Throwable exception) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (GlobalRequestObserver o : sObservers) {
                o.delegate.onError(o.context, info, exception);
                o.delegate.onCompleted(o.context, info);
            }
        });
    }
}
