/*
 * Carries the server's common reply: a success flag, a code and a message. It also carries
 * optional counts of posts by state, an auth key and the createOnlinePhotographer flag. Jackson
 * fills the annotated fields, and a key with no mapping goes through setAdditionalProperty into a
 * map that the any-getter writes back out. When a key is absent, the counts default to 0 and the
 * boxed fields to null.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class ResponseStatuses{

    @JsonProperty("pending_posts_count")
    public int pending_posts_count;

    @JsonProperty("active_posts_count")
    public int active_posts_count;

    @JsonProperty("refused_posts_count")
    public int refused_posts_count;

    @JsonProperty("pre_inspection_count")
    public int pre_inspection_count;

    @JsonProperty("auth_key")
    public String auth_key;
    /**
     * Boxed, so a reply without success leaves null; callers must tell that apart from false
     * before unboxing.
     */
    @JsonProperty("success")
    Boolean status;
    @JsonProperty("code")
    Integer code;
    @JsonProperty("message")
    String message;
    /**
     * Starts false, so a reply without this key reads as false rather than null; an explicit JSON
     * null still sets it to null.
     */
    @JsonProperty("create_online_photographer_")
    public Boolean createOnlinePhotographer=false;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public ResponseStatuses() {
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAuth_key() {
        return auth_key;
    }

    public void setAuth_key(String auth_key) {
        this.auth_key = auth_key;
    }

    public Boolean getCreateOnlinePhotographer() {
        return createOnlinePhotographer;
    }

    public void setCreateOnlinePhotographer(Boolean createOnlinePhotographer) {
        this.createOnlinePhotographer = createOnlinePhotographer;
    }

    /**
     * Prints only status, code and message; the counts, the auth key and any extra keys are left
     * out of the text.
     */
    @Override
    public String toString() {
        return "ResponseStatuses{" +
                "status=" + status +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
