/*
 * Declares typed accessors for the app's persisted settings: user session and profile data, the
 * selected dealer, dashboard counters, bid options and upload limits. Each accessor returns a
 * field object bound to one storage key, so callers read and write through that object instead of
 * raw keys.
 */
package com.eltaren.dealersApp.modules.app.pref;

public interface MyPrefs {

    StringPrefField userAuthToken();

    LongPrefField userId();

    StringPrefField userName();

    StringPrefField userPhone();

    StringPrefField userICon();

    StringPrefField userEmail();

    // dealer data

    StringPrefField st_selected();

    StringPrefField dealer_name();

    StringPrefField dealer_city();

    StringPrefField dealer_area();

    /**
     * The ids are longs, while most counters below are stored as strings.
     */
    LongPrefField dealerId();

    // stat
    StringPrefField st_totalCar();

    StringPrefField st_added();

    StringPrefField st_saled();

    StringPrefField st_connection();

    StringPrefField st_view();

    StringPrefField eltaren_online_count();

    StringPrefField showCashBids();

    StringPrefField showInstallmentBids();

    StringPrefField st_reserves();

    StringPrefField st_finance_applications();

    IntPrefField max_upload_photos();

    IntPrefField max_video_duration();

    LongPrefField max_video_size();

    BooleanPrefField isDatabaseCreatedV19();

    StringPrefField thumbsListHeights();

    IntPrefField bids_show();

    StringPrefField bids_count();

    StringPrefField sendBidsToPhoneNumber();

}
