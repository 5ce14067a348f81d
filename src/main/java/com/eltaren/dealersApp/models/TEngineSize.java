/*
 * Filled only by Jackson, as it has no setters: an absent id reads as 0 and an absent name as
 * null, and keys not declared here are ignored.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An engine size from site data (engine_size).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TEngineSize implements Serializable {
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
