/*
 * Holds the site's reference data read from JSON in one object. This covers lists of cities,
 * makes, car options, fuel types, colors, cylinders, engine sizes, drivetrain types and structured
 * post data, several general option lists, thumbnail heights and the photo upload limit. Most list
 * getters replace a missing list with a new empty one, so callers can iterate without null checks.
 * The doors, engine type, gear speed and seats getters return the field as stored. Unknown keys
 * are collected by the any-setter instead of failing, and the any-getter writes them back.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SiteData implements Serializable {


    @JsonProperty("cities")
    private List<TCity> cities;
    @JsonProperty("makes")
    private List<TMake> makes;
    @JsonProperty("car_options")
    private List<TAdds> car_options;
    @JsonProperty("fuel_type")
    private List<TFuelType> fuel_type;
    /**
     * Starts as an empty list, but a setter call with null, such as from a JSON null, still clears
     * it; that is why the getter also checks for null.
     */
    @JsonProperty("thumbs_list_hights")
    private List<Integer> thumbsListHeights = new ArrayList<>();
    /**
     * Left at 0 when the key is missing from the JSON.
     */
    @JsonProperty("max_upload_photos")
    private int max_upload_photos;
    @JsonProperty("colors")
    private List<TColor> colors;
    @JsonProperty("cylinder")
    private List<TCylinder> cylinders;
    @JsonProperty("engine_size")
    private List<TEngineSize> engineSizes;
    @JsonProperty("drivetrain_type")
    private List<TDrivetrainType> drivetrainTypes;
    /**
     * Only the field carries the annotation. Its plain getter and setter below share the property
     * name postStructuredData, so Jackson binds them to this key as well.
     */
    @JsonProperty("post_structured_data")
    private List<TStructured> postStructuredData;

    @JsonProperty("doors")
    private List<TGeneralType> doors;

    @JsonProperty("engine_type")
    private List<TGeneralType> engineType;

    @JsonProperty("gear_speed")
    private List<TGeneralType> gearSpeed;

    @JsonProperty("seats")
    private List<TGeneralType> seats;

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

    @JsonProperty("fuel_type")
    public List<TFuelType> getFuel_type() {
        // The empty list returned for null is new on each call and is not stored, so items added
        // to it are lost; use the setter to keep a list. The other null-guarded list getters here
        // behave the same way.
        return fuel_type == null ? new ArrayList<>() : fuel_type;
    }

    @JsonProperty("fuel_type")
    public void setFuel_type(List<TFuelType> fuel_type) {
        this.fuel_type = fuel_type;
    }

    @JsonProperty("cities")
    public List<TCity> getCities() {
        return cities == null ? new ArrayList<>() : cities;
    }

    @JsonProperty("cities")
    public void setCities(List<TCity> cities) {
        this.cities = cities;
    }

    @JsonProperty("makes")
    public List<TMake> getMakes() {
        return makes == null ? new ArrayList<>() : makes;
    }

    @JsonProperty("makes")
    public void setMakes(List<TMake> makes) {
        this.makes = makes;
    }

    @JsonProperty("car_options")
    public List<TAdds> getCar_options() {
        return car_options == null ? new ArrayList<>() : car_options;
    }

    @JsonProperty("car_options")
    public void setCar_options(List<TAdds> car_options) {
        this.car_options = car_options;
    }

    @JsonProperty("drivetrain_type")
    public List<TDrivetrainType> getDrivetrainTypes() {
        return drivetrainTypes == null ? new ArrayList<>() : drivetrainTypes;
    }

    @JsonProperty("drivetrain_type")
    public void setDrivetrainTypes(List<TDrivetrainType> drivetrainTypes) {
        this.drivetrainTypes = drivetrainTypes;
    }

    @JsonProperty("thumbs_list_hights")
    public List<Integer> getThumbsListHeights() {
        return thumbsListHeights == null ? new ArrayList<>() : thumbsListHeights;
    }

    @JsonProperty("thumbs_list_hights")
    public void setThumbsListHeights(List<Integer> thumbsListHeights) {
        this.thumbsListHeights = thumbsListHeights;
    }

    @JsonProperty("max_upload_photos")
    public int getMax_upload_photos() {
        return max_upload_photos;
    }

    @JsonProperty("max_upload_photos")
    public void setMax_upload_photos(int max_upload_photos) {
        this.max_upload_photos = max_upload_photos;
    }

    @JsonProperty("engine_size")
    public List<TEngineSize> getEngineSizes() {
        return engineSizes == null ? new ArrayList<>() : engineSizes;
    }

    @JsonProperty("engine_size")
    public void setEngineSizes(List<TEngineSize> engineSizes) {
        this.engineSizes = engineSizes;
    }

    @JsonProperty("colors")
    public List<TColor> getColors() {
        return colors == null ? new ArrayList<>() : colors;
    }

    @JsonProperty("colors")
    public void setColors(List<TColor> colors) {
        this.colors = colors;
    }

    @JsonProperty("cylinder")
    public List<TCylinder> getCylinders() {
        return cylinders == null ? new ArrayList<>() : cylinders;
    }

    public List<TStructured> getPostStructuredData() {
        return postStructuredData == null ? new ArrayList<>() : postStructuredData;
    }

    public void setPostStructuredData(List<TStructured> postStructuredData) {
        this.postStructuredData = postStructuredData;
    }

    @JsonProperty("cylinder")
    public void setCylinders(List<TCylinder> cylinders) {
        this.cylinders = cylinders;
    }

    /**
     * Prints only the extra keys, cities, makes, fuel types and car options. It reads the raw
     * fields, so an absent list prints as null instead of as an empty list.
     */
    @Override
    public String toString() {
        return "SiteData{" +
                "additionalProperties=" + additionalProperties +
                ", cities=" + cities +
                ", makes=" + makes +
                ", fuel_type=" + fuel_type +
                ", car_options=" + car_options +
                '}';
    }

    /**
     * Unlike the list getters above, this returns the field unchanged, so it is null when the JSON
     * had no doors key. The same holds for the engine type, gear speed and seats getters below.
     */
    public List<TGeneralType> getDoors() {
        return doors;
    }

    public void setDoors(List<TGeneralType> doors) {
        this.doors = doors;
    }

    public List<TGeneralType> getEngineType() {
        return engineType;
    }

    public void setEngineType(List<TGeneralType> engineType) {
        this.engineType = engineType;
    }

    public List<TGeneralType> getGearSpeed() {
        return gearSpeed;
    }

    public void setGearSpeed(List<TGeneralType> gearSpeed) {
        this.gearSpeed = gearSpeed;
    }

    public List<TGeneralType> getSeats() {
        return seats;
    }

    public void setSeats(List<TGeneralType> seats) {
        this.seats = seats;
    }
}
