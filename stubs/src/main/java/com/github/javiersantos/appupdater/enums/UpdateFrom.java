package com.github.javiersantos.appupdater.enums;

/**
 * Stand-in for AppUpdater's UpdateFrom (not served here): where the latest version is looked up.
 * The stand-in asks the store stand-in of the backend for every source.
 */
public enum UpdateFrom {
    GOOGLE_PLAY
}
