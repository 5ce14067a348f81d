/*
 * Holds the dealer app's server and image addresses, plus a fluent builder that collects request
 * parameters into a string map. Callers start with the static Builder() method, chain setters that
 * each put one key, then read the finished map with getParam. getImagePath turns a stored image
 * value into a full URL under BASE_IMAGE.
 */
package com.eltaren.dealersApp;

import android.text.TextUtils;

import com.eltaren.dealersApp.modules.app.MainApplication;
import com.eltaren.dealersApp.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class ApiConstants {

    public static final String API_VERSION = "dealer-v6/android";

    public static final String BASE_IMAGE = "http://carmarket.example/images/dealers/";
    /**
     * Read once, when the class first loads, through Utils.getApiModeString using
     * MainApplication.sApp, so sApp must already be set at that point.
     */
    public static final String typeURL =
            Utils.getApiModeString(MainApplication.sApp, true, "typeAPIURL", "uatapi");
    public static String BASE_URL = "https://" + typeURL + ".carmarket.example";
    public static final String PARAM_SIZE = "size";
    public static final String PARAM_PAGE = "page";


    public static class Builder {
        /**
         * Each setter writes one key here, so calling a setter again replaces the earlier value.
         */
        private final Map<String, String> param = new HashMap<>();

        public Map<String, String> getParam() {
            // Returns the builder's own map rather than a copy, so later setter calls still change
            // what the caller holds.
            return param;
        }

        public Builder loginUSerPhone(String phoneNumber) {
            param.put("phoneNumber", phoneNumber);
            return this;
        }

        public Builder loginUSerPass(String password) {
            param.put("password", password);
            return this;
        }

        public Builder car_status(int carStatus) {
            // Concatenation turns the int into text, for example 3 becomes "3". It shares the
            // "car_status" key with the String overload, so whichever runs last wins.
            param.put("car_status", carStatus + "");
            return this;
        }

        public Builder makeId(String makeId) {
            param.put("make_id", makeId);
            return this;
        }


        public Builder model_id(String modelId) {
            param.put("model_id", modelId);
            return this;
        }

        public Builder is_new(String isNew) {
            param.put("is_new", isNew);
            return this;
        }

        public Builder year(String year) {
            param.put("year", year);
            return this;
        }

        public Builder car_status(String carStatus) {
            param.put("car_status", carStatus);
            return this;
        }
    }


//    Handel Builders

    public static Builder Builder() {
        return new Builder();
    }

    public static String getImagePath(String img) {
        if (TextUtils.isEmpty(img)) {
            return "";
        }
        if (img.startsWith("https://") || img.startsWith("http://")) {
            return img;
        }
        return BASE_IMAGE + img;
    }

}
