/*
 * Holds one searchable entry read from JSON, with an id, a name, a model id, a search flag and a
 * nested list of models; unknown keys are dropped. Equality and hashing both depend only on the
 * id.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TExtin implements Serializable {

    @JsonProperty("can_search")
    private boolean canSearch;
    @JsonProperty("id")
    private long Id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("model_id")
    private long model_id;

    @JsonProperty("models")
    private List<TModel> models;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compares ids alone, so two copies that differ in name, flag or models are still equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TExtin textens = (TExtin) o;
        return Id == textens.Id;
    }

    public boolean isCanSearch() {
        return canSearch;
    }

    public void setCanSearch(boolean canSearch) {
        this.canSearch = canSearch;
    }

    /**
     * Returns the list as received, which is null when the models key was absent.
     */
    public List<TModel> getModels() {
        return models;
    }

    public void setModels(List<TModel> models) {
        this.models = models;
    }

    public long getModel_id() {
        return model_id;
    }

    public void setModel_id(long model_id) {
        this.model_id = model_id;
    }

    /**
     * Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode does.
     * For id 5 the high half is 0, so the result is 5.
     */
    @Override
    public int hashCode() {

        return (int) (Id ^ (Id >>> 32));
    }
}
