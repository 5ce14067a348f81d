/*
 * Reads and writes one long preference, and parses a stored string when the key holds text.
 */
package com.eltaren.dealersApp.modules.app.pref;

import android.content.SharedPreferences;

/**
 * Long preference field
 */
public final class LongPrefField extends AppPrefField<Long> {

    /**
     * Constructor.
     */
    public LongPrefField(SharedPreferences sharedPreferences, String key, Long defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Long getOr(Long value) {
        try {
            // The fallback is unboxed, so null throws NullPointerException here; a stored string
            // such as "123" throws ClassCastException and is parsed to 123L below.
            return sharedPreferences.getLong(key, value);
        } catch (ClassCastException exception) {
            // the value may have been stored as a string
            try {
                String string = sharedPreferences.getString(key, value + "");
                return Long.parseLong(string);
            } catch (Exception exception1) {
                // Rethrows the original ClassCastException, not the parse error, when the stored
                // value is neither a long nor a numeric string.
                throw exception;
            }
        }
    }

    @Override
    protected void putInternal(Long value) {
        apply(edit().putLong(key, value));
    }
}
