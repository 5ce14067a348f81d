/*
 * Read-only Jackson model with getters only and no setters. Jackson fills the annotated private
 * fields, skips unknown keys, and leaves id 0 and canSearch false when a key is absent.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A make from site data (makes) and TPost.make, with its models.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TMake implements Serializable {
    @JsonProperty("id")
    private long id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("logo")
    private String logo;
    @JsonProperty("can_search")
    private boolean canSearch;
    /**
     * This stays null when the reply has no models key; unlike TStructured.getSubCategory, no
     * empty list is put in its place.
     */
    @JsonProperty("models")
    private List<TModel> models;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isCanSearch() {
        return canSearch;
    }

    public List<TModel> getModels() {
        return models;
    }
}
