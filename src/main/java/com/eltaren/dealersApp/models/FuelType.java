package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The fuel type of a Bid (fuel_type). Serializable because Bid travels as an intent extra.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FuelType implements Serializable {
    @JsonProperty("name")
    private String name;

    public String getName() {
        return name;
    }
}
