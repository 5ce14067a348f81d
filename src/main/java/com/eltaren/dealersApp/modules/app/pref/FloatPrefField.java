/*
 * Reads and writes one float preference, and falls back to parsing the value when the key holds
 * text.
 */
package com.eltaren.dealersApp.modules.app.pref;

import android.content.SharedPreferences;

/**
 * Float preference field
 */
public final class FloatPrefField extends AppPrefField<Float> {
    FloatPrefField(SharedPreferences sharedPreferences, String key, Float defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Float getOr(Float value) {
        try {
            // If the key holds a non-float, getFloat throws ClassCastException; a stored "2.5"
            // then goes through the string path and returns 2.5f.
            return sharedPreferences.getFloat(key, value);
        } catch (ClassCastException exception) {
            // the value may have been stored as a string
            try {
                String string = sharedPreferences.getString(key, value + "");
                return Float.parseFloat(string);
            } catch (Exception exception1) {
                // The parse error is dropped and the first ClassCastException is rethrown, which
                // also happens when the key holds neither a float nor a string.
                throw exception;
            }
        }
    }

    @Override
    protected void putInternal(Float value) {
        apply(edit().putFloat(key, value));
    }
}
