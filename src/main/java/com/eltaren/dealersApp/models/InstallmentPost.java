/*
 * Holds one installment listing record as a plain data bean that Jackson maps to and from a JSON
 * object whose keys are mostly snake_case. On reading, each key named in a @JsonProperty is routed
 * to its matching setter, and any other key goes to setAdditionalProperty and is kept in a map. On
 * writing, the annotated getters emit the declared keys and getAdditionalProperties flattens the
 * kept extras back into the same object, so unrecognized keys survive a read-then-write round
 * trip. No field is validated or derived from another: setters store and getters return. Instances
 * are mutable and carry no synchronization.
 */
package com.eltaren.dealersApp.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InstallmentPost
        implements Serializable {
    /**
     * Each field repeats the JSON name used on its getter and setter, so Jackson merges the three
     * into one logical property; renaming a key means changing it on the field and both accessors
     * together. For primitive long fields like this one, a missing key leaves 0, so an absent
     * value and a real 0 read back the same.
     */
    @JsonProperty("id")
    private long id;
    @JsonProperty("user_id")
    private long userId;
    @JsonProperty("city_id")
    private long cityId;
    /**
     * makeId and modelId are numeric ids, while make and model further down are text. All four are
     * bound independently, and nothing here checks that an id and its text agree.
     */
    @JsonProperty("make_id")
    private long makeId;
    @JsonProperty("model_id")
    private long modelId;
    @JsonProperty("year")
    private long year;
    @JsonProperty("dealer_id")
    private long dealerId;
    /**
     * Strings are stored exactly as received and are null when the key is absent or null in the
     * JSON; nothing trims or checks them.
     */
    @JsonProperty("title")
    private String title;
    @JsonProperty("description")
    private String description;
    @JsonProperty("description_2")
    private String description2;
    /**
     * This key is camelCase, unlike its neighbours. Jackson matches names case-sensitively, so
     * incoming JSON must spell it priceRadio exactly.
     */
    @JsonProperty("priceRadio")
    private String priceRadio;
    /**
     * Held as a signed 64-bit long; a JSON number beyond that range fails to bind rather than
     * wrapping around.
     */
    @JsonProperty("price")
    private long price;
    /**
     * The four waiver amounts are primitive longs like price, whereas the per-prefix payment
     * fields further down are Strings, so code comparing the two groups must parse the text side
     * first.
     */
    @JsonProperty("waiver_price")
    private long waiverPrice;
    @JsonProperty("waiver_monthly_installment")
    private long waiverMonthlyInstallment;
    @JsonProperty("waiver_remaining_installment")
    private long waiverRemainingInstallment;
    @JsonProperty("waiver_last_payment")
    private long waiverLastPayment;
    /**
     * Integer wrappers, unlike the long fields, stay null when the key is missing or null. Code
     * that unboxes getStatus into an int will throw a NullPointerException for such records.
     */
    @JsonProperty("status")
    private Integer status;
    /**
     * Dates are kept as raw text with no parsing, so their format is whatever the JSON sends.
     * Comparing them as strings orders them correctly only if every value shares one fixed-width
     * layout; otherwise they must be parsed first.
     */
    @JsonProperty("record_insert_date")
    private String recordInsertDate;
    @JsonProperty("record_posted_date")
    private String recordPostedDate;
    @JsonProperty("record_insert_by")
    private Integer recordInsertBy;
    @JsonProperty("record_expiration_date")
    private String recordExpirationDate;
    @JsonProperty("featured_image_name")
    private String featuredImageName;
    @JsonProperty("milage")
    private long milage;
    @JsonProperty("record_updated_date")
    private String recordUpdatedDate;
    /**
     * recordUpdatedBy is a primitive long, while recordInsertBy above is an Integer. A missing
     * record_updated_by therefore reads back as 0, but a missing record_insert_by reads back as
     * null.
     */
    @JsonProperty("record_updated_by")
    private long recordUpdatedBy;
    @JsonProperty("record_delete_date")
    private String recordDeleteDate;
    /**
     * The is_* fields hold numbers in nullable Integers, not booleans, so callers should test for
     * null before comparing a value.
     */
    @JsonProperty("is_new")
    private Integer isNew;
    @JsonProperty("number_of_items")
    private Integer numberOfItems;
    @JsonProperty("number_of_repost")
    private Integer numberOfRepost;
    @JsonProperty("phone")
    private String phone;
    @JsonProperty("address")
    private String address;
    @JsonProperty("is_seed")
    private Integer isSeed;
    @JsonProperty("old_price")
    private long oldPrice;
    @JsonProperty("cylindars")
    private long cylindars;
    @JsonProperty("source")
    private Integer source;
    @JsonProperty("is_waiver")
    private Integer isWaiver;
    @JsonProperty("is_mile")
    private Integer isMile;
    /**
     * extensionId holds a number and extension, further down, holds text. They are set from
     * separate keys and not kept in step.
     */
    @JsonProperty("extension_id")
    private long extensionId;
    /**
     * Kept as a single string; any structure inside it is not parsed here.
     */
    @JsonProperty("car_options")
    private String carOptions;
    @JsonProperty("installment")
    private Integer installment;
    @JsonProperty("car_origin")
    private String carOrigin;
    @JsonProperty("fuel_type")
    private String fuelType;
    @JsonProperty("transmission_type")
    private String transmissionType;
    @JsonProperty("cabin_numbers")
    private String cabinNumbers;
    @JsonProperty("installment_company")
    private Integer installmentCompany;
    /**
     * isPremium and the two premium date strings are independent fields; nothing here checks the
     * dates against the flag or against each other.
     */
    @JsonProperty("is_premium")
    private Integer isPremium;
    @JsonProperty("premium_start_date")
    private String premiumStartDate;
    @JsonProperty("premium_end_date")
    private String premiumEndDate;
    @JsonProperty("car_shape")
    private Integer carShape;
    @JsonProperty("unlogin_user")
    private Integer unloginUser;
    /**
     * Each of these four flags shares a prefix with a block of four payment fields below. Nothing
     * in the class ties a flag to its block, so the two can disagree.
     */
    @JsonProperty("is_rajhi")
    private Integer isRajhi;
    @JsonProperty("is_ahli")
    private Integer isAhli;
    @JsonProperty("is_riyad")
    private Integer isRiyad;
    @JsonProperty("is_yusr")
    private Integer isYusr;
    /**
     * rajhiFirstPayment is an Integer, while the first-payment fields for the other three prefixes
     * are Strings. A JSON text value here must hold a number to bind, and the getter returns a
     * number rather than text.
     */
    @JsonProperty("rajhi_first_payment")
    private Integer rajhiFirstPayment;
    /**
     * The remaining per-prefix amounts and durations are text. A monthly figure must be parsed
     * before any arithmetic, and no unit or format is enforced here.
     */
    @JsonProperty("rajhi_monthly_installment")
    private String rajhiMonthlyInstallment;
    @JsonProperty("rajhi_last_payment")
    private String rajhiLastPayment;
    @JsonProperty("rajhi_installment_duration")
    private String rajhiInstallmentDuration;
    @JsonProperty("ahli_first_payment")
    private String ahliFirstPayment;
    @JsonProperty("ahli_monthly_installment")
    private String ahliMonthlyInstallment;
    @JsonProperty("ahli_last_payment")
    private String ahliLastPayment;
    @JsonProperty("ahli_installment_duration")
    private String ahliInstallmentDuration;
    @JsonProperty("riyad_first_payment")
    private String riyadFirstPayment;
    @JsonProperty("riyad_monthly_installment")
    private String riyadMonthlyInstallment;
    @JsonProperty("riyad_last_payment")
    private String riyadLastPayment;
    @JsonProperty("riyad_installment_duration")
    private String riyadInstallmentDuration;
    @JsonProperty("yusr_first_payment")
    private String yusrFirstPayment;
    @JsonProperty("yusr_monthly_installment")
    private String yusrMonthlyInstallment;
    @JsonProperty("yusr_last_payment")
    private String yusrLastPayment;
    @JsonProperty("yusr_installment_duration")
    private String yusrInstallmentDuration;
    /**
     * have_comment, have_test_drive, hide_price and sell_to_us are Strings, not Integers like the
     * is_* fields, so their values are compared as text.
     */
    @JsonProperty("have_comment")
    private String haveComment;
    @JsonProperty("have_test_drive")
    private String haveTestDrive;
    @JsonProperty("test_drive_text")
    private String testDriveText;
    @JsonProperty("reduce_price_notification")
    private String reducePriceNotification;
    @JsonProperty("activate_chat")
    private Integer activateChat;
    @JsonProperty("bank_financed")
    private Integer bankFinanced;
    @JsonProperty("bank_financed_text")
    private String bankFinancedText;
    @JsonProperty("color")
    private String color;
    @JsonProperty("hide_price")
    private String hidePrice;
    @JsonProperty("sell_to_us")
    private String sellToUs;
    @JsonProperty("drivetrain_type")
    private String drivetrainType;
    @JsonProperty("make")
    private String make;
    @JsonProperty("model")
    private String model;
    @JsonProperty("extension")
    private String extension;
    @JsonProperty("new")
    private String _new;
    @JsonProperty("color_hex")
    private String colorHex;
    /**
     * color_id is the only primitive int among the numeric fields. A missing key leaves 0, and a
     * number outside the int range fails to bind.
     */
    @JsonProperty("color_id")
    private int color_id;
    @JsonProperty("url")
    private String url;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * The accessor annotations repeat the field's key so that Jackson binds through these methods.
     * A long getter returns 0 both for a stored 0 and for a value that was never set.
     */
    @JsonProperty("id")
    public long getId() {
        return id;
    }

    /**
     * Setters store the argument as given, with no range or null check, and no setter depends on
     * another having run first.
     */
    @JsonProperty("id")
    public void setId(long id) {
        this.id = id;
    }

    @JsonProperty("user_id")
    public long getUserId() {
        return userId;
    }

    @JsonProperty("user_id")
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @JsonProperty("city_id")
    public long getCityId() {
        return cityId;
    }

    @JsonProperty("city_id")
    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    @JsonProperty("make_id")
    public long getMakeId() {
        return makeId;
    }

    @JsonProperty("make_id")
    public void setMakeId(long makeId) {
        this.makeId = makeId;
    }

    @JsonProperty("model_id")
    public long getModelId() {
        return modelId;
    }

    @JsonProperty("model_id")
    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    /**
     * year is a plain long with no range check, so 0 means the key was absent or was 0.
     */
    @JsonProperty("year")
    public long getYear() {
        return year;
    }

    @JsonProperty("year")
    public void setYear(long year) {
        this.year = year;
    }

    @JsonProperty("dealer_id")
    public long getDealerId() {
        return dealerId;
    }

    @JsonProperty("dealer_id")
    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("description_2")
    public String getDescription2() {
        return description2;
    }

    @JsonProperty("description_2")
    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    @JsonProperty("priceRadio")
    public String getPriceRadio() {
        return priceRadio;
    }

    @JsonProperty("priceRadio")
    public void setPriceRadio(String priceRadio) {
        this.priceRadio = priceRadio;
    }

    /**
     * Returns the stored long unchanged. No relation to oldPrice is kept, so a price drop must be
     * computed by the caller; for example, oldPrice 50000 and price 45000 give a difference of
     * 5000.
     */
    @JsonProperty("price")
    public long getPrice() {
        return price;
    }

    @JsonProperty("price")
    public void setPrice(long price) {
        this.price = price;
    }

    @JsonProperty("waiver_price")
    public long getWaiverPrice() {
        return waiverPrice;
    }

    @JsonProperty("waiver_price")
    public void setWaiverPrice(long waiverPrice) {
        this.waiverPrice = waiverPrice;
    }

    @JsonProperty("waiver_monthly_installment")
    public long getWaiverMonthlyInstallment() {
        return waiverMonthlyInstallment;
    }

    @JsonProperty("waiver_monthly_installment")
    public void setWaiverMonthlyInstallment(long waiverMonthlyInstallment) {
        this.waiverMonthlyInstallment = waiverMonthlyInstallment;
    }

    @JsonProperty("waiver_remaining_installment")
    public long getWaiverRemainingInstallment() {
        return waiverRemainingInstallment;
    }

    @JsonProperty("waiver_remaining_installment")
    public void setWaiverRemainingInstallment(long waiverRemainingInstallment) {
        this.waiverRemainingInstallment = waiverRemainingInstallment;
    }

    @JsonProperty("waiver_last_payment")
    public long getWaiverLastPayment() {
        return waiverLastPayment;
    }

    @JsonProperty("waiver_last_payment")
    public void setWaiverLastPayment(long waiverLastPayment) {
        this.waiverLastPayment = waiverLastPayment;
    }

    @JsonProperty("status")
    public Integer getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(Integer status) {
        this.status = status;
    }

    @JsonProperty("record_insert_date")
    public String getRecordInsertDate() {
        return recordInsertDate;
    }

    @JsonProperty("record_insert_date")
    public void setRecordInsertDate(String recordInsertDate) {
        this.recordInsertDate = recordInsertDate;
    }

    @JsonProperty("record_posted_date")
    public String getRecordPostedDate() {
        return recordPostedDate;
    }

    @JsonProperty("record_posted_date")
    public void setRecordPostedDate(String recordPostedDate) {
        this.recordPostedDate = recordPostedDate;
    }

    @JsonProperty("record_insert_by")
    public Integer getRecordInsertBy() {
        return recordInsertBy;
    }

    @JsonProperty("record_insert_by")
    public void setRecordInsertBy(Integer recordInsertBy) {
        this.recordInsertBy = recordInsertBy;
    }

    @JsonProperty("record_expiration_date")
    public String getRecordExpirationDate() {
        return recordExpirationDate;
    }

    @JsonProperty("record_expiration_date")
    public void setRecordExpirationDate(String recordExpirationDate) {
        this.recordExpirationDate = recordExpirationDate;
    }

    @JsonProperty("featured_image_name")
    public String getFeaturedImageName() {
        return featuredImageName;
    }

    @JsonProperty("featured_image_name")
    public void setFeaturedImageName(String featuredImageName) {
        this.featuredImageName = featuredImageName;
    }

    @JsonProperty("milage")
    public long getMilage() {
        return milage;
    }

    @JsonProperty("milage")
    public void setMilage(long milage) {
        this.milage = milage;
    }

    @JsonProperty("record_updated_date")
    public String getRecordUpdatedDate() {
        return recordUpdatedDate;
    }

    @JsonProperty("record_updated_date")
    public void setRecordUpdatedDate(String recordUpdatedDate) {
        this.recordUpdatedDate = recordUpdatedDate;
    }

    @JsonProperty("record_updated_by")
    public long getRecordUpdatedBy() {
        return recordUpdatedBy;
    }

    @JsonProperty("record_updated_by")
    public void setRecordUpdatedBy(long recordUpdatedBy) {
        this.recordUpdatedBy = recordUpdatedBy;
    }

    @JsonProperty("record_delete_date")
    public String getRecordDeleteDate() {
        return recordDeleteDate;
    }

    @JsonProperty("record_delete_date")
    public void setRecordDeleteDate(String recordDeleteDate) {
        this.recordDeleteDate = recordDeleteDate;
    }

    @JsonProperty("is_new")
    public Integer getIsNew() {
        return isNew;
    }

    @JsonProperty("is_new")
    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    @JsonProperty("number_of_items")
    public Integer getNumberOfItems() {
        return numberOfItems;
    }

    @JsonProperty("number_of_items")
    public void setNumberOfItems(Integer numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    @JsonProperty("number_of_repost")
    public Integer getNumberOfRepost() {
        return numberOfRepost;
    }

    @JsonProperty("number_of_repost")
    public void setNumberOfRepost(Integer numberOfRepost) {
        this.numberOfRepost = numberOfRepost;
    }

    @JsonProperty("phone")
    public String getPhone() {
        return phone;
    }

    @JsonProperty("phone")
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @JsonProperty("address")
    public String getAddress() {
        return address;
    }

    @JsonProperty("address")
    public void setAddress(String address) {
        this.address = address;
    }

    @JsonProperty("is_seed")
    public Integer getIsSeed() {
        return isSeed;
    }

    @JsonProperty("is_seed")
    public void setIsSeed(Integer isSeed) {
        this.isSeed = isSeed;
    }

    @JsonProperty("old_price")
    public long getOldPrice() {
        return oldPrice;
    }

    @JsonProperty("old_price")
    public void setOldPrice(long oldPrice) {
        this.oldPrice = oldPrice;
    }

    /**
     * The key spelling cylindars must match the JSON exactly; changing it on only one side would
     * stop the value from binding.
     */
    @JsonProperty("cylindars")
    public long getCylindars() {
        return cylindars;
    }

    @JsonProperty("cylindars")
    public void setCylindars(long cylindars) {
        this.cylindars = cylindars;
    }

    @JsonProperty("source")
    public Integer getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(Integer source) {
        this.source = source;
    }

    @JsonProperty("is_waiver")
    public Integer getIsWaiver() {
        return isWaiver;
    }

    @JsonProperty("is_waiver")
    public void setIsWaiver(Integer isWaiver) {
        this.isWaiver = isWaiver;
    }

    @JsonProperty("is_mile")
    public Integer getIsMile() {
        return isMile;
    }

    @JsonProperty("is_mile")
    public void setIsMile(Integer isMile) {
        this.isMile = isMile;
    }

    @JsonProperty("extension_id")
    public long getExtensionId() {
        return extensionId;
    }

    @JsonProperty("extension_id")
    public void setExtensionId(long extensionId) {
        this.extensionId = extensionId;
    }

    @JsonProperty("car_options")
    public String getCarOptions() {
        return carOptions;
    }

    @JsonProperty("car_options")
    public void setCarOptions(String carOptions) {
        this.carOptions = carOptions;
    }

    @JsonProperty("installment")
    public Integer getInstallment() {
        return installment;
    }

    @JsonProperty("installment")
    public void setInstallment(Integer installment) {
        this.installment = installment;
    }

    @JsonProperty("car_origin")
    public String getCarOrigin() {
        return carOrigin;
    }

    @JsonProperty("car_origin")
    public void setCarOrigin(String carOrigin) {
        this.carOrigin = carOrigin;
    }

    @JsonProperty("fuel_type")
    public String getFuelType() {
        return fuelType;
    }

    @JsonProperty("fuel_type")
    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    @JsonProperty("transmission_type")
    public String getTransmissionType() {
        return transmissionType;
    }

    @JsonProperty("transmission_type")
    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    @JsonProperty("cabin_numbers")
    public String getCabinNumbers() {
        return cabinNumbers;
    }

    @JsonProperty("cabin_numbers")
    public void setCabinNumbers(String cabinNumbers) {
        this.cabinNumbers = cabinNumbers;
    }

    @JsonProperty("installment_company")
    public Integer getInstallmentCompany() {
        return installmentCompany;
    }

    @JsonProperty("installment_company")
    public void setInstallmentCompany(Integer installmentCompany) {
        this.installmentCompany = installmentCompany;
    }

    @JsonProperty("is_premium")
    public Integer getIsPremium() {
        return isPremium;
    }

    @JsonProperty("is_premium")
    public void setIsPremium(Integer isPremium) {
        this.isPremium = isPremium;
    }

    @JsonProperty("premium_start_date")
    public String getPremiumStartDate() {
        return premiumStartDate;
    }

    @JsonProperty("premium_start_date")
    public void setPremiumStartDate(String premiumStartDate) {
        this.premiumStartDate = premiumStartDate;
    }

    @JsonProperty("premium_end_date")
    public String getPremiumEndDate() {
        return premiumEndDate;
    }

    @JsonProperty("premium_end_date")
    public void setPremiumEndDate(String premiumEndDate) {
        this.premiumEndDate = premiumEndDate;
    }

    @JsonProperty("car_shape")
    public Integer getCarShape() {
        return carShape;
    }

    @JsonProperty("car_shape")
    public void setCarShape(Integer carShape) {
        this.carShape = carShape;
    }

    @JsonProperty("unlogin_user")
    public Integer getUnloginUser() {
        return unloginUser;
    }

    @JsonProperty("unlogin_user")
    public void setUnloginUser(Integer unloginUser) {
        this.unloginUser = unloginUser;
    }

    @JsonProperty("is_rajhi")
    public Integer getIsRajhi() {
        return isRajhi;
    }

    @JsonProperty("is_rajhi")
    public void setIsRajhi(Integer isRajhi) {
        this.isRajhi = isRajhi;
    }

    @JsonProperty("is_ahli")
    public Integer getIsAhli() {
        return isAhli;
    }

    @JsonProperty("is_ahli")
    public void setIsAhli(Integer isAhli) {
        this.isAhli = isAhli;
    }

    @JsonProperty("is_riyad")
    public Integer getIsRiyad() {
        return isRiyad;
    }

    @JsonProperty("is_riyad")
    public void setIsRiyad(Integer isRiyad) {
        this.isRiyad = isRiyad;
    }

    @JsonProperty("is_yusr")
    public Integer getIsYusr() {
        return isYusr;
    }

    @JsonProperty("is_yusr")
    public void setIsYusr(Integer isYusr) {
        this.isYusr = isYusr;
    }

    @JsonProperty("rajhi_first_payment")
    public Integer getRajhiFirstPayment() {
        return rajhiFirstPayment;
    }

    @JsonProperty("rajhi_first_payment")
    public void setRajhiFirstPayment(Integer rajhiFirstPayment) {
        this.rajhiFirstPayment = rajhiFirstPayment;
    }

    @JsonProperty("rajhi_monthly_installment")
    public String getRajhiMonthlyInstallment() {
        return rajhiMonthlyInstallment;
    }

    @JsonProperty("rajhi_monthly_installment")
    public void setRajhiMonthlyInstallment(String rajhiMonthlyInstallment) {
        this.rajhiMonthlyInstallment = rajhiMonthlyInstallment;
    }

    @JsonProperty("rajhi_last_payment")
    public String getRajhiLastPayment() {
        return rajhiLastPayment;
    }

    @JsonProperty("rajhi_last_payment")
    public void setRajhiLastPayment(String rajhiLastPayment) {
        this.rajhiLastPayment = rajhiLastPayment;
    }

    @JsonProperty("rajhi_installment_duration")
    public String getRajhiInstallmentDuration() {
        return rajhiInstallmentDuration;
    }

    @JsonProperty("rajhi_installment_duration")
    public void setRajhiInstallmentDuration(String rajhiInstallmentDuration) {
        this.rajhiInstallmentDuration = rajhiInstallmentDuration;
    }

    @JsonProperty("ahli_first_payment")
    public String getAhliFirstPayment() {
        return ahliFirstPayment;
    }

    @JsonProperty("ahli_first_payment")
    public void setAhliFirstPayment(String ahliFirstPayment) {
        this.ahliFirstPayment = ahliFirstPayment;
    }

    @JsonProperty("ahli_monthly_installment")
    public String getAhliMonthlyInstallment() {
        return ahliMonthlyInstallment;
    }

    @JsonProperty("ahli_monthly_installment")
    public void setAhliMonthlyInstallment(String ahliMonthlyInstallment) {
        this.ahliMonthlyInstallment = ahliMonthlyInstallment;
    }

    @JsonProperty("ahli_last_payment")
    public String getAhliLastPayment() {
        return ahliLastPayment;
    }

    @JsonProperty("ahli_last_payment")
    public void setAhliLastPayment(String ahliLastPayment) {
        this.ahliLastPayment = ahliLastPayment;
    }

    @JsonProperty("ahli_installment_duration")
    public String getAhliInstallmentDuration() {
        return ahliInstallmentDuration;
    }

    @JsonProperty("ahli_installment_duration")
    public void setAhliInstallmentDuration(String ahliInstallmentDuration) {
        this.ahliInstallmentDuration = ahliInstallmentDuration;
    }

    @JsonProperty("riyad_first_payment")
    public String getRiyadFirstPayment() {
        return riyadFirstPayment;
    }

    @JsonProperty("riyad_first_payment")
    public void setRiyadFirstPayment(String riyadFirstPayment) {
        this.riyadFirstPayment = riyadFirstPayment;
    }

    @JsonProperty("riyad_monthly_installment")
    public String getRiyadMonthlyInstallment() {
        return riyadMonthlyInstallment;
    }

    @JsonProperty("riyad_monthly_installment")
    public void setRiyadMonthlyInstallment(String riyadMonthlyInstallment) {
        this.riyadMonthlyInstallment = riyadMonthlyInstallment;
    }

    @JsonProperty("riyad_last_payment")
    public String getRiyadLastPayment() {
        return riyadLastPayment;
    }

    @JsonProperty("riyad_last_payment")
    public void setRiyadLastPayment(String riyadLastPayment) {
        this.riyadLastPayment = riyadLastPayment;
    }

    @JsonProperty("riyad_installment_duration")
    public String getRiyadInstallmentDuration() {
        return riyadInstallmentDuration;
    }

    @JsonProperty("riyad_installment_duration")
    public void setRiyadInstallmentDuration(String riyadInstallmentDuration) {
        this.riyadInstallmentDuration = riyadInstallmentDuration;
    }

    @JsonProperty("yusr_first_payment")
    public String getYusrFirstPayment() {
        return yusrFirstPayment;
    }

    @JsonProperty("yusr_first_payment")
    public void setYusrFirstPayment(String yusrFirstPayment) {
        this.yusrFirstPayment = yusrFirstPayment;
    }

    @JsonProperty("yusr_monthly_installment")
    public String getYusrMonthlyInstallment() {
        return yusrMonthlyInstallment;
    }

    @JsonProperty("yusr_monthly_installment")
    public void setYusrMonthlyInstallment(String yusrMonthlyInstallment) {
        this.yusrMonthlyInstallment = yusrMonthlyInstallment;
    }

    @JsonProperty("yusr_last_payment")
    public String getYusrLastPayment() {
        return yusrLastPayment;
    }

    @JsonProperty("yusr_last_payment")
    public void setYusrLastPayment(String yusrLastPayment) {
        this.yusrLastPayment = yusrLastPayment;
    }

    @JsonProperty("yusr_installment_duration")
    public String getYusrInstallmentDuration() {
        return yusrInstallmentDuration;
    }

    @JsonProperty("yusr_installment_duration")
    public void setYusrInstallmentDuration(String yusrInstallmentDuration) {
        this.yusrInstallmentDuration = yusrInstallmentDuration;
    }

    @JsonProperty("have_comment")
    public String getHaveComment() {
        return haveComment;
    }

    @JsonProperty("have_comment")
    public void setHaveComment(String haveComment) {
        this.haveComment = haveComment;
    }

    @JsonProperty("have_test_drive")
    public String getHaveTestDrive() {
        return haveTestDrive;
    }

    @JsonProperty("have_test_drive")
    public void setHaveTestDrive(String haveTestDrive) {
        this.haveTestDrive = haveTestDrive;
    }

    @JsonProperty("test_drive_text")
    public String getTestDriveText() {
        return testDriveText;
    }

    @JsonProperty("test_drive_text")
    public void setTestDriveText(String testDriveText) {
        this.testDriveText = testDriveText;
    }

    @JsonProperty("reduce_price_notification")
    public String getReducePriceNotification() {
        return reducePriceNotification;
    }

    @JsonProperty("reduce_price_notification")
    public void setReducePriceNotification(String reducePriceNotification) {
        this.reducePriceNotification = reducePriceNotification;
    }

    @JsonProperty("activate_chat")
    public Integer getActivateChat() {
        return activateChat;
    }

    @JsonProperty("activate_chat")
    public void setActivateChat(Integer activateChat) {
        this.activateChat = activateChat;
    }

    @JsonProperty("bank_financed")
    public Integer getBankFinanced() {
        return bankFinanced;
    }

    @JsonProperty("bank_financed")
    public void setBankFinanced(Integer bankFinanced) {
        this.bankFinanced = bankFinanced;
    }

    @JsonProperty("bank_financed_text")
    public String getBankFinancedText() {
        return bankFinancedText;
    }

    @JsonProperty("bank_financed_text")
    public void setBankFinancedText(String bankFinancedText) {
        this.bankFinancedText = bankFinancedText;
    }

    @JsonProperty("color")
    public String getColor() {
        return color;
    }

    @JsonProperty("color")
    public void setColor(String color) {
        this.color = color;
    }

    @JsonProperty("hide_price")
    public String getHidePrice() {
        return hidePrice;
    }

    @JsonProperty("hide_price")
    public void setHidePrice(String hidePrice) {
        this.hidePrice = hidePrice;
    }

    @JsonProperty("sell_to_us")
    public String getSellToUs() {
        return sellToUs;
    }

    @JsonProperty("sell_to_us")
    public void setSellToUs(String sellToUs) {
        this.sellToUs = sellToUs;
    }

    @JsonProperty("drivetrain_type")
    public String getDrivetrainType() {
        return drivetrainType;
    }

    @JsonProperty("drivetrain_type")
    public void setDrivetrainType(String drivetrainType) {
        this.drivetrainType = drivetrainType;
    }

    @JsonProperty("make")
    public String getMake() {
        return make;
    }

    @JsonProperty("make")
    public void setMake(String make) {
        this.make = make;
    }

    @JsonProperty("model")
    public String getModel() {
        return model;
    }

    @JsonProperty("model")
    public void setModel(String model) {
        this.model = model;
    }

    @JsonProperty("extension")
    public String getExtension() {
        return extension;
    }

    @JsonProperty("extension")
    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * Both this getter and getIsNew exist because they map different keys: new as text and is_new
     * as an Integer. Nothing keeps the two consistent.
     */
    @JsonProperty("new")
    public String getNew() {
        return _new;
    }

    @JsonProperty("new")
    public void setNew(String _new) {
        this._new = _new;
    }

    @JsonProperty("color_hex")
    public String getColorHex() {
        return colorHex;
    }

    @JsonProperty("color_hex")
    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    @JsonProperty("color_id")
    public int getColorId() {
        return color_id;
    }

    @JsonProperty("color_id")
    public void setColorId(int color_id) {
        this.color_id = color_id;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this once per unrecognized key. put replaces any earlier value under the same
     * name, so a key repeated in the JSON keeps its last value, and a JSON null is stored as a
     * null entry. Nested objects and arrays arrive in Jackson's generic forms, such as a Map or a
     * List.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
