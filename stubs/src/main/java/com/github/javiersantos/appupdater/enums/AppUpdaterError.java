package com.github.javiersantos.appupdater.enums;

/**
 * Stand-in for AppUpdater's AppUpdaterError (not served here): why an update check failed.
 */
public enum AppUpdaterError {
    /** The store could not be reached. */
    NETWORK_NOT_AVAILABLE,
    /** The store answered with an error status or an answer that is not the expected JSON. */
    JSON_ERROR
}
