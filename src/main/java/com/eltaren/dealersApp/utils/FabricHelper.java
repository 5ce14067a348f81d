/*
 * Keeps the given context in a static field and turns on Firebase Crashlytics crash collection
 * when init is called.
 */
package com.eltaren.dealersApp.utils;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FabricHelper {

    private static final String TAG = "FabricHelper";

    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public static void logException(Exception exception) {
    }

}
