/*
 * Read-only Jackson holder whose only purpose is deserialization: an absent id reads as 0 because
 * it is a primitive long, and an absent name reads as null.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One option of a TStructured group (sub_categories, sub_category_data).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TSubCategory implements Serializable {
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
