package com.eltaren.dealersApp.modules.app.pref;

import android.content.SharedPreferences;

/**
 * Base of the typed preference fields: one key of sharedPreferences with its default value.
 */
public abstract class AppPrefField<T> {

    protected final SharedPreferences sharedPreferences;
    protected final String key;
    private final T defaultValue;

    public AppPrefField(SharedPreferences sharedPreferences, String key, T defaultValue) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Returns the stored value, or the field's default value when the key is absent.
     */
    public final T get() {
        return getOr(defaultValue);
    }

    public abstract T getOr(T value);

    public final void put(T value) {
        putInternal(value);
    }

    protected abstract void putInternal(T value);

    protected SharedPreferences.Editor edit() {
        return sharedPreferences.edit();
    }

    protected final void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
