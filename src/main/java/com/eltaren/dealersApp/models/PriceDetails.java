/*
 * Holds a price breakdown that Jackson reads from JSON. Five named entries, each a
 * PriceDetailsInfo, are bound under their snake_case keys. Any other key in the object goes to
 * setAdditionalProperty and is kept in a map, which getAdditionalProperties writes back out on
 * serialization. An entry missing from the JSON stays null, because these getters add no fallback.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PriceDetails implements Serializable {

    @JsonProperty("first_price")
    private PriceDetailsInfo firstPrice;
    @JsonProperty("second_price")
    private PriceDetailsInfo secondPrice;
    @JsonProperty("text_vat")
    private PriceDetailsInfo textVat;
    @JsonProperty("none_vat_price")
    private PriceDetailsInfo noneVatPrice;
    @JsonProperty("vat_price")
    private PriceDetailsInfo vatPrice;
    /**
     * Excluded from normal binding and filled only through the any-setter, so a repeated unknown
     * key keeps only its last value.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * Returns the live map, not a copy, so changes made by callers affect this object, and Jackson
     * writes each stored pair back as a top-level key.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("first_price")
    public PriceDetailsInfo getFirstPrice() {
        return firstPrice;
    }

    @JsonProperty("first_price")
    public void setFirstPrice(PriceDetailsInfo firstPrice) {
        this.firstPrice = firstPrice;
    }

    @JsonProperty("second_price")
    public PriceDetailsInfo getSecondPrice() {
        return secondPrice;
    }

    @JsonProperty("second_price")
    public void setSecondPrice(PriceDetailsInfo secondPrice) {
        this.secondPrice = secondPrice;
    }

    @JsonProperty("text_vat")
    public PriceDetailsInfo getTextVat() {
        return textVat;
    }

    @JsonProperty("text_vat")
    public void setTextVat(PriceDetailsInfo textVat) {
        this.textVat = textVat;
    }

    @JsonProperty("none_vat_price")
    public PriceDetailsInfo getNoneVatPrice() {
        return noneVatPrice;
    }

    @JsonProperty("none_vat_price")
    public void setNoneVatPrice(PriceDetailsInfo noneVatPrice) {
        this.noneVatPrice = noneVatPrice;
    }

    @JsonProperty("vat_price")
    public PriceDetailsInfo getVatPrice() {
        return vatPrice;
    }

    @JsonProperty("vat_price")
    public void setVatPrice(PriceDetailsInfo vatPrice) {
        this.vatPrice = vatPrice;
    }



}
