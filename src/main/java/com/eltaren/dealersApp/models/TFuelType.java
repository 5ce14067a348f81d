/*
 * Jackson binds the id and name keys and skips any others; because there are no setters and id is
 * a primitive long, a missing id shows as 0.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A fuel type from site data (fuel_type) and TPost.fuel_type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TFuelType implements Serializable {
    @JsonProperty("id")
    private long id;
    @JsonProperty("name")
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
