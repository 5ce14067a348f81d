/*
 * Builds a map of string request parameters. Each method writes one fixed key, and getParam hands
 * the same live map to the caller.
 */
package com.eltaren.dealersApp.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SearchData implements Serializable {
    /**
     * Holds one value per key, so calling a setter twice, or calling both car_status overloads,
     * keeps only the last value.
     */
    private Map<String, String> param = new HashMap<>();

    public Map<String, String> getParam() {
        return param;
    }

    public void loginUSerPhone(String username) {
        param.put("phoneNumber", username);
    }

    /**
     * Stores the number as text, so car_status(3) puts "3" under the same key that the String
     * overload uses.
     */
    public void car_status(int car_status) {
        param.put("car_status", String.valueOf(car_status));
    }

    public void loginUSerPass(String username) {
        param.put("password", username);
    }

    public void makeId(String makeId) {
        param.put("make_id", makeId);
    }

    public void model_id(String modelId) {
        param.put("model_id", modelId);
    }


    public void is_new(String is_new) {
        param.put("is_new", is_new);
    }

    public void year(String year) {
        param.put("year", year);
    }

    public void car_status(String car_status) {
        param.put("car_status", car_status);
    }


}
