/*
 * Represents one car listing that Jackson reads from and writes back to JSON: price, specs,
 * images, city, seller, plate data and nested make, model and similar listings. Most methods only
 * store or return a field. The few derived ones turn raw fields into display text or image URLs,
 * and fall back to an empty string or 0 when the nested object or name is null. JSON keys with no
 * declared property go into an extra map that is written out again on serialization. Two listings
 * are equal exactly when their post ids match.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.eltaren.dealersApp.ApiConstants;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TPost implements Serializable {

    /**
     * The annotation sets the wire name: mPpostId is read and written as "id". This field alone
     * decides equals and hashCode.
     */
    @JsonProperty("id")
    private long mPpostId;

    @JsonProperty("dealer_id")
    private long mDelerId;

    @JsonProperty("title")
    private String title;

    @JsonProperty("description")
    private String description;

    /**
     * Price in whole units. returnFormatedPrice prints a fixed Arabic placeholder instead of a
     * number when this is 0 or negative.
     */
    @JsonProperty("price")
    private long price;

    @JsonProperty("old_price")
    private long old_price;

    @JsonProperty("year")
    private int year;

    @JsonProperty("milage")
    private int milage;

    /**
     * May be null; returnCityName then gives "" and getCityId gives 0.
     */
    @JsonProperty("city")
    private TCity mCity;

    @JsonProperty("record_posted_date")
    private String mDate;

    @JsonProperty("featured_image_name_alt")
    private String featured_image_name_alt;

    @JsonProperty("featured_image_name_big_alt")
    private String featured_image_name_big_alt;

    @JsonProperty("featured_image_name")
    private String featured_image_name;

    @JsonProperty("featured_image_name_big")
    private String featured_image_name_big;

    @JsonProperty("url")
    private String url;

    @JsonProperty("make")
    private TMake make;

    @JsonProperty("model")
    private TModel Model;

    @JsonProperty("images")
    private List<TImages> images;

    @JsonProperty("car_option")
    private TAdds car_option;

    /**
     * Each element is a full TPost, so serializing a post walks this nested list as well.
     */
    @JsonProperty("similar")
    private List<TPost> similar;

    @JsonProperty("user")
    private TUser user;

    /**
     * Starts at -1, so a listing read from JSON without this key keeps -1 rather than 0.
     */
    @JsonProperty("priceRadio")
    private int priceRadio = -1;

    @JsonProperty("cabin_numbers")
    private int cabin_numbers;

    @JsonProperty("cylindars")
    private long cylindars_num;

    /**
     * Declared as Number, so it holds whatever numeric type Jackson produces, such as an Integer
     * for 150 or a Double for 1.6. Callers convert it with intValue or doubleValue.
     * battery_capacity below works the same way.
     */
    @JsonProperty("engine_ability")
    private Number engine_ability;

    @JsonProperty("battery_capacity")
    private Number battery_capacity;

    @JsonProperty("transmission_type")
    private int transmission_type;

    public int getTransmission_type() {
        return transmission_type;
    }

    public void setTransmission_type(int transmission_type) {
        this.transmission_type = transmission_type;
    }

    public Number getEngine_ability() {
        return engine_ability;
    }

    public void setBattery_capacity(Number battery_capacity) {
        this.battery_capacity = battery_capacity;
    }

    public Number getBattery_capacity() {
        return battery_capacity;
    }

    public void setEngine_ability(Number engine_ability) {
        this.engine_ability = engine_ability;
    }

    @JsonProperty("engine_size")
    private int engineSize;

    @JsonProperty("color")
    private int color;

    @JsonProperty("interior_color")
    private int interiorColor;

    @JsonProperty("status")
    private int status;

    @JsonProperty("is_new")
    private int is_new;

    /**
     * A single TExtin here, while TModel keeps a list of TExtin under the same "model_ext" key.
     */
    @JsonProperty("model_ext")
    private TExtin model_ext;

    @JsonProperty("post_views")
    private String post_views;

    /**
     * Defaults to 0 when the key is missing; video_ready near the end of the class works the same
     * way.
     */
    @JsonProperty("images_ready")
    private int images_ready = 0;

    @JsonProperty("post_owner")
    private boolean post_owner;

    @JsonProperty("edit_address")
    private String address;

    @JsonProperty("record_expiration_days")
    private String record_expiration_days;

    @JsonProperty("zero_vat")
    private int zero_vat = 0;

    @JsonProperty("zero_registration")
    private int zero_registration = 0;

    @JsonProperty("drivetrain_type")
    private TDrivetrainType drivetrainType;

    @JsonProperty("price_details")
    private PriceDetails priceDetails;

    @JsonProperty("car_origin")
    private int car_origin;

    @JsonProperty("user_data")
    private TUser userData;

    /**
     * The defaults of 0 and "" mean a listing without these keys never returns null from
     * getWakeelName.
     */
    @JsonProperty("wakeel_id")
    private int wakeelId = 0;

    @JsonProperty("wakeel_name")
    private String wakeelName = "";

    public TStructured getCarOptionsComforts() {
        return carOptionsComforts;
    }

    public void setCarOptionsComforts(TStructured carOptionsComforts) {
        this.carOptionsComforts = carOptionsComforts;
    }

    public TStructured getCarOptionsTechniques() {
        return carOptionsTechniques;
    }

    public void setCarOptionsTechniques(TStructured carOptionsTechniques) {
        this.carOptionsTechniques = carOptionsTechniques;
    }

    public TStructured getCarOptionsSafety() {
        return carOptionsSafety;
    }

    public void setCarOptionsSafety(TStructured carOptionsSafety) {
        this.carOptionsSafety = carOptionsSafety;
    }

    public TStructured getCarOptionsExternalFittings() {
        return carOptionsExternalFittings;
    }

    public void setCarOptionsExternalFittings(TStructured carOptionsExternalFittings) {
        this.carOptionsExternalFittings = carOptionsExternalFittings;
    }

    /**
     * These four option groups are public and also have accessors, so other code may read or
     * replace them either way.
     */
    @JsonProperty("car_options_comforts")
    public TStructured carOptionsComforts;

    @JsonProperty("car_options_techniques")
    public TStructured carOptionsTechniques;

    @JsonProperty("car_options_safety")
    public TStructured carOptionsSafety;

    @JsonProperty("car_options_external_fittings")
    public TStructured carOptionsExternalFittings;

    @JsonProperty("zero_vat")
    public int getZero_vat() {
        return zero_vat;
    }

    @JsonProperty("zero_vat")
    public void setZero_vat(int zero_vat) {
        this.zero_vat = zero_vat;
    }

    @JsonProperty("zero_registration")
    public int getZero_registration() {
        return zero_registration;
    }

    @JsonProperty("zero_registration")
    public void setZero_registration(int zero_registration) {
        this.zero_registration = zero_registration;
    }

    @JsonProperty("drivetrain_type")
    public TDrivetrainType getDrivetrainType() {
        return drivetrainType;
    }

    @JsonProperty("drivetrain_type")
    public void setDrivetrainType(TDrivetrainType drivetrainType) {
        this.drivetrainType = drivetrainType;
    }

    @JsonProperty("price_details")
    public PriceDetails getPriceDetails() {
        return priceDetails;
    }

    @JsonProperty("price_details")
    public void setPriceDetails(PriceDetails priceDetails) {
        this.priceDetails = priceDetails;
    }

    public int getCar_origin() {
        return car_origin;
    }

    public void setCar_origin(int car_origin) {
        this.car_origin = car_origin;
    }

    public int getEngineSize() {
        return engineSize;
    }

    public void setEngineSize(int engineSize) {
        this.engineSize = engineSize;
    }

    public int getColor() {
        return color;
    }

    public int getInteriorColor() {
        return interiorColor;
    }

    public void setInteriorColor(int interiorColor) {
        this.interiorColor = interiorColor;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getCabin_numbers() {
        return cabin_numbers;
    }

    public void setCabin_numbers(int cabin_numbers) {
        this.cabin_numbers = cabin_numbers;
    }

    public String getRecord_expiration_days() {
        return record_expiration_days;
    }

    public void setRecord_expiration_days(String record_expiration_days) {
        this.record_expiration_days = record_expiration_days;
    }

    /**
     * Uses US digit grouping, so the output does not depend on the device locale. For example,
     * 125000 becomes "125,000" followed by a fixed Arabic suffix. A price of 0 or below returns a
     * fixed Arabic placeholder instead.
     */
    public String returnFormatedPrice() {
        if (price > 0) {
            return NumberFormat.getNumberInstance(Locale.US).format(price) + " ريال";
        } else {
            return "- على السوم -";
        }
    }

    public TExtin getModel_ext() {
        return model_ext;
    }

    public void setModel_ext(TExtin model_ext) {
        this.model_ext = model_ext;
    }

    /**
     * Has no zero check, unlike returnFormatedPrice, so an old_price of 0 produces "0" with the
     * suffix.
     */
    public String returnOldFormatedPrice() {
        return NumberFormat.getNumberInstance(Locale.US).format(old_price) + " ريال";
    }

    @JsonProperty("user_id")
    private int user_id;

    public int getUser_id() {
        return user_id;
    }

    public String getPost_views() {
        return post_views;
    }

    public void setPost_views(String post_views) {
        this.post_views = post_views;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Builds a new list on every call: empty when images is null, otherwise each TImages URL in
     * list order. Changing the returned list does not change images.
     */
    public List<String> getImagesString() {
        List<String> list = new LinkedList<String>();
        if (null == images) {
            return list;
        }
        for (TImages img : images) {
            list.add(img.getUrl());
        }
        return list;
    }

    public int getImages_ready() {
        return images_ready;
    }

    public void setImages_ready(int images_ready) {
        this.images_ready = images_ready;
    }

    public boolean isPost_owner() {
        return post_owner;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPost_owner(boolean post_owner) {
        this.post_owner = post_owner;
    }

    /**
     * Identity is the post id alone, so two posts with the same id but different titles or prices
     * are equal. The exact class must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TPost post = (TPost) o;

        if (mPpostId != post.mPpostId) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // XOR of the id's high and low 32 bits, consistent with equals. For example, id 42 hashes
        // to 42, and 2^32+42 hashes to 1 XOR 42 = 43.
        return (int) (mPpostId ^ (mPpostId >>> 32));
    }

    public TUser getUserData() {
        return userData;
    }

    public void setUserData(TUser userData) {
        this.userData = userData;
    }

    public long getOld_price() {
        return old_price;
    }

    public long getCylindars_num() {
        return cylindars_num;
    }

    public void setCylindars_num(long cylindars_num) {
        this.cylindars_num = cylindars_num;
    }

    public void setOld_price(long old_price) {
        this.old_price = old_price;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getStatus() {
        return status;
    }

    public TUser getUser() {
        return user;
    }

    public void setUser(TUser user) {
        this.user = user;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * returnMakeName, returnModelName and returnCityName return "" rather than null when the
     * nested object is missing.
     */
    public String returnMakeName() {
        if (make != null)
            return make.getName();
        else
            return "";
    }

    public String returnModelName() {
        if (Model != null)
            return Model.getName();
        else
            return "";
    }

    public String returnCityName() {
        if (mCity != null)
            return mCity.getName();
        return "";
    }

    /**
     * True only when a "user" object was present. userData, a separate TUser read from
     * "user_data", is not checked.
     */
    public boolean isUser() {
        return (user != null);
    }

    /**
     * Returns the image count as text: three images give "3", an empty list gives "0", and a null
     * list gives "".
     */
    public String returnImagesize() {
        if (images != null)
            return images.size() + "";
        else return "";
    }

    public long getmPpostId() {
        return mPpostId;
    }

    public void setmPpostId(long mPpostId) {
        this.mPpostId = mPpostId;
    }

    public long getmDelerId() {
        return mDelerId;
    }

    public void setmDelerId(long mDelerId) {
        this.mDelerId = mDelerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public TCity getmCity() {
        return mCity;
    }

    public void setmCity(TCity mCity) {
        this.mCity = mCity;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMilage() {
        return milage;
    }

    public void setMilage(int milage) {
        this.milage = milage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    @JsonIgnore
    public String getThumpImageUrl() {
        return (null != featured_image_name) ? ApiConstants.getImagePath(featured_image_name) : "";
    }

    @JsonIgnore
    public String getBigThumpImageUrl() {
        return (null != featured_image_name_big) ? ApiConstants.getImagePath(featured_image_name_big) : "";
    }

    /**
     * The alt variants apply the same null check to their own alt file names.
     */
    @JsonIgnore
    public String getThumpImageUrlAlt() {
        return (null != featured_image_name_alt) ? ApiConstants.getImagePath(featured_image_name_alt) : "";
    }

    @JsonIgnore
    public String getBigThumpImageUrlAlt() {
        return (null != featured_image_name_big_alt) ? ApiConstants.getImagePath(featured_image_name_big_alt) : "";
    }

    public String getFeatured_image_name_big() {
        return featured_image_name_big;
    }

    public void setFeatured_image_name_big(String featured_image_name_big) {
        this.featured_image_name_big = featured_image_name_big;
    }

    public String getFeatured_image_name() {
        return featured_image_name;
    }

    public void setFeatured_image_name(String featured_image_name) {
        this.featured_image_name = featured_image_name;
    }

    public String getFeatured_image_name_big_alt() {
        return featured_image_name_big_alt;
    }

    public void setFeatured_image_name_big_alt(String featured_image_name_big_alt) {
        this.featured_image_name_big_alt = featured_image_name_big_alt;
    }

    public String getFeatured_image_name_alt() {
        return featured_image_name_alt;
    }

    public void setFeatured_image_name_alt(String featured_image_name_alt) {
        this.featured_image_name_alt = featured_image_name_alt;
    }

    public int getPriceRadio() {
        return priceRadio;
    }

    public void setPriceRadio(int priceRadio) {
        this.priceRadio = priceRadio;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TMake getMake() {
        return make;
    }

    public void setMake(TMake make) {
        this.make = make;
    }

    public TModel getModel() {
        return Model;
    }

    public void setModel(TModel model) {
        this.Model = model;
    }

    public List<TImages> getImages() {
        return images;
    }

    public TAdds getCar_option() {
        return car_option;
    }

    public void setCar_option(TAdds car_option) {
        this.car_option = car_option;
    }

    public void setImages(List<TImages> images) {
        this.images = images;
    }

    public List<TPost> getSimilar() {
        return similar;
    }

    public void setSimilar(List<TPost> similar) {
        this.similar = similar;
    }

    @Override
    public String toString() {
        // For example, id 42 with no title prints "ID:42,Name:null".
        return "ID:" + mPpostId + ",Name:" + title;
    }

    /**
     * Collects every JSON key that matches no declared property. It starts as an empty HashMap, so
     * it is non-null unless setAdditionalProperties is given null.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this once per unmatched key; a repeated key overwrites the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * Replaces the map instance outright, so the map passed in is the one that gets filled and
     * serialized afterward.
     */
    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    /**
     * Returns 0 when no city is set.
     */
    public long getCityId() {
        if (null != mCity)
            return mCity.getId();
        return 0;
    }

    public String getAddsName() {
        if (null != car_option)
            return car_option.getName();
        return "";
    }

    /**
     * Reads the fuel_Type field declared further down; field order within the class does not
     * matter in Java.
     */
    public String getFuelTypesName() {
        if (null != fuel_Type)
            return fuel_Type.getName();
        return "";
    }

    public TGeneralType getDoors() {
        return doors;
    }

    public void setDoors(TGeneralType doors) {
        this.doors = doors;
    }

    /**
     * Uses the single model_ext of this post, not the TExtin list held by its TModel.
     */
    public String getExtName() {
        if (null != model_ext)
            return model_ext.getName();
        return "";
    }

    public int getWakeelId() {
        return wakeelId;
    }

    public void setWakeelId(int wakeelId) {
        this.wakeelId = wakeelId;
    }

    public String getWakeelName() {
        return wakeelName;
    }

    public void setWakeelName(String wakeelName) {
        this.wakeelName = wakeelName;
    }

    @JsonProperty("horse_power")
    private int horse_power;

    @JsonProperty("engine_type")
    private TGeneralType engine_type;

    @JsonProperty("fuel_tank")
    private int fuel_tank;

    @JsonProperty("fuel_economy")
    private int fuel_economy;

    public int getHorse_power() {
        return horse_power;
    }

    public void setHorse_power(int horse_power) {
        this.horse_power = horse_power;
    }

    public TGeneralType getEngine_type() {
        return engine_type;
    }

    public void setEngine_type(TGeneralType engine_type) {
        this.engine_type = engine_type;
    }

    public int getFuel_tank() {
        return fuel_tank;
    }

    public void setFuel_tank(int fuel_tank) {
        this.fuel_tank = fuel_tank;
    }

    public int getFuel_economy() {
        return fuel_economy;
    }

    /**
     * An int under "car_options", distinct from car_option (a TAdds object) and from the four
     * TStructured option groups.
     */
    @JsonProperty("car_options")
    public int car_options;

    public int getCar_options() {
        return car_options;
    }

    public void setCar_options(int car_options) {
        this.car_options = car_options;
    }

    public void setFuel_economy(int fuel_economy) {
        this.fuel_economy = fuel_economy;
    }

    @JsonProperty("gear_speed")
    private TGeneralType gear_speed;

    public TGeneralType getGear_speed() {
        return gear_speed;
    }

    public void setGear_speed(TGeneralType gear_speed) {
        this.gear_speed = gear_speed;
    }

    @JsonProperty("seats")
    private TGeneralType seats;

    public TGeneralType getSeats() {
        return seats;
    }

    public void setSeats(TGeneralType seats) {
        this.seats = seats;
    }

    @JsonProperty("doors")
    private TGeneralType doors;

    @JsonProperty("fuel_type")
    private TFuelType fuel_Type;

    public TFuelType getFuel_Type() {
        return fuel_Type;
    }

    public void setFuel_Type(TFuelType fuel_Type) {
        this.fuel_Type = fuel_Type;
    }

    /**
     * Public field whose accessors carry the same JSON name; priceExcludesVat below follows the
     * same pattern.
     */
    @JsonProperty("preowned")
    public int preowned;

    @JsonProperty("preowned")
    public int getPreowned() {
        return preowned;
    }

    @JsonProperty("preowned")
    public void setPreowned(int preowned) {
        this.preowned = preowned;
    }

    /**
     * Kept as a raw long with no formatting helper, unlike price and old_price.
     */
    @JsonProperty("price_excludes_vat")
    public long priceExcludesVat;

    @JsonProperty("price_excludes_vat")
    public long getPriceExcludesVat() {
        return priceExcludesVat;
    }

    @JsonProperty("price_excludes_vat")
    public void setPriceExcludesVat(long priceExcludesVat) {
        this.priceExcludesVat = priceExcludesVat;
    }

    @JsonProperty("is_mile")
    private int is_mile;

    public int getIs_mile() {
        return is_mile;
    }

    public void setIs_mile(int is_mile) {
        this.is_mile = is_mile;
    }

    /**
     * The plate number and the three plate texts start as "", so they read as empty rather than
     * null when the JSON omits them.
     */
    @JsonProperty("plateNumber")
    private String plateNumber = "";

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @JsonProperty("plateText3")
    private String plateText3 = "";

    public String getPlateText3() {
        return plateText3;
    }

    public void setPlateText3(String plateText3) {
        this.plateText3 = plateText3;
    }

    @JsonProperty("plateText2")
    private String plateText2 = "";

    public String getPlateText2() {
        return plateText2;
    }

    public void setPlateText2(String plateText2) {
        this.plateText2 = plateText2;
    }

    @JsonProperty("plateText1")
    private String plateText1 = "";

    public String getPlateText1() {
        return plateText1;
    }

    public void setPlateText1(String plateText1) {
        this.plateText1 = plateText1;
    }

    @JsonProperty("video_ready")
    private int video_ready = 0;

    public int getVideo_ready() {
        return video_ready;
    }

    public void setVideo_ready(int video_ready) {
        this.video_ready = video_ready;
    }

}
