/*
 * Read-only Jackson holder with no setters: an absent id reads as 0, an absent name as null, and
 * extra keys in the JSON are ignored.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A city from site data (cities) and TPost.city.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TCity implements Serializable {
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
