/*
 * Holds one dealer's statistics as read from and written to JSON by Jackson. Each annotated field
 * binds to the JSON key of the same snake_case name. Keys that match no field go through the
 * any-setter into a map, and the any-getter writes them back as top-level keys, so they survive a
 * read-then-write round trip. Most counts are kept as strings, and two of them are ints.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class TStatistics {
    @JsonProperty("dealer_id")
    long dealer_id;
    @JsonProperty("all_cars")
    String all_cars;
    @JsonProperty("active_cars")
    String active_cars;
    @JsonProperty("sold_cars")
    String sold_cars;
    @JsonProperty("installments")
    String installments;
    @JsonProperty("views_numbers")
    String views_numbers;
    /**
     * The initializer runs in the constructor before Jackson sets fields, so a payload without
     * this key leaves it at 0.
     */
    @JsonProperty("reserve_car")
    int reserve_car=0;

    @JsonProperty("all_orders_count")
    String all_orders_count;

    @JsonProperty("orders_count")
    String orders_count;
    @JsonProperty("call_numbers")
    String call_numbers;

    @JsonProperty("all_order_car")
    int all_order_car=0;



    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value, since this is a plain HashMap put.
        this.additionalProperties.put(name, value);
    }

    public long getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(long dealer_id) {
        this.dealer_id = dealer_id;
    }

    public String getAll_cars() {
        return all_cars;
    }

    public void setAll_cars(String all_cars) {
        this.all_cars = all_cars;
    }

    public String getActive_cars() {
        return active_cars;
    }

    public void setActive_cars(String active_cars) {
        this.active_cars = active_cars;
    }

    public String getSold_cars() {
        return sold_cars;
    }

    public void setSold_cars(String sold_cars) {
        this.sold_cars = sold_cars;
    }

    public String getInstallments() {
        return installments;
    }

    public void setInstallments(String installments) {
        this.installments = installments;
    }

    public String getViews_numbers() {
        return views_numbers;
    }

    public void setViews_numbers(String views_numbers) {
        this.views_numbers = views_numbers;
    }

    public int getReserve_car() {
        return reserve_car;
    }

    public void setReserve_car(int reserve_car) {
        this.reserve_car = reserve_car;
    }

    public String getOrders_count() {
        // A missing or null orders_count reads as "0" so callers can display or parse it directly.
        // The other string getters, including getAll_orders_count, return null unchanged.
        if(orders_count==null) return "0";
        return orders_count;
    }

    public void setOrders_count(String orders_count) {
        this.orders_count = orders_count;
    }

    public String getCall_numbers() {
        return call_numbers;
    }

    public void setCall_numbers(String call_numbers) {
        this.call_numbers = call_numbers;
    }

    public int getAll_order_car() {
        return all_order_car;
    }

    public void setAll_order_car(int all_order_car) {
        this.all_order_car = all_order_car;
    }

    public String getAll_orders_count() {
        return all_orders_count;
    }

    public void setAll_orders_count(String all_orders_count) {
        this.all_orders_count = all_orders_count;
    }
}
