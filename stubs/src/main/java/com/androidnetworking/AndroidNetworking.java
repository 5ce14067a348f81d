package com.androidnetworking;

import android.content.Context;

import com.jacksonandroidnetworking.JacksonParserFactory;

/**
 * Stand-in for Fast Android Networking's AndroidNetworking (not served here). It only keeps the
 * settings MainApplication gives it; the app's REST client sends its requests over OkHttp and can
 * read the parser factory and the logging flag back from here.
 */
public class AndroidNetworking {

    private static Context sContext;
    private static JacksonParserFactory sParserFactory;
    private static boolean sLogging;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setParserFactory(JacksonParserFactory parserFactory) {
        sParserFactory = parserFactory;
    }

    public static void enableLogging() {
        sLogging = true;
    }

    public static Context getContext() {
        return sContext;
    }

    /** The factory set by setParserFactory, or null before it is set. */
    public static JacksonParserFactory getParserFactory() {
        return sParserFactory;
    }

    public static boolean isLoggingEnabled() {
        return sLogging;
    }
}
