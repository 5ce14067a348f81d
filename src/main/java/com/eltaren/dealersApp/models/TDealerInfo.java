/*
 * Read-only Jackson holder in which every field is a String, so an absent key reads as null. It
 * has no setters, and unlike most of the site-data models it is not Serializable, so it cannot be
 * put in an intent as a Serializable extra.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The dealer's profile (dealer_info). The three bid flags are the strings "1" or "0".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TDealerInfo {
    @JsonProperty("email")
    private String email;
    @JsonProperty("address")
    private String address;
    @JsonProperty("bio")
    private String bio;
    /**
     * Coordinates arrive as strings, so any map use has to parse them and handle null or
     * non-numeric values.
     */
    @JsonProperty("location_lat")
    private String location_lat;
    @JsonProperty("location_lng")
    private String location_lng;
    /**
     * Each flag is null when its key is absent, so comparing from the literal, as
     * "1".equals(value), avoids a NullPointerException.
     */
    @JsonProperty("show_cash_bids")
    private String show_cash_bids;
    @JsonProperty("show_installment_bids")
    private String show_installment_bids;
    @JsonProperty("send_bids_to_phone_number")
    private String send_bids_to_phone_number;
    @JsonProperty("image_url")
    private String image_url;
    @JsonProperty("company_name")
    private String company_name;

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getBio() {
        return bio;
    }

    public String getLocation_lat() {
        return location_lat;
    }

    public String getLocation_lng() {
        return location_lng;
    }

    public String getShow_cash_bids() {
        return show_cash_bids;
    }

    public String getShow_installment_bids() {
        return show_installment_bids;
    }

    public String getSend_bids_to_phone_number() {
        return send_bids_to_phone_number;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getCompany_name() {
        return company_name;
    }
}
