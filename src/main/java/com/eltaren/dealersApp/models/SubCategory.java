package com.eltaren.dealersApp.models;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A leaf row under a Structured group. Id -2 marks the free-text description entry, whose text is
 * held in name. selected and enabled are UI state only.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubCategory extends BaseNode implements Serializable {
    @JsonProperty("id")
    private long id;
    @JsonProperty("name")
    private String name;
    @JsonIgnore
    private boolean selected;
    @JsonIgnore
    private boolean enabled;

    public SubCategory() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Kotlin callers use both isEnabled and enabled; both read the same field.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @JsonIgnore
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
