/*
 * Stores and reads one boolean preference under a fixed key, reading straight from the shared
 * preferences and writing through the base class's edit and apply helpers.
 */
package com.eltaren.dealersApp.modules.app.pref;

import android.content.SharedPreferences;

/**
 * Boolean preference field
 */
@SuppressWarnings("WeakerAccess")
public final class BooleanPrefField extends AppPrefField<Boolean> {

    /**
     * Constructor.
     */
    public BooleanPrefField(SharedPreferences sharedPreferences, String key, Boolean defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public Boolean getOr(Boolean value) {
        // The fallback value is unboxed, so passing null throws NullPointerException.
        return sharedPreferences.getBoolean(key, value);
    }

    @Override
    protected void putInternal(Boolean value) {
        apply(edit().putBoolean(key, value));
    }
}
