/*
 * Jackson sets id and name through their annotations and ignores unknown keys; no setters exist, a
 * missing id reads as 0 since it is primitive, and a missing name as null.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A drivetrain type from site data (drivetrain_type) and TPost.drivetrain_type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TDrivetrainType implements Serializable {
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
