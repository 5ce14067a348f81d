/*
 * Holds one vehicle model as Jackson reads it from JSON: its id, name, sort order, owning make id,
 * several boolean feature flags and a list of TExtin entries. The JSON key for each field comes
 * from its annotation, not its Java name, so "id" fills the field Id. Two instances are equal
 * exactly when their ids match.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Incoming JSON keys with no matching field are skipped instead of failing the read, so the server
 * can add keys without breaking this class.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class TModel implements Serializable {
    @JsonProperty("id")
    private long Id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("order")
    private long order;
    @JsonProperty("make_id")
    private long make_id;

    @JsonProperty("can_search")
    private boolean canSearch;
    @JsonProperty("have_drivetrain")
    private boolean have_drivetrain;
    @JsonProperty("model_ext")
    private List<TExtin> model_ext;
    @JsonProperty("have_cabin")
    private boolean have_cabin;
    @JsonProperty("have_cylindars")
    private boolean have_cylindars;
    @JsonProperty("post_id")
    private long post_id;

    public void setHave_cabin(boolean have_cabin) {
        this.have_cabin = have_cabin;
    }

    public void setHave_cylindars(boolean have_cylindars) {
        this.have_cylindars = have_cylindars;
    }

    public boolean getHave_cabin() {
        return have_cabin;
    }

    public boolean getHave_cylindars() {
        return have_cylindars;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        this.Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public long getMake_id() {
        return make_id;
    }

    public void setMake_id(long make_id) {
        this.make_id = make_id;
    }

    @Override
    public boolean equals(Object o) {
        // Equality looks only at the id and ignores name, flags and the TExtin list. The exact
        // class must match, so a subclass instance is never equal to a TModel.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TModel model = (TModel) o;

        if (Id != model.Id) return false;

        return true;
    }

    public boolean isCanSearch() {
        return canSearch;
    }

    public void setCanSearch(boolean canSearch) {
        this.canSearch = canSearch;
    }

    public boolean isHave_drivetrain() {
        return have_drivetrain;
    }

    public void setHave_drivetrain(boolean have_drivetrain) {
        this.have_drivetrain = have_drivetrain;
    }

    public List<TExtin> getModel_ext() {
        return model_ext;
    }

    public void setModel_ext(List<TExtin> model_ext) {
        this.model_ext = model_ext;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves. Because equals also
        // uses only the id, the two stay consistent. For example, id 7 hashes to 7, and id
        // 4294967297 (2^32+1) hashes to 1 XOR 1 = 0.
        return (int) (Id ^ (Id >>> 32));
    }

    public boolean isHave_cabin() {
        return have_cabin;
    }

    public boolean isHave_cylindars() {
        return have_cylindars;
    }
}
