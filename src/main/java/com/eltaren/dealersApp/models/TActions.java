package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The owner actions a post allows (options of the post view reply). They stay false when a key is
 * absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TActions implements Serializable {
    @JsonProperty("edit")
    private boolean edit;
    @JsonProperty("delete")
    private boolean delete;
    @JsonProperty("sold")
    private boolean sold;
    @JsonProperty("republish")
    private boolean republish;

    public boolean isEdit() {
        return edit;
    }

    public boolean isDelete() {
        return delete;
    }

    public boolean isSold() {
        return sold;
    }

    public boolean isRepublish() {
        return republish;
    }
}
