/*
 * Holds one car bid as parsed by Jackson from the server: scalar fields, nested make, model, model
 * extension, car option and fuel type objects, counts, prices and dealer contacts. Every field
 * starts at a default, and each getter also guards against a null stored later, returning 0, an
 * empty string, "0" for the contact and winner fields, or a fresh empty nested object. Besides
 * plain accessors, the class derives display values: the names of the nested objects, a reordered
 * Hijri date string and an adjusted best price. equals and hashCode depend on the id alone, and
 * unknown JSON keys are kept in additionalProperties.
 */
package com.eltaren.dealersApp.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Bid implements Serializable {
    /**
     * Jackson leaves fields untouched when their keys are absent, so these defaults decide what a
     * reply lacking a field reads as: 0, 0L or an empty string.
     */
    @JsonProperty("make_id")
    private Integer makeId = 0;
    @JsonProperty("payment_type")
    private String paymentType = "";
    @JsonProperty("model_id")
    private Integer modelId = 0;
    @JsonProperty("title")
    private String title = "";
    @JsonProperty("year")
    private Integer year = 0;
    @JsonProperty("milage")
    private Integer milage = 0;
    @JsonProperty("record_insert_date")
    private String recordInsertDate = "";
    @JsonProperty("description")
    private String description = "";
    @JsonProperty("is_new")
    private Integer isNew = 0;
    @JsonProperty("status")
    private Integer status = 0;
    @JsonProperty("cabin_numbers")
    private Integer cabinNumbers = 0;
    @JsonProperty("car_origin")
    private Integer carOrigin = 0;
    @JsonProperty("transmission_type")
    private Integer transmissionType = 0;
    @JsonProperty("id")
    private Long id = 0L;
    @JsonProperty("record_insert_date_hijri")
    private String recordInsertDateHijri = "";
    /**
     * Nested objects default to null. getMake and its siblings hide this by returning a new empty
     * object, while returnMakeName and the other name helpers return an empty string.
     */
    @JsonProperty("make")
    private Make make = null;
    @JsonProperty("model")
    private Model model = null;
    @JsonProperty("model_ext")
    private ModelExt modelExt = null;
    @JsonProperty("car_option")
    private CarOption carOption = null;
    @JsonProperty("fuel_type")
    private FuelType fuelType = null;
    @JsonProperty("color")
    private Integer color = 0;
    @JsonProperty("end_time")
    private Long endTime = 0L;
    /**
     * Never read from or written to JSON; only setTimeCreated fills it, with the device clock in
     * milliseconds.
     */
    @JsonIgnore
    private Long timeCreated = 0L;
    @JsonProperty("offer_count")
    private Long offerCount = 0L;
    @JsonProperty("best_price")
    private Long bestPrice = 0L;

    @JsonProperty("dealer_price")
    private Long dealerPrice = 0L;

    @JsonProperty("dealer_phone")
    private String dealerPhone = "";

    @JsonProperty("whatsapp_number")
    private String whatsappNumber = "";
    @JsonProperty("information_message")
    private String informationMessage = "";
    @JsonProperty("is_winner")
    private String isWinner = "";

    /**
     * Collects every JSON key this class does not map, through setAdditionalProperty, and emits
     * those keys again on serialization through getAdditionalProperties.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    @JsonProperty("show")
    private Integer show = 0;

    @JsonProperty("bids_count")
    private Integer bids_count = 0;

    @JsonProperty("make_id")
    public Integer getMakeId() {
        // Jackson calls setMakeId with null when the key holds JSON null, so this getter, like the
        // others below, turns a stored null back into the default.
        return makeId != null ? makeId : 0;
    }

    @JsonProperty("make_id")
    public void setMakeId(Integer makeId) {
        this.makeId = makeId;
    }

    /**
     * Checks the field directly instead of calling getMake, so it yields an empty string when no
     * make was parsed; when a make is present it returns whatever that object's getName gives.
     */
    public String returnMakeName() {
        if (make != null)
            return make.getName();
        else return "";
    }

    public String returnModelName() {
        if (model != null)
            return model.getName();
        else return "";
    }


    public String getExtName() {
        if (modelExt != null)
            return modelExt.getName();
        else return "";
    }

    /**
     * Returns the car option's name, or an empty string when no car_option was parsed; getExtName
     * and getFuelTypeName follow the same rule for their own objects.
     */
    public String getAddsName() {
        if (carOption != null) {
            return carOption.getName();
        } else return "";
    }

    public String getFuelTypeName() {
        if (fuelType != null) {
            return fuelType.getName();
        } else return "";
    }

    @JsonProperty("payment_type")
    public String getPaymentType() {
        return paymentType != null ? paymentType : "";
    }

    @JsonProperty("payment_type")
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    @JsonProperty("model_id")
    public Integer getModelId() {
        return modelId != null ? modelId : 0;
    }

    @JsonProperty("model_id")
    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title != null ? title : "";
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("year")
    public Integer getYear() {
        return year != null ? year : 0;
    }

    @JsonProperty("year")
    public void setYear(Integer year) {
        this.year = year;
    }

    @JsonProperty("milage")
    public Integer getMilage() {
        return milage != null ? milage : 0;
    }

    @JsonProperty("milage")
    public void setMilage(Integer milage) {
        this.milage = milage;
    }

    @JsonProperty("record_insert_date")
    public String getRecordInsertDate() {
        return recordInsertDate != null ? recordInsertDate : "";
    }

    @JsonProperty("record_insert_date")
    public void setRecordInsertDate(String recordInsertDate) {
        this.recordInsertDate = recordInsertDate;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description != null ? description : "";
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("is_new")
    public Integer getIsNew() {
        return isNew != null ? isNew : 0;
    }

    @JsonProperty("is_new")
    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    @JsonProperty("status")
    public Integer getStatus() {
        return status != null ? status : 0;
    }

    @JsonProperty("status")
    public void setStatus(Integer status) {
        this.status = status;
    }

    @JsonProperty("cabin_numbers")
    public Integer getCabinNumbers() {
        return cabinNumbers != null ? cabinNumbers : 0;
    }

    @JsonProperty("cabin_numbers")
    public void setCabinNumbers(Integer cabinNumbers) {
        this.cabinNumbers = cabinNumbers;
    }

    @JsonProperty("car_origin")
    public Integer getCarOrigin() {
        return carOrigin != null ? carOrigin : 0;
    }

    @JsonProperty("car_origin")
    public void setCarOrigin(Integer carOrigin) {
        this.carOrigin = carOrigin;
    }

    @JsonProperty("transmission_type")
    public Integer getTransmissionType() {
        return transmissionType != null ? transmissionType : 0;
    }

    @JsonProperty("transmission_type")
    public void setTransmissionType(Integer transmissionType) {
        this.transmissionType = transmissionType;
    }

    @JsonProperty("id")
    public Long getId() {
        return id != null ? id : 0L;
    }

    @JsonProperty("id")
    public void setId(Long id) {
        this.id = id;
    }

    @JsonProperty("record_insert_date_hijri")
    public String getRecordInsertDateHijri() {
        // Moves the first four characters to the end after a space, so a stored "ABCDEFGH" comes
        // back as "EFGH ABCD". A null or empty value yields an empty string. Any non-empty value
        // needs at least four characters, or substring(4) throws StringIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(recordInsertDateHijri)) {
            return recordInsertDateHijri.substring(4) + " " + recordInsertDateHijri.substring(0, 4);
        }
        return "";
    }

    @JsonProperty("record_insert_date_hijri")
    public void setRecordInsertDateHijri(String recordInsertDateHijri) {
        this.recordInsertDateHijri = recordInsertDateHijri;
    }

    @JsonProperty("make")
    public Make getMake() {
        // The substitute Make is built on every call and never stored, so changes made to it are
        // lost and two calls return different objects.
        return make != null ? make : new Make();
    }

    @JsonProperty("make")
    public void setMake(Make make) {
        this.make = make;
    }

    @JsonProperty("model")
    public Model getModel() {
        return model != null ? model : new Model();
    }

    @JsonProperty("model")
    public void setModel(Model model) {
        this.model = model;
    }

    @JsonProperty("model_ext")
    public ModelExt getModelExt() {
        return modelExt != null ? modelExt : new ModelExt();
    }

    @JsonProperty("model_ext")
    public void setModelExt(ModelExt modelExt) {
        this.modelExt = modelExt;
    }

    @JsonProperty("car_option")
    public CarOption getCarOption() {
        return carOption != null ? carOption : new CarOption();
    }

    @JsonProperty("car_option")
    public void setCarOption(CarOption carOption) {
        this.carOption = carOption;
    }

    @JsonProperty("fuel_type")
    public FuelType getFuelType() {
        return fuelType != null ? fuelType : new FuelType();
    }

    @JsonProperty("fuel_type")
    public void setFuelType(FuelType fuelType) {
        this.fuelType = fuelType;
    }

    @JsonProperty("color")
    public Integer getColor() {
        return color != null ? color : 0;
    }

    @JsonProperty("color")
    public void setColor(Integer color) {
        this.color = color;
    }

    @JsonProperty("end_time")
    public Long getEndTime() {
        return endTime != null ? endTime : 0;
    }

    @JsonProperty("end_time")
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    @JsonIgnore
    public Long getTimeCreated() {
        return timeCreated != null ? timeCreated : 0;
    }

    /**
     * Stamps the bid with System.currentTimeMillis when called; until then getTimeCreated returns
     * 0.
     */
    @JsonIgnore
    public void setTimeCreated() {
        this.timeCreated = System.currentTimeMillis();
    }

    /**
     * Returns a primitive long, unlike most getters here, so callers receive 0 and never a null
     * Long.
     */
    @JsonProperty("offer_count")
    public long getOfferCount() {
        return offerCount != null ? offerCount : 0;
    }

    @JsonProperty("offer_count")
    public void setOfferCount(Long offersCount) {
        this.offerCount = offersCount;
    }

    @JsonProperty("best_price")
    public long getBestPrice() {
        return bestPrice != null ? bestPrice : 0;
    }

    @JsonProperty("best_price")
    public void setBestPrice(Long bestPrice) {
        this.bestPrice = bestPrice;
    }

    @JsonProperty("dealer_price")
    public long getDealerPrice() {
        return dealerPrice != null ? dealerPrice : 0;
    }

    @JsonProperty("dealer_price")
    public void setDealerPrice(Long dealerPrice) {
        this.dealerPrice = dealerPrice;
    }

    @JsonProperty("dealer_phone")
    public String getDealerPhone() {
        // The field defaults to an empty string, but a null set later reads as "0". An absent
        // dealer_phone key and a JSON null therefore give different results; getWhatsappNumber and
        // getIsWinner behave the same way.
        return dealerPhone != null ? dealerPhone : "0";
    }

    @JsonProperty("dealer_phone")
    public void setDealerPhone(String dealerPhone) {
        this.dealerPhone = dealerPhone;
    }

    /**
     * These accessors have no annotation of their own; Jackson still ties them to whatsapp_number,
     * information_message and is_winner through the annotated fields of the same property names.
     */
    public String getWhatsappNumber() {
        return whatsappNumber != null ? whatsappNumber : "0";
    }

    public void setWhatsappNumber(String whatsappNumber) {
        this.whatsappNumber = whatsappNumber;
    }

    public String getInformationMessage() {
        return informationMessage != null ? informationMessage : "";
    }

    public void setInformationMessage(String informationMessage) {
        this.informationMessage = informationMessage;
    }

    public String getIsWinner() {
        return isWinner != null ? isWinner : "0";
    }

    public void setIsWinner(String isWinner) {
        this.isWinner = isWinner;
    }


    @JsonProperty("show")
    public Integer getShow() {
        return show != null ? show : 0;
    }

    @JsonProperty("show")
    public void setShow(Integer show) {
        this.show = show;
    }

    @JsonProperty("bids_count")
    public Integer getBids_count() {
        return bids_count != null ? bids_count : 0;
    }

    @JsonProperty("bids_count")
    public void setBids_count(Integer bids_count) {
        this.bids_count = bids_count;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


    public Long returnBestPrice() {
        // Subtracts 100 from prices above 25000 and leaves the rest unchanged: 30000 gives 29900,
        // 25001 gives 24901 and 25000 stays 25000. A null bestPrice reads as 0 through
        // getBestPrice.
        long price = getBestPrice();
        if (price > 25000)
            return price - 100;
        else
            return price;
    }


    /**
     * Jackson uses this no-argument constructor to create an instance before filling in its
     * properties.
     */
    public Bid() {

    }

    @Override
    public boolean equals(Object o) {
        // Compares only ids, through getId, so a null id counts as 0 and two bids without ids are
        // equal even when every other field differs.
        if (this == o) return true;
        if (!(o instanceof Bid)) return false;
        Bid bid = (Bid) o;
        return getId().equals(bid.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, which keeps the two consistent for hash sets
        // and map keys.
        return Objects.hash(getId());
    }


    @Override
    public String toString() {
        // Prints the raw fields rather than getter values, so nulls appear as null and the Hijri
        // date appears in its stored order.
        return "Bid{" +
                "makeId=" + makeId +
                ", paymentType='" + paymentType + '\'' +
                ", modelId=" + modelId +
                ", title='" + title + '\'' +
                ", year=" + year +
                ", milage=" + milage +
                ", recordInsertDate='" + recordInsertDate + '\'' +
                ", description='" + description + '\'' +
                ", isNew=" + isNew +
                ", status=" + status +
                ", cabinNumbers=" + cabinNumbers +
                ", carOrigin=" + carOrigin +
                ", transmissionType=" + transmissionType +
                ", id=" + id +
                ", recordInsertDateHijri='" + recordInsertDateHijri + '\'' +
                ", make=" + make +
                ", model=" + model +
                ", modelExt=" + modelExt +
                ", carOption=" + carOption +
                ", fuelType=" + fuelType +
                ", color=" + color +
                ", endTime=" + endTime +
                ", timeCreated=" + timeCreated +
                ", offerCount=" + offerCount +
                ", bestPrice=" + bestPrice +
                ", dealerPrice=" + dealerPrice +
                ", dealerPhone='" + dealerPhone + '\'' +
                ", whatsappNumber='" + whatsappNumber + '\'' +
                ", informationMessage='" + informationMessage + '\'' +
                ", isWinner='" + isWinner + '\'' +
                ", additionalProperties=" + additionalProperties +
                ", show=" + show +
                ", bids_count=" + bids_count +
                '}';
    }
}
