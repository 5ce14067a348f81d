package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The model extension (trim class) of a Bid (model_ext). Serializable because Bid travels as an intent extra.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelExt implements Serializable {
    @JsonProperty("name")
    private String name;

    public String getName() {
        return name;
    }
}
