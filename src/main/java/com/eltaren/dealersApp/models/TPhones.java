package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One dealer phone (phones list). contact_type: 1 calls only, 2 WhatsApp only, 3 both, 4 landline.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TPhones implements Serializable {
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("contact_type")
    private int contact_type;

    public String getPhone() {
        return phone;
    }

    public int getContact_type() {
        return contact_type;
    }
}
