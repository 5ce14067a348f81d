/*
 * Each start() sends one asynchronous OkHttp GET and posts its outcome, onSuccess or onFailed with
 * a mapped error, to the listener.
 */
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.eltaren.dealersApp.ApiConstants;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for AppUpdater's AppUpdaterUtils (not served here). start() asks the store stand-in of
 * the backend stand-in, GET ApiConstants.BASE_URL + "/store/version?package=<package>", which
 * answers {"version_name": "...", "version_code": n}; an update is available when version_code is
 * above the installed versionCode. The listener is called on the main thread.
 */
public class AppUpdaterUtils {

    public interface UpdateListener {
        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }

    private static final OkHttpClient client = new OkHttpClient();

    private final Context context;
    private UpdateFrom updateFrom = UpdateFrom.GOOGLE_PLAY;
    private UpdateListener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    /**
     * The source is stored but never read, so every call asks the same backend, unlike the
     * library, which picks where to look by it.
     */
    public AppUpdaterUtils setUpdateFrom(UpdateFrom updateFrom) {
        this.updateFrom = updateFrom;
        return this;
    }

    public AppUpdaterUtils withListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        final String packageName = context.getPackageName();
        HttpUrl url = HttpUrl.parse(ApiConstants.BASE_URL + "/store/version");
        if (url == null) {
            deliverFailure(AppUpdaterError.NETWORK_NOT_AVAILABLE);
            return;
        }
        Request request = new Request.Builder()
                .url(url.newBuilder().addQueryParameter("package", packageName).build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(AppUpdaterError.NETWORK_NOT_AVAILABLE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverFailure(AppUpdaterError.JSON_ERROR);
                        return;
                    }
                    JSONObject json = new JSONObject(response.body().string());
                    int latestCode = json.getInt("version_code");
                    Update update = new Update(json.getString("version_name"), latestCode,
                            json.optString("release_notes", ""),
                            new URL("https://play.google.com/store/apps/details?id=" + packageName));
                    @SuppressWarnings("deprecation")
                    int installedCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                    boolean available = latestCode > installedCode;
                    post(() -> {
                        if (listener != null) listener.onSuccess(update, available);
                    });
                } catch (JSONException e) {
                    deliverFailure(AppUpdaterError.JSON_ERROR);
                } catch (IOException | PackageManager.NameNotFoundException e) {
                    deliverFailure(AppUpdaterError.NETWORK_NOT_AVAILABLE);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverFailure(AppUpdaterError error) {
        post(() -> {
            if (listener != null) listener.onFailed(error);
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
