/*
 * Reads and writes one string preference under its key.
 */
package com.eltaren.dealersApp.modules.app.pref;

import android.content.SharedPreferences;

/**
 * String preference field
 */
public final class StringPrefField extends AppPrefField<String> {

    /**
     * Constructor.
     */
    public StringPrefField(SharedPreferences sharedPreferences, String key, String defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public String getOr(String value) {
        // Returns value only when the key is absent; if the key holds a non-string,
        // SharedPreferences throws ClassCastException.
        return sharedPreferences.getString(key, value);
    }

    @Override
    protected void putInternal(String value) {
        apply(edit().putString(key, value));
    }
}
