package com.eltaren.dealersApp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.eltaren.dealersApp";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.11";
    public static final int VERSION_CODE = 141;
    public static final boolean USE_CRASHLYTICS = true;
    public static final boolean isDebugFcm = Boolean.parseBoolean("false");

}
