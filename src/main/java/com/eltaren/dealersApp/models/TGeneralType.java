package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An id/name entry of the site data lists doors, engine_type, gear_speed and seats, and the same TPost keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TGeneralType implements Serializable {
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
