/*
 * Describes one line of a price display read from JSON: a header, a main text, an inner text, a
 * currency, a color and an old-price flag. None of the string getters returns null: a missing
 * value becomes an empty string, and the color getter substitutes a fixed default, so views can
 * bind the results directly. Unknown keys go through the any-setter into additionalProperties,
 * which the any-getter writes back on serialization.
 */
package com.eltaren.dealersApp.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PriceDetailsInfo implements Serializable {

    @JsonProperty("isOld")
    private boolean isOld;
    @JsonProperty("header")
    private String header;
    @JsonProperty("text")
    private String text;
    @JsonProperty("text_in")
    private String textIn;
    @JsonProperty("color")
    private String color;
    @JsonProperty("currency")
    private String currency;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("header")
    public String getHeader() {
        // Turns null into "", so a missing header needs no null check from callers; the other text
        // getters below do the same.
        return header == null ? "" : header;
    }

    @JsonProperty("header")
    public void setHeader(String header) {
        this.header = header;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("text_in")
    public String getTextIn() {
        return textIn == null ? "" : textIn;
    }

    @JsonProperty("text_in")
    public void setTextIn(String textIn) {
        this.textIn = textIn;
    }

    @JsonProperty("text")
    public String getText() {
        return text == null ? "" : text;
    }

    @JsonProperty("text")
    public void setText(String text) {
        this.text = text;
    }

    @JsonProperty("color")
    public String getColor() {
        // TextUtils.isEmpty is true for both null and "", so either case yields the default hex
        // string. Any other value is returned unchanged, even one that is not a valid color.
        if (color == null || TextUtils.isEmpty(color)) {
            return "#00B658";
        } else return color;
    }

    @JsonProperty("color")
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Both this getter and setOld are pinned to the key isOld, so Jackson does not derive a name
     * from the method names. The value stays false when the key is absent.
     */
    @JsonProperty("isOld")
    public boolean isOld() {
        return isOld;
    }

    @JsonProperty("isOld")
    public void setOld(boolean old) {
        isOld = old;
    }
}
