/*
 * Holds one selectable list entry with a numeric id, a name, an optional image and a free type
 * field. Each constructor fills more of these than the one before and leaves the rest null.
 */
package com.eltaren.dealersApp.models;

import java.io.Serializable;

public class SearchListData implements Serializable {


    private int Id;
    private String name;
    private String image;
    /**
     * Public, and set by no constructor, so it stays null until it is assigned directly.
     */
    public String type;

    public SearchListData() {
    }

    public SearchListData(int id) {
        Id = id;
    }

    public SearchListData(int id, String name) {
        Id = id;
        this.name = name;
    }

    public SearchListData(int id, String name, String image) {
        Id = id;
        this.name = name;
        this.image = image;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Compares only the id, so two entries with the same id but different names or images are
     * equal. For example, List.contains or indexOf finds one by the other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchListData that = (SearchListData) o;
        return Id == that.Id;
    }

    @Override
    public int hashCode() {
        return Id ^ (Id >>> 32);
    }

    @Override
    public String toString() {
        return "SearchListData{" +
                "Id=" + Id +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
