package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group of spec options: in site data (post_structured_data) sub_categories lists every option of
 * the group; on a post or template (car_options_*) sub_category_data lists the chosen ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TStructured implements Serializable {
    @JsonProperty("id")
    private int id;
    @JsonProperty("category")
    private String category;
    @JsonProperty("sub_categories")
    private List<TSubCategory> subCategory;
    @JsonProperty("sub_category_data")
    private List<TSubCategory> subCategoryData;

    public TStructured() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    /**
     * A missing sub_categories reads as a new empty list that is not stored.
     */
    public List<TSubCategory> getSubCategory() {
        return subCategory == null ? new ArrayList<>() : subCategory;
    }

    public List<TSubCategory> getSubCategoryData() {
        return subCategoryData;
    }
}
