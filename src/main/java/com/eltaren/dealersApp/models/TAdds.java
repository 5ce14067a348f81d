/*
 * Jackson fills id and name from their keys and skips unknown ones; a missing id stays 0 because
 * it is a primitive long, and a missing name stays null.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A car option (trim) from site data (car_options) and TPost.car_option.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TAdds implements Serializable {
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
