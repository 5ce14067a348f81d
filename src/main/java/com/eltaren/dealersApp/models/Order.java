/*
 * Carries one application record as exchanged in JSON. Jackson maps each snake_case key onto a
 * camelCase field through the same @JsonProperty name on the field, its getter and its setter, and
 * treats the three as one property. Identifiers tied to other records are primitive longs, so they
 * read 0 when a key is absent, while optional codes and flags are boxed Integers that stay null.
 * Amounts, answers and every time_app_ or record_ timestamp are kept as raw strings with no
 * parsing or validation. Keys with no declared property go into a side map and are written back
 * out at top level, so a deserialize-then-serialize round trip keeps keys this class does not
 * name.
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

/**
 * Because an any-setter exists below, unrecognised keys are collected into the side map rather
 * than dropped; this flag only decides that such keys would be skipped instead of throwing if that
 * any-setter were removed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Order implements Serializable {

    /**
     * With Jackson's default settings a missing or null id leaves the primitive at 0, so 0 cannot
     * be told apart from an absent value.
     */
    @JsonProperty("id")
    private long id;
    /**
     * The long ids from here down to dealer_id are only stored; nothing in this class looks up or
     * checks the records they point at.
     */
    @JsonProperty("application_id")
    private long applicationId;
    @JsonProperty("bank_id")
    private long bankId;
    @JsonProperty("post_id")
    private long postId;
    @JsonProperty("full_name")
    private String fullName;
    /**
     * Stored as a long, so any leading zeros in the incoming number are not kept.
     */
    @JsonProperty("nationality_id_num")
    private long nationalityIdNum;
    /**
     * Kept as text, so a leading plus sign, spaces or leading zeros survive exactly as received,
     * unlike nationalityIdNum.
     */
    @JsonProperty("phone_number")
    private String phoneNumber;
    @JsonProperty("email")
    private String email;
    @JsonProperty("job_side")
    private String jobSide;
    @JsonProperty("job_name")
    private String jobName;
    @JsonProperty("city_id")
    private long cityId;
    /**
     * Amounts such as this one, other_bank_liability_amount, monthly_installment, approval_amount,
     * traffic_violations_amount and paid_amount stay strings; a caller doing arithmetic must parse
     * them and handle null or non-numeric text itself.
     */
    @JsonProperty("salary_amount")
    private String salaryAmount;
    /**
     * A free string rather than a boolean, so no set of allowed values is enforced here; the same
     * holds for the other string answer fields below.
     */
    @JsonProperty("same_bank_salary")
    private String sameBankSalary;
    @JsonProperty("other_bank_liability")
    private String otherBankLiability;
    @JsonProperty("other_bank_liability_amount")
    private String otherBankLiabilityAmount;
    @JsonProperty("bank_req_id")
    private long bankReqId;
    @JsonProperty("supplier_type")
    private String supplierType;
    @JsonProperty("monthly_installment")
    private String monthlyInstallment;
    /**
     * Boxed Integer fields such as source, called, rejection_status, bank_agent and lead_score
     * stay null when the key is missing or null, so unboxing one into an int without a null check
     * throws NullPointerException.
     */
    @JsonProperty("source")
    private Integer source;
    /**
     * Status is a plain string and this class applies no transition rules, so any value set here
     * is stored as is.
     */
    @JsonProperty("status")
    private String status;
    @JsonProperty("reject_reason")
    private String rejectReason;
    /**
     * Primitive long: a null or missing key reads 0, the same as an explicit 0.
     */
    @JsonProperty("assigned_to")
    private long assignedTo;
    @JsonProperty("called")
    private Integer called;
    @JsonProperty("dealer_id")
    private long dealerId;
    /**
     * Held as String, not as the long ids used by assignedTo and dealerId, so comparing against
     * those fields needs a conversion first.
     */
    @JsonProperty("accepted_by")
    private String acceptedBy;
    @JsonProperty("deleted_by")
    private String deletedBy;
    @JsonProperty("contact_time")
    private String contactTime;
    @JsonProperty("rejection_status")
    private Integer rejectionStatus;
    @JsonProperty("bank_agent")
    private Integer bankAgent;
    @JsonProperty("approval_amount")
    private String approvalAmount;
    /**
     * An Integer rather than a boolean, so besides a number it can also hold null when the key is
     * absent.
     */
    @JsonProperty("is_saudi_nationality")
    private Integer isSaudiNationality;
    @JsonProperty("traffic_violations")
    private Integer trafficViolations;
    @JsonProperty("traffic_violations_amount")
    private String trafficViolationsAmount;
    @JsonProperty("sama_problems")
    private String samaProblems;
    @JsonProperty("bank_transfer_salary")
    private String bankTransferSalary;
    @JsonProperty("bank_transfer_salary_name")
    private String bankTransferSalaryName;
    @JsonProperty("paid_application")
    private String paidApplication;
    @JsonProperty("paid_amount")
    private String paidAmount;
    /**
     * No range is enforced; any integer, negative included, or null is stored.
     */
    @JsonProperty("lead_score")
    private Integer leadScore;
    @JsonProperty("gender")
    private String gender;
    /**
     * This Integer code and the lead_channel_other text are not tied together here, so the text
     * may be set whatever the code holds.
     */
    @JsonProperty("lead_channel")
    private Integer leadChannel;
    @JsonProperty("lead_channel_other")
    private String leadChannelOther;
    /**
     * The time_app_ fields through time_app_reassign_to, plus record_reject_date and
     * record_insert_date, are unparsed strings; sorting or comparing them needs parsing by the
     * caller, since string order matches time order only when every value shares one fixed-width
     * format.
     */
    @JsonProperty("time_app_review_next_stage")
    private String timeAppReviewNextStage;
    @JsonProperty("time_app_review_assign")
    private String timeAppReviewAssign;
    @JsonProperty("time_app_in_prog_save_id")
    private String timeAppInProgSaveId;
    @JsonProperty("time_app_in_prog_executed")
    private String timeAppInProgExecuted;
    @JsonProperty("time_app_in_prog_not_executed")
    private String timeAppInProgNotExecuted;
    @JsonProperty("time_app_approved_signed")
    private String timeAppApprovedSigned;
    @JsonProperty("time_app_approved_not_signed")
    private String timeAppApprovedNotSigned;
    @JsonProperty("time_app_delivery_funded")
    private String timeAppDeliveryFunded;
    @JsonProperty("time_app_delivery_not_funded")
    private String timeAppDeliveryNotFunded;
    @JsonProperty("time_app_taameed")
    private String timeAppTaameed;
    @JsonProperty("time_app_taameed_not")
    private String timeAppTaameedNot;
    @JsonProperty("time_app_assign_to")
    private String timeAppAssignTo;
    @JsonProperty("time_app_reassign_to")
    private String timeAppReassignTo;
    @JsonProperty("record_reject_date")
    private String recordRejectDate;
    @JsonProperty("record_insert_date")
    private String recordInsertDate;
    /**
     * Text values that arrive next to city_id, bank_id and the nationality fields; nothing here
     * keeps a name consistent with its id.
     */
    @JsonProperty("city")
    private String city;
    @JsonProperty("bank")
    private String bank;
    @JsonProperty("nationality")
    private String nationality;
    /**
     * Nested object read from the post key, independent of postId, so either may be set without
     * the other. Java serialization of an Order also writes this object, so its type must be
     * serializable for that to succeed.
     */
    @JsonProperty("post")
    private InstallmentPost post;
    /**
     * Ignored as an ordinary property so it is never emitted as a nested additionalProperties
     * object; the any-getter and any-setter below are its only JSON path. Java serialization
     * writes its values too, and fails if any stored value is not serializable.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Field and accessor carry the same key, so Jackson merges them; by default it reads through
     * the setter and writes through the getter.
     */
    @JsonProperty("id")
    public long getId() {
        return id;
    }

    /**
     * No validation is done, so zero or a negative id is accepted as is.
     */
    @JsonProperty("id")
    public void setId(long id) {
        this.id = id;
    }

    @JsonProperty("application_id")
    public long getApplicationId() {
        return applicationId;
    }

    @JsonProperty("application_id")
    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    @JsonProperty("bank_id")
    public long getBankId() {
        return bankId;
    }

    @JsonProperty("bank_id")
    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

    @JsonProperty("post_id")
    public long getPostId() {
        return postId;
    }

    @JsonProperty("post_id")
    public void setPostId(long postId) {
        this.postId = postId;
    }

    @JsonProperty("full_name")
    public String getFullName() {
        return fullName;
    }

    @JsonProperty("full_name")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @JsonProperty("nationality_id_num")
    public long getNationalityIdNum() {
        return nationalityIdNum;
    }

    @JsonProperty("nationality_id_num")
    public void setNationalityIdNum(long nationalityIdNum) {
        this.nationalityIdNum = nationalityIdNum;
    }

    @JsonProperty("phone_number")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Stored exactly as passed, including null or an empty string.
     */
    @JsonProperty("phone_number")
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    @JsonProperty("email")
    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("job_side")
    public String getJobSide() {
        return jobSide;
    }

    @JsonProperty("job_side")
    public void setJobSide(String jobSide) {
        this.jobSide = jobSide;
    }

    @JsonProperty("job_name")
    public String getJobName() {
        return jobName;
    }

    @JsonProperty("job_name")
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    @JsonProperty("city_id")
    public long getCityId() {
        return cityId;
    }

    @JsonProperty("city_id")
    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    /**
     * Returns the raw text, possibly null; a value like "5000.50" must be converted to a number by
     * the caller before any calculation.
     */
    @JsonProperty("salary_amount")
    public String getSalaryAmount() {
        return salaryAmount;
    }

    @JsonProperty("salary_amount")
    public void setSalaryAmount(String salaryAmount) {
        this.salaryAmount = salaryAmount;
    }

    @JsonProperty("same_bank_salary")
    public String getSameBankSalary() {
        return sameBankSalary;
    }

    @JsonProperty("same_bank_salary")
    public void setSameBankSalary(String sameBankSalary) {
        this.sameBankSalary = sameBankSalary;
    }

    @JsonProperty("other_bank_liability")
    public String getOtherBankLiability() {
        return otherBankLiability;
    }

    @JsonProperty("other_bank_liability")
    public void setOtherBankLiability(String otherBankLiability) {
        this.otherBankLiability = otherBankLiability;
    }

    @JsonProperty("other_bank_liability_amount")
    public String getOtherBankLiabilityAmount() {
        return otherBankLiabilityAmount;
    }

    @JsonProperty("other_bank_liability_amount")
    public void setOtherBankLiabilityAmount(String otherBankLiabilityAmount) {
        this.otherBankLiabilityAmount = otherBankLiabilityAmount;
    }

    @JsonProperty("bank_req_id")
    public long getBankReqId() {
        return bankReqId;
    }

    @JsonProperty("bank_req_id")
    public void setBankReqId(long bankReqId) {
        this.bankReqId = bankReqId;
    }

    @JsonProperty("supplier_type")
    public String getSupplierType() {
        return supplierType;
    }

    @JsonProperty("supplier_type")
    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }

    @JsonProperty("monthly_installment")
    public String getMonthlyInstallment() {
        return monthlyInstallment;
    }

    @JsonProperty("monthly_installment")
    public void setMonthlyInstallment(String monthlyInstallment) {
        this.monthlyInstallment = monthlyInstallment;
    }

    /**
     * The returned Integer may be null, so compare with equals or check for null before unboxing.
     */
    @JsonProperty("source")
    public Integer getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(Integer source) {
        this.source = source;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("reject_reason")
    public String getRejectReason() {
        return rejectReason;
    }

    @JsonProperty("reject_reason")
    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    @JsonProperty("assigned_to")
    public long getAssignedTo() {
        return assignedTo;
    }

    /**
     * Accepts any long; 0 is not distinguished from a value that was never set.
     */
    @JsonProperty("assigned_to")
    public void setAssignedTo(long assignedTo) {
        this.assignedTo = assignedTo;
    }

    @JsonProperty("called")
    public Integer getCalled() {
        return called;
    }

    @JsonProperty("called")
    public void setCalled(Integer called) {
        this.called = called;
    }

    @JsonProperty("dealer_id")
    public long getDealerId() {
        return dealerId;
    }

    /**
     * The id is stored without checking that any matching dealer exists.
     */
    @JsonProperty("dealer_id")
    public void setDealerId(long dealerId) {
        this.dealerId = dealerId;
    }

    @JsonProperty("accepted_by")
    public String getAcceptedBy() {
        return acceptedBy;
    }

    @JsonProperty("accepted_by")
    public void setAcceptedBy(String acceptedBy) {
        this.acceptedBy = acceptedBy;
    }

    @JsonProperty("deleted_by")
    public String getDeletedBy() {
        return deletedBy;
    }

    @JsonProperty("deleted_by")
    public void setDeletedBy(String deletedBy) {
        this.deletedBy = deletedBy;
    }

    @JsonProperty("contact_time")
    public String getContactTime() {
        return contactTime;
    }

    @JsonProperty("contact_time")
    public void setContactTime(String contactTime) {
        this.contactTime = contactTime;
    }

    @JsonProperty("rejection_status")
    public Integer getRejectionStatus() {
        return rejectionStatus;
    }

    /**
     * Accepts null, which clears a previously set code.
     */
    @JsonProperty("rejection_status")
    public void setRejectionStatus(Integer rejectionStatus) {
        this.rejectionStatus = rejectionStatus;
    }

    @JsonProperty("bank_agent")
    public Integer getBankAgent() {
        return bankAgent;
    }

    @JsonProperty("bank_agent")
    public void setBankAgent(Integer bankAgent) {
        this.bankAgent = bankAgent;
    }

    @JsonProperty("approval_amount")
    public String getApprovalAmount() {
        return approvalAmount;
    }

    @JsonProperty("approval_amount")
    public void setApprovalAmount(String approvalAmount) {
        this.approvalAmount = approvalAmount;
    }

    @JsonProperty("is_saudi_nationality")
    public Integer getIsSaudiNationality() {
        return isSaudiNationality;
    }

    @JsonProperty("is_saudi_nationality")
    public void setIsSaudiNationality(Integer isSaudiNationality) {
        this.isSaudiNationality = isSaudiNationality;
    }

    @JsonProperty("traffic_violations")
    public Integer getTrafficViolations() {
        return trafficViolations;
    }

    @JsonProperty("traffic_violations")
    public void setTrafficViolations(Integer trafficViolations) {
        this.trafficViolations = trafficViolations;
    }

    @JsonProperty("traffic_violations_amount")
    public String getTrafficViolationsAmount() {
        return trafficViolationsAmount;
    }

    @JsonProperty("traffic_violations_amount")
    public void setTrafficViolationsAmount(String trafficViolationsAmount) {
        this.trafficViolationsAmount = trafficViolationsAmount;
    }

    @JsonProperty("sama_problems")
    public String getSamaProblems() {
        return samaProblems;
    }

    @JsonProperty("sama_problems")
    public void setSamaProblems(String samaProblems) {
        this.samaProblems = samaProblems;
    }

    @JsonProperty("bank_transfer_salary")
    public String getBankTransferSalary() {
        return bankTransferSalary;
    }

    @JsonProperty("bank_transfer_salary")
    public void setBankTransferSalary(String bankTransferSalary) {
        this.bankTransferSalary = bankTransferSalary;
    }

    @JsonProperty("bank_transfer_salary_name")
    public String getBankTransferSalaryName() {
        return bankTransferSalaryName;
    }

    @JsonProperty("bank_transfer_salary_name")
    public void setBankTransferSalaryName(String bankTransferSalaryName) {
        this.bankTransferSalaryName = bankTransferSalaryName;
    }

    @JsonProperty("paid_application")
    public String getPaidApplication() {
        return paidApplication;
    }

    @JsonProperty("paid_application")
    public void setPaidApplication(String paidApplication) {
        this.paidApplication = paidApplication;
    }

    @JsonProperty("paid_amount")
    public String getPaidAmount() {
        return paidAmount;
    }

    @JsonProperty("paid_amount")
    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    @JsonProperty("lead_score")
    public Integer getLeadScore() {
        return leadScore;
    }

    @JsonProperty("lead_score")
    public void setLeadScore(Integer leadScore) {
        this.leadScore = leadScore;
    }

    @JsonProperty("gender")
    public String getGender() {
        return gender;
    }

    @JsonProperty("gender")
    public void setGender(String gender) {
        this.gender = gender;
    }

    @JsonProperty("lead_channel")
    public Integer getLeadChannel() {
        return leadChannel;
    }

    @JsonProperty("lead_channel")
    public void setLeadChannel(Integer leadChannel) {
        this.leadChannel = leadChannel;
    }

    @JsonProperty("lead_channel_other")
    public String getLeadChannelOther() {
        return leadChannelOther;
    }

    @JsonProperty("lead_channel_other")
    public void setLeadChannelOther(String leadChannelOther) {
        this.leadChannelOther = leadChannelOther;
    }

    /**
     * Values are stored untouched, so whatever format and time zone the server used are kept.
     */
    @JsonProperty("time_app_review_next_stage")
    public String getTimeAppReviewNextStage() {
        return timeAppReviewNextStage;
    }

    @JsonProperty("time_app_review_next_stage")
    public void setTimeAppReviewNextStage(String timeAppReviewNextStage) {
        this.timeAppReviewNextStage = timeAppReviewNextStage;
    }

    @JsonProperty("time_app_review_assign")
    public String getTimeAppReviewAssign() {
        return timeAppReviewAssign;
    }

    @JsonProperty("time_app_review_assign")
    public void setTimeAppReviewAssign(String timeAppReviewAssign) {
        this.timeAppReviewAssign = timeAppReviewAssign;
    }

    @JsonProperty("time_app_in_prog_save_id")
    public String getTimeAppInProgSaveId() {
        return timeAppInProgSaveId;
    }

    @JsonProperty("time_app_in_prog_save_id")
    public void setTimeAppInProgSaveId(String timeAppInProgSaveId) {
        this.timeAppInProgSaveId = timeAppInProgSaveId;
    }

    @JsonProperty("time_app_in_prog_executed")
    public String getTimeAppInProgExecuted() {
        return timeAppInProgExecuted;
    }

    @JsonProperty("time_app_in_prog_executed")
    public void setTimeAppInProgExecuted(String timeAppInProgExecuted) {
        this.timeAppInProgExecuted = timeAppInProgExecuted;
    }

    @JsonProperty("time_app_in_prog_not_executed")
    public String getTimeAppInProgNotExecuted() {
        return timeAppInProgNotExecuted;
    }

    @JsonProperty("time_app_in_prog_not_executed")
    public void setTimeAppInProgNotExecuted(String timeAppInProgNotExecuted) {
        this.timeAppInProgNotExecuted = timeAppInProgNotExecuted;
    }

    @JsonProperty("time_app_approved_signed")
    public String getTimeAppApprovedSigned() {
        return timeAppApprovedSigned;
    }

    @JsonProperty("time_app_approved_signed")
    public void setTimeAppApprovedSigned(String timeAppApprovedSigned) {
        this.timeAppApprovedSigned = timeAppApprovedSigned;
    }

    @JsonProperty("time_app_approved_not_signed")
    public String getTimeAppApprovedNotSigned() {
        return timeAppApprovedNotSigned;
    }

    @JsonProperty("time_app_approved_not_signed")
    public void setTimeAppApprovedNotSigned(String timeAppApprovedNotSigned) {
        this.timeAppApprovedNotSigned = timeAppApprovedNotSigned;
    }

    @JsonProperty("time_app_delivery_funded")
    public String getTimeAppDeliveryFunded() {
        return timeAppDeliveryFunded;
    }

    @JsonProperty("time_app_delivery_funded")
    public void setTimeAppDeliveryFunded(String timeAppDeliveryFunded) {
        this.timeAppDeliveryFunded = timeAppDeliveryFunded;
    }

    @JsonProperty("time_app_delivery_not_funded")
    public String getTimeAppDeliveryNotFunded() {
        return timeAppDeliveryNotFunded;
    }

    @JsonProperty("time_app_delivery_not_funded")
    public void setTimeAppDeliveryNotFunded(String timeAppDeliveryNotFunded) {
        this.timeAppDeliveryNotFunded = timeAppDeliveryNotFunded;
    }

    @JsonProperty("time_app_taameed")
    public String getTimeAppTaameed() {
        return timeAppTaameed;
    }

    @JsonProperty("time_app_taameed")
    public void setTimeAppTaameed(String timeAppTaameed) {
        this.timeAppTaameed = timeAppTaameed;
    }

    @JsonProperty("time_app_taameed_not")
    public String getTimeAppTaameedNot() {
        return timeAppTaameedNot;
    }

    @JsonProperty("time_app_taameed_not")
    public void setTimeAppTaameedNot(String timeAppTaameedNot) {
        this.timeAppTaameedNot = timeAppTaameedNot;
    }

    @JsonProperty("time_app_assign_to")
    public String getTimeAppAssignTo() {
        return timeAppAssignTo;
    }

    @JsonProperty("time_app_assign_to")
    public void setTimeAppAssignTo(String timeAppAssignTo) {
        this.timeAppAssignTo = timeAppAssignTo;
    }

    @JsonProperty("time_app_reassign_to")
    public String getTimeAppReassignTo() {
        return timeAppReassignTo;
    }

    @JsonProperty("time_app_reassign_to")
    public void setTimeAppReassignTo(String timeAppReassignTo) {
        this.timeAppReassignTo = timeAppReassignTo;
    }

    @JsonProperty("record_reject_date")
    public String getRecordRejectDate() {
        return recordRejectDate;
    }

    @JsonProperty("record_reject_date")
    public void setRecordRejectDate(String recordRejectDate) {
        this.recordRejectDate = recordRejectDate;
    }

    /**
     * Returns the string exactly as received; two records can be ordered by it only after parsing,
     * as described for the timestamp fields.
     */
    @JsonProperty("record_insert_date")
    public String getRecordInsertDate() {
        return recordInsertDate;
    }

    @JsonProperty("record_insert_date")
    public void setRecordInsertDate(String recordInsertDate) {
        this.recordInsertDate = recordInsertDate;
    }

    @JsonProperty("city")
    public String getCity() {
        return city;
    }

    @JsonProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    @JsonProperty("bank")
    public String getBank() {
        return bank;
    }

    @JsonProperty("bank")
    public void setBank(String bank) {
        this.bank = bank;
    }

    @JsonProperty("nationality")
    public String getNationality() {
        return nationality;
    }

    @JsonProperty("nationality")
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Returns the same object this order holds, so changes a caller makes to it show up through
     * this order and in its next serialization.
     */
    @JsonProperty("post")
    public InstallmentPost getPost() {
        return post;
    }

    /**
     * Stores the reference without copying it and does not update postId to match.
     */
    @JsonProperty("post")
    public void setPost(InstallmentPost post) {
        this.post = post;
    }

    /**
     * Jackson writes each entry as its own top-level key beside the declared properties. The live
     * map is returned, not a copy, so a caller adding an entry changes what the next serialization
     * emits.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Called once per unrecognised key; put overwrites, so for a repeated key the last value wins.
     * Values arrive as Jackson built them for Object, e.g. a JSON object becomes a Map and an
     * array a List.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
