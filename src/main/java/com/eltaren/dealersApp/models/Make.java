package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The make of a Bid (make). Serializable because Bid travels as an intent extra.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Make implements Serializable {
    @JsonProperty("name")
    private String name;

    public String getName() {
        return name;
    }
}
