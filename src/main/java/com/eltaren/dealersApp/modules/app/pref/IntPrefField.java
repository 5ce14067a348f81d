/*
 * Reads and writes one int preference, and accepts a stored numeric string as a fallback.
 */
package com.eltaren.dealersApp.modules.app.pref;

import android.content.SharedPreferences;

/**
 * Int preference field
 */
public final class IntPrefField extends AppPrefField<Integer> {

    /**
     * Constructor.
     */
    public IntPrefField(SharedPreferences sharedPreferences, String key, Integer defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Integer getOr(Integer value) {
        try {
            // A stored "42" makes getInt throw ClassCastException; getString then returns "42",
            // and parseInt gives 42.
            return sharedPreferences.getInt(key, value);
        } catch (ClassCastException exception) {
            // the value may have been stored as a string
            try {
                String string = sharedPreferences.getString(key, value + "");
                return Integer.parseInt(string);
            } catch (Exception exception1) {
                // A non-numeric string such as "abc" fails parseInt, so the original
                // ClassCastException is rethrown instead of the parse error.
                throw exception;
            }
        }
    }

    @Override
    protected void putInternal(Integer value) {
        apply(edit().putInt(key, value));
    }
}
