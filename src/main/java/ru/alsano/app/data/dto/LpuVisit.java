/*
 * A clinic visit parsed by Gson from upper-case keys and carried between screens by Parceler,
 * whose wrapper reads and writes the package-private fields directly. Dates, times and the status
 * colour all stay strings, as received. There are no setters, so a visit changes only through
 * parsing or unparcelling.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Visit or appointment request at a clinic under a DMS policy; equality rests on id alone.
 */
@Parcel
public class LpuVisit {
    @SerializedName("IDVISIT")
    long id;

    @SerializedName("SLPU")
    String lpuName;

    @SerializedName("SDOCTOR")
    String doctorName;

    @SerializedName("SSERVICE")
    String serviceName;

    @SerializedName("SRISK")
    String riskName;

    @SerializedName("SREASON")
    String reason;

    @SerializedName("DDATE")
    String date;

    @SerializedName("DREQUIRED")
    String requiredDate;

    @SerializedName("SREQUIREDTIME")
    String requiredTime;

    @SerializedName("SSTATUS")
    String statusText;

    @SerializedName("SSTATUSCOLOR")
    String statusColor;

    @SerializedName("SPHONE")
    String phone;

    @SerializedName("SCONTACTNAME")
    String contactName;

    /**
     * Gson fills both flags from JSON booleans. A missing key leaves them false, so both stay off
     * unless the server sends true.
     */
    @SerializedName("LCANCANCEL")
    boolean canCancel;

    @SerializedName("LNEEDQUALITY")
    boolean needQuality;

    public long getId() {
        return id;
    }

    public String getLpuName() {
        return lpuName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getRiskName() {
        return riskName;
    }

    public String getReason() {
        return reason;
    }

    public String getDate() {
        return date;
    }

    public String getRequiredDate() {
        return requiredDate;
    }

    public String getRequiredTime() {
        return requiredTime;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getPhone() {
        return phone;
    }

    public String getContactName() {
        return contactName;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public boolean isNeedQuality() {
        return needQuality;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LpuVisit that = (LpuVisit) o;

        return id == that.id;
    }
}
