/*
 * Holds four paging counters, each bound by Jackson from its i_ key through the annotated field
 * and accessor pair. Keys beyond those four are captured in a side map and written back out at top
 * level, and toString renders the four counters.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class Pagination {

    /**
     * Fields are package-private longs, so a missing key leaves 0, and nothing checks that the
     * current page stays within the total pages.
     */
    @JsonProperty("i_per_page")
    long i_per_page;

    @JsonProperty("i_total_pages")
    long i_total_pages;

    @JsonProperty("i_current_page")
    long i_current_page;

    @JsonProperty("i_total_objects")
    long i_total_objects;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * There is no ignoreUnknown flag here, but this any-setter still absorbs every unrecognised
     * key, so extra keys do not fail deserialization; for a repeated key the last value wins.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * Example: 10 per page, 3 pages, current page 1 and 25 objects give pagination{i_per_page=10,
     * i_total_pages=3, i_current_page=1, i_total_objects='25'}, with only the last count in
     * quotes.
     */
    @Override
    public String toString() {
        return "pagination{" +
                "i_per_page=" + i_per_page +
                ", i_total_pages=" + i_total_pages +
                ", i_current_page=" + i_current_page +
                ", i_total_objects='" + i_total_objects + '\'' +
                '}';
    }

    @JsonProperty("i_current_page")
    public long getI_current_page() {
        return i_current_page;
    }

    @JsonProperty("i_current_page")
    public void setI_current_page(long i_current_page) {
        this.i_current_page = i_current_page;
    }

    @JsonProperty("i_per_page")
    public long getI_per_page() {
        return i_per_page;
    }

    @JsonProperty("i_per_page")
    public void setI_per_page(long i_per_page) {
        this.i_per_page = i_per_page;
    }

    @JsonProperty("i_total_objects")
    public long getI_total_objects() {
        return i_total_objects;
    }

    @JsonProperty("i_total_objects")
    public void setI_total_objects(long i_total_objects) {
        this.i_total_objects = i_total_objects;
    }

    @JsonProperty("i_total_pages")
    public long getI_total_pages() {
        return i_total_pages;
    }

    @JsonProperty("i_total_pages")
    public void setI_total_pages(long i_total_pages) {
        this.i_total_pages = i_total_pages;
    }
}
