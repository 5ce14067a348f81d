/*
 * Read-only Jackson holder in which each car_options_* key maps to its own TStructured. A group
 * whose key is absent stays null, so callers must null-check each getter before reading that
 * group's options. Unlike TStructured, this class is not Serializable.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A spec template for a car (template): the preset option groups and Arabic description.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TTemplate {
    @JsonProperty("id")
    private long id;
    @JsonProperty("description_ar")
    private String description_ar;
    /**
     * The four groups are separate fields rather than a list, so adding a group needs a new field,
     * a JSON key and a getter.
     */
    @JsonProperty("car_options_comforts")
    private TStructured carOptionsComforts;
    @JsonProperty("car_options_techniques")
    private TStructured carOptionsTechniques;
    @JsonProperty("car_options_safety")
    private TStructured carOptionsSafety;
    @JsonProperty("car_options_external_fittings")
    private TStructured carOptionsExternalFittings;

    /**
     * A primitive long, so a missing id reads as 0.
     */
    public long getId() {
        return id;
    }

    public String getDescription_ar() {
        return description_ar;
    }

    public TStructured getCarOptionsComforts() {
        return carOptionsComforts;
    }

    public TStructured getCarOptionsTechniques() {
        return carOptionsTechniques;
    }

    public TStructured getCarOptionsSafety() {
        return carOptionsSafety;
    }

    public TStructured getCarOptionsExternalFittings() {
        return carOptionsExternalFittings;
    }
}
