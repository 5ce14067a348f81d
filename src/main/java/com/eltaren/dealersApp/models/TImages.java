/*
 * Describes one image of a post read from JSON: small and big URLs, an alternative form of each, a
 * type and a featured marker. Every URL getter passes its value through ApiConstants.getImagePath,
 * so callers get that method's result and never the raw stored text. A missing big URL falls back
 * to the matching small one. Unknown keys land in additionalProperties through the any-setter, and
 * equality uses only the id.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.eltaren.dealersApp.ApiConstants;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TImages implements Serializable {

    @JsonProperty("id")
    private long Id;
    @JsonProperty("post_id")
    private long post_id;
    @JsonProperty("url")
    private String url;
    @JsonProperty("url_alt")
    private String urlAlt;
    @JsonProperty("url_big")
    private String urlBig;
    @JsonProperty("url_big_alt")
    private String urlBigAlt;

    @JsonProperty("type")
    private int type;

    /**
     * Kept as an int rather than a boolean, so callers compare it against a number.
     */
    @JsonProperty("is_featured")
    private int is_featured;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getIs_featured() {
        return is_featured;
    }

    public void setIs_featured(int is_featured) {
        this.is_featured = is_featured;
    }

    public String getUrl() {
        // A missing url is passed on as an empty string, so getImagePath never receives null from
        // this getter.
        return ApiConstants.getImagePath(url == null ? "" : url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlBig() {
        // When no big URL was received, this falls back to getUrl, so a request for the large
        // image still returns a path.
        return ApiConstants.getImagePath(urlBig == null ? getUrl() : urlBig);
    }

    public void setUrlBig(String urlBig) {
        this.urlBig = urlBig;
    }

    public String getUrlAlt() {
        return ApiConstants.getImagePath(urlAlt == null ? "" : urlAlt);
    }

    public void setUrlAlt(String urlAlt) {
        this.urlAlt = urlAlt;
    }

    public String getUrlBigAlt() {
        // Uses the same fallback as getUrlBig, but to the alternative small URL. When both
        // alternatives are missing, the chain ends with getUrlAlt handling an empty string.
        return ApiConstants.getImagePath(urlBigAlt == null ? getUrlAlt() : urlBigAlt);
    }

    public void setUrlBigAlt(String urlBigAlt) {
        this.urlBigAlt = urlBigAlt;
    }

    public long getPost_id() {
        return post_id;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TImages tImages = (TImages) o;
        return Id == tImages.Id;
    }

    /**
     * Folds the long id into an int by XOR of its two 32-bit halves. For id 4294967297, the high
     * half is 1 and the low half is 1, so the result is 0.
     */
    @Override
    public int hashCode() {

        return (int) (Id ^ (Id >>> 32));
    }
}
