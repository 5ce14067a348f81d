/*
 * Implements the settings accessors over one SharedPreferences instance, and each method creates a
 * fresh field object bound to its key string and default. Nothing is cached, so two calls return
 * distinct objects that still read and write the same stored entry.
 */
package com.eltaren.dealersApp.modules.app.pref;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class MyPrefsImpl implements MyPrefs {

    /**
     * Shared by every field this class creates, so all settings live in this one preferences
     * store.
     */
    private final SharedPreferences sharedPref;

    public MyPrefsImpl(SharedPreferences sharedPref) {
        this.sharedPref = sharedPref;
    }

    @Override
    public StringPrefField userAuthToken() {
        // The key strings identify each stored setting: if one is renamed, values saved earlier
        // stay under the old key, and the getter returns the default.
        return new StringPrefField(sharedPref, "userAuthToken", "");

    }

    @Override
    public LongPrefField userId() {
        return new LongPrefField(sharedPref, "userId", 0L);

    }

    @Override
    public StringPrefField userName() {
        return new StringPrefField(sharedPref, "userName", "");

    }

    @Override
    public StringPrefField userPhone() {
        return new StringPrefField(sharedPref, "userPhone", "");

    }

    @Override
    public StringPrefField userICon() {
        return new StringPrefField(sharedPref, "userICon", "");

    }

    @Override
    public StringPrefField userEmail() {
        return new StringPrefField(sharedPref, "userEmail", "");

    }

    @Override
    public StringPrefField st_selected() {
        // These counter strings default to "-" instead of "", so a reader gets a dash before any
        // value is stored; st_reserves and st_finance_applications below default to "" instead.
        return new StringPrefField(sharedPref, "st_selected", "-");

    }

    @Override
    public StringPrefField dealer_name() {
        return new StringPrefField(sharedPref, "dealer_name", "");

    }

    @Override
    public StringPrefField dealer_city() {
        return new StringPrefField(sharedPref, "dealer_city", "");

    }

    @Override
    public StringPrefField dealer_area() {
        return new StringPrefField(sharedPref, "dealer_area", "");

    }

    @Override
    public LongPrefField dealerId() {
        // The key is "dealerID" while the method is dealerId; SharedPreferences keys are
        // case-sensitive, so the key must keep this exact spelling to reach values already saved.
        return new LongPrefField(sharedPref, "dealerID", 0L);

    }

    @Override
    public StringPrefField st_totalCar() {
        return new StringPrefField(sharedPref, "st_totalCar", "-");

    }

    @Override
    public StringPrefField st_added() {
        return new StringPrefField(sharedPref, "st_added", "-");

    }

    @Override
    public StringPrefField st_saled() {
        return new StringPrefField(sharedPref, "st_saled", "-");

    }

    @Override
    public StringPrefField st_connection() {
        return new StringPrefField(sharedPref, "st_connection", "-");

    }

    @Override
    public StringPrefField st_view() {
        return new StringPrefField(sharedPref, "st_view", "-");

    }

    @Override
    public IntPrefField max_upload_photos() {
        return new IntPrefField(sharedPref, "max_upload_photos", 10);

    }

    @Override
    public IntPrefField max_video_duration() {
        // 150 seconds converted to milliseconds is 150000, which fits in an int, so the cast loses
        // nothing.
        return new IntPrefField(sharedPref, "max_video_duration", (int) TimeUnit.SECONDS.toMillis(150));

    }

    @Override
    public LongPrefField max_video_size() {
        return new LongPrefField(sharedPref, "max_video_size", 200000000L);
    }

    @Override
    public BooleanPrefField isDatabaseCreatedV19() {
        // Defaults to false, so the field reads false until something stores true under this key.
        return new BooleanPrefField(sharedPref, "isDatabaseCreatedV19", false);
    }

    @Override
    public StringPrefField thumbsListHeights() {
        return new StringPrefField(sharedPref, "thumbsListHeights", "");
    }

    @Override
    public IntPrefField bids_show() {
        // bids_show is an int defaulting to 0, while bids_count below is a string defaulting to
        // "", so the two use different field types.
        return new IntPrefField(sharedPref, "bids_show", 0);
    }

    @Override
    public StringPrefField bids_count() {
        return new StringPrefField(sharedPref, "bids_count", "");
    }

    @Override
    public StringPrefField st_finance_applications() {
        return new StringPrefField(sharedPref, "st_finance_applications", "");
    }

    @Override
    public StringPrefField st_reserves() {
        return new StringPrefField(sharedPref, "st_reserves", "");
    }

    @Override
    public StringPrefField eltaren_online_count() {
        return new StringPrefField(sharedPref, "eltaren_online_count", "");

    }

    @Override
    public StringPrefField sendBidsToPhoneNumber() {
        return new StringPrefField(sharedPref, "sendBidsToPhoneNumber", "");
    }

    @Override
    public StringPrefField showCashBids() {
        return new StringPrefField(sharedPref, "showCashBids", "");

    }

    @Override
    public StringPrefField showInstallmentBids() {
        return new StringPrefField(sharedPref, "showInstallmentBids", "");

    }
}
