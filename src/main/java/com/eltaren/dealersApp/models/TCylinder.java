/*
 * Jackson fills the two fields, and only through deserialization because there are no setters; a
 * missing id is 0, a missing name null, and unknown keys are dropped.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A cylinder count from site data (cylinder).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TCylinder implements Serializable {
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
