package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of the bids report (bids_offers_list): the Hijri date and the dealer's offers made on it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BidsOffersList {
    @JsonProperty("record_insert_date_hijri")
    private String record_insert_date_hijri;
    @JsonProperty("offers")
    private List<Bid> offers = new ArrayList<>();

    public String getRecord_insert_date_hijri() {
        return record_insert_date_hijri;
    }

    public List<Bid> getOffers() {
        return offers;
    }
}
