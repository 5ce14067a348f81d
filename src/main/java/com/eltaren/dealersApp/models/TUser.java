/*
 * Read-only Jackson holder for the user's identity and contact fields; unknown keys are ignored,
 * and it is Serializable, so it can be nested inside Serializable objects.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The logged-in dealer user (user_data of the login reply; also TPost.user and TPost.user_data).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TUser implements Serializable {
    /**
     * Null when the reply carries no auth_key; the getter returns the value unchanged.
     */
    @JsonProperty("auth_key")
    private String auth_key;
    @JsonProperty("email")
    private String email;
    /**
     * Both ids are primitive longs, so an absent key reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @JsonProperty("user_id")
    private long user_id;
    @JsonProperty("dealer_id")
    private long dealer_id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("icon")
    private String icon;
    @JsonProperty("phone")
    private String phone;
    /**
     * A primitive int, so when the key is absent it reads as 0.
     */
    @JsonProperty("offer_notification_status")
    private int offer_notification_status;

    public String getAuth_key() {
        return auth_key;
    }

    public String getEmail() {
        return email;
    }

    public long getUser_id() {
        return user_id;
    }

    public long getDealer_id() {
        return dealer_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPhone() {
        return phone;
    }

    public int getOffer_notification_status() {
        return offer_notification_status;
    }
}
