/*
 * Forms a category node for a tree-style list. Jackson fills the category name and its sub
 * categories from JSON. The child nodes the list displays come from subList, which addSubItem sets
 * and getChildNode returns. The list position lives only in memory and is never read from or
 * written to JSON.
 */
package com.eltaren.dealersApp.models;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.eltaren.dealersApp.MyRecycleView.section.RootNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Structured extends RootNode implements Serializable {
    @JsonProperty("category")
    String category;
    @JsonProperty("sub_categories")
    List<SubCategory> subCategory;
    @JsonIgnore
    private int positionList;

    List<BaseNode> subList = new ArrayList<>();

    public Structured() {
    }

    @JsonProperty("category")
    public String getCategory() {
        return category;
    }

    @JsonProperty("category")
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returns a new empty list when no sub categories were received; that list is not stored, so
     * adding to it changes nothing here.
     */
    @JsonProperty("sub_categories")
    public List<SubCategory> getSubCategory() {
        return subCategory == null ? new ArrayList<>() : subCategory;
    }

    @JsonProperty("sub_categories")
    public void setSubCategory(List<SubCategory> subCategory) {
        this.subCategory = subCategory;
    }


    @JsonIgnore
    public int getPositionList() {
        return positionList;
    }

    @JsonIgnore
    public void setPositionList(int positionList) {
        this.positionList = positionList;
    }

    /**
     * Replaces the children rather than appending to them. Null yields a new empty list, so
     * getChildNode never returns null after this call.
     */
    public void addSubItem(List<BaseNode> node) {
        if (node == null) subList = new ArrayList<>();
        else subList = node;
    }


    @Override
    public List<BaseNode> getChildNode() {
        return subList;
    }


    /**
     * Identity hashing matches the identity equals below, so two categories with the same name and
     * sub categories still count as distinct nodes in sets and as map keys.
     */
    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public boolean equals(Object o) {

        return this == o;
    }
}
