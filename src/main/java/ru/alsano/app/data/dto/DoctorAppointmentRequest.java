/*
 * Gathers the fields of an appointment or guarantee-letter request through setters, and Gson
 * serializes them under upper-case keys. Every value is a String, ids and dates included, so
 * callers convert numbers and dates themselves. Setters store whatever they get without checks.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a clinic appointment or a guarantee letter; ids are sent as text.
 */
public class DoctorAppointmentRequest {
    /**
     * Here policyId is text, unlike the long IDPOLICY in DamageClaimRequest.
     */
    @SerializedName("IDPOLICY")
    String policyId;

    @SerializedName("IDRISK")
    String riskId;

    @SerializedName("IDMED_EXECUTOR")
    String executorId;

    /**
     * Service group and service go out as separate ids, IDSERVICEGROUP and IDSERVICE.
     */
    @SerializedName("IDSERVICEGROUP")
    String serviceGroup;

    @SerializedName("IDSERVICE")
    String serviceValue;

    /**
     * IDLPUPRESCRIPT, IDLPUPLAN and DPLAN are independent values. Any field whose setter is never
     * called stays null.
     */
    @SerializedName("IDLPUPRESCRIPT")
    String lpuPrescription;

    @SerializedName("IDLPUPLAN")
    String lpuPlan;

    @SerializedName("DPLAN")
    String datePlan;

    @SerializedName("SREASON")
    String reason;

    @SerializedName("SADDRESS")
    String address;

    /**
     * DREQUIRED and DREQUIREDTO bound a date range, and nothing here checks that the start comes
     * before the end.
     */
    @SerializedName("DREQUIRED")
    String appointmentDate;

    @SerializedName("DREQUIREDTO")
    String appointmentDateTo;

    /**
     * STIMEFROM and STIMETO form the matching time window, which is likewise unchecked.
     */
    @SerializedName("STIMEFROM")
    String appointmentTimeFrom;

    @SerializedName("STIMETO")
    String appointmentTimeTo;

    @SerializedName("SCOMMENT")
    String comment;

    @SerializedName("SNAME")
    String name;

    @SerializedName("SPHONE")
    String phone;

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setRiskId(String riskId) {
        this.riskId = riskId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public void setServiceGroup(String serviceGroup) {
        this.serviceGroup = serviceGroup;
    }

    public void setServiceValue(String serviceValue) {
        this.serviceValue = serviceValue;
    }

    public void setLpuPrescription(String lpuPrescription) {
        this.lpuPrescription = lpuPrescription;
    }

    public void setLpuPlan(String lpuPlan) {
        this.lpuPlan = lpuPlan;
    }

    public void setDatePlan(String datePlan) {
        this.datePlan = datePlan;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentDateTo(String appointmentDateTo) {
        this.appointmentDateTo = appointmentDateTo;
    }

    public void setAppointmentTimeFrom(String appointmentTimeFrom) {
        this.appointmentTimeFrom = appointmentTimeFrom;
    }

    public void setAppointmentTimeTo(String appointmentTimeTo) {
        this.appointmentTimeTo = appointmentTimeTo;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
